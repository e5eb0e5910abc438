package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's V2TIMElem: base of a message's content element.
 */
public class V2TIMElem {
}
