package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for the Matisse capture settings: whether photos go to public storage, and the
 * FileProvider authority for them.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
