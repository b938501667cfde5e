/*
 * Reads a bundled or on-device JSON config, stores its promotion switch, channel and referrer in
 * shared preferences, and starts the install request when promotion is on. fetchConfig parses the
 * file and calls applyPromotionSetting, which may call sendInstall. sendInstall lazily creates the
 * shared configTask, attaches a ConfigCallback, starts the request when online and registers
 * networkListener so a reconnect can restart it. Once ConfigCallback stores the fetched flag on
 * status 200, both entry points return at once.
 */
package analytics.config;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.sdk.ALYAnalysis;

import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;
import analysis.controller.AnalysisController;
import app.network.monitor.ConnectivityListener;
import app.network.monitor.ConnectivityMonitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.json.JSONObject;

public class ConfigManager {


    /**
     * Shared with ConfigCallback and NetworkChangeListener. It is created and cleared under the
     * ConfigManager.class lock.
     */
    static InstallReporter configTask;

    /**
     * A single instance, so ConfigCallback can remove the same object that sendInstall added.
     */
    static ConnectivityListener networkListener = new NetworkChangeListener();

    private static String cachedDataId;
    private static String cachedReferrer;
    private static String cachedChannel;
    private static boolean apkPromotion;


    public static String getChannel() {
        // An empty cache falls through to preferences on every call, so a value saved later is
        // still picked up.
        if (!TextUtils.isEmpty(cachedChannel)) return cachedChannel;
        cachedChannel = SharedPrefsStore.getString(AnalysisConstants.KEY_CHANNEL);
        return cachedChannel;
    }


