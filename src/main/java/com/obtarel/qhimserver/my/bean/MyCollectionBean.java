/*
 * Wraps a collection response as a list of ListDTO items, each with an id, name, title, url, size,
 * type code and creation time as plain fields.
 */
package com.obtarel.qhimserver.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏（/api/index/collectionList）。
 */
public class MyCollectionBean {

    /**
     * Stays null until setList is called or the data is filled in, so an empty list cannot be
     * assumed.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * 一条收藏；type：1 图片/视频，2 文件，3 语音，4 文字，5 音乐
     */
    public static class ListDTO implements Serializable {

        /**
         * Only ListDTO implements Serializable, so single items can be serialized but the outer
         * MyCollectionBean cannot.
         */
        private int id;
        private String name;
        private String title;
        private String url;
        /**
         * size is a String, so any unit or formatting in it is kept exactly as received.
         */
        private String size;
        private int type;
        /**
         * create_time is also text, and no date parsing happens here.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
