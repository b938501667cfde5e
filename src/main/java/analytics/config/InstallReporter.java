/*
 * Supplies the URL, user agent, retry rule and request parameters of a GetterTask that reports an
 * app install. getParams gathers whether three known packages are installed, whether the Play
 * Store installed this app, stored preference values, device, locale and network data, the
 * advertising id and the launch count. It returns null when the product id, user id or device tag
 * is empty. Otherwise it derives the channel and reinstall fields, either from ConfigManager or
 * from a stored referrer string, and saves a combined channel summary to SharedPrefsStore.
 */
package analytics.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.EncodeUtils.StringTransformer;
import app.prefs.SharedPrefsStore;

import analysis.controller.AnalysisController;
import app.http.task.GetterTask;
import app.strings.AnalysisConstants;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReporter extends GetterTask {

    /**
     * Returns "1" only when the installer the package manager reports for this app is the Play
     * Store package; a null installer or any exception gives "0".
     */
    private String isFromPlayStore(Context context) {
        String installer;
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installer != null && installer.equals("com.android.vending")) {
                return "1";
            }
        } catch (Exception ignored) {
        }
        return "0";
    }


    /**
     * Null or empty input gives "" without reaching the encoder; other input goes through the
     * single-argument URLEncoder overload, which uses the platform default charset.
     */
    private String urlEncode(String value) {
        if (!TextUtils.isEmpty(value)) {
            return URLEncoder.encode(value);
        } else {
            return "";
        }
    }

    /**
     * Same contract as urlEncode: null or empty input becomes "", so callers can decode missing
     * map values.
     */
    private String urlDecode(String value) {
        if (!TextUtils.isEmpty(value)) {
            return URLDecoder.decode(value);
        } else {
            return "";
        }
    }

    @Override
    public boolean shouldRetry() {
        // Another attempt is allowed only while getRetryCount is below six and the controller
        // reports a connection, so at a count of 6 no further attempt is made.
        return getRetryCount() < 6 && AnalysisController.getInstance().isConnected();
    }

    @Override
    public String getUserAgent() {
        // The user agent comes from device.info.DeviceUtils, not from the imported analysis
        // DeviceUtils, and uses the controller's context.
        return device.info.DeviceUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    public String getName() {
        return AnalysisConstants.INSTALL_TASK_NAME;
    }

    @Override
    public String getUrl() {
        // Fixed endpoint; every value sent comes from getParams.
        return "https://stats.example/install";
    }

    @Override
    public boolean allowsNullParams() {
        // getParams can return null when required values are missing.
        return false;
    }

    @Override
    public Map getParams() {
        // ConcurrentHashMap holds no null keys or values, so a key that was never set reads back
        // as null from params.get, which the channel summary at the end tolerates through its
        // isEmpty checks.
        Map<String, String> params = new ConcurrentHashMap<String, String>();
        PackageManager packageManager;
        List<PackageInfo> packages;
        // Each flag stays "0" unless its package is found; if listing packages throws, all three
        // remain "0" and building continues.
        String playAppInstalled = "0", googleInstalled = "0", firstAppInstalled = "0";
        Context context = AnalysisController.getInstance().getContext();
        try {
            packageManager = context.getPackageManager();
            // GET_PERMISSIONS also loads permission data, though only packageName is read.
            packages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

            // The else-if chain lets each package set at most one flag, and a repeated match just
            // sets "1" again.
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(AnalysisConstants.PLAY_APP_PACKAGE)) {
                    playAppInstalled = "1";
                } else if (packageInfo.packageName.equals(AnalysisConstants.PLAY_INSTALLED_GOOGLE_PACKAGE)) {
                    googleInstalled = "1";
                } else if (packageInfo.packageName.equals(AnalysisConstants.PLAY_INSTALLED_FIRST_PACKAGE)) {
                    firstAppInstalled = "1";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        putParam(params, AnalysisConstants.KEY_PLAY_APP_ID, playAppInstalled);
        putParam(params, AnalysisConstants.KEY_PLAY_INSTALLED_GOOGLE_ID, googleInstalled);
        putParam(params, AnalysisConstants.KEY_PLAY_INSTALLED_FIRST_APP_ID, firstAppInstalled);

        String isPlay = isFromPlayStore(context);
        putParam(params, AnalysisConstants.KEY_FROM_PLAY_STORE, isPlay);
        // pn and as are read from stored preferences and forwarded under the same keys they were
        // stored under.
        String pn = SharedPrefsStore.getString(AnalysisConstants.KEY_PN);
        putParam(params, AnalysisConstants.KEY_PN, pn);
        String as = SharedPrefsStore.getString(AnalysisConstants.KEY_AS);
        putParam(params, AnalysisConstants.KEY_AS, as);
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            putParam(params, AnalysisConstants.KEY_PACKAGE_NAME, packageName);
        }

        String ver = "";
        putParam(params, AnalysisConstants.KEY_VER, ver);

        // The network type is sent as its decimal int, e.g. 1 becomes "1".
        int network = DeviceUtils.getNetworkType(context);
        putParam(params, AnalysisConstants.KEY_NETWORK_TYPE, String.valueOf(network));

        putParam(params, AnalysisConstants.KEY_NEW_TYPE, "");


        // Only the language code of the default locale is sent, e.g. "en" for an en_US locale.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            putParam(params, AnalysisConstants.KEY_LANGUAGE, language);
        }

        // Missing required values make the request be skipped
        boolean notEnoughParameters = false;
        // An empty required value sets the flag, but building continues, so every missing value
        // can be logged before the null return below.
        String pdtId = AnalysisController.getInstance().getState().appKey;
        if (!TextUtils.isEmpty(pdtId)) {
            putParam(params, AnalysisConstants.KEY_PDT_ID, pdtId);
        } else {
            notEnoughParameters = true;
            if (ALYSDKConstant.sDebugLog) {
                Logger.debug("===> pdtid " + "notEnoughParameters");
            }
        }

        // appId (the app key) is not one of the required values: it is sent even when empty.
        String appId = AnalysisController.getInstance().getState().appKey;
        // String.valueOf turns a null app key into the text "null", so this entry is always
        // present.
        putParam(params, AnalysisConstants.KEY_APP_ID, String.valueOf(appId));

        String useId = AnalysisController.getInstance().getState().userId;
        if (!TextUtils.isEmpty(useId)) {
            putParam(params, AnalysisConstants.KEY_USE_ID, useId);
        } else {
            notEnoughParameters = true;
            if (ALYSDKConstant.sDebugLog) {
                Logger.debug("===> getUseId " + "notEnoughParameters");
            }
        }

        // The device tag is the third required value; the device key below is optional.
        String par1 = DeviceUtils.getDeviceTag(context);
        if (!TextUtils.isEmpty(par1)) {
            putParam(params, AnalysisConstants.KEY_PAR_1, par1);
        } else {
            notEnoughParameters = true;
            if (ALYSDKConstant.sDebugLog) {
                Logger.debug("===> par1 " + "notEnoughParameters");
            }
        }

        String par2 = DeviceUtils.getDeviceKey(context);
        if (!TextUtils.isEmpty(par2)) {
            putParam(params, AnalysisConstants.KEY_PAR_2, par2);
        }

        String deviceBrand = DeviceUtils.getManufacturer();
        if (!TextUtils.isEmpty(deviceBrand)) {
            putParam(params, AnalysisConstants.KEY_DEVICE_BRAND, deviceBrand);
        }

        String model = DeviceUtils.getModel();
        if (!TextUtils.isEmpty(model)) {
            putParam(params, AnalysisConstants.KEY_MODEL, model);
        }


        // String.valueOf of an int is never empty, so this check always passes.
        String sdkVersion = String.valueOf(DeviceUtils.getSdkVersion());
        if (!TextUtils.isEmpty(sdkVersion)) {
            putParam(params, AnalysisConstants.KEY_DEVICE_API_LEVEL, sdkVersion);
        }

        String versionName = DeviceUtils.getOsVersion();
        if (!TextUtils.isEmpty(versionName)) {
            putParam(params, AnalysisConstants.KEY_OS_VERSION, versionName);
        }

        String o = "";
        putParam(params, "o", o);

        // promotion is reused below for the channel fields when no referrer is stored.
        String promotion = AnalysisController.getInstance().getState().promotion;
        if (!TextUtils.isEmpty(promotion)) {
            putParam(params, AnalysisConstants.KEY_REFER, promotion);
        }

        // The advertising id may not be ready yet, so retry a few times
        String gaid = DeviceUtils.getGaid(context);
        int retry = 0;
        // retry++ < 3 allows at most three more lookups, each after a 200 ms sleep, so a missing
        // id holds the calling thread for about 600 ms; an interrupt only cuts one sleep short and
        // the loop continues.
        while (TextUtils.isEmpty(gaid) && retry++ < 3) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            gaid = DeviceUtils.getGaid(context);
        }
        if (!TextUtils.isEmpty(gaid)) {
            putParam(params, AnalysisConstants.KEY_GADS_ID, gaid);
        }

        if (!TextUtils.isEmpty(DeviceUtils.getOpenId())) {
            putParam(params, AnalysisConstants.KEY_OTHER_ID, DeviceUtils.getOpenId());
        }


        int launchCount = ConfigManager.getLaunchCount(context);
        putParam(params, AnalysisConstants.KEY_LAUNCH_COUNT, String.valueOf(launchCount));

        // This null return comes after all values were gathered, including the advertising-id
        // wait, and before anything is written to preferences.
        if (notEnoughParameters) {
            return null;
        }

        String strReferrer = SharedPrefsStore.getString(AnalysisConstants.KEY_REFERRER);
        String newInstall = SharedPrefsStore.getString(AnalysisConstants.KEY_NEW_INSTALL);
        // fromDefault is true only when the stored new-install marker is exactly "1"; it selects
        // the reinstall variants in both branches below.
        boolean fromDefault = newInstall != null && newInstall.equals("1");

        String sp = AnalysisConstants.SEPARATOR;
        // With no stored referrer, the channel fields come from ConfigManager and the promotion
        // value.
        if (TextUtils.isEmpty(strReferrer)) {
            String config_channel = ConfigManager.getChannel();
            // The non-organic channel and transformed utm source are sent only for an APK
            // promotion with a non-empty promotion; the transform's second argument is userId,
            // separator, then promotion.
            if (!TextUtils.isEmpty(promotion) && ConfigManager.isApkPromotion()) {
                putParam(params, AnalysisConstants.KEY_CHANNEL_NOT_ORG, promotion);
                String path_utm_source = StringTransformer.transform(AnalysisConstants.DEFAULT_PATH_UTM_SOURCE, (AnalysisController.getInstance().getState().userId + sp) + promotion);
                putParam(params, AnalysisConstants.KEY_PATH_UTM_SOURCE, path_utm_source);
            }

            // Without the marker, a promotion build sends the configured channel or the promotion
            // default, any other build sends the plain default, and the reinstall field gets the
            // plain default.
            if (!fromDefault) {
                putParam(params, AnalysisConstants.KEY_CHANNEL, ConfigManager.isApkPromotion()
                                ? (TextUtils.isEmpty(config_channel) ? AnalysisConstants.DEFAULT_PROMOTION_CHANNEL : config_channel)
                                : AnalysisConstants.CHANNEL_DEFAULT
                );
                putParam(params, AnalysisConstants.KEY_IS_REINSTALL, AnalysisConstants.CHANNEL_DEFAULT);
            } else {
                // With the marker, a non-promotion build switches both the channel and the
                // reinstall field to the default-reinstall constant, and a promotion build marks
                // the reinstall field as a promotion reinstall.
                putParam(params, AnalysisConstants.KEY_CHANNEL, ConfigManager.isApkPromotion()
                                ? (TextUtils.isEmpty(config_channel) ? AnalysisConstants.DEFAULT_PROMOTION_CHANNEL : config_channel)
                                : AnalysisConstants.CHANNEL_DEFAULT_REINSTALL
                );
                putParam(params, AnalysisConstants.KEY_IS_REINSTALL, ConfigManager.isApkPromotion() ? AnalysisConstants.CHANNEL_PROMOTION_REINSTALL : AnalysisConstants.CHANNEL_DEFAULT_REINSTALL);
            }
        } else {
            // The stored referrer is a list of key/value pairs
            String[] referr = urlDecode(strReferrer).split(AnalysisConstants.REFERRER_PAIR_SEPARATOR);
            boolean hasChannel = false;
            boolean unsetReferrer = false;
            boolean unsetChannel = false;
            for (String str : referr) {
                String[] kv = str.split(AnalysisConstants.REFERRER_KEY_VALUE_SEPARATOR);
                if (kv.length == 2) {
                    String k = kv[0];
                    String v = kv[1];
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        // Keys are compared after trimming but stored under the untrimmed k, so a
                        // key with spaces lands under the spaced key.
                        if (k.trim().equals(AnalysisConstants.KEY_CHANNEL.trim())) {
                            hasChannel = true;
                        } else if (k.trim().equals(AnalysisConstants.KEY_PATH_UTM_SOURCE.trim())) {
                            // Only the utm source value is rewritten before being stored, with
                            // userId plus the separator as the second argument.
                            v = StringTransformer.transform(v, AnalysisController.getInstance().getState().userId + sp);
                        } else if (AnalysisConstants.KEY_IS_UNSET_REFERRER.equals(k.trim())) {
                            // The unset flags come from ConfigManager's reading of the value; if a
                            // key repeats, the last pair wins.
                            unsetReferrer = ConfigManager.isUnsetReferrer(v);
                        } else if (AnalysisConstants.KEY_IS_UNSET_CHANNEL.equals(k.trim())) {
                            unsetChannel = ConfigManager.isUnsetChannel(v);
                        }
                        // Every valid pair, including the channel, is copied into params, so
                        // referrer values can overwrite keys set earlier.
                        putParam(params, k, v);
                    }
                    // Logging runs for every two-part pair, including those skipped for an empty
                    // key or value.
                    if (ALYSDKConstant.sDebugLog) {
                        Logger.debug("===> sendAppsflyer referrers key:" + k + "=" + v);
                    }
                }
            }

            // A fallback channel is written only when the referrer carried none.
            if (!hasChannel) {
                putParam(params, AnalysisConstants.KEY_CHANNEL, "unkown");
            }
            if (!fromDefault) {
                // The channel is reset to a default only when the referrer marks both referrer and
                // channel unset; an unset referrer alone keeps the referrer's channel.
                if (unsetReferrer && unsetChannel) {
                    putParam(params, AnalysisConstants.KEY_CHANNEL, AnalysisConstants.CHANNEL_DEFAULT);
                }
                putParam(params, AnalysisConstants.KEY_IS_REINSTALL, AnalysisConstants.CHANNEL_DEFAULT);
            } else {
                if (unsetReferrer && unsetChannel) {
                    putParam(params, AnalysisConstants.KEY_CHANNEL, AnalysisConstants.CHANNEL_DEFAULT_REINSTALL);
                }
                // With the marker, the reinstall field is the default-reinstall constant only when
                // both flags are unset; otherwise it is the promotion-reinstall constant.
                putParam(params, AnalysisConstants.KEY_IS_REINSTALL, (unsetReferrer && unsetChannel) ? AnalysisConstants.CHANNEL_DEFAULT_REINSTALL : AnalysisConstants.CHANNEL_PROMOTION_REINSTALL);
            }
        }
        // Stores "channel,notOrg,adgroup" as one URL-encoded value, each part decoded first and
        // absent parts left empty; e.g. a channel x with neither of the others gives "x,," before
        // encoding.
        SharedPrefsStore.putString(AnalysisConstants.KEY_LAST_FULL_CHANNEL,
                urlEncode(urlDecode(params.get(AnalysisConstants.KEY_CHANNEL)) + ","
                        + (TextUtils.isEmpty(params.get(AnalysisConstants.KEY_CHANNEL_NOT_ORG))
                        ? "" : urlDecode(params.get(AnalysisConstants.KEY_CHANNEL_NOT_ORG))) + ","
                        + (!TextUtils.isEmpty(params.get(AnalysisConstants.KEY_ADGROUP))
                        ? urlDecode(params.get(AnalysisConstants.KEY_ADGROUP)) : "")
                )
        );
        return params;
    }

    @Override
    public boolean acceptsEmptyResponse() {
        // An empty server response is reported as acceptable for this task.
        return true;
    }

}
