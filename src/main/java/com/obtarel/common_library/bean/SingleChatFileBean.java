/*
 * Carries one chat file from the backend plus a client-side selection flag; as a Serializable it
 * can be put whole into an Intent or Bundle. Only file_type and showSelectFlag have setters, so
 * the other fields keep the values they were read with.
 */
package com.obtarel.common_library.bean;

import java.io.Serializable;

/**
 * A file sent in a chat; showSelectFlag is the selection state on the client.
 */
public class SingleChatFileBean implements Serializable {
    private int id;
    private String name;
    private String url;
    private long size;
    private int file_type;
    private String create_time;
    /**
     * Defaults to false and is serialized with the other fields, since it is not transient.
     */
    private boolean showSelectFlag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isShowSelectFlag() {
        return showSelectFlag;
    }

    public void setShowSelectFlag(boolean showSelectFlag) {
        this.showSelectFlag = showSelectFlag;
    }
}
