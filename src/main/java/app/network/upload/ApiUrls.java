/*
 * Holds the endpoint addresses for log upload, install reporting, configuration, account tracing,
 * feature fetching and user registration. getUserRegisterUrl and getLogUrl choose between two
 * hosts based on ALYSDKConstant.isGlobal. The other getters return fixed addresses.
 */
package app.network.upload;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;

public class ApiUrls {

  /**
   * 正式
   */
  public static final String LOG_URL = "https://c-sta.sdkvendor.example/log";

  /**
   * 测试
   */
  public static final String STA_TEST_LOG_URL = "https://sta-test.sdkvendor.example/log";

  /**
   * INSTALL
   */
  public static final String INSTALL_URL = "https://stat.sdkvendor.example/install";

  /**
   * SHARE_HANCE_KEY_INSTALL_REPORT
   */
  public static final String INSTALL_REPORT_KEY = "SHARE_HANCE_KEY_INSTALL_REPORT";


  /**
   * getConfUrl returns this address.
   */
  public static final String CONF_URL = "https://i.sdkvendor.example/tracking_sdk_conf.lua";

  public static final String CONF_URL_HK = "http://ecs-hk-01.sdkvendor.example:99/tracking_sdk_conf.lua";

  /**
   * f帐户对帐
   */
  public static final String ACCOUNT_TRACE_URL = "https://accountkit.sdkvendor.example/v1.0/account/trace";

  public static final String GOOGLE_DIRECT_URL = "https://ssl08.sdkvendor.example/p/ggdirect";

  /**
   * 获取用户注册地址
   */
  public static String getUserRegisterUrl() {
    // When isGlobal is true this returns the global host; otherwise it returns the alternative
    // host.
    if (ALYSDKConstant.isGlobal) {
      return "https://a-sta.sdkvendor.example/userRegister";
    } else {
      return "https://a-sta-cn.sdkvendor-cn.example/userRegister";
    }
  }

  public static String getLogUrl() {

    // The global case reuses LOG_URL, while the other case is a literal here; STA_TEST_LOG_URL is
    // not chosen by this method.
    if (ALYSDKConstant.isGlobal) {
      return LOG_URL;
    } else {
      return "https://c-sta-cn.sdkvendor-cn.example/log";
    }
  }

  public static String getUbtFeaturesUrl() {
    return "https://feature-data.sdkvendor.example/pub/fetchUbtFeatures";
  }

  public static String getSecureFeaturesUrl() {
    return "https://feature-data.sdkvendor.example/pub/secureFetchFeatures";
  }

  public static String getAfIdUrl() {
    return "https://a-sta.sdkvendor.example/user/afId";
  }

  public static String getConfUrl() {
    return CONF_URL;
  }

}
