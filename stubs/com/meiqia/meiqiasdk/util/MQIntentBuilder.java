package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Meiqia chat screen intent. The chat screen is not rebuilt: the intent names it
 * by action only, and nothing in this build answers that action.
 */
public class MQIntentBuilder {

    public static final String ACTION_CONVERSATION = "com.meiqia.meiqiasdk.CONVERSATION";
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";

    private final Context context;
    private String customizedId;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(ACTION_CONVERSATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CUSTOMIZED_ID, customizedId);
        return intent;
    }
}
