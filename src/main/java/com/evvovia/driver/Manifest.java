package com.evvovia.driver;

public final class Manifest {
  /**
   * Each name starts with the application id com.evvovia.driver, so it has to change together with
   * APPLICATION_ID.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evvovia.driver.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.evvovia.driver.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.evvovia.driver.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.evvovia.driver.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.evvovia.driver.permission.PUSH_WRITE_PROVIDER";
  }
}
