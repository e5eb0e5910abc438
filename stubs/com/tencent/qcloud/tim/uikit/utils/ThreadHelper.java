package com.tencent.qcloud.tim.uikit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the chat kit's ThreadHelper: runs work off the main thread.
 */
public class ThreadHelper {

    public static final ThreadHelper INST = new ThreadHelper();

    private final ExecutorService executors = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public void execute(Runnable runnable) {
        executors.execute(runnable);
    }
}
