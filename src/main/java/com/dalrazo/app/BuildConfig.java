package com.dalrazo.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalrazo.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zenlin";
  public static final int VERSION_CODE = 202;
  public static final String VERSION_NAME = "2.0.2";
}
