/*
 * Holds the JSON payload that OldVerMessageBean parses with Gson. Gson fills the private fields by
 * their names, so each field name must match its JSON key exactly, underscores included. The
 * getters and setters only read and write those fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OldVerBean {
    private String businessID;
    /**
     * Boxed Integer rather than int, so Gson leaves null when the key is absent, and a caller that
     * unboxes it must handle null.
     */
    private Integer im_type;
    private Integer red_type;
    private String title;
    /**
     * Kept as text, exactly as it arrives in the JSON.
     */
    private String total;
    private Integer user_id;
    private String reds_id;
    private String receive_user_id;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public Integer getIm_type() {
        return im_type;
    }

    public void setIm_type(Integer im_type) {
        this.im_type = im_type;
    }

    public Integer getRed_type() {
        return red_type;
    }

    public void setRed_type(Integer red_type) {
        this.red_type = red_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getReds_id() {
        return reds_id;
    }

    public void setReds_id(String reds_id) {
        this.reds_id = reds_id;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }
}
