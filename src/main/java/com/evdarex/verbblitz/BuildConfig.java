package com.evdarex.verbblitz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdarex.verbs.finnish";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "finnish";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4.4";
}
