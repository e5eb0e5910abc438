/*
 * Decides, for each item, whether it stays in the filtered list. Returning true keeps the item.
 */
package com.obtarel.qhimserver.view.fuzzysearch;

import java.util.List;

/**
 * 判断一个条目是否匹配输入的文字。
 */
public interface IFuzzySearchRule {

    boolean accept(CharSequence constraint, String itemSource, List<String> itemPinYinList);
}
