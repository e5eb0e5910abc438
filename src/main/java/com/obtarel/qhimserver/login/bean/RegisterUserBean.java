/*
 * Empty payload type for the registration and SMS-code replies in RegisterViewModel.
 */
package com.obtarel.qhimserver.login.bean;

public class RegisterUserBean {
}
