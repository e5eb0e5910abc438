package com.obtarel.common_library.http2;

/**
 * Envelope of every backend answer: code 1 means success, msg is the message to show, data the
 * payload and url the address of an uploaded file. A request that fails on the way (no
 * connection, HTTP error, unreadable body) also yields one, with a code other than 1.
 */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
    public String url;
}
