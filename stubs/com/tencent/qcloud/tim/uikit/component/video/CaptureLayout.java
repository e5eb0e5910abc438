package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat kit's CaptureLayout, the capture bar of the camera screen. The program
 * only creates one and keeps it; capturing goes through CameraActivity.
 */
public class CaptureLayout extends FrameLayout {

    public CaptureLayout(Context context) {
        super(context);
    }
}
