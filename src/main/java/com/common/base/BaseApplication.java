/*
 * Application class that holds process-wide login state in static fields. It provides logout,
 * which clears the stored user, posts a "login_out" bus event and finishes open activities.
 */
package com.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.common.R;
import com.common.bean.LoginBean;
import com.common.constants.AppConfig;

import java.util.List;

public class BaseApplication extends Application {
    public static Context context;

    public static String token = "";
    public static LoginBean mUser;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The token is copied once here and keeps this value until some code assigns the field
        // again.
        token = AppConfig.getInstance().getToken();
    }


    /**
     * 未登录
     */
    public static boolean isNoLogin() {
        // Not a pure check: when no user is set, it also opens the "login" route, so callers
        // should simply return when it gives true.
        if (mUser == null) {
            Router.build("login").go(context);
            return true;
        } else {
            return false;
        }
    }

    public static void loginOutByApp() {
        simplyLoginOut();
        ToastUtils.showShort(R.string.login_out_tips);
    }

    public static void simplyLoginOut() {
        mUser = null;
        SPUtils.getInstance().put("user", "");
        BusUtils.post("login_out");
        finishAllActivitiesGoHome();

    }

    public static void finishAllActivitiesGoHome() {
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            String activityName = activity.getClass().getName();
            // Matches full class names exactly; every activity not of those two classes is
            // finished.
            if (!activityName.equals("com.zxoto.app.activitys.MainActivity") && !activityName.equals("com.zxoto.moudulelogin.activitys.LoginActivity")) {
                activity.finish();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static Context getContext() {
        return context;
    }
}