    private static String getDecodedChannelInfo() {
        String channelInfo = "unknow";
        try {
            String channel = SharedPrefsStore.getString(AnalysisConstants.KEY_CHANNEL_INFO);
            if (!TextUtils.isEmpty(channel)) {
                // The one-argument decode uses the platform default charset. A value it cannot
                // decode is caught, and the result stays "unknow".
                channelInfo = URLDecoder.decode(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    public static int getLaunchCount(Context context) {
        return SharedPrefsStore.getInt(AnalysisConstants.KEY_LAUNCH_COUNT);
    }

    private static void saveReferrer(String referrer) {
        ConfigManager.cachedReferrer = referrer;
        SharedPrefsStore.putString(AnalysisConstants.KEY_REFERRER, referrer);
    }

    private static void saveChannel(String channel) {
        ConfigManager.cachedChannel = channel;
        SharedPrefsStore.putString(AnalysisConstants.KEY_CHANNEL, channel);
    }


    /**
     * 读取本地配置文件，解析推广开关、渠道和 referrer 并保存
     */
    public static void fetchConfig() {
        Context context = AnalysisController.getInstance().getContext();
        if (context == null) return;

        String relaunch = SharedPrefsStore.getString(AnalysisConstants.KEY_CONFIG_FETCHED);
        boolean isSend = relaunch!=null && relaunch.equals("1");
        // After a request has succeeded, the file is never read again.
        if (isSend) return;

        String content = readConfigFile(AnalysisConstants.CONFIG_FILE_PATH, context.getResources());

        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                Log.i("aly_sam", "getConfig: "+content);
                // optString returns the data value as text, so it is parsed a second time as its
                // own object.
                String data = jsonObject.optString(AnalysisConstants.FIELD_DATA);

                if (!TextUtils.isEmpty(data)){
                    JSONObject json = new JSONObject(data);
                    boolean promotionEnabled = json.optBoolean(AnalysisConstants.FIELD_APK_PROMOTION, false);
                    // This runs before the channel is saved, so the log inside
                    // applyPromotionSetting reports the previously stored channel.
                    applyPromotionSetting(promotionEnabled);

                    String channel = json.optString(AnalysisConstants.FIELD_CHANNEL);
                    if (!TextUtils.isEmpty(channel)){
                        saveChannel(channel);
                    }

                    String referrer = json.optString(AnalysisConstants.FIELD_REFERRER);
                    if (!TextUtils.isEmpty(referrer)){
                        saveReferrer(referrer);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    public static void sendInstall() {

        String str = SharedPrefsStore.getString(AnalysisConstants.KEY_CONFIG_FETCHED);
        boolean isSend = str!=null && str.equals("1");

        if (ALYSDKConstant.sDebugLog)
            LogUtils.log("====> will sendInstall,isSend: " + isSend);
        //返回true表示决策接口已经完成数据结果发送。
        if (isSend) return;
        // No request is made without an app key. The listener applies the same check before it
        // restarts the task.
        if (TextUtils.isEmpty(AnalysisController.getInstance().getState().appKey)) return;
        InstallReporter task = configTask;
        // A running task is left alone, so repeated calls do not start a second request.
        if (task == null || !task.isRunning()) {
            if (task == null) {
                synchronized (ConfigManager.class) {
                    // Double-checked creation: one thread builds the task, and every caller then
                    // uses the instance held in configTask.
                    if (configTask == null) {
                        configTask = new InstallReporter();
                    }
                    task = configTask;
                }
            }

            task.setCallback(new ConfigCallback());


            // When offline, the request waits, and the listener registered next starts it on
            // reconnect.
            if (AnalysisController.getInstance().isConnected()) {
                task.startRequest();
            }

            ConnectivityMonitor.getInstance().addListener(networkListener);
        }
    }

    //启动次数
    public static void saveLaunchCount(int count) {
        SharedPrefsStore.putInt(AnalysisConstants.KEY_LAUNCH_COUNT, count);
    }

    static boolean isUnsetReferrer(String referrer) {
        // Treats the default constant and both spellings of "(not set)" as unset; the form with a
        // plus is the URL-encoded space. The caller must pass a non-null value.
        return referrer.equals(AnalysisConstants.DEFAULT_REFERRER) || referrer.equals("(not set)") || referrer.equals("(not+set)");
    }

    static boolean isUnsetChannel(String channel) {
        return channel.equals(AnalysisConstants.DEFAULT_CHANNEL) || channel.equals("(not set)") || channel.equals("(not+set)");
    }

    public static boolean isApkPromotion() {
        String tmp = SharedPrefsStore.getString(AnalysisConstants.KEY_APK_PROMOTION);
        if (tmp != null && !tmp.isEmpty()) {
            // Rereads preferences on each call and refreshes the static field. Only the string "1"
            // means on.
            apkPromotion = tmp.equals("1");
        } else {
            apkPromotion = false;
        }
        return apkPromotion;
    }

    private static void applyPromotionSetting(boolean newVal) {
        // When promotion goes from on to off, logs the channel joined with the second
        // comma-separated field of the channel info. For example, info "a,b" and channel "c" give
        // "c_b". With fewer than two fields, the suffix is empty.
        if (isApkPromotion() && !newVal) {
            String[] arr = getDecodedChannelInfo().split(",");
            String dpId = arr.length >= 2 ? arr[1] : "";
            ALYAnalysis.log("D1", getChannel() + "_" + dpId);
        }
        apkPromotion = newVal;
        SharedPrefsStore.putString(AnalysisConstants.KEY_APK_PROMOTION, apkPromotion ? "1" : "0");

        // Each time promotion is on, the install request is attempted, and sendInstall itself
        // skips it once the fetched flag is set.
        if (apkPromotion) {
            sendInstall();
        }
    }

    private static String readStreamToString(InputStream inputStream) {
        String contentString = null;
        ByteArrayOutputStream outputStream = null;
        int content;
        try {
            outputStream = new ByteArrayOutputStream();
            while ((content = inputStream.read()) != -1) {
                outputStream.write(content);
            }
            byte[] contentByte = outputStream.toByteArray();
            // The whole buffer is decoded at once as UTF-8, so multi-byte characters stay intact.
            contentString = new String(contentByte, "UTF-8");
            // Turns CR LF pairs into a single \n.
            contentString = contentString.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return contentString;
    }

    private static String readConfigFile(String config_path, Resources res) {
        String contentString = null;

        try {
            InputStream inputStream;
            // Paths starting with / or \ and paths under external storage are read from the file
            // system. Anything else is opened as an asset name.
            boolean local = config_path.startsWith("/") || config_path.startsWith("\\")
                    || config_path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());

            if (local) {
                inputStream = new FileInputStream(new File(config_path));
            } else {
                inputStream = res.getAssets().open(config_path);
            }
            contentString = readStreamToString(inputStream);
        } catch (Exception e) {
            // A file that cannot be opened yields null, which fetchConfig treats as no config.
            Log.i("===>", "Configuration file does not exist.");
        }

        return contentString;
    }

    public static String getCachedDataId() {
        if (!TextUtils.isEmpty(cachedDataId)) return cachedDataId;

        cachedDataId = SharedPrefsStore.getString(AnalysisConstants.KEY_DATA_ID);
        return cachedDataId;
    }
    public static String getReferrer() {

        //referrer也存本地，可以先试着获取一下
        if (!TextUtils.isEmpty(cachedReferrer)) return cachedReferrer;
        cachedReferrer = SharedPrefsStore.getString(AnalysisConstants.KEY_REFERRER);
        return cachedReferrer;
    }
}
