/*
 * Turns a string into search keywords by transliterating it one character at a time. The result is
 * a full spelling and an initials string.
 */
package com.obtarel.qhimserver.view.fuzzysearch;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 汉字转拼音，用系统 ICU 的 Han-Latin 转换（Android 10 起才有；更早的系统返回原文字）。
 */
public class PinyinUtil {

    /**
     * 返回 [全拼, 每个字的首字母]，例如 "张三" → ["zhangsan", "zs"]。
     */
    public static List<String> getPinYinList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return list;
        }
        // Below this API level the list holds a single item, the text itself, rather than the
        // usual two.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            list.add(text);
            return list;
        }
        Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        StringBuilder full = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Each character is converted on its own so that every syllable gives its own first
            // letter. A character that becomes empty after trimming, such as a space, is skipped.
            String syllable = transliterator.transliterate(text.substring(i, i + 1)).trim();
            if (syllable.isEmpty()) {
                continue;
            }
            full.append(syllable.replace(" ", ""));
            // Characters that are not Han pass through as they are, so "a张" gives the full
            // spelling "azhang" and the initials "az".
            initials.append(syllable.charAt(0));
        }
        list.add(full.toString().toLowerCase(Locale.ROOT));
        list.add(initials.toString().toLowerCase(Locale.ROOT));
        return list;
    }
}
