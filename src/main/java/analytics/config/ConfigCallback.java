/*
 * Handles the reply to the request run by ConfigManager's shared task. A successful reply clears
 * that task so a later sendInstall builds a new one. Only status 200 resets the counters, sets the
 * flag that makes fetchConfig and sendInstall return early, and detaches the reconnect listener.
 */
package analytics.config;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.LogUtils;

import app.http.task.ResponseListener;
import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;
import app.network.monitor.ConnectivityMonitor;

//配置请求结果回调：成功后标记配置已获取，并移除网络监听
final class ConfigCallback implements ResponseListener {
    @Override
    public void onSuccess(String response, int statusCode) {
        try {
            if (ALYSDKConstant.sDebugLog)
                LogUtils.log("===> Reffer GetterTask result: " + response);

            // Uses the same lock as the lazy task creation in sendInstall.
            synchronized (ConfigManager.class) {
                ConfigManager.configTask = null;
            }

            if (statusCode == 200) {//配置服务连接正常后，认为首次配置已完成。
                SharedPrefsStore.putString(AnalysisConstants.KEY_FAIL_COUNT, "0");
                SharedPrefsStore.putInt(AnalysisConstants.KEY_RETRY_COUNT, 0);

                SharedPrefsStore.putString(AnalysisConstants.KEY_CONFIG_FETCHED, "1");//表示配置正常获取过
                ConnectivityMonitor.getInstance().removeListener(ConfigManager.networkListener);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * A failure changes nothing, so configTask stays set and NetworkChangeListener can restart it.
     */
    @Override
    public void onFailure(String pr_msg, int pr_code) {
    }
}
