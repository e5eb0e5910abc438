/*
 * Generic response wrapper whose data field is a list of T.
 */
package com.common.bean;

import java.util.List;

public class BaseArrayBean<T> {
    public String code;
    public String msg;
    public String time;
    public List<T> data;
    public String url;
}
