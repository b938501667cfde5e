package com.ms.sdk;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.ms.sdk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "studio";

  public static final String LIBRARY_PACKAGE_NAME = "com.ms.sdk";

  public static final int VERSION_CODE = 1002;
  
  public static final String VERSION_NAME = "1.0.02.5";

  public static final boolean DEBUG = false;
  
  public static final boolean IS_LOG_ENABLED = false;
  
  public static final boolean IS_ADS_ENABLED = true;
  
  public static final boolean IS_TRACKING_ENABLED = true;
  
  public static final int DEFAULT_MODE = 0;
  
  public static final boolean IS_CACHE_ENABLED = true;

}
