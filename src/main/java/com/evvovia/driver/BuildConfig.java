package com.evvovia.driver;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evvovia.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 166;
  public static final String VERSION_NAME = "1.6.6";
  public static final boolean IS_DEBUG = false;
  public static final float DESIGN_WIDTH = 375.0F;
}
