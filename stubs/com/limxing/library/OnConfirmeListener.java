package com.limxing.library;

/**
 * Stand-in for the AlertView result listener. result(value, tag) gets the picked item and the tag
 * the AlertView was made with; result(value) is not called by the list picker.
 */
public interface OnConfirmeListener {

    void result(String value);

    void result(String value, String tag);
}
