/*
 * Search row type that only forwards its constructor arguments to ItemGroupEntity and declares
 * itself an IFuzzySearchItem; it adds no fields or methods of its own.
 */
package com.obtarel.qhimserver.bean;

import com.obtarel.qhimserver.view.fuzzysearch.IFuzzySearchItem;
import com.tencent.qcloud.tim.uikit.modules.group.bean.ItemGroupEntity;

import java.util.List;

/**
 * 联系人搜索的一条：sourceValue 是显示的名字，value 是索引字母（或 id），fuzzyKey 是拼音关键字；
 * 其余字段从 ContactItemBean 复制。checked 表示这一行处于选择状态。
 */
public class ItemEntity extends ItemGroupEntity implements IFuzzySearchItem {

    public ItemEntity(String sourceValue, String value, List<String> fuzzyKey) {
        super(sourceValue, value, fuzzyKey);
    }
}
