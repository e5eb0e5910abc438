/*
 * Holds the route name string "login" as a shared constant.
 */
package com.common.utils;

public interface RouterPath {

    String LOGIN = "login";

}
