package com.meiqia.core.callback;

/**
 * Stand-in for the Meiqia init callback.
 */
public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
