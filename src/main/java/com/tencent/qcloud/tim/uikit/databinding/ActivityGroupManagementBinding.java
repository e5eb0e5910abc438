/*
 * Abstract view binding for the activity_group_management layout. It exposes 27 views as final
 * fields (two RelativeLayout rows, eleven SwitchButtons and fourteen TextViews) plus one bindable
 * GroupChartDataViewModel. Every static factory routes through ViewDataBinding with that layout
 * id, which yields the concrete subclass. Callers then set the model with setMModel and work with
 * the switches and text views directly.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.group.model.GroupChartDataViewModel;
import com.tencent.qcloud.tim.uikit.view.SwitchButton;

public abstract class ActivityGroupManagementBinding extends ViewDataBinding {
  /**
   * Held in slot 19 of the subclass's id table, directly before tvQlyqqrTxt (20) and swImgQlyqqr
   * (21).
   */
  @NonNull
  public final RelativeLayout rlQlyqqr;

  /**
   * Held in slot 23, directly before swImgQzxxzd (24); no TextView with this suffix is exposed.
   */
  @NonNull
  public final RelativeLayout rlQzxxzd;

  /**
   * This is slot 2, and its neighbour at slot 1 is tvQyjyTxt, not a TextView with a matching
   * suffix.
   */
  @NonNull
  public final SwitchButton swImgJinyan;

  /**
   * Most switches have a TextView with the same suffix in the slot just before them, for example
   * tvJptzTxt at 15 and swImgJptz at 16; swImgJinyan and swImgQzxxzd are the exceptions.
   */
  @NonNull
  public final SwitchButton swImgJptz;

  @NonNull
  public final SwitchButton swImgQlyqqr;

  @NonNull
  public final SwitchButton swImgQyqewm;

  @NonNull
  public final SwitchButton swImgQzxxzd;

  @NonNull
  public final SwitchButton swImgYxcysm;

  @NonNull
  public final SwitchButton swImgYxcysycsjwlhb;

  @NonNull
  public final SwitchButton swImgYxcyyqxr;

  @NonNull
  public final SwitchButton swImgYxcyzjhkxx;

  @NonNull
  public final SwitchButton swImgYxqcyhjhy;

  @NonNull
  public final SwitchButton swImgYxxgNameLog;

  @NonNull
  public final TextView tvJptzTxt;

  @NonNull
  public final TextView tvQlyqqrTxt;

  @NonNull
  public final TextView tvQyjyTxt;

  @NonNull
  public final TextView tvQyqewmTxt;

  @NonNull
  public final TextView tvQzglqzrTxt;

  /**
   * One of five TextViews with no SwitchButton of the same suffix, together with tvQyjyTxt,
   * tvQzglqzrTxt, tvSzqglyTxt and tvYjfzqTxt; it sits at slot 26.
   */
  @NonNull
  public final TextView tvRedRule;

  @NonNull
  public final TextView tvSzqglyTxt;

  @NonNull
  public final TextView tvYjfzqTxt;

  @NonNull
  public final TextView tvYxcysmTxt;

  @NonNull
  public final TextView tvYxcysycsjwlhbTxt;

  @NonNull
  public final TextView tvYxcyyqxrTxt;

  @NonNull
  public final TextView tvYxcyzjhkxxTxt;

  @NonNull
  public final TextView tvYxqcyhjhyTxt;

  @NonNull
  public final TextView tvYxxgNameLogTxt;

  /**
   * Null until setMModel runs, and getMModel returns whatever was stored, including null.
   */
  @Bindable
  protected GroupChartDataViewModel mMModel;

  /**
   * Parameters run in alphabetical order of field name, not in layout order. The subclass must
   * pass its array slots in exactly this order, so adding or removing a view means editing both
   * argument lists together.
   */
  protected ActivityGroupManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlQlyqqr, RelativeLayout rlQzxxzd, SwitchButton swImgJinyan,
      SwitchButton swImgJptz, SwitchButton swImgQlyqqr, SwitchButton swImgQyqewm,
      SwitchButton swImgQzxxzd, SwitchButton swImgYxcysm, SwitchButton swImgYxcysycsjwlhb,
      SwitchButton swImgYxcyyqxr, SwitchButton swImgYxcyzjhkxx, SwitchButton swImgYxqcyhjhy,
      SwitchButton swImgYxxgNameLog, TextView tvJptzTxt, TextView tvQlyqqrTxt, TextView tvQyjyTxt,
      TextView tvQyqewmTxt, TextView tvQzglqzrTxt, TextView tvRedRule, TextView tvSzqglyTxt,
      TextView tvYjfzqTxt, TextView tvYxcysmTxt, TextView tvYxcysycsjwlhbTxt,
      TextView tvYxcyyqxrTxt, TextView tvYxcyzjhkxxTxt, TextView tvYxqcyhjhyTxt,
      TextView tvYxxgNameLogTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlQlyqqr = rlQlyqqr;
    this.rlQzxxzd = rlQzxxzd;
    this.swImgJinyan = swImgJinyan;
    this.swImgJptz = swImgJptz;
    this.swImgQlyqqr = swImgQlyqqr;
    this.swImgQyqewm = swImgQyqewm;
    this.swImgQzxxzd = swImgQzxxzd;
    this.swImgYxcysm = swImgYxcysm;
    this.swImgYxcysycsjwlhb = swImgYxcysycsjwlhb;
    this.swImgYxcyyqxr = swImgYxcyyqxr;
    this.swImgYxcyzjhkxx = swImgYxcyzjhkxx;
    this.swImgYxqcyhjhy = swImgYxqcyhjhy;
    this.swImgYxxgNameLog = swImgYxxgNameLog;
    this.tvJptzTxt = tvJptzTxt;
    this.tvQlyqqrTxt = tvQlyqqrTxt;
    this.tvQyjyTxt = tvQyjyTxt;
    this.tvQyqewmTxt = tvQyqewmTxt;
    this.tvQzglqzrTxt = tvQzglqzrTxt;
    this.tvRedRule = tvRedRule;
    this.tvSzqglyTxt = tvSzqglyTxt;
    this.tvYjfzqTxt = tvYjfzqTxt;
    this.tvYxcysmTxt = tvYxcysmTxt;
    this.tvYxcysycsjwlhbTxt = tvYxcysycsjwlhbTxt;
    this.tvYxcyyqxrTxt = tvYxcyyqxrTxt;
    this.tvYxcyzjhkxxTxt = tvYxcyzjhkxxTxt;
    this.tvYxqcyhjhyTxt = tvYxqcyhjhyTxt;
    this.tvYxxgNameLogTxt = tvYxxgNameLogTxt;
  }

  /**
   * The subclass implements this by storing the value only.
   */
  public abstract void setMModel(@Nullable GroupChartDataViewModel mModel);

  @Nullable
  public GroupChartDataViewModel getMModel() {
    return mMModel;
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_management, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the data binding mapper maps this layout id to a subclass of this
    // type.
    return (ActivityGroupManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_management, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied, and the view is returned
    // detached.
    return (ActivityGroupManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_management, null, false, component);
  }

  public static ActivityGroupManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backward compatibility
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_group_management.
    return (ActivityGroupManagementBinding)bind(component, view, R.layout.activity_group_management);
  }
}
