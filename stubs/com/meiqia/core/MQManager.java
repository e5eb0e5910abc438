package com.meiqia.core;

import android.content.Context;

/**
 * Stand-in for the Meiqia customer-service connection. No service is ever connected here, so
 * closing only records that it is closed.
 */
public class MQManager {

    private static MQManager instance;

    public boolean serviceClosed;

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void closeMeiqiaService() {
        serviceClosed = true;
    }
}
