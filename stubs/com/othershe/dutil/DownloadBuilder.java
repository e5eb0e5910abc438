package com.othershe.dutil;

/**
 * Stand-in for the DUtil download request builder.
 */
public class DownloadBuilder {

    private String url;
    private String path;
    private String name;

    public DownloadBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Folder the file is saved in. */
    public DownloadBuilder path(String path) {
        this.path = path;
        return this;
    }

    public DownloadBuilder name(String name) {
        this.name = name;
        return this;
    }

    /** The stand-in downloads in one piece, so the thread count is not used. */
    public DownloadBuilder childTaskCount(int count) {
        return this;
    }

    public DownloadTask build() {
        return new DownloadTask(url, path, name);
    }
}
