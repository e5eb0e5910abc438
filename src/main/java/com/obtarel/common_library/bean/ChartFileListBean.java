/*
 * Holds one day group of chat files for a list: time labels the day, num gives its count and
 * filelist holds its MfileBean entries, each with its own checked and select-mode flags. All
 * fields start at Java defaults, numbers 0 and strings and filelist null.
 */
package com.obtarel.common_library.bean;

import java.util.List;

/**
 * One day of chat files: the day, how many files it has and the files themselves. Built on the
 * client from SingleChatFileBean rows.
 */
public class ChartFileListBean {
    private int id;
    private String name;
    private String url;
    private long size;
    private int file_type;
    private String create_time;
    private String time;
    /**
     * Set by the caller rather than counted from filelist; nothing here keeps the two equal, so a
     * group of 3 files needs setNum(3) as well as the list.
     */
    private int num;
    /**
     * Null until setFilelist is called, and then the very list passed in, not a copy.
     */
    private List<MfileBean> filelist;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<MfileBean> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<MfileBean> filelist) {
        this.filelist = filelist;
    }

    /**
     * One file of a day group, with the selection state of the list.
     */
    public static class MfileBean {
        private String id;
        private String name;
        private String path;
        /**
         * Text rather than a number, unlike the outer long size, so any formatting happens before
         * it is set.
         */
        private String fileSize;
        private boolean checked;
        /**
         * Independent of checked: turning this flag off leaves checked as it was, so a caller
         * leaving select mode clears checked itself if needed.
         */
        private boolean showSelectFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShowSelectFlag() {
            return showSelectFlag;
        }

        public void setShowSelectFlag(boolean showSelectFlag) {
            this.showSelectFlag = showSelectFlag;
        }
    }
}
