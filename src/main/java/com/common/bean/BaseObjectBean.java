/*
 * Generic response wrapper carrying code, msg, time, url and one T.
 */
package com.common.bean;

public class BaseObjectBean<T> {
    public String code;
    public String msg;
    public String time;
    public T data;
    public String url;
}
