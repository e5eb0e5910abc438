/*
 * Supplies the two values a rule compares against the input: a name and a list of extra keywords.
 */
package com.obtarel.qhimserver.view.fuzzysearch;

import java.util.List;

/**
 * 可模糊搜索的条目：显示的名字和它的拼音（或 id）关键字。
 */
public interface IFuzzySearchItem {

    String getSourceKey();

    List<String> getFuzzyKey();
}
