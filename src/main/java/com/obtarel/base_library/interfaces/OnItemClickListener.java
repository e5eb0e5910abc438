/*
 * Callback that receives the clicked row's item and its adapter position.
 */
package com.obtarel.base_library.interfaces;

/**
 * 列表项点击
 */
public interface OnItemClickListener<T> {
    void onClickItem(T item, int position);
}
