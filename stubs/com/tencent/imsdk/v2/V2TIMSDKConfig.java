package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMSDKConfig: options given to initSDK. The stand-in has none.
 */
public class V2TIMSDKConfig {
}
