package com.tencent.liteav.audiosettingkit;

/**
 * Stand-in for the TRTC audio effect panel. There is no audio here, so the panel holds nothing to
 * release.
 */
public class AudioEffectPanel {

    public void unInit() {
    }
}
