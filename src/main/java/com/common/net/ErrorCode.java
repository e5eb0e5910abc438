/*
 * Holds server result codes that the callbacks compare with the code in each reply.
 */
package com.common.net;

public interface ErrorCode {
    String LOGIN_EXPIRED = "401";    // 登录过期
}
