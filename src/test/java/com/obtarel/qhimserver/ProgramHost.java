package com.obtarel.qhimserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtarel.qhimserver.welcome.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host (README): the backend stand-in up, AppApplication created from the
 * manifest, WelcomeActivity launched as the launcher does, and each screen it reaches printed.
 * Run by `mvn -B -q test -Pstart`; no test run includes it.
 */
public class ProgramHost extends ProgramTest {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:" + texts(dialog.getWindow().getDecorView()));
            System.out.println("  (the host taps 同意)");
            dialog.findViewById(R.id.iKnow_cancel).performClick();
        }
        Intent next = nextStarted(screen);
        print(launch(next));
    }

    private static void print(Activity activity) {
        System.out.println("screen " + activity.getClass().getName());
        System.out.println("  texts:" + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
