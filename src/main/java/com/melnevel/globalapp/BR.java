package com.melnevel.globalapp;

/**
 * Property ids of the app's data binding variables and @Bindable properties, as the data binding
 * compiler generates them: 0 is "_all", the names follow in alphabetical order. The values match
 * DataBinderMapperImpl.InnerBrLookup and the ids the binding classes and UserInfo hard-code.
 */
public class BR {
  public static final int _all = 0;

  public static final int areaId = 1;

  public static final int areaName = 2;

  public static final int avatar = 3;

  public static final int birthDate = 4;

  public static final int data = 5;

  public static final int ftp = 6;

  public static final int gender = 7;

  public static final int height = 8;

  public static final int mHR = 9;

  public static final int nickName = 10;

  public static final int parentAreaName = 11;

  public static final int userModel = 12;

  public static final int viewModel = 13;

  public static final int weight = 14;
}
