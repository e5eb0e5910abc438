/*
 * Holds a red packet message body: businessID has only a getter and im_type only a setter, while
 * the other six fields have both, so a sender can fill them with setters.
 */
package com.obtarel.common_library.bean;

/**
 * Body of the custom message that carries a red packet.
 */
public class QhCustomMessageBean {
    private String businessID;
    private int im_type;
    private int red_type;
    private String title;
    /**
     * An amount held as text, so no rounding or parsing happens here and the string set is the
     * string read back.
     */
    private String total;
    private String reds_id;
    /**
     * An int, while receive_user_id is a String, so comparing the two needs a conversion such as
     * String.valueOf(user_id).
     */
    private int user_id;
    private String receive_user_id;

    public String getBusinessID() {
        return businessID;
    }

    public void setIm_type(int im_type) {
        this.im_type = im_type;
    }

    public int getRed_type() {
        return red_type;
    }

    public void setRed_type(int red_type) {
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

    public String getReds_id() {
        return reds_id;
    }

    public void setReds_id(String reds_id) {
        this.reds_id = reds_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }
}
