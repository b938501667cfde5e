/*
 * Registers the device with a GET to the user-register URL, carrying device and app identifiers
 * plus an encoded JSON profile of hardware and system readings. getParams builds the parameter map
 * once and caches it. Later calls, such as retries, reuse that map and re-read only the device id,
 * when it is missing or equals "__". Retries repeat while the controller reports a connection, up
 * to six times.
 */
package app.http.task.device;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.TextEncoder;
import com.zaltavik.analysis.utils.SystemInfo;

import analysis.controller.AnalysisController;
import app.http.task.GetterTask;
import app.strings.AnalysisConstants;
import app.network.upload.ApiUrls;
import app.prefs.SharedPrefsStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DeviceInfoTask extends GetterTask {

    @Override
    public boolean shouldRetry() {
        // Counts 0 through 5 pass, allowing up to six retries after the first attempt.
        return getRetryCount() < 6 && AnalysisController.getInstance().isConnected();
    }

    @Override
    public boolean allowsNullParams() {
        return false;
    }

    @Override
    public String getUserAgent() {
        return device.info.DeviceUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public String getUrl() {
        return ApiUrls.getUserRegisterUrl();
    }

    @Override
    public Map getParams() {
        if (params == null) {
            // This check only logs; building goes on even when hasAllValues reports a gap.
            if (!AnalysisConstants.hasAllValues()) {
                LogUtils.log("freshValues failed, exist empty values.");
            }

            // ConcurrentHashMap rejects null keys and values, which putParam already filters out.
            ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();
            Context ctx = AnalysisController.getInstance().getContext();
            String deviceId = DeviceUtils.getDeviceId(ctx);
            putParam(values, AnalysisConstants.KEY_DEVICE_ID, deviceId);
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, deviceid:" + deviceId);
            }
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, deviceid:" + deviceId);
            }

            String deviceSerial = DeviceUtils.getDeviceSerial(ctx);
            putParam(values, AnalysisConstants.KEY_DEVICE_SERIAL, deviceSerial);

            // The preferences store is initialized here, if it is not yet, before the open id is
            // read.
            if (!SharedPrefsStore.isInitialized()) {
                SharedPrefsStore.init(ctx);
            }
            String openid = DeviceUtils.getOpenId();
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, openid:" + openid);
            }
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, openid:" + openid);
            }
            putParam(values, AnalysisConstants.KEY_OPEN_ID, openid);

            String dataVersion = "4006";
            putParam(values, AnalysisConstants.KEY_DEVICE_DATA_VERSION, dataVersion);

            String secret = AnalysisController.getInstance().getState().appSecret;
            // The identifier is derived by DeviceUtils from the app key and secret; putParam
            // leaves it out if the result is null.
            String identifier = DeviceUtils.getIdentifier(AnalysisController.getInstance().getState().appKey, secret);
            putParam(values, AnalysisConstants.KEY_IDENTIFIER, identifier);

            int platformId = AnalysisController.getInstance().getState().platformId;
            putParam(values, AnalysisConstants.KEY_DEVICE_PLATFORM_ID, String.valueOf(platformId));

            String deviceType = DeviceUtils.getDeviceType(ctx);
            putParam(values, AnalysisConstants.KEY_DEVICE_TYPE, deviceType);

            String appId = AnalysisController.getInstance().getState().appKey;
            putParam(values, AnalysisConstants.KEY_APP_ID, appId);

            String gaid = DeviceUtils.getGaid(ctx);
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, gaid:" + gaid);
            }
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, gaid:" + gaid);
            }
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, disable:" + AnalysisController.getInstance().getState().disableAccessPrivacy);
            }
            if (ALYSDKConstant.sDebugLog) {
                LogUtils.log("====> xxx, disable:" + AnalysisController.getInstance().getState().disableAccessPrivacy);
            }
            // An empty GAID is left out entirely, because putParam by itself would store an empty
            // string.
            if (!TextUtils.isEmpty(gaid)) {
                putParam(values, AnalysisConstants.KEY_GAID, gaid);
            }

            JSONObject data;
            try {
                data = new JSONObject();
                // 关闭采集时只上报 FIELD_SDK_INFO
                if (!AnalysisController.getInstance().getState().disableAccessPrivacy) {
                    data.put(AnalysisConstants.FIELD_BRAND, DeviceUtils.getBrand());
                    data.put(AnalysisConstants.FIELD_MODEL, DeviceUtils.getModel());

                    data.put(AnalysisConstants.FIELD_ANDROID_ID, DeviceUtils.getAndroidId(ctx));
                    data.put(AnalysisConstants.FIELD_MAC_ADDRESS, DeviceUtils.getMacAddress(ctx));
                    data.put(AnalysisConstants.FIELD_OS_VERSION, SystemInfo.getOsVersion());
                    // Numeric and boolean readings are prefixed with "" so they are stored as JSON
                    // strings rather than numbers.
                    data.put(AnalysisConstants.FIELD_TOTAL_MEMORY, "" + SystemInfo.getTotalMemory());
                    data.put(AnalysisConstants.FIELD_FREE_STORAGE, "" + SystemInfo.getFreeStorage(ctx));
                    data.put(AnalysisConstants.FIELD_BATTERY_LEVEL, "" + SystemInfo.getBatteryLevel(ctx));
                    data.put(AnalysisConstants.FIELD_NETWORK_OPERATOR, SystemInfo.getNetworkOperator(ctx));
                    data.put(AnalysisConstants.FIELD_LOCALE, "" + SystemInfo.getLocale());
                    data.put(AnalysisConstants.FIELD_SCREEN_DENSITY, "" + SystemInfo.getScreenDensity(ctx));
                    data.put(AnalysisConstants.FIELD_ROOTED, "" + SystemInfo.isRooted());
                    data.put(AnalysisConstants.FIELD_EMULATOR, "" + SystemInfo.isEmulator());
                    data.put(AnalysisConstants.FIELD_UPTIME, "" + SystemInfo.getUptime());
                    // Concatenation stores a null result as the text null instead of omitting the
                    // field.
                    data.put(AnalysisConstants.FIELD_IMSI, "" + DeviceUtils.getImsi(ctx));
                    data.put(AnalysisConstants.FIELD_TIMEZONE_OFFSET, "" + SystemInfo.getTimezoneOffset());
                    data.put(AnalysisConstants.FIELD_BOOT_TIME, "" + SystemInfo.getBootTime());

                    data.put(AnalysisConstants.FIELD_DISPLAY_WIDTH, "" + SystemInfo.getDisplayWidth(ctx));
                    data.put(AnalysisConstants.FIELD_DISPLAY_HEIGHT, "" + SystemInfo.getDisplayHeight(ctx));
                }
                data.put(AnalysisConstants.FIELD_SDK_INFO, DeviceUtils.getSdkInfo());

                // The whole profile is serialized to one JSON string and passed through
                // TextEncoder.encode, then added as a single parameter.
                String profile = data.toString();
                String encoded = TextEncoder.encode(profile);
                putParam(values, AnalysisConstants.KEY_PROFILE, encoded);
            } catch (Throwable t) {
                // A failure while collecting the profile leaves out KEY_PROFILE but keeps the
                // identifiers gathered above.
                t.printStackTrace();
            }

            // The field is assigned only after the map is complete, so the cache always holds the
            // finished set.
            params = values;
        } else {
            // Cached path: only the device id is resolved again, when it is absent or equals "__";
            // every other value keeps what the first build stored.
            Object es = params.get(AnalysisConstants.KEY_DEVICE_ID);
            if (es == null || "__".equals(es)) {
                Context ctx = AnalysisController.getInstance().getContext();
                String deviceId = DeviceUtils.getDeviceId(ctx);
                putParam(params, AnalysisConstants.KEY_DEVICE_ID, deviceId);
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.log("====> xxx, deviceid:" + deviceId);
                }
                if (ALYSDKConstant.sDebugLog) {
                    LogUtils.log("====> xxx, deviceid:" + deviceId);
                }
            }
        }

        return params;
    }

    /**
     * Null until the first getParams call, then reused for the rest of the task's life.
     */
    private Map params;

}
