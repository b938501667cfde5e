/*
 * Starts and keeps one task for each kind of backend request: user token, config reset, user id,
 * pay-user layer and conversion data. Each request method reuses its stored task, or builds one on
 * first use, and starts it only when it is not already running, after giving it a callback from
 * this package. The user-id and config callbacks set their field back to null on success. As a
 * result, onNetworkChanged restarts those two tasks only while they are still pending after a
 * failure.
 */
package app.http.task;

import android.text.TextUtils;

import app.network.monitor.ConnectivityListener;
import app.network.monitor.ConnectivityMonitor;
import app.http.task.config.ConfigTask;
import app.http.task.device.DeviceInfoTask;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.analysis.utils.TextEncoder;

public class RequestManager implements ConnectivityListener {
    DeviceInfoTask userIdTask;
    com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerRequest payUserLayerTask;
    UserTokenPoster userTokenPoster;
    com.zaltavik.analysis.basicdata.conversion.ConversionRequest conversionTask;
    ConfigTask configTask;


    public void requestToken(String token) {
        // An empty token is logged as an error and no request is made.
        if(TextUtils.isEmpty(token))
        {
            LogUtils.error("PayUserLayerDataListener should not be null");
            return;
        }
        if (userTokenPoster == null || !userTokenPoster.isRunning()) {
            // The poster is built once, with the first token. Later calls reuse it, so a different
            // token passed later does not replace the token it sends.
            if (userTokenPoster == null) {
                userTokenPoster = new UserTokenPoster(token);
            }
            // A new callback is set on every start, and it ignores the result.
            userTokenPoster.setCallback(new EmptyCallback(this));
            userTokenPoster.startRequest();
        }
    }

    public void requestReset() {
        ConfigTask task = configTask;
        if (task == null || !task.isRunning()) {
            if (task == null) {
                configTask = task = new ConfigTask();
            }
            task.setCallback(new ResetCallback(this));
            // Registering for network changes lets a config request that failed run again once the
            // network is back.
            ConnectivityMonitor.getInstance().addListener(this);
            task.startRequest();
        }
    }
    public void requestUserId() {
        // Any Throwable from building or starting the task is swallowed, so callers never see it.
        try {
            DeviceInfoTask task = userIdTask;
            if (task == null || !task.isRunning()) {
                if (task == null) {
                    userIdTask = task = new DeviceInfoTask();
                }
                task.setCallback(new UserIdCallback(this));
                ConnectivityMonitor.getInstance().addListener(this);
                task.startRequest();
            }
        } catch (Throwable unused) {
        }
    }


    public void requestPayUserLayerData(PayUserLayerDataListener listener) {
        if (listener == null) {
            LogUtils.error("PayUserLayerDataListener should not be null");
            return;
        }
        // PayUserLayerCallback does not clear this field, so one instance is reused. A call made
        // while it runs is dropped, and that call's listener is never called.
        if (payUserLayerTask == null || !payUserLayerTask.isRunning()) {
            if (payUserLayerTask == null) {
                payUserLayerTask = new com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerRequest();
            }
            payUserLayerTask.setCallback(new PayUserLayerCallback(this, listener));
            payUserLayerTask.startRequest();
        }
    }

    public void requestConversionData(String conversionData, AFConversionDataResultListener listener) {
        if (listener == null) {
            LogUtils.error("AFConversionDataResultListener should not be null");
            return;
        }
        if (TextUtils.isEmpty(conversionData)) {
            LogUtils.error("conversionData should not be null or empty");
            return;
        }
        // Data without the substring "af_status" is rejected before encoding.
        if (!conversionData.contains("af_status")) {
            LogUtils.error("conversionData invalidated");
            return;
        }
        if (ALYSDKConstant.sDebugLog) {
            LogUtils.debug("orignal conversion data " + conversionData);
        }
        String encodedData = TextEncoder.encode(conversionData);
        if (ALYSDKConstant.sDebugLog) {
            LogUtils.debug("encode conversion data " + encodedData);
        }
        // Encoded data reaches only a newly built task; an existing idle task is started again
        // with the data it was built with.
        if (conversionTask == null || !conversionTask.isRunning()) {
            if (conversionTask == null) {
                conversionTask = new com.zaltavik.analysis.basicdata.conversion.ConversionRequest(encodedData);
            }
            conversionTask.setListener(new ConversionCallback(this, listener));
            conversionTask.startRequest();
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean isConnectedChanged) {
        // Only a connected state leads to work. isConnectedChanged is not read, so each connected
        // event restarts any idle task still held.
        if (isConnected) {
            DeviceInfoTask userId = userIdTask;
            if (userId != null && !userId.isRunning()) {
                userId.startRequest();
            }
            ConfigTask config = configTask;
            if (config != null && !config.isRunning()) {
                config.startRequest();
            }
        }
    }
}
