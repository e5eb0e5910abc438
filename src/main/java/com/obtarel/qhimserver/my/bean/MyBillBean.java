/*
 * Bill entry holding a title, a creation time, an amount and two integer codes.
 */
package com.obtarel.qhimserver.my.bean;

/**
 * 账单（/api/info/lsList）。type：1 收入，2 支出。
 */
public class MyBillBean {

    /**
     * transaction_type has only a getter, unlike type, and its values are not interpreted here.
     */
    private int transaction_type;
    private String title;
    private String create_time;
    /**
     * The amount stays a String, so any arithmetic or formatting needs the caller to parse it.
     */
    private String money;
    private int type;

    public int getTransaction_type() {
        return transaction_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
