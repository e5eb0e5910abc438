/*
 * A collection-list row that inherits every field of MyCollectionBean.ListDTO and adds a list of
 * ImagerListBean entries, each of which is itself a ListDTO with nothing added.
 */
package com.obtarel.qhimserver.my.bean;

import java.util.List;

/**
 * 收藏列表的一行；同一天连续的图片合在 imagerList 里。
 */
public class MyCollectionListBean extends MyCollectionBean.ListDTO {

    private List<ImagerListBean> imagerList;

    public List<ImagerListBean> getImagerList() {
        return imagerList;
    }

    public void setImagerList(List<ImagerListBean> imagerList) {
        this.imagerList = imagerList;
    }

    /**
     * 合并行里的一张图片
     */
    public static class ImagerListBean extends MyCollectionBean.ListDTO {
    }
}
