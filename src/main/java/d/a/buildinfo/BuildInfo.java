package d.a.buildinfo;

/** Usage:BuildInfo.XX. */
public final class BuildInfo {

  /** Field to indicate the application ID. */
  public static final String APPLICATION_ID = "com.zaltavik.statistics";
  /** Field to indicate the version name of the application. */
  public static final String VERSION_NAME = "4.0.0.6";
  /** Field to indicate the version of the application. */
  public static final int VERSION_CODE = 4006;
  /** Field to indicate the flavor of the build. */
  public static final String FLAVOR = "foreign";
  /** Field to indicate whether we build the debug or release version of the application. */
  public static final String BUILD_TYPE = "release";
  /** Field to indicate the IMEI switch value of the application. */
  public static final boolean IMEI = false;
  /** Field to indicate the GAID switch value of the application. */
  public static final boolean GAID = true;
  /** Field to indicate the DEBUG switch value of the application. */
  public static final boolean DEBUG = false;
}
