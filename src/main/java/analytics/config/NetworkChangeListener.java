/*
 * Restarts the shared install request when connectivity returns, provided a task exists, is idle
 * and an app key is set. sendInstall registers this listener, and ConfigCallback removes it after
 * status 200.
 */
package analytics.config;

import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.LogUtils;

import analysis.controller.AnalysisController;
import app.network.monitor.ConnectivityListener;

final class NetworkChangeListener implements ConnectivityListener {
    @Override
    public void onNetworkChanged(boolean connected, boolean mobileChanged) {

        //网络正常时，开启GetterTask
        InstallReporter task = ConfigManager.configTask;
        if (connected && task != null && !task.isRunning() && !TextUtils.isEmpty(AnalysisController.getInstance().getState().appKey)) {
            if (ALYSDKConstant.sDebugLog) LogUtils.log("===> Reffer GetterTask will restart after network ok.");
            task.startRequest();
        }
    }
}
