package on.racing.com.horseboss;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.racing.on";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "preLive_app";
  public static final int VERSION_CODE = 191;
  public static final String VERSION_NAME = "1.77";
}
