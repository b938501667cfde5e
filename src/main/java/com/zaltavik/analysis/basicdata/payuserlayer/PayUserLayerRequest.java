/*
 * Builds a signed, retrying request for pay-user-layer data against ApiUrls.getSecureFeaturesUrl.
 * getParams gathers identity, product, platform, version, access key, a random nonce and a
 * millisecond timestamp, then signs that whole map with signParams and adds the result as sign.
 * Because the nonce and timestamp change on each call, every call to getParams yields a different
 * signature.
 */
package com.zaltavik.analysis.basicdata.payuserlayer;

import android.text.TextUtils;

import com.zaltavik.analysis.analysiscore.BuildConfig;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.MapUtils;
import app.prefs.SharedPrefsStore;

import app.network.upload.ApiUrls;
import app.sdk.device.FileHelper;
import app.http.task.GetterTask;
import analysis.controller.AnalysisController;
import app.strings.AnalysisConstants;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PayUserLayerRequest extends GetterTask {

    private static String tokenKey = "token";
    private static String ubtKeysKey = "ubt_keys";
    private static String productIdKey = "product_id";
    private static String pfKey = "pf";
    private static String sdkVerKey = "sdk_ver";

    // 参数按key排序后追加secret_key，拼接后取MD5大写作为签名
    private static String signParams(Map<String, String> params) {
        try {
            // TreeMap orders keys by String natural order, e.g. aid, pf, token; the LinkedHashMap
            // keeps that order while letting secret_key be appended after the last sorted key
            // rather than in its sorted position.
            TreeMap<String, String> sorted = new TreeMap<String, String>(params);
            Map<String, String> treeMap = new LinkedHashMap<String, String>(sorted);
            treeMap.put("secret_key", AnalysisConstants.secretKey);
            String urlParams = MapUtils.joinParams(treeMap);

            // An empty joined string, or any Throwable during sorting, joining or hashing, yields
            // an empty signature instead of an exception.
            if (TextUtils.isEmpty(urlParams)) {
                return "";
            } else {
                String md5_result = FileHelper.md5(urlParams);
                return md5_result.toUpperCase();
            }
        } catch (Throwable e) {
        }
        return "";
    }

    @Override
    public boolean shouldRetry() {
        // Same policy as ConversionRequest: up to three retries, and only while connected.
        if (getRetryCount() < 3) {
            return AnalysisController.getInstance().isConnected();
        }
        return false;
    }

    @Override
    public boolean useAlternateHeader() {
        return true;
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
        return ApiUrls.getSecureFeaturesUrl();
    }

    @Override
    public Map getParams() {
        Map<String, String> params = new ConcurrentHashMap<String, String>();
        putParam(params, ubtKeysKey, "PAY_USER_LAYER_OUT_V1");
        putParam(params, tokenKey, AnalysisController.getInstance().getState().userId);
        putParam(params, productIdKey, AnalysisController.getInstance().getState().appKey);
        String aid = SharedPrefsStore.getString(AnalysisConstants.aidPrefKey);
        putParam(params, AnalysisConstants.aidParamKey, aid);
        putParam(params, pfKey, AnalysisConstants.platformValue);
        putParam(params, sdkVerKey, String.valueOf(BuildConfig.VERSION_CODE));
        putParam(params, "access_key", AnalysisConstants.accessKey);
        putParam(params, "nonce", UUID.randomUUID().toString());
        putParam(params, "timestamp", "" + System.currentTimeMillis());
        String versionName = DeviceUtils.getVersionName(AnalysisController.getInstance().getContext());
        putParam(params, AnalysisConstants.versionNameParamKey, versionName);
        // signParams is evaluated before sign is put, so the signature covers every earlier
        // parameter but not itself; sign must stay the last parameter added.
        putParam(params, "sign", signParams(params));

        return params;
    }
}
