package com.zaltavik.analysis.analysiscore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zaltavik.analysis.analysiscore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gaid";
  public static final int VERSION_CODE = 4006;
  public static final String VERSION_NAME = "4.0.0.6";
  // Fields from product flavor: gaid
  public static final boolean ANDROIDID = false;

  public static final boolean GAID = true;

  public static final boolean IMEI = false;

  public static final boolean DEV_LOG = false;
}
