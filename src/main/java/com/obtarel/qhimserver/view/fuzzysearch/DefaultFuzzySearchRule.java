/*
 * Matches the trimmed, lower-cased input as a substring of the item's name first and then of each
 * keyword, returning true on the first hit.
 */
package com.obtarel.qhimserver.view.fuzzysearch;

import java.util.List;
import java.util.Locale;

/**
 * 默认规则：名字包含输入的文字，或任一拼音关键字包含它（不分大小写）。
 */
public class DefaultFuzzySearchRule implements IFuzzySearchRule {

    @Override
    public boolean accept(CharSequence constraint, String itemSource, List<String> itemPinYinList) {
        // constraint must be non-null. Locale.ROOT keeps the lower-casing independent of the
        // device language. A key that trims to "" matches any non-null name, because contains("")
        // is true.
        String key = constraint.toString().trim().toLowerCase(Locale.ROOT);
        if (itemSource != null && itemSource.toLowerCase(Locale.ROOT).contains(key)) {
            return true;
        }
        if (itemPinYinList != null) {
            for (String pinyin : itemPinYinList) {
                if (pinyin != null && pinyin.toLowerCase(Locale.ROOT).contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }
}
