package com.tencent.qcloud.tim.uikit;

/**
 * Data binding variable ids of the chat-kit module, numbered in a row from 0 in name order, the
 * same as its DataBinderMapperImpl.InnerBrLookup. Id 0 (_all) refers to every bound variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int mMode = 2;

  public static final int mModel = 3;

  public static final int myClick = 4;

  public static final int myInfoClick = 5;

  public static final int recycler = 6;
}
