/*
 * Abstract view binding for the activity_group_rule layout. It exposes two LinearLayoutCompat
 * containers and two TextViews as final fields and has no bindable model. Callers get an instance
 * from an inflate or bind factory, each of which routes through ViewDataBinding with that layout
 * id, and then set the text views' content themselves.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

/**
 * With no variable, nothing is bound automatically: any text on tvGetNames or tvPutNames comes
 * from caller code.
 */
public abstract class ActivityGroupRuleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llayoutGetrule;

  @NonNull
  public final LinearLayoutCompat llayoutPutrule;

  @NonNull
  public final TextView tvGetNames;

  @NonNull
  public final TextView tvPutNames;

  /**
   * Parameters run in alphabetical order of field name, so the subclass must pass its slots in
   * that same order.
   */
  protected ActivityGroupRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llayoutGetrule, LinearLayoutCompat llayoutPutrule, TextView tvGetNames,
      TextView tvPutNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llayoutGetrule = llayoutGetrule;
    this.llayoutPutrule = llayoutPutrule;
    this.tvGetNames = tvGetNames;
    this.tvPutNames = tvPutNames;
  }

  @NonNull
  public static ActivityGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_rule, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the data binding mapper maps this layout id to a subclass of this
    // type.
    return (ActivityGroupRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_rule, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached and its XML layout params
    // are not applied.
    return (ActivityGroupRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_rule, null, false, component);
  }

  public static ActivityGroupRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose root was inflated from activity_group_rule.
    return (ActivityGroupRuleBinding)bind(component, view, R.layout.activity_group_rule);
  }
}
