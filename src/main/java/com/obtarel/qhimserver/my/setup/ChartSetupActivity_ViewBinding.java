/*
 * Binds the four SwitchButton fields of ChartSetupActivity to their layout views by id and clears
 * them again on unbind. The one-argument constructor searches under the activity window's decor
 * view. unbind may run only once: it nulls target, and a second call throws IllegalStateException.
 */
package com.obtarel.qhimserver.my.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.qhimserver.R;
import com.obtarel.qhimserver.widget.SwitchButton;

public class ChartSetupActivity_ViewBinding implements Unbinder {
  private ChartSetupActivity target;

  public ChartSetupActivity_ViewBinding(ChartSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartSetupActivity_ViewBinding(ChartSetupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view is not a SwitchButton.
    target.swImgPrivacyChart = Utils.findRequiredViewAsType(source, R.id.sw_img_privacy_chart, "field 'swImgPrivacyChart'", SwitchButton.class);
    target.swImgGrupChart = Utils.findRequiredViewAsType(source, R.id.sw_img_grup_chart, "field 'swImgGrupChart'", SwitchButton.class);
    target.swAudioPrivacyChart = Utils.findRequiredViewAsType(source, R.id.sw_audio_privacy_chart, "field 'swAudioPrivacyChart'", SwitchButton.class);
    target.swAudioGrupChart = Utils.findRequiredViewAsType(source, R.id.sw_audio_grup_chart, "field 'swAudioGrupChart'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and then nulling the field makes a repeated unbind fail at the null
    // check instead of touching the activity again.
    ChartSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swImgPrivacyChart = null;
    target.swImgGrupChart = null;
    target.swAudioPrivacyChart = null;
    target.swAudioGrupChart = null;
  }
}
