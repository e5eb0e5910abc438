package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for the chat kit's CustomFaceConfig: custom sticker groups; the program adds none.
 */
public class CustomFaceConfig {
}
