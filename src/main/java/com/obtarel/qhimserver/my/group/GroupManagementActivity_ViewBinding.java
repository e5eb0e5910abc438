/*
 * Binds the views of a GroupManagementActivity layout onto the activity's fields and later clears
 * them. The two-argument constructor looks up each view id inside the given source view and casts
 * it to the field's type. The one-argument constructor uses the activity window's decor view as
 * that source. unbind nulls every bound field so the activity no longer holds the views, and it
 * can succeed only once per binding instance.
 */
package com.obtarel.qhimserver.my.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;

public class GroupManagementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the bindings as already cleared.
   */
  private GroupManagementActivity target;

  public GroupManagementActivity_ViewBinding(GroupManagementActivity target) {
    // The decor view is the root of the whole window, so each lookup covers the activity's full
    // content; the layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagementActivity_ViewBinding(GroupManagementActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is not found or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.tvYjfzqTxt = Utils.findRequiredViewAsType(source, R.id.tv_yjfzq_txt, "field 'tvYjfzqTxt'", TextView.class);
    target.tvSzqglyTxt = Utils.findRequiredViewAsType(source, R.id.tv_szqgly_txt, "field 'tvSzqglyTxt'", TextView.class);
    target.tvQzglqzrTxt = Utils.findRequiredViewAsType(source, R.id.tv_qzglqzr_txt, "field 'tvQzglqzrTxt'", TextView.class);
    target.tvRedRule = Utils.findRequiredViewAsType(source, R.id.tv_red_rule, "field 'tvRedRule'", TextView.class);
    target.rlQlyqqr = Utils.findRequiredViewAsType(source, R.id.rl_qlyqqr, "field 'rlQlyqqr'", RelativeLayout.class);
    target.rlQzxxzd = Utils.findRequiredViewAsType(source, R.id.rl_qzxxzd, "field 'rlQzxxzd'", RelativeLayout.class);
    // The toggles use the project's SwitchButton widget, so each view with these ids must be a
    // SwitchButton in the layout or the cast check fails.
    target.swImgJinyan = Utils.findRequiredViewAsType(source, R.id.sw_img_jinyan, "field 'swImgJinyan'", SwitchButton.class);
    target.swImgYxxgNameLog = Utils.findRequiredViewAsType(source, R.id.sw_img_yxxg_name_log, "field 'swImgYxxgNameLog'", SwitchButton.class);
    target.swImgSsgg = Utils.findRequiredViewAsType(source, R.id.sw_img_ssgg, "field 'swImgSsgg'", SwitchButton.class);
    target.swImgYxcysm = Utils.findRequiredViewAsType(source, R.id.sw_img_yxcysm, "field 'swImgYxcysm'", SwitchButton.class);
    target.swImgYxcyyqxr = Utils.findRequiredViewAsType(source, R.id.sw_img_yxcyyqxr, "field 'swImgYxcyyqxr'", SwitchButton.class);
    target.swImgYxqcyhjhy = Utils.findRequiredViewAsType(source, R.id.sw_img_yxqcyhjhy, "field 'swImgYxqcyhjhy'", SwitchButton.class);
    target.swImgYxcyzjhkxx = Utils.findRequiredViewAsType(source, R.id.sw_img_yxcyzjhkxx, "field 'swImgYxcyzjhkxx'", SwitchButton.class);
    target.swImgYxcysycsjwlhb = Utils.findRequiredViewAsType(source, R.id.sw_img_yxcysycsjwlhb, "field 'swImgYxcysycsjwlhb'", SwitchButton.class);
    target.swImgJptz = Utils.findRequiredViewAsType(source, R.id.sw_img_jptz, "field 'swImgJptz'", SwitchButton.class);
    target.swImgQyqewm = Utils.findRequiredViewAsType(source, R.id.sw_img_qyqewm, "field 'swImgQyqewm'", SwitchButton.class);
    target.swImgQlyqqr = Utils.findRequiredViewAsType(source, R.id.sw_img_qlyqqr, "field 'swImgQlyqqr'", SwitchButton.class);
    target.swImgQzxxzd = Utils.findRequiredViewAsType(source, R.id.sw_img_qzxxzd, "field 'swImgQzxxzd'", SwitchButton.class);
    target.swImgHbjl = Utils.findRequiredViewAsType(source, R.id.sw_img_hbjl, "field 'swImgHbjl'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    GroupManagementActivity target = this.target;
    // A second unbind call reaches this line with a null target and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the activity becomes unreachable from this binding even
    // before its fields are nulled below.
    this.target = null;

    // Nulling every field drops the activity's references to views from its old layout.
    target.tvYjfzqTxt = null;
    target.tvSzqglyTxt = null;
    target.tvQzglqzrTxt = null;
    target.tvRedRule = null;
    target.rlQlyqqr = null;
    target.rlQzxxzd = null;
    target.swImgJinyan = null;
    target.swImgYxxgNameLog = null;
    target.swImgSsgg = null;
    target.swImgYxcysm = null;
    target.swImgYxcyyqxr = null;
    target.swImgYxqcyhjhy = null;
    target.swImgYxcyzjhkxx = null;
    target.swImgYxcysycsjwlhb = null;
    target.swImgJptz = null;
    target.swImgQyqewm = null;
    target.swImgQlyqqr = null;
    target.swImgQzxxzd = null;
    target.swImgHbjl = null;
  }
}
