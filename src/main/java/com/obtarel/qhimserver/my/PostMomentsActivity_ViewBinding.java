/*
 * Wires PostMomentsActivity's annotated views and click handlers to its inflated layout. The
 * constructor finds each required view by id and stores it in the target's field. It also attaches
 * debounced click listeners that call clickPrivate and onClickPost. unbind reverses this by
 * nulling the fields and removing the listeners, and it throws if called a second time.
 */
package com.obtarel.qhimserver.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

public class PostMomentsActivity_ViewBinding implements Unbinder {
  private PostMomentsActivity target;

  /**
   * Keeps the privacy row so unbind can remove its listener.
   */
  private View view7f0902ee;

  /**
   * Keeps the publish button so unbind can remove its listener.
   */
  private View view7f0900a6;

  public PostMomentsActivity_ViewBinding(PostMomentsActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PostMomentsActivity_ViewBinding(final PostMomentsActivity target, View source) {
    this.target = target;

    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.etContentTxt = Utils.findRequiredViewAsType(source, R.id.et_content_txt, "field 'etContentTxt'", EditText.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivVideoLog = Utils.findRequiredViewAsType(source, R.id.iv_video_log, "field 'ivVideoLog'", ImageView.class);
    // One lookup serves both the field and the click method, so the view is found first and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.llayout_private, "field 'llayoutPrivate' and method 'clickPrivate'");
    target.llayoutPrivate = Utils.castView(view, R.id.llayout_private, "field 'llayoutPrivate'", LinearLayoutCompat.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivate(p0);
      }
    });
    target.tvSelects = Utils.findRequiredViewAsType(source, R.id.tv_selects, "field 'tvSelects'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    // The publish button has no field; it is only found to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'onClickPost'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPost(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostMomentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.rvImgs = null;
    target.etContentTxt = null;
    target.rlVideo = null;
    target.ivVideoLog = null;
    target.llayoutPrivate = null;
    target.tvSelects = null;
    target.tvVisible = null;

    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
