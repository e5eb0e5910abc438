/*
 * Read-only view of one red packet with its sender, amounts and counts, plus a list of
 * ReceiveRedPackageUserInfo rows for the people who took a share. No field has a setter, so all
 * are filled by reflection during deserialisation.
 */
package com.obtarel.common_library.bean;

import java.util.List;

/**
 * A red packet with the people who took it.
 */
public class ReceiveRedPackageInfoBean {
    private String head_portrait;
    private String nickname;
    private int user_id;
    private String title;
    private int type;
    private String total;
    /**
     * number, received_number and leftCount are read separately; nothing here checks that
     * leftCount equals number minus received_number, as 5 and 3 would give 2.
     */
    private int number;
    private int received_number;
    private String balance;
    /**
     * A double, unlike the string amounts total and balance, so it reads 0.0 when absent while
     * they read null.
     */
    private double my_get_money;
    private String create_time;
    private int leftCount;
    /**
     * Null, not an empty list, when the source data has no list.
     */
    private List<ReceiveRedPackageUserInfo> list;

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTotal() {
        return total;
    }

    public int getNumber() {
        return number;
    }

    public int getReceived_number() {
        return received_number;
    }

    public String getBalance() {
        return balance;
    }

    public double getMy_get_money() {
        return my_get_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public List<ReceiveRedPackageUserInfo> getList() {
        return list;
    }

    /**
     * One person who took money from the red packet; is_max is 1 for the largest share.
     */
    public static class ReceiveRedPackageUserInfo {
        private String head_portrait;
        private String nickname;
        private String money;
        private String get_time;
        /**
         * Reads 0 when absent, the same as not being the largest share.
         */
        private int is_max;

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMoney() {
            return money;
        }

        public String getGet_time() {
            return get_time;
        }

        public int getIs_max() {
            return is_max;
        }
    }
}
