/*
 * Bank card record with an id plus a bank name and card number, both strings.
 */
package com.obtarel.qhimserver.my.bean;

/**
 * 银行卡（/api/info/bankList）。
 */
public class MyBanksBean {

    private int id;
    private String bank_name;
    private String bank_number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * bank_name and bank_number have getters only, so other code cannot set them through this
     * class.
     */
    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }
}
