package app.analytics.core;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zaltavik.analysis.utils.DeviceUtils;

import java.util.Map;

import app.config.strings.Constants2;
import app.db.store.DbCursor;
import app.db.store.SqliteDbStore;
import app.event.Encoder;
import app.event.EventLevel;
import app.event.PendingEvent;
import app.prefs.SharedPrefsStore;
import app.sdk.core.base.db.order.DbCallback;
import app.sdk.core.base.db.order.DbSession;
import app.sdk.core.base.util.state.AppStateMonitor;
import app.sqlite.order.RecordOrderType;
import app.strings.AnalysisConstants;
import app.util.AppUtil;
import sdk.analytics.core.impl.config.BaseConfig;
import sdk.analytics.core.impl.context.SdkContext;
import sdk.analytics.core.impl.log.config.LogConfig;
import sdk.buildinfo.BuildConfig;
import sdk.config.ServiceConfig;
import sdk.listener.Callback;
import sdk.worker.db.EventStore;

/**
 * Facade of the inner analytics SDK (4.0.0.1), the one AnalysisBridge drives when the outer ALY
 * SDK is absent. Its events go into its own table (SqliteDbStore); EventStore polls them in
 * batches, EventBatcher posts them (StringChecks) and the sent rows are deleted. It is also the
 * store's host (Callback): network check, user check and database work.
 */
public class AnalyticsCore implements Callback {
    /**
     * Set once by init while holding the class lock. Other readers do not take the lock and see
     * null before init.
     */
    private static AnalyticsCore instance;
    private final Context context;
    private final SqliteDbStore store = new SqliteDbStore();
    private final EventStore events = new EventStore();
    private final ServiceConfig config = new ServiceConfig();

    private AnalyticsCore(Context ctx) {
        context = ctx;
        // There is one database file per prefs suffix (DB_NAME_PREFIX, the suffix, then .db) at
        // schema version 4.
        store.open(ctx, Constants2.DB_NAME_PREFIX + AppUtil.getPrefsSuffix(ctx) + ".db", 4);
        // EventStore asks this object whether to send, and runs its database work through
        // onResult.
        events.setCallback(this);
    }

    /**
     * Only the first call starts the SDK; the user is the device's own id.
     */
    public static synchronized void init(Context ctx, String key, String address, boolean debug) {
        if (instance != null) {
            return;
        }
        setDebugMode(debug);
        // The application context is kept, so the singleton never holds an activity.
        Context app = ctx.getApplicationContext();
        SdkContext.AppInfo info = new SdkContext.AppInfo();
        info.key = key;
        info.version = DeviceUtils.getVersionCode(app);
        info.name = String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
        SdkContext.getInstance().init(info, DeviceUtils.getUserId(app));
        // The cast holds because getApplicationContext returns the Application.
        AppStateMonitor.getInstance().start((Application) app);
        instance = new AnalyticsCore(app);
        // Sends what an earlier run left in the table.
        instance.events.flush();
    }

    /**
     * The upload's parameters and send gate; null before init.
     */
    public static BaseConfig getConfig() {
        return instance == null ? null : instance.config;
    }

    /**
     * Queues the event in the table and asks for a send pass; before init it is dropped.
     */
    public static void logEvent(String eventId, Map<String, String> attributes) {
        // Read once into a local, so the callback uses the core seen when the event was queued.
        final AnalyticsCore core = instance;
        if (core == null) {
            return;
        }
        // Batches are read ordered by level descending, so this high level puts these events ahead
        // of lower ones.
        final PendingEvent event = Encoder.createEvent(eventId, 5, EventLevel.ALYEventLevel_High_Prority, Encoder.mapToString(attributes));
        core.onResult(new DbCallback() {
            @Override
            public void onExecute(DbSession session, SQLiteDatabase db) {
                ContentValues row = new ContentValues();
                row.put(Constants2.COLUMN_KEY, event.eventName);
                row.put(Constants2.COLUMN_VALUE, event.value);
                // sendState 1 marks the row ready; the ready query picks only rows with sendState
                // '1'.
                row.put("sendState", 1);
                row.put("level", event.level);
                // date orders rows of equal level, oldest first.
                row.put("date", event.timestamp);
                // failtime and extra_int take their default of 0, so the row can be sent at once.
                db.insert(Constants2.TABLE_EVENTS, null, row);
                // This runs on the store's thread after the insert, so the send pass already sees
                // the new row.
                core.events.flush();
            }

            @Override
            public void onQueryResult(DbSession session, DbCursor cursor) {
            }

            @Override
            public void onExecResult(DbSession session, boolean success) {
            }
        }, null);
    }

    public static void disableAccessPrivacy() {
        SharedPrefsStore.putInt(AnalysisConstants.KEY_DISABLE_PRIVACY, 1);
    }

    public static String getCustomerId() {
        return SharedPrefsStore.getString(AnalysisConstants.KEY_CUSTOMER_ID);
    }

    public static String getUserId() {
        return SdkContext.getInstance().getUserId();
    }

    public static String getOpenId(Context ctx) {
        // Keep this call before getOpenId. Its result is dropped.
        DeviceUtils.getUserId(ctx);
        return DeviceUtils.getOpenId();
    }

    public static String getDid(Context ctx) {
        return DeviceUtils.getDeviceIdentifier(ctx);
    }

    public static String getAid(Context ctx) {
        return DeviceUtils.getUserId(ctx);
    }

    public static void setDebugMode(boolean x) {
        // Both flags follow the one switch.
        LogConfig.enabled = x;
        LogConfig.verbose = x;
    }

    /**
     * The inner SDK's version, as AnalysisFacade.getSdkInfo reports it.
     */
    public static String getSdkInfo() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * EventStore reads this as "the network is up".
     */
    @Override
    public boolean isPaused() {
        return DeviceUtils.isNetworkConnected(context);
    }

    /**
     * EventStore reads this as "the user id is known".
     */
    @Override
    public boolean isRunning() {
        return !TextUtils.isEmpty(SdkContext.getInstance().getUserId());
    }

    /**
     * Runs the callback with the open database on the store's thread.
     */
    @Override
    public void onResult(DbCallback callback, Object payload) {
        // With the void-call type, the store hands the callback the open database through
        // onExecute.
        DbSession session = new DbSession();
        session.type = RecordOrderType.ALYDBOrderTypeExeVoidCall;
        session.callback = callback;
        session.payload = payload;
        store.enqueue(session);
    }
}
