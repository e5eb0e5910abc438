/*
 * Forwards Aria download events for a MyForwardFileActivity to that activity: setListener stores
 * the target, and each running, failure or completion callback is passed on to its running,
 * taskFail or taskComplete method.
 */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MyForwardFileActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private MyForwardFileActivity obj;

  @Override
  @SuppressWarnings("unchecked")
  public void setListener(Object object) {
    obj = (MyForwardFileActivity) object;
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task,e);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }
}
