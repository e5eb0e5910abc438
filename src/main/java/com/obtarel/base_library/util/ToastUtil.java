/*
 * Shows toasts through the application context: plain system toasts for text or string resources,
 * or a custom centred view for activity calls.
 */
package com.obtarel.base_library.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obtarel.base_library.BaseAppContext;
import com.obtarel.base_library.R;

public class ToastUtil {

    private static Toast sToast = makeToast();
    private static long sLastTime;
    private static String sLastString;

    private static Toast makeToast() {
        Toast toast = new Toast(BaseAppContext.instance);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(BaseAppContext.instance).inflate(R.layout.layout_toast,null);
        return toast;
    }

    public static void show(int res) {
        String msg = WordUtil.getString(res);
        show(msg);
    }

    public static void show(String msg) {
        // Null or empty text shows nothing.
        if(TextUtils.isEmpty(msg)) return;
        Toast.makeText(BaseAppContext.instance, msg, Toast.LENGTH_LONG).show();
    }


    public static void showToast(Activity activity, String msg) {
        // The activity's inflater builds the custom layout, but the toast itself is created with
        // the application context.
        View inflate = activity.getLayoutInflater().inflate(R.layout.toast_msg_view, null);
        Toast toast = new Toast(BaseAppContext.instance);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(inflate);
        TextView tv = inflate.findViewById(R.id.tv_msg);
        // Concatenating with an empty string shows a null msg as the text null instead of
        // throwing.
        tv.setText(""+msg);
        toast.show();
    }
}
