/*
 * Butter Knife binding that fills the five SwitchButton fields of SearchMyMethodSetupActivity from
 * its layout and clears them again on unbind.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;

public class SearchMyMethodSetupActivity_ViewBinding implements Unbinder {
  private SearchMyMethodSetupActivity target;

  public SearchMyMethodSetupActivity_ViewBinding(SearchMyMethodSetupActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMyMethodSetupActivity_ViewBinding(SearchMyMethodSetupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not a SwitchButton.
    target.swImgSjh = Utils.findRequiredViewAsType(source, R.id.sw_img_sjh, "field 'swImgSjh'", SwitchButton.class);
    target.swImgId = Utils.findRequiredViewAsType(source, R.id.sw_img_id, "field 'swImgId'", SwitchButton.class);
    target.swImgQl = Utils.findRequiredViewAsType(source, R.id.sw_img_ql, "field 'swImgQl'", SwitchButton.class);
    target.swImgWdewm = Utils.findRequiredViewAsType(source, R.id.sw_img_wdewm, "field 'swImgWdewm'", SwitchButton.class);
    target.swImgMp = Utils.findRequiredViewAsType(source, R.id.sw_img_mp, "field 'swImgMp'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SearchMyMethodSetupActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swImgSjh = null;
    target.swImgId = null;
    target.swImgQl = null;
    target.swImgWdewm = null;
    target.swImgMp = null;
  }
}
