/*
 * Binds the eight view fields of a MomentsFragment to views found inside an inflated root view,
 * and clears them again. No click listeners are attached, so unbind only has to null the fields.
 * unbind may run only once.
 */
package com.obtarel.qhimserver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.weight.Custom_edittext;
import com.obtarel.qhimserver.R;

public class MomentsFragment_ViewBinding implements Unbinder {
  private MomentsFragment target;

  public MomentsFragment_ViewBinding(MomentsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.refreshRecycler = Utils.findRequiredViewAsType(source, R.id.refresh_recycler, "field 'refreshRecycler'", RecyclerView.class);
    target.faceBtn = Utils.findRequiredViewAsType(source, R.id.face_btn, "field 'faceBtn'", ImageView.class);
    target.moreGroupsView = Utils.findRequiredViewAsType(source, R.id.more_groups_view, "field 'moreGroupsView'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", Custom_edittext.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivAddFpyq2 = Utils.findRequiredViewAsType(source, R.id.iv_add_fpyq2, "field 'ivAddFpyq2'", ImageView.class);
  }

  @Override
  public void unbind() {
    MomentsFragment target = this.target;
    // The fragment reference is dropped before the fields are cleared, so a second unbind finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecycler = null;
    target.faceBtn = null;
    target.moreGroupsView = null;
    target.etComment = null;
    target.rlTopBar = null;
    target.tvSendComment = null;
    target.llComment = null;
    target.ivAddFpyq2 = null;
  }
}
