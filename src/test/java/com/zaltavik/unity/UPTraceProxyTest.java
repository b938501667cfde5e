package com.zaltavik.unity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zaltavik.analysis.utils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import analysis.controller.AnalysisController;
import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;
import standin.AnalyticsRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The analytics SDK's jobs, called as Unity calls UPTraceProxy, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class UPTraceProxyTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The controller and its preferences are process-wide: each test starts a fresh SDK.
        for (Class<?> type : new Class<?>[]{AnalysisController.class, SharedPrefsStore.class}) {
            Field field = type.getDeclaredField(type == SharedPrefsStore.class ? "prefs" : "instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ActivityHolder.setActivity(activity);
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for at most 10 s. */
    private static <T> T await(Callable<T> value) throws Exception {
        T result = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                break;
            }
        }
        return result;
    }

    private static Map<String, String> received(String appKey, String name) {
        for (Map<String, String> event : AnalyticsRoutes.events()) {
            if (appKey.equals(event.get("appkey")) && name.equals(event.get("name"))) {
                return event;
            }
        }
        return null;
    }

    private static boolean serverLogged(String part) {
        return StandInServer.log().stream().anyMatch(line -> line.contains(part));
    }

    @Test
    public void initRegistersTheUserFetchesTheConfigAndSendsTheSession() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "init_app", "ch1", 0);
        assertEquals("1", await(() -> received("init_app", AnalysisConstants.USER_ID_EVENT)).get("value"));
        assertTrue(await(() -> received("init_app", AnalysisConstants.sessionEventName)) != null);
        assertTrue(serverLogged("tracking_sdk_conf.lua?") && serverLogged("app_id=init_app -> 200"));
    }

    @Test
    public void tracksEventsInBatchesAndDeletesTheAcceptedRows() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "events_app", "ch1", 0);
        UPTraceProxy.logKey("level_up");
        UPTraceProxy.logString("coins", "20");
        UPTraceProxy.logMap("shop", "{\"array\":[{\"k\":\"item\",\"v\":\"sword\"}]}");
        UPTraceProxy.countKey("battle");
        assertTrue(await(() -> received("events_app", "level_up")) != null);
        assertEquals("20", await(() -> received("events_app", "coins")).get("value"));
        assertEquals("[item:sword^]", await(() -> received("events_app", "shop")).get("value"));
        assertEquals("1", await(() -> received("events_app", "battle")).get("value"));
        String db = AnalysisConstants.DB_FILE_PREFIX + DeviceUtils.getProcessMd5(RuntimeEnvironment.getApplication()) + ".db";
        SQLiteDatabase queue = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(db).getPath(), null, 0);
        assertTrue(await(() -> {
            try (Cursor rows = queue.rawQuery("SELECT COUNT(*) FROM " + AnalysisConstants.TABLE_NAME, null)) {
                return rows.moveToFirst() && rows.getInt(0) == 0;
            }
        }));
    }

    @Test
    public void theUserIdIsTheOneTheServerIssued() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "id_app", "ch1", 0);
        String userId = await(UPTraceProxy::getUserId);
        assertEquals(AnalyticsRoutes.userFor(UPTraceProxy.getOpenId()), userId);
        UPTraceProxy.setCustomerId("c42");
        assertEquals("c42", UPTraceProxy.getCustomerId());
    }

    @Test
    public void aRefusedBatchIsSentAgain() throws Exception {
        AnalyticsRoutes.refuseBatches(1);
        UPTraceProxy.initTrace("Game", "OnTrace", "retry_app", "ch1", 0);
        UPTraceProxy.logKey("retry_me");
        assertTrue(await(() -> received("retry_app", "retry_me")) != null);
        assertTrue(serverLogged("appkey=retry_app&source=0") && serverLogged(" -> 503"));
    }

    @Test
    public void anEventTheRemoteConfigDisablesIsNotSent() throws Exception {
        AnalyticsRoutes.setEventEnabled("config_app", "cheat", false);
        UPTraceProxy.initTrace("Game", "OnTrace", "config_app", "ch1", 0);
        await(() -> !AnalysisController.getInstance().isEventEnabled("cheat"));
        UPTraceProxy.logKey("cheat");
        UPTraceProxy.logKey("fair");
        assertTrue(await(() -> received("config_app", "fair")) != null);
        assertNull(received("config_app", "cheat"));
    }

    @Test
    public void eventsLoggedBeforeInitAreSentAfterIt() throws Exception {
        UPTraceProxy.logKey("early");
        UPTraceProxy.initTrace("Game", "OnTrace", "early_app", "ch1", 0);
        assertTrue(await(() -> received("early_app", "early")) != null);
    }
}
