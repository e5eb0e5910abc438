package com.obtarel.common_library.view;

/**
 * Callback carrying one value of any type.
 */
public interface ObjectParamCallBlack {
    void callBlackObject(Object object);
}
