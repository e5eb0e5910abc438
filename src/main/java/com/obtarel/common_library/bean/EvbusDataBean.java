package com.obtarel.common_library.bean;

/**
 * EventBus message between screens; msg names the event.
 */
public class EvbusDataBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
