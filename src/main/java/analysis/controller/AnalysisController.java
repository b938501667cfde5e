/*
 * Singleton that collects analytics events and settings, writes them as records to a per-process
 * database queue, and keeps session state in a shared SessionData. init opens the database and
 * marks the controller initialized, then posts InitTask so refreshValues finishes setup on a
 * private handler thread. That setup restores persisted ids, session time and cached remote
 * config, requests ids through the request manager, and replays events buffered before init.
 * addEvent buffers events until init and enqueues them afterwards. Database table changes call
 * onTableChanged, which asks the session queue to schedule a query, and user-id changes fan out to
 * registered listeners.
 */
package analysis.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisCallback;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkFacade;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.unity.JsonUtils;

import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;
import app.util.ChannelUtil;
import app.event.Encoder;
import app.event.PendingEvent;
import app.network.monitor.ConnectivityMonitor;
import app.http.task.RequestManager;
import analytics.session.SessionCallback;
import analytics.session.SessionQueue;
import analytics.session.db.DatabaseSession;
import app.sqlite.order.DbRecord;
import app.sqlite.order.DbRecordFactory;
import app.sqlite.order.RecordOrderType;
import app.sqlite.order.RecordType;
import app.sqlite.helper.RecordSink;
import app.sqlite.queue.DbStore;
import app.sqlite.queue.DbStoreImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisController implements SessionCallback, RecordSink {

	/**
	 * Queue of database records; event inserts, reset orders and void calls all go through
	 * enqueue.
	 */
	private DbStore dataStore;

	private static AnalysisController instance;

	private Context mContext;

	/**
	 * Shared state handed out by getState; created with the controller, so it is not null here
	 * even before init.
	 */
	private SessionData state = new SessionData();

	private RequestManager conversionDataManager;

	private SessionQueue scheduler;

	/**
	 * Package-private so InitTask and AfterInitTask can read it; set by init.
	 */
	AnalysisCallback initListener;

	/**
	 * Set by init before refreshValues runs; addEvent and isSessionExpired branch on it.
	 */
	private boolean initialized;

	/**
	 * Customer id as last passed to setCustomerId, kept even before init; refreshValues reconciles
	 * it with the stored id.
	 */
	private String pendingCustomerId;

	private boolean disableAccessPrivacy;

	/**
	 * Events that arrive before init; refreshValues replays them in order.
	 */
	private Vector<PendingEvent> pendingEvents;

	/**
	 * Created in initContext on its own HandlerThread, so it is null until init has run.
	 */
	private Handler handler;

	private AFConversionDataResultListener conversionListener;

	/**
	 * Created lazily by registGetUserIdListener; access to its contents synchronizes on the list
	 * itself.
	 */
	private List<GetUerIdListener> userIdListeners;

	/**
	 * Buffer size above which addEvent drops the oldest events.
	 */
	private static final int MAX_PENDING = 512;

	/**
	 * Time of the last onTableChanged call that was not throttled.
	 */
	private long lastCallTime;

	public AnalysisController() {

		dataStore = new DbStoreImpl();

        scheduler = new DatabaseSession();

		pendingEvents = new Vector<PendingEvent>(10);
	}

	private void notifyUserIdListeners() {

		// Does nothing without listeners or without a known user id.
		if (userIdListeners != null && !TextUtils.isEmpty(state.userId)) {

			try {
				// Callbacks run on a snapshot taken under the lock, so the lock is not held during
				// onSuccess and a listener may unregister from inside it.
				List<GetUerIdListener> temp = new ArrayList<GetUerIdListener>();
				synchronized (userIdListeners) {
					temp.addAll(userIdListeners);
				}

				// An exception from any listener is swallowed and skips the listeners after it.
				for (GetUerIdListener listener : temp) {
					listener.onSuccess(state.userId);
				}

			} catch (Exception ex) {
			}
		}
	}

	public static AnalysisController getInstance() {
		if (instance == null) {
			synchronized (AnalysisController.class) {
				instance = new AnalysisController();
			}
		}
		return instance;
	}

	/**
	 * Keeps only the top-level members whose values parse as JSON objects; an empty or unparsable
	 * string yields an empty map. Example: {"a":{"x":1},"b":5} gives only key a, since "5" fails
	 * to parse as an object.
	 */
	private Map<String, JSONObject> parseJsonMap(String jsonString) {
		Map<String, JSONObject> jsonMap = new ConcurrentHashMap<String, JSONObject>();
		if (TextUtils.isEmpty(jsonString)) {
			return jsonMap;
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			String key;
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				key = (String) iterator.next();
				String tem = jsonObject.get(key).toString();
				JSONObject value;
				try {
					value = new JSONObject(tem);
					jsonMap.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return jsonMap;
	}

	// 字符串长度不超过128，并且每个char必须在32到126之间。
	private boolean isValidKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return false;
		}

		// Example: a 129-character key fails here; "ab\tc" passes the length test but fails below,
		// because tab is char 9.
		int len = key.length();
		if (len > 128) {
			if (ALYSDKConstant.sDebugLog) {
				LogUtils.debug("the key's length: " + len);
			}
			return false;
		}

		for (char tmp : key.toCharArray()) {
			if (tmp < 32 || tmp >= 127) {
				if (ALYSDKConstant.sDebugLog) {
					LogUtils.debug("the key invalid char: " + tmp);
				}
				return false;
			}
		}
		return true;
	}

	private void initContext(Context context) {
		// Any Throwable is swallowed, so a failed start can leave mContext or handler null.
		try {
			mContext = context.getApplicationContext();
			// Background looper thread on which InitTask and AfterInitTask run.
			HandlerThread handlerThread = new HandlerThread("analysis_controller");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
        	scheduler.setCallback(this);
        	if(!SharedPrefsStore.isInitialized()) {
                SharedPrefsStore.init(mContext);	
        	}
        } catch (Throwable e) {
        }	
	}

	/**
	 * Turns diagnostic logging on when the directory path from ChannelUtil.getChannel exists and
	 * holds the flag file; it returns at once if logging is already on, so it never turns it off.
	 */
	private void refreshDataDir() {
		if (ALYSDKConstant.sDebugLog) {
			return;
		}
		try {
			String dataDir = ChannelUtil.getChannel(mContext);			
			LogUtils.debug("xxx ==> dataDir: " + dataDir);
			if (!TextUtils.isEmpty(dataDir)) {
				File folder = new File(dataDir);
				if (folder.exists()) {
					// 标记文件存在时开启诊断模式
					ALYSDKConstant.sDebugLog = new File(folder, AnalysisConstants.DATA_DIR_FLAG).exists();
					LogUtils.debug("xxx ==> dataDir exist: " + ALYSDKConstant.sDebugLog);
				} else {
					LogUtils.debug("xxx ==> dataDir path not exist ");
				}
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}
	
	private void resetSendState(){
		// Sets sendState to '1' and failtime to 0 on each row where either differs, queued like
		// any other record; runs once per refreshValues.
		DbRecord record = DbRecordFactory.createOrder(
				"UPDATE " + AnalysisConstants.TABLE_NAME 
						+ " set sendState='1',failtime=0 WHERE sendState!='1' OR failtime!=0",
				RecordOrderType.ALYDBOrderTypeResetSendState);
		saveRecord(record);
	}

	@Override
	public void onTableChanged(String tag) {
		// A call less than 12 ms after the last accepted one is dropped, and lastCallTime moves
		// only on accepted calls. Example: calls at t=100, 105 and 113 schedule at 100 and 113.
		if (lastCallTime > 0
				&& System.currentTimeMillis() - lastCallTime < 12) {
			return;
		}
		lastCallTime = System.currentTimeMillis();
        // Local copy so the null check and the call see the same reference.
        final SessionQueue scheduler = this.scheduler;
        if (scheduler != null) {
            scheduler.scheduleQuery();
        }
	}

	public SessionData getState() {
		return state;
	}

	public boolean isSessionExpired() {

		// Before init nothing counts as expired.
		if (state == null || !initialized)
			return false;

		// A zero start time counts as expired and also records now as the new start, so the next
		// call measures from now.
		if (state.sessionStartTime == 0) {
			updateSessionTime();
			return true;
		}

		// Otherwise expired once more than 21595000 ms have passed since the start.
		return System.currentTimeMillis()
				- this.state.sessionStartTime > 21595000L;
	}

	public void updateSessionTime() {
		if (state != null) {

			// Persisted so refreshValues can restore the start time after a restart.
			SharedPrefsStore.putLong(AnalysisConstants.KEY_SESSION_TIME,
					System.currentTimeMillis());

			state.sessionStartTime = System.currentTimeMillis();
		}
	}
	
	public void handleChannel(String channel) {
		// Request manager is created on first use; registerConversionListener,
		// registerPayUserListener and refreshValues do the same.
		if (null == conversionDataManager) {
			conversionDataManager = new RequestManager();
		}
		conversionDataManager.requestToken(channel);
	}

	public void updateUserId(String userId) {

		if (TextUtils.isEmpty(userId))
			return;

		// Only a changed id is stored, wakes the session queue and notifies listeners.
		if (TextUtils.isEmpty(state.userId) || !state.userId.equals(userId)) {
			state.userId = userId;

			SharedPrefsStore.setString(AnalysisConstants.KEY_USER_ID, userId);

			if (!TextUtils.isEmpty(userId)) {
				scheduler.onUserReady();
				notifyUserIdListeners();
			}
		}

		// Runs on every non-empty call, changed id or not: with an APK promotion or stored
		// promotion data, AfterInitTask is posted with a 1000 ms delay. Needs handler, so init
		// must have run.
		if (initListener != null
				&& (initListener.isApkPromotion() || !TextUtils
						.isEmpty(SharedPrefsStore
								.getString(AnalysisConstants.KEY_PROMOTION_DATA)))) {
			handler.postDelayed(new AfterInitTask(this), 1000);
		}

	}

	public void saveConfig(String response) {

		// Empty input and the literal string "null" are ignored.
		if (TextUtils.isEmpty(response) || "null".equals(response))
			return;

		// The raw response is written before parsing, so one that fails to parse is still cached.
		try {

			// 缓存本地,进程隔离独立文件
			File fileDir = mContext.getFilesDir();
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			// The name includes the process hash; refreshValues reads the same file back at
			// startup.
			DeviceUtils.writeFile(response, new File(fileDir,
					AnalysisConstants.CONFIG_FILE_PREFIX + "_"
							+ DeviceUtils.getProcessMd5(mContext) + ".txt"));

			// 封装tag和event配置项
			JSONObject retJson = new JSONObject(response);
			String tag = retJson.optString(AnalysisConstants.KEY_APP_CONFIG);
			String eventMap = retJson
					.optString(AnalysisConstants.KEY_EVENT_CONFIG);

			// Later calls reuse this map and replace its contents.
			if (state.remoteConfig == null)
				state.remoteConfig = new ConcurrentHashMap<String, Object>();

			Map<String, JSONObject> event = parseJsonMap(eventMap);
			// The event map is built before the lock; clearing and both puts then happen as one
			// locked step.
			synchronized (state.remoteConfig) {
				state.remoteConfig.clear();
				state.remoteConfig.put(AnalysisConstants.KEY_CONFIG_TAG, tag);
				state.remoteConfig.put(AnalysisConstants.KEY_EVENT_MAP, event);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 
	 * @param key
	 *            , event name
	 * @return if the event enable,return true; otherwise,return false.
	 * 
	 */
	public boolean isEventEnabled(String key) {
		// Invalid keys are disabled; an event absent from the config, or no config at all, is
		// enabled; a listed event is enabled only when its enabled field is the string "1".
		if (!isValidKey(key)) {
			return false;
		}

		if (state != null && state.remoteConfig != null) {
			Object objMap = state.remoteConfig
					.get(AnalysisConstants.KEY_EVENT_MAP);
			if (objMap != null && objMap instanceof Map<?, ?>) {
				Map<?, ?> map = (Map<?, ?>) objMap;
				if (map.containsKey(key)) {
					Object objKey = map.get(key);

					if (objKey instanceof JSONObject) {
						JSONObject obj = (JSONObject) objKey;
						// optString gives an empty string for a missing field, so a listed event
						// without that field comes out disabled.
						String isEnable = obj
								.optString(AnalysisConstants.KEY_EVENT_ENABLED);
						if (isEnable != null) {
							return isEnable.equals("1");
						}
					}

				}
			}
		}
		return true;
	}

	public void saveRecord(DbRecord record) {

		// Null records and a missing store are ignored.
		if (record != null && this.dataStore != null) {
			dataStore.enqueue(record);
		}
	}

	/**
	 * Sets the flag and persists it at once; refreshValues also persists it when it was set before
	 * init.
	 */
	public void disableAccessPrivacyInformation() {
		disableAccessPrivacy = true;
		if (getInstance().getState() != null) {
			SharedPrefsStore.putInt(AnalysisConstants.KEY_DISABLE_PRIVACY, 1);
			getInstance().getState().disableAccessPrivacy = true;	
		}
	}

	public Context getContext() {
		return this.mContext;
	}

	public String getCustomerId() {

		// Falls back to the id from setCustomerId when the state has none, as before refreshValues
		// has run.
		if (getInstance().getState() == null)
			return pendingCustomerId;

		String customerId = getInstance().getState().customerId;
		if (TextUtils.isEmpty(customerId))
			return pendingCustomerId;

		return customerId;
	}

	public Handler getHandler() {
		return this.handler;
	}

	@Override
	public boolean isConnected() {
		// Reports connected when there is no context yet, before init.
		boolean isConnected = true;
		if (mContext != null) {
			isConnected = DeviceUtils.isNetworkConnected(mContext);
		}
		return isConnected;
	}

	/**
	 * Creates the list with a double-checked lock on this, ignores duplicates, and calls onSuccess
	 * at once when a user id is known, even for a listener already registered.
	 */
	public void registGetUserIdListener(GetUerIdListener listener) {
		if (listener != null) {
			if (userIdListeners == null) {
				synchronized (this) {
					if (userIdListeners == null)
						userIdListeners = new ArrayList<GetUerIdListener>();
				}
			}

			synchronized (userIdListeners) {
				if (!userIdListeners.contains(listener))
					userIdListeners.add(listener);
			}

			if (!TextUtils.isEmpty(state.userId))
				listener.onSuccess(state.userId);
		}

	}

	public void unregistGetUserIdListener(GetUerIdListener listener) {
		if (listener != null && userIdListeners != null) {

			synchronized (userIdListeners) {
				if (userIdListeners.contains(listener))
					userIdListeners.remove(listener);
			}

		}
	}

	public void setCustomerId(String customerId) {
		// Kept even if empty or unchanged, so getCustomerId and refreshValues can use it.
		pendingCustomerId = customerId;
		if (getInstance().getState() != null
				&& !TextUtils.isEmpty(pendingCustomerId)) {
	
			String oldId = getInstance().getState().customerId;
			// Nothing more to do when the id matches the current one.
			if (!TextUtils.isEmpty(oldId)
					&& oldId.equals(pendingCustomerId))
				return;
	
			SharedPrefsStore.putString(AnalysisConstants.KEY_CUSTOMER_ID,
					pendingCustomerId);

			getInstance().getState().customerId = pendingCustomerId;

			// A new user id is requested only if the request manager already exists.
			if (conversionDataManager != null)
				conversionDataManager.requestUserId();
		}
	}

	@Override
	public boolean isUserReady() {
		return !TextUtils.isEmpty(getState().userId);
	}

	public void init(Context context, String appKey, String appSecret,
			boolean isGlobal, AnalysisCallback listener) {

		// Later calls return at once, so only the first context, keys and listener count.
		if (initialized)
			return;

		// A Throwable before initialized is set leaves it false, so init can be called again; one
		// after it is dropped silently.
		try {

			initContext(context);

			this.initListener = listener;

			ALYSDKConstant.isGlobal = isGlobal;

			state.appSecret = appSecret;
			state.appKey = appKey;

			// One database file per process, named with the process hash; 4 is passed through to
			// the store.
			dataStore.open(mContext, AnalysisConstants.DB_FILE_PREFIX
					+ DeviceUtils.getProcessMd5(mContext) + ".db",
					4);
			// 注册去发送监听
			dataStore.registerListener(AnalysisConstants.TABLE_NAME, this);

			// Remaining setup runs asynchronously; initialized is set before it is posted, so
			// refreshValues stores the buffered events and new events go straight to the store.
			initialized = true;

			// InitTask runs refreshValues on the handler thread; a delay of 0 queues it behind
			// anything already posted.
			handler.postDelayed(new InitTask(this), 0);

		} catch (Throwable th) {
		}

	}

	public void addEvent(PendingEvent eve) {

		// After init events go straight to the store as insert records; before it, or without a
		// store, they wait in pendingEvents.
		if (eve != null && dataStore != null && initialized) {
			DbRecord record = Encoder.toInsertStatement(eve);
			dataStore.enqueue(record);
		} else if (eve != null) {
			// Example: at 513 buffered events the loop removes 7 (i runs 1 to 7), leaving 506, and
			// the add makes 507.
			if (pendingEvents.size() > MAX_PENDING) {
				// drop the 7 oldest events
				for (int i = 0; (++i) < 8;) {
					pendingEvents.remove(0);
				}
			}

			pendingEvents.add(eve);
		}

	}

	/**
	 * downrul is passed on unchanged; a null listener makes this a no-op.
	 */
	public void registerConversionListener(String downrul,
			AFConversionDataResultListener listener) {
		if (listener == null)
			return;

		if (conversionDataManager == null) {
			conversionDataManager = new RequestManager();
		}

		conversionDataManager.requestConversionData(downrul, listener);

	}

	public void registerPayUserListener(PayUserLayerDataListener listener) {
		if (listener == null)
			return;
		if (conversionDataManager == null) {
			conversionDataManager = new RequestManager();
		}
		conversionDataManager.requestPayUserLayerData(listener);
	}

	/**
	 * Runs once on the handler thread after init; ids, privacy flag and session time are restored
	 * from preferences before the user id is requested, and buffered events are replayed last.
	 */
	final void refreshValues(final AnalysisCallback aly_listener) {

		if (!AnalysisConstants.hasAllValues()) {
			LogUtils.debug("freshValues failed, exist empty values.");
		}
		
		refreshDataDir();
		
		resetSendState();

		// Connectivity monitoring is registered only once.
		if (!ConnectivityMonitor.getInstance().isRegistered()) {
			ConnectivityMonitor.getInstance().register(mContext);
		}
		
		// A flag set by disableAccessPrivacyInformation before init is persisted; otherwise the
		// stored flag is loaded.
		if(!disableAccessPrivacy)
		{
			disableAccessPrivacy = SharedPrefsStore.getInt(AnalysisConstants.KEY_DISABLE_PRIVACY) == 1;
		}
		else
		{
			SharedPrefsStore.putInt(
					AnalysisConstants.KEY_DISABLE_PRIVACY, 1);
		}
		
		state.disableAccessPrivacy = disableAccessPrivacy;

		// Stored A with pending B gives B, persisted; stored A with pending empty or A keeps A and
		// copies it to pending; nothing stored with pending B persists B; both empty leaves it
		// empty.
		String customerId = SharedPrefsStore.getString(AnalysisConstants.KEY_CUSTOMER_ID);
        if (!TextUtils.isEmpty(customerId)) {

            if (!TextUtils.isEmpty(pendingCustomerId)
                    && !customerId.equals(pendingCustomerId)) {

                customerId = pendingCustomerId;

                SharedPrefsStore.putString(AnalysisConstants.KEY_CUSTOMER_ID, customerId);

            } else {
                pendingCustomerId = customerId;
            }
        } else if (!TextUtils.isEmpty(pendingCustomerId)) {
        	customerId = pendingCustomerId;
            SharedPrefsStore.putString(AnalysisConstants.KEY_CUSTOMER_ID, customerId);
        }

        state.customerId = customerId;

		if (ALYSDKConstant.sDebugLog) {
			LogUtils.debug("===> xxx customerid: " + customerId);
			LogUtils.debug("===> xxx customerid: " + customerId);
			LogUtils.debug("===> xxx disableAccessPrivacyInfo: " + disableAccessPrivacy);
			LogUtils.debug("===> xxx disableAccessPrivacyInfo: " + disableAccessPrivacy);
		}

		// Restored before the user-id request so a known id can skip it.
		state.userId = SharedPrefsStore.getString(AnalysisConstants.KEY_USER_ID);
		state.versionCode = DeviceUtils.getVersionCode(mContext);

		state.sessionStartTime = SharedPrefsStore
				.getLong(AnalysisConstants.KEY_SESSION_TIME);

		// overwrite ciSuffix if already set
        if(!TextUtils.isEmpty(SharedPrefsStore.getString(AnalysisConstants.KEY_CI_SUFFIX))){
        	SharedPrefsStore.setString(AnalysisConstants.KEY_CI_SUFFIX, "_CI");
        }
        
        scheduler.scheduleQuery();
        
        if (null == conversionDataManager) {
			conversionDataManager = new RequestManager();
		}
        
        // Without a stored user id one is always requested. With one, it is requested again on up
        // to 3 starts while getGaid returns empty; a non-empty value sets the count to 3 and ends
        // retries. Example: count 2 and empty getGaid requests once and stores 3.
        if(TextUtils.isEmpty(state.userId)){
        	conversionDataManager.requestUserId();
        }else{
        	final int retry = SharedPrefsStore.getInt(AnalysisConstants.KEY_RETRY_COUNT);
        	if(retry < 3){
            	if(TextUtils.isEmpty(DeviceUtils.getGaid(mContext))){
            		conversionDataManager.requestUserId();
            		SharedPrefsStore.putInt(AnalysisConstants.KEY_RETRY_COUNT, retry + 1);
            	}else{
            		SharedPrefsStore.putInt(AnalysisConstants.KEY_RETRY_COUNT, 3);
            	}
        	}
        		
        }
        // load the cached config, if any
        File fileDir = mContext.getFilesDir();
        if (fileDir.exists()) {
            File file;
       	    String config;
        	 file = new File(fileDir, AnalysisConstants.CONFIG_FILE_PREFIX + "_"
						+ DeviceUtils.getProcessMd5(mContext) + ".txt");
			 config = DeviceUtils.readFile(file);
			if(!TextUtils.isEmpty(config)){
				 saveConfig(config);
			}
        }

		conversionDataManager.requestReset();

		// The listener callback and session event run only in the main process.
		if (DeviceUtils.isMainProcess(mContext)) {

			if (aly_listener != null) {
				String promotionData = SharedPrefsStore
						.getString(AnalysisConstants.KEY_PROMOTION_DATA);
				state.promotion = promotionData;
				aly_listener.doBackgroundOnInting(promotionData, state.userId);
			}

			if (isSessionExpired())
				SdkFacade.sendSessionEvent();

		}
		
		// 重新提交初始化前缓存的事件
		if (pendingEvents.size() > 0) {
			try {
				// Copied and cleared before the replay; initialized is already true, so each
				// addEvent now enqueues instead of buffering again.
				Vector<PendingEvent> events = new Vector<PendingEvent>(
						pendingEvents);
				pendingEvents.clear();

				for (int size = events.size(); size > 0; size--) {
					addEvent(events.remove(0));
				}
			} catch (Exception ex) {
				
			}
		}
	}

	@Override
	public void submit(RecordType type, Object object) {
		if (this.dataStore != null) {
			// Wraps the type and object in a void-call record for the same queue.
			DbRecord record = DbRecordFactory.createVoidCall(type, object);
			dataStore.enqueue(record);
		}
	}

	public void handleConversionMap(Map<String, Object> map,
			AFConversionDataResultListener listener) {
		if (map == null || map.isEmpty()) {
			LogUtils.warn("conversionData should not be null or empty");
			return;
		}
		// The map is serialized to JSON and passed as the downrul string.
		registerConversionListener(JsonUtils.mapToJsonString(map), listener);
	}
}
