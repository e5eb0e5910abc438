package com.obtarel.base_library.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 栈管理：every AbsActivity adds itself in onCreate and leaves in onDestroy.
 */
public class ViewManager {

    private static ViewManager instance;
    private final List<Activity> activityList = new ArrayList<>();

    public static ViewManager getInstance() {
        if (instance == null) {
            instance = new ViewManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Takes the activity off the stack and finishes it if it is not already finishing.
     */
    public void finishActivity(Activity activity) {
        activityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 退出应用：finishes every activity on the stack. The process keeps running, so a caller may
     * open a new screen right after.
     */
    public void exitApp(Context context) {
        List<Activity> list = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
