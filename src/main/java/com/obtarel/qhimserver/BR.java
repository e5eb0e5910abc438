/*
 * Gives each data-binding variable name used in the app's layouts an int id. The ids are numbered
 * consecutively from 0 in name order, and _all means every variable at once. Generated binding
 * classes and calls such as notifyPropertyChanged use these ids to name a variable.
 */
package com.obtarel.qhimserver;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int forget = 2;

  public static final int forgetClick = 3;

  public static final int liveClick = 4;

  public static final int loginAccount = 5;

  public static final int loginClick = 6;

  public static final int loginsms = 7;

  public static final int loginsmsClick = 8;

  public static final int mMode = 9;

  public static final int mModel = 10;

  public static final int mainClick = 11;

  public static final int mainLiveModel = 12;

  public static final int mainModel = 13;

  public static final int mainScialModel = 14;

  public static final int myClick = 15;

  public static final int myCustomerServiceClick = 16;

  public static final int myGroupClick = 17;

  public static final int myInfoClick = 18;

  public static final int myRechargeClick = 19;

  public static final int myWalletClick = 20;

  public static final int myWithdrawClick = 21;

  /**
   * Differs from myClick only by case and is a separate id.
   */
  public static final int myclick = 22;

  public static final int recycler = 23;

  public static final int register = 24;

  public static final int registerClick = 25;

  public static final int scialClick = 26;
}
