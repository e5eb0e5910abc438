package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for the reason a Matisse filter gives for refusing an item.
 */
public class IncapableCause {
}
