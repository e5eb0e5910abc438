package com.obtarel.common_library.util;

import java.util.Map;

/**
 * Helpers for payment SDK answers.
 */
public class PayUtil {

    /**
     * Result map of an Alipay payment: resultStatus ("9000" is paid) and result (the signed
     * answer).
     */
    public static class PayResult {
        private final String resultStatus;
        private final String result;

        public PayResult(Map<String, String> rawResult) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getResult() {
            return result;
        }
    }
}
