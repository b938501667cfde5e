package com.zaldavan.sdk.unity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaldavan.sdk.unity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10042;
  public static final String VERSION_NAME = "1.0.04.2";
  public static final boolean DEV_UNITY_LOG = true;
}
