package com.obtarel.qhimserver.my.bean;

import java.util.List;

/**
 * 收藏列表的一行；同一天连续的图片合在 imagerList 里。
 */
public class MyCollectionListBean {

    private int id;
    private String name;
    private String title;
    private String url;
    private String size;
    private int type;
    private String create_time;
    private List<ImagerListBean> imagerList;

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

    public List<ImagerListBean> getImagerList() {
        return imagerList;
    }

    public void setImagerList(List<ImagerListBean> imagerList) {
        this.imagerList = imagerList;
    }

    /**
     * 合并行里的一张图片
     */
    public static class ImagerListBean {

        private int id;
        private String name;
        private String title;
        private String url;
        private String size;
        private int type;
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
