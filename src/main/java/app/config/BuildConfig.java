package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvitix.health";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo1";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Field from default config.
  public static final String BASE_URL = "http://127.0.0.1:8089/";
}
