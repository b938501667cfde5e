/*
 * Builds analytics log reports from device, app, user and SDK data and sends each one as a POST
 * request with retries. A logReport overload fills a param map, wraps it in a ReportTask stored in
 * the shared tasks list, passes a summary to the optional ZFReportListener and calls dispatch.
 * dispatch holds a task back until it has a user id and the network is up, and the task's
 * callbacks for network changes and for the user id call dispatch again. A task leaves the list
 * when its request completes, or when it runs out of retries in dispatch or on a network change.
 */
package sdk.logreport;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkFacade;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.Logger;
import app.prefs.SharedPrefsStore;
import com.zaltavik.zflog.ZFReportListener;

import analysis.controller.AnalysisController;
import analytics.config.ConfigManager;
import app.http.task.GetterTask;
import app.http.task.ResponseListener;
import app.network.monitor.ConnectivityListener;
import app.network.monitor.ConnectivityMonitor;
import app.strings.AnalysisConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LogReporter {

	/**
	 * This is an optional sink for progress text; every notify path checks it for null, so reports
	 * work without one.
	 */
	private ZFReportListener listener;
	/**
	 * Holds pending and in-flight tasks; add and remove synchronize on the list itself.
	 */
	private ArrayList<ReportTask> tasks = new ArrayList<ReportTask>();
	private static LogReporter instance;

	/**
	 * Creates the single shared reporter lazily and checks again inside the class lock, so two
	 * racing first callers get one instance.
	 */
	public static LogReporter getInstance() {
		if (instance == null)
			synchronized (LogReporter.class) {
				if (instance == null) {
					instance = new LogReporter();
				}
			}
		return instance;
	}

	/**
	 * Produces one semicolon-separated line with the task count and selected params; "" + value
	 * turns a missing or null param into the text "null".
	 */
	private void buildReportLog(Map<String, String> params) {
		if (listener != null) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(AnalysisConstants.TASK_COUNT_LABEL + tasks.size()).append(";")
					.append(AnalysisConstants.KEY_LAST_TOKEN).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_LAST_TOKEN)).append(";")
					.append(AnalysisConstants.KEY_LAST_ANONYMOUS_ID).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_LAST_ANONYMOUS_ID)).append(";")
					.append(AnalysisConstants.KEY_SDK_VERSION).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_SDK_VERSION)).append(";")
					.append(AnalysisConstants.KEY_GAMER_NAME).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_GAMER_NAME)).append(";")
					.append(AnalysisConstants.KEY_GAME_ID).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_GAME_ID)).append(";")
					.append(AnalysisConstants.KEY_REFERRER).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_REFERRER)).append(";")
					.append(AnalysisConstants.KEY_CHANNEL).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_CHANNEL)).append(";")
					.append(AnalysisConstants.KEY_USER_NAME).append(" :")
					.append("" + params.get(AnalysisConstants.KEY_USER_NAME)).append(";");
			listener.onReport(AnalysisConstants.REPORT_PARAMS, buffer.toString());
		}
	}

	private void notifyListener(String key, String msg) {
		if (listener != null) {
			listener.onReport(key, msg);
		}
	}

	public void setListener(ZFReportListener listener) {
		this.listener = listener;
	}

	/**
	 * One report request that also listens for connectivity changes and for the SDK user id, so it
	 * can re-enter dispatch when either one arrives.
	 */
	private class ReportTask extends GetterTask implements ConnectivityListener,
			ResponseListener, GetUerIdListener {
		public Map<String, String> params;
		public int key;
		public int initialRetryCount;

		public ReportTask(int key, Map<String, String> params, int retryCount) {
			super();
			this.key = key;
			this.params = params;
			this.initialRetryCount = retryCount;
			// After this, the monitor holds the task until onSuccess removes it, and the task is
			// its own response callback.
			ConnectivityMonitor.getInstance().addListener(this);
			this.setCallback(this);
		}

		@Override
		public void onNetworkChanged(boolean connectivity, boolean isFast) {
			if (connectivity) {
				// Only an idle task is dispatched again, so a request already in flight is not
				// started twice.
				if (!this.isRunning()) { // network available should try
											// request when not connect to
											// server
					if (ALYSDKConstant.sDebugLog)
						Logger.log("ZFLogReport after network ok, request again!");
					if (shouldRetry()) {
						LogReporter.this.dispatch(this);
					} else {
						// With no retries left, the task closes through the normal completion
						// path, which drops it from the list and from the monitor.
						onSuccess(AnalysisConstants.RESULT_RETRY_EXHAUSTED, 0);
					}
				}
			}
		}

		/**
		 * A request is allowed while the count is 0 to 3, so a count of 4 stops it; connectivity
		 * is checked again at the moment of the call.
		 */
		@Override
		public boolean shouldRetry() {

			return super.getRetryCount() <= 3
					&& (AnalysisController.getInstance().isConnected());
		}

		/**
		 * This handles completion of the HTTP request and is the only place that unregisters the
		 * task from ConnectivityMonitor.
		 */
		@Override
		public void onSuccess(String result, int httpCode) {
			if (ALYSDKConstant.sDebugLog)
				Logger.log("ZFLogReport complete: " + result);
			LogReporter.this.notifyListener(AnalysisConstants.REPORT_RESULT, "result: " + result);
			LogReporter.this.removeTask(this);
			ConnectivityMonitor.getInstance().removeListener(this);
		}

		@Override
		public void onFailure(String result, int httpCode) {
		}

		@Override
		public String getUrl() {
			return "https://ssl08.logs.example/p/ggdirect";
		}

		@Override
		public String getUserAgent() {
			// This is a different DeviceUtils from the imported one, named here by its full
			// package.
			return device.info.DeviceUtils.getUserAgent(AnalysisController.getInstance().getContext());
		}

		@Override
		public boolean allowsNullParams() {
			return false;
		}

		@Override
		public boolean isPost() {
			return true;
		}

		@Override
		public Map getParams() {
			return params;
		}

		/**
		 * A user id counts only when the key is present and its value is non-empty; null params
		 * count as missing.
		 */
		boolean hasUserId() {
			if (params != null && params.containsKey(AnalysisConstants.KEY_USER_ID)) {
				return !TextUtils.isEmpty(params.get(AnalysisConstants.KEY_USER_ID));
			}
			return false;
		}

		void registerUserIdListener() {
			SdkFacade.registGetUserIdListener(this);
		}

		/**
		 * The user id callback stores the id, stops listening, and dispatches again unless a
		 * request is running, so dispatch now passes its user id check.
		 */
		@Override
		public void onSuccess(String userId) {
			params.put(AnalysisConstants.KEY_USER_ID, userId);
			if (ALYSDKConstant.sDebugLog)
				Logger.log("ZFLogReport getUserid: " + userId);
			SdkFacade.unregistGetUserIdListener(this);
			if (!isRunning()) {
				if (ALYSDKConstant.sDebugLog)
					Logger.log("ZFLogReport after getuser, request again!");

				LogReporter.this.dispatch(this);
			}
		}

	}

	/**
	 * The order matters: a running task is left alone, and a task without a user id waits for the
	 * id callback before any network check. When offline, nothing happens; the task stays in the
	 * list and onNetworkChanged tries it later.
	 */
	protected void dispatch(ReportTask task) {
		if (task.isRunning()) {
			return;
		}

		if (!task.hasUserId()) { // userId if empty. should wait for it.
			task.registerUserIdListener();
			Logger.log("logReportRequest() The userId is not exist, wait to send after got it");
			notifyListener(AnalysisConstants.REPORT_REQUEST,
					"logReportRequest() The userId is not exist, wait to send after got it.");
			return;
		}
		if (AnalysisController.getInstance().isConnected())// network available
															// should try
															// request
		{
			if (task.shouldRetry()) {
				notifyListener(AnalysisConstants.REPORT_REQUEST,
						"logReportRequest() start, left retry times: "
								+ task.getRetryCount());
				task.startRequest();
			} else {
				// Giving up removes the task from the list but leaves it registered with
				// ConnectivityMonitor.
				notifyListener(AnalysisConstants.REPORT_GIVE_UP,
						"logReportRequest() give up after max retry times.");
				removeTask(task);
			}

		}
	}

	protected void removeTask(ReportTask task) {
		synchronized (tasks) {
			if (tasks.contains(task)) {
				tasks.remove(task);
			}

		}

	}

	/**
	 * This behaves like the five-argument logReport, with usname placed before gameId in the call.
	 */
	public boolean logReportWithGameId(Context context, String msg, String gameId,
			String usname, String gamerName) {
		if (ALYSDKConstant.sDebugLog)
			Logger.log("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
		// gameId is forwarded as given to the call below.
		return logReport(context, msg, usname, gameId, gamerName);
	}

	public boolean logReport(Context context, String msg, String usname,
			String gameId, String gamerName) {
		return logReport(context, msg, usname, gameId, gamerName, null);
	}

	/**
	 * Each call makes a new task with its own param map; key is the map's content hash, so two
	 * reports with equal params get equal keys.
	 */
	public boolean logReport(Context context, String msg, String usname,
			String gameId, String gamerName, HashMap<String, String> content) {
		Map<String, String> params = new HashMap<String, String>(14);
		fillCommonParams(params, context, gameId, gamerName);
		params.put(AnalysisConstants.KEY_MESSAGE, msg);
		params.put(AnalysisConstants.KEY_USER_NAME, usname);
		// Null or empty content adds no content param.
		if (content != null && content.size() > 0) {
			params.put(AnalysisConstants.KEY_CONTENT, DeviceUtils.toEncodedJson(content));
		}
		int key = params.hashCode();
		ReportTask task = new ReportTask(key, params, 0);
		synchronized (tasks) {
			tasks.add(task);
		}
		buildReportLog(params);
		dispatch(task);
		return true;
	}

	/**
	 * The HashMap cast selects the overload below, which has no user name, rather than the one
	 * whose fifth String is gamerName.
	 */
	public boolean logReport(Context context, String msg, String gameId,
			String gamerName) {
		return logReport(context, msg, gameId, gamerName,
				(HashMap<String, String>) null);
	}

	/**
	 * Same flow as the usname overload, but no user name is put, so buildReportLog shows it as
	 * "null".
	 */
	public boolean logReport(Context context, String msg, String gameId,
			String gamerName, HashMap<String, String> content) {
		Map<String, String> params = new HashMap<String, String>(14);
		fillCommonParams(params, context, gameId, gamerName);
		params.put(AnalysisConstants.KEY_MESSAGE, msg);
		if (content != null && content.size() > 0) {
			params.put(AnalysisConstants.KEY_CONTENT, DeviceUtils.toEncodedJson(content));
		}
		int key = params.hashCode();
		ReportTask task = new ReportTask(key, params, 0);
		synchronized (tasks) {
			tasks.add(task);
		}
		buildReportLog(params);
		dispatch(task);
		return true;
	}

	/**
	 * A new DeviceInfo is built on each call, so every report carries the current network and
	 * locale values.
	 */
	private void fillCommonParams(Map<String, String> params, Context context,
			String gameId, String gamerName) {
		DeviceInfo deviceInfo = new DeviceInfo(context);
		params.put(AnalysisConstants.KEY_DEVICE_INFO, deviceInfo.toJson());
		int verCode = AnalysisController.getInstance().getState().versionCode;
		params.put(AnalysisConstants.KEY_VERSION_CODE, String.valueOf(verCode));
		String packageName = context.getPackageName();
		params.put(AnalysisConstants.KEY_PACKAGE_NAME, packageName);
		// The user id param comes from the controller state's user id. When it is empty, dispatch
		// waits for the SDK user id callback.
		String userId = AnalysisController.getInstance().getState().userId;
		params.put(AnalysisConstants.KEY_USER_ID, userId);
		String platformId = ConfigManager.getReferrer();
		params.put(AnalysisConstants.KEY_REFERRER, platformId);
		String channelId = ConfigManager.getChannel();
		params.put(AnalysisConstants.KEY_CHANNEL, channelId);

		// The token and the two stored last-values default to empty strings, while values such as
		// the referrer or the gamer name may be put as null.
		String token = "";
		if (SdkFacade.getExtraMap().containsKey(AnalysisConstants.EXTRA_TOKEN)) {
			token = SdkFacade.getExtraMap().get(AnalysisConstants.EXTRA_TOKEN);
		}
		params.put(AnalysisConstants.KEY_TOKEN, token);
		String lastToken = SharedPrefsStore.getString(AnalysisConstants.PREF_LAST_TOKEN);
		if (lastToken == null) {
			lastToken = "";
		}
		params.put(AnalysisConstants.KEY_LAST_TOKEN, lastToken);
		String lastAnonymousId = SharedPrefsStore.getString(AnalysisConstants.PREF_LAST_ANONYMOUS_ID);
		if (lastAnonymousId == null) {
			lastAnonymousId = "";
		}
		params.put(AnalysisConstants.KEY_LAST_ANONYMOUS_ID, lastAnonymousId);

		params.put(AnalysisConstants.KEY_SDK_VERSION, ALYSDKConstant.versionName);
		params.put(AnalysisConstants.KEY_GAMER_NAME, gamerName);
		params.put(AnalysisConstants.KEY_GAME_ID, gameId);
		params.put(AnalysisConstants.KEY_DEVICE_USER_ID, DeviceUtils.getUserId(context));

	}

}
