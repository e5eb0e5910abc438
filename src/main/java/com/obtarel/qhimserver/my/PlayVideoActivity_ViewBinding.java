/*
 * Looks up the video player view and a loading-text view by id and stores them in
 * PlayVideoActivity's fields, searching from the window's decor view when no root is given. unbind
 * clears both fields and throws if called a second time.
 */
package com.obtarel.qhimserver.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;

import xyz.doikki.videoplayer.player.VideoView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // Cast to the videoplayer library's VideoView, so R.id.player must be that class or the lookup
    // throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    target.tv_logading = Utils.findRequiredViewAsType(source, R.id.tv_logading, "field 'tv_logading'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tv_logading = null;
  }
}
