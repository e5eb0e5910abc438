/*
 * Links the layout_refresh_recycler resource and its root-view tag to the binding class
 * LayoutRefreshRecyclerBindingImpl. getDataBinder looks the resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the binding. getLayoutId maps a
 * tag back to a resource id, and convertBrIdToString turns a bindable-variable id into its name.
 * The two lookup tables sit in nested classes, so each is filled only when it is first used.
 */
package com.obtarel.base_library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.base_library.databinding.LayoutRefreshRecyclerBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the base_library module: its one bound layout is layout_refresh_recycler.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local index must be above 0. SparseIntArray.get returns 0 for an id it does not hold, and
   * both getDataBinder methods read 0 as not this module's layout.
   */
  private static final int LAYOUT_LAYOUTREFRESHRECYCLER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.base_library.R.layout.layout_refresh_recycler, LAYOUT_LAYOUTREFRESHRECYCLER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 here, so the method skips to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTREFRESHRECYCLER: {
          // The tag must equal the full "layout/<name>_0" text, which is also the key in
          // InnerLayoutIdLookup, so getLayoutId and this check agree. A view with any other
          // non-null tag throws instead of returning null.
          if ("layout/layout_refresh_recycler_0".equals(tag)) {
            return new LayoutRefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_recycler is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 here, not a null that would fail on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table, such as 2, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper of the data binding base-adapters library so that its ids are resolved as
    // well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(23, "recycler");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_refresh_recycler_0", com.obtarel.base_library.R.layout.layout_refresh_recycler);
    }
  }
}
