package cn.soldemex.af.demo;

/**
 * Auto generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.branedex.hongxin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360";
  public static final int VERSION_CODE = 80;
  public static final String VERSION_NAME = "1.5.3";
  // Fields from the variant
  public static final String DebugUrl = "http://api.app.example/";
  public static final String ReleaseUrl = "http://api.app.example/";
  public static final Boolean MLOG = false;
}
