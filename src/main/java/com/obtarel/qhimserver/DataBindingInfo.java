/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtarel.qhimserver;

public class DataBindingInfo {
}
