/*
 * A single-method callback that hands back one untyped object, which the receiver must cast.
 */
package com.tencent.qcloud.tim.uikit.base;

/**
 * 通用回调：返回一个对象
 */
public interface ObjectCallBlack {

    void callBlackObject(Object object);
}
