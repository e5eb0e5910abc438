package com.obtarel.common_library.bean;

import java.util.List;

/**
 * Red packets the user has sent: the total, how many, and the list.
 */
public class SendRedPackageHistoryRecordBean {
    private String total;
    private int number;
    private List<ListDTO> list;

    public String getTotal() {
        return total;
    }

    public int getNumber() {
        return number;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One sent red packet; status tells whether it has expired.
     */
    public static class ListDTO {
        private int type;
        private int status;
        private int number;
        private int received_number;
        private String total;
        private String create_time;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getNumber() {
            return number;
        }

        public int getReceived_number() {
            return received_number;
        }

        public String getTotal() {
            return total;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
