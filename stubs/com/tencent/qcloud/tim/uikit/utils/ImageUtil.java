package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for the chat kit's ImageUtil; the program only declares a field of this type.
 */
public class ImageUtil {
}
