package com.obtarel.common_library.bean;

import java.util.List;

/**
 * Red packets the user has received: the total, how many, how often the largest share, and the
 * list.
 */
public class RogerThatRedEnvelopeHistoryRecordBean {
    private String total;
    private int number;
    private int max_num;
    private List<ListDTO> list;

    public String getTotal() {
        return total;
    }

    public int getNumber() {
        return number;
    }

    public int getMax_num() {
        return max_num;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One received red packet.
     */
    public static class ListDTO {
        private String nickname;
        private int type;
        private String money;
        private String get_time;

        public String getNickname() {
            return nickname;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getGet_time() {
            return get_time;
        }
    }
}
