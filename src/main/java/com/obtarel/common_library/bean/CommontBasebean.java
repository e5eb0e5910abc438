package com.obtarel.common_library.bean;

/**
 * Data of the requests whose answer carries nothing but code and msg.
 */
public class CommontBasebean {
}
