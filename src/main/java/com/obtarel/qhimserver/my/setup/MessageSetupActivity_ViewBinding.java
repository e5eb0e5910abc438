/*
 * Binds seven views of a MessageSetupActivity to its fields and clears them again. The
 * two-argument constructor looks up each id under the given root view; Butterknife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all seven. The one-argument constructor uses the activity window's decor view as that
 * root. unbind can run only once per binding.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;

public class MessageSetupActivity_ViewBinding implements Unbinder {
  private MessageSetupActivity target;

  public MessageSetupActivity_ViewBinding(MessageSetupActivity target) {
    // Searching from the decor view covers the whole window, so the views must already be in the
    // layout, which means setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSetupActivity_ViewBinding(MessageSetupActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if the lookup fails.
    target.swImgJsxxx = Utils.findRequiredViewAsType(source, R.id.sw_img_jsxxx, "field 'swImgJsxxx'", SwitchButton.class);
    target.swImgYynssts = Utils.findRequiredViewAsType(source, R.id.sw_img_yynssts, "field 'swImgYynssts'", SwitchButton.class);
    target.swImgYynzdts = Utils.findRequiredViewAsType(source, R.id.sw_img_yynzdts, "field 'swImgYynzdts'", SwitchButton.class);
    target.swImgJsz = Utils.findRequiredViewAsType(source, R.id.sw_img_jsz, "field 'swImgJsz'", SwitchButton.class);
    target.swImgYyspmdr = Utils.findRequiredViewAsType(source, R.id.sw_img_yyspmdr, "field 'swImgYyspmdr'", SwitchButton.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSetupActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swImgJsxxx = null;
    target.swImgYynssts = null;
    target.swImgYynzdts = null;
    target.swImgJsz = null;
    target.swImgYyspmdr = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
