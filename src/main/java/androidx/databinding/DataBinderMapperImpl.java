package androidx.databinding;

/**
 * Generated per app: the mapper DataBindingUtil loads. It adds the app's mapper, which brings in
 * the mappers of the modules it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obtarel.qhimserver.DataBinderMapperImpl());
  }
}
