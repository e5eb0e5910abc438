/*
 * Adjusts an activity window's status bar: its color, whether its icons are drawn dark, and
 * whether content is laid out beneath it. Below Lollipop these calls return without effect. When
 * setStatusFull lets content draw under the bar, setStatusMargin pushes chosen views down by the
 * height read from the framework's status_bar_height dimension, so they are not hidden under it.
 */
package com.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.LogUtils;

public class MyStatusBarUtil {

    private static final String MOBILE_TYPE_XIAO_MI = "xiaomi";
    private static final String CLASS_NAME_MIUI = "android.view.MiuiWindowManager$LayoutParams";
    private static final String FIELD_NAME_MIUI = "EXTRA_FLAG_STATUS_BAR_DARK_MODE";
    private static final String METHOD_NAME_MIUI = "setExtraFlags";

    private static final String FIELD_NAME_MEIZU = "MEIZU_FLAG_DARK_STATUS_BAR_ICON";
    private static final String FIELD_NAME_MEIZU_FLAGS = "meizuFlags";
    private static final String MOBILE_TYPE_MEI_ZU = "meizu";

    private static final String STATUS_BAR_NAME = "status_bar_height";
    private static final String STATUS_BAR_HEIGHT_UNIT = "dimen";

    private static final String DEF_PACKAGE = "android";

    /**
     * 如果是白色背景, 则使状态栏字体黑色, 默认为白色背景
     */
    public static void setStatusFontDark(Window window) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        // setSystemUiVisibility replaces every flag on the decor view, so flags set earlier, such
        // as a fullscreen layout, are cleared and only the light-status-bar flag remains.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusFontDark(Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * 全屏布局
     */
    public static void setStatusFull(Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Both flags go in one call because setSystemUiVisibility overwrites the previous value:
        // the layout extends under the transparent bar and its icons are drawn dark.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * 将状态栏高度加到各视图的高度和上内边距中
     */
    public static void setStatusMargin(View... views) {
        for (View view : views) {
            if (view != null) {
                int statusHeight = getStatusBarHeight(view.getContext().getResources());
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Only a fixed positive height is grown; MATCH_PARENT (-1), WRAP_CONTENT (-2) and
                // 0 are logged and left unchanged. A 48px view under a 72px bar becomes 120px tall
                // with 72px top padding, keeping its original content area below the bar. Calling
                // this twice adds the bar height twice.
                if (layoutParams.height > 0) {
                    layoutParams.height = layoutParams.height + statusHeight;
                    view.setLayoutParams(layoutParams);
                    LogUtils.d(" statusBarHeight:"+statusHeight);
                    // Sets left, right and bottom padding to 0, dropping any padding the view had.
                    view.setPadding(0, statusHeight, 0, 0);
                } else {
                    LogUtils.e("StatusBarUtil.setStatusMargin: require determine height in xml file");
                }
            }

        }
    }


    /**
     * 获取状态栏高度
     *
     * @param resources resources
     */
    public static int getStatusBarHeight(Resources resources) {
        // Looks up the system dimension by name in the android package; getDimensionPixelOffset
        // truncates the pixel value toward zero.
        int resId = resources.getIdentifier(STATUS_BAR_NAME, STATUS_BAR_HEIGHT_UNIT, DEF_PACKAGE);
        if (resId < 0) return 0;
        return resources.getDimensionPixelOffset(resId);
    }
}
