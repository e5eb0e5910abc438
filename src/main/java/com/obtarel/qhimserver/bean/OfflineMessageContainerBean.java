/*
 * Wraps one offline message as the entity field of a container object.
 */
package com.obtarel.qhimserver.bean;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;//离线消息容器
}
