package com.zaltavik.unity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.android.vending.InstallReferrerStandIn;
import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.example.UnityHost.GameActivity;
import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.sdk.ALYAnalysis;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analysis.controller.AnalysisController;
import app.prefs.SharedPrefsStore;
import app.strings.AnalysisConstants;
import d.a.login.LoginManager;
import sdk.logreport.LogReporter;
import standin.AnalyticsRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The analytics SDK's jobs, called as Unity calls UPTraceProxy (or a game ALYAnalysis), against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class UPTraceProxyTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The SDK's singletons are process-wide: each test starts a fresh SDK, which finds the game's
        // activity (and its UnityPlayer) anew, once the earlier SDK's thread is stopped and its requests
        // are answered (their answers would reach the new one through the shared preferences store).
        Field previous = AnalysisController.class.getDeclaredField("instance");
        // Reading the field directly tells whether an SDK exists before getInstance is called on
        // it.
        previous.setAccessible(true);
        if (previous.get(null) != null && AnalysisController.getInstance().getHandler() != null) {
            // quitSafely runs the messages already due and then ends the loop, so the old thread
            // finishes its current work instead of being cut off mid-request; delayed messages are
            // dropped.
            AnalysisController.getInstance().getHandler().getLooper().quitSafely();
        }
        // Waits until the server has seen no traffic for the given span, so the old SDK's last
        // answers land before the store below is dropped.
        StandInServer.awaitQuiet(300);
        // Each pair is a class and one of its static fields, nulled so no SDK, preference store,
        // activity reference, login manager or log reporter of the previous test carries over.
        Object[][] resets = {{AnalysisController.class, "instance"}, {SharedPrefsStore.class, "prefs"},
                {ActivityHolder.class, "activityRef"}, {LoginManager.class, "instance"}, {LogReporter.class, "instance"}};
        for (Object[] reset : resets) {
            Field field = ((Class<?>) reset[0]).getDeclaredField((String) reset[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // setup() takes the activity through create, start and resume, so the SDK finds a resumed
        // game activity.
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Cleared so toUnity sees only the messages this test caused.
        UnityPlayer.messages.clear();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(InstallReferrerStandIn.COMPONENT, new InstallReferrerStandIn());
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for at most 10 s. */
    private static <T> T await(Callable<T> value) throws Exception {
        T result = null;
        // Each round advances the main looper's clock 20 ms (so delayed tasks there fire) and
        // sleeps 20 ms of wall time; after 10 s of wall time it gives up.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            result = value.call();
            // Any non-null value other than Boolean.FALSE ends the wait, so a Boolean callable
            // waits for true and any other type waits for non-null.
            if (result != null && !Boolean.FALSE.equals(result)) {
                break;
            }
        }
        // On timeout the last value is returned, which may be null or false; a caller that chains
        // get on it then fails with a NullPointerException.
        return result;
    }

    private static Map<String, String> received(String appKey, String name) {
        // Events are scanned in the order the route kept them and the first match wins; the app
        // key keeps events of earlier tests out.
        for (Map<String, String> event : AnalyticsRoutes.events()) {
            if (appKey.equals(event.get("appkey")) && name.equals(event.get("name"))) {
                return event;
            }
        }
        return null;
    }

    /** The first record a stand-in route kept with this field's value, or null. */
    private static Map<String, String> kept(String kind, String field, String value) {
        return AnalyticsRoutes.received(kind).stream().filter(r -> value.equals(r.get(field))).findFirst().orElse(null);
    }

    /** The value of the first message the game received for this event, or null. */
    private static String toUnity(String event) throws Exception {
        synchronized (UnityPlayer.messages) {
            for (String[] message : UnityPlayer.messages) {
                // Each message is game object, method and a JSON payload; only those sent to the
                // Game object's OnTrace method, as every initTrace here names, are read.
                JSONObject json = new JSONObject(message[2]);
                if ("Game".equals(message[0]) && "OnTrace".equals(message[1])
                        && event.equals(json.getString(AnalysisConstants.CALLBACK_FUNCTION_KEY))) {
                    return json.getString(AnalysisConstants.CALLBACK_PARAMETER_KEY);
                }
            }
        }
        return null;
    }

    private static boolean serverLogged(String part) {
        // Matches a fragment anywhere in a logged line, such as a query part or the " -> 503"
        // status suffix.
        return StandInServer.log().stream().anyMatch(line -> line.contains(part));
    }

    @Test
    public void initRegistersTheUserFetchesTheConfigAndSendsTheSession() throws Exception {
        // A fixed ANDROID_ID lets the register request below be checked for it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1d2c3");
        UPTraceProxy.initTrace("Game", "OnTrace", "init_app", "ch1", 0);
        assertEquals("1", await(() -> received("init_app", AnalysisConstants.USER_ID_EVENT)).get("value"));
        assertTrue(await(() -> received("init_app", AnalysisConstants.sessionEventName)) != null);
        assertTrue(serverLogged("tracking_sdk_conf.lua?") && serverLogged("app_id=init_app -> 200"));
        String register = StandInServer.log().stream().filter(l -> l.contains("userRegister?") && l.contains("app_id=init_app")).findFirst().get();
        // Decoded twice so a value percent-encoded twice in the logged URL reads as plain JSON,
        // with quotes and colons back.
        assertTrue(register, URLDecoder.decode(URLDecoder.decode(register, "UTF-8"), "UTF-8").contains("\"android_id\":\"a1d2c3\""));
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
        // logMap's array of k/v pairs arrives flattened: k item and v sword become [item:sword^].
        assertEquals("[item:sword^]", await(() -> received("events_app", "shop")).get("value"));
        // countKey sends a count of 1 for one call.
        assertEquals("1", await(() -> received("events_app", "battle")).get("value"));
        // The queue file name is the prefix plus the MD5 that DeviceUtils gives for the process,
        // so the test opens the same database the SDK writes.
        String db = AnalysisConstants.DB_FILE_PREFIX + DeviceUtils.getProcessMd5(RuntimeEnvironment.getApplication()) + ".db";
        SQLiteDatabase queue = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(db).getPath(), null, 0);
        // Polling until COUNT(*) is 0 shows the uploaded rows were deleted; the events reaching
        // the server alone would not prove it.
        assertTrue(await(() -> {
            try (Cursor rows = queue.rawQuery("SELECT COUNT(*) FROM " + AnalysisConstants.TABLE_NAME, null)) {
                return rows.moveToFirst() && rows.getInt(0) == 0;
            }
        }));
    }

    @Test
    public void theUserIdIsTheOneTheServerIssued() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "id_app", "ch1", 0);
        // await waits until getUserId returns a non-null id, which comes after registration.
        String userId = await(UPTraceProxy::getUserId);
        assertEquals(AnalyticsRoutes.userFor(UPTraceProxy.getOpenId()), userId);
        UPTraceProxy.setCustomerId("c42");
        assertEquals("c42", UPTraceProxy.getCustomerId());
    }

    @Test
    public void aRefusedBatchIsSentAgain() throws Exception {
        // One batch is refused; the event still arriving and a 503 in the log together show the
        // batch was sent again.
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
        // Waits until the fetched config has turned the event off; logging cheat before then could
        // send it.
        await(() -> !AnalysisController.getInstance().isEventEnabled("cheat"));
        UPTraceProxy.logKey("cheat");
        UPTraceProxy.logKey("fair");
        assertTrue(await(() -> received("config_app", "fair")) != null);
        // Checked only after fair arrived, so cheat, logged first, had its chance to be sent.
        assertNull(received("config_app", "cheat"));
    }

    @Test
    public void eventsLoggedBeforeInitAreSentAfterIt() throws Exception {
        // Logged before any app key is set; it must still arrive under the key initTrace gives
        // next.
        UPTraceProxy.logKey("early");
        UPTraceProxy.initTrace("Game", "OnTrace", "early_app", "ch1", 0);
        assertTrue(await(() -> received("early_app", "early")) != null);
    }

    @Test
    public void conversionDataComesBackToUnityAsTheCampaignTheServerFound() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "conv_app", "ch1", 0);
        String userId = await(UPTraceProxy::getUserId);
        UPTraceProxy.getConversionData("{\"af_status\":\"Non-organic\",\"campaign\":\"summer\"}");
        // A non-organic status with a campaign comes back to the game as that campaign, here
        // summer.
        assertEquals("summer", await(() -> toUnity(UPTraceProxy.CONVERSION_SUCCESS_EVENT)));
        // The server's conversion record carries the app key as product_id and the registered user
        // id as token.
        assertEquals(userId, kept("conversion", "product_id", "conv_app").get("token"));
    }

    @Test
    public void conversionDataWithoutItsStatusIsRefused() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "noconv_app", "ch1", 0);
        await(UPTraceProxy::getUserId);
        // No af_status: this call is refused, and the single conversion record counted below shows
        // it sent nothing.
        UPTraceProxy.getConversionData("{\"campaign\":\"winter\"}");
        // Had the first been taken, its request (and data) would have been reused for this one.
        UPTraceProxy.getConversionData("{\"af_status\":\"Organic\"}");
        // An Organic status comes back to the game as organic.
        assertEquals("organic", await(() -> toUnity(UPTraceProxy.CONVERSION_SUCCESS_EVENT)));
        assertEquals(1, AnalyticsRoutes.received("conversion").stream().filter(r -> "noconv_app".equals(r.get("product_id"))).count());
    }

    @Test
    public void thePayUserLayerComesBackToUnityFromTheSignedRequest() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "pay_app", "ch1", 0);
        // The pay layer is set for the issued user id, so the id must be awaited before the
        // request.
        AnalyticsRoutes.setPayLayer(await(UPTraceProxy::getUserId), "3");
        UPTraceProxy.getPayUserLayer();
        assertEquals("3", await(() -> toUnity(UPTraceProxy.PAY_USER_LAYER_SUCCESS_EVENT)));
    }

    @Test
    public void theAfIdIsSentOnlyWhenItChanged() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "af_app", "ch1", 0);
        String userId = await(UPTraceProxy::getUserId);
        UPTraceProxy.setAFId("af-1");
        Map<String, String> first = await(() -> kept("afId", "pid", "af_app"));
        assertEquals("af-1", first.get("pf"));
        assertEquals(userId, first.get("token"));
        Map<String, String> again = await(() -> {
            // Called again on every poll round; calls made while the first request runs are
            // dropped, so the second record comes from a later call and carries no pf since the id
            // is unchanged.
            UPTraceProxy.setAFId("af-1"); // dropped while the first request is still running
            return AnalyticsRoutes.received("afId").stream().filter(r -> "af_app".equals(r.get("pid"))).skip(1).findFirst().orElse(null);
        });
        assertFalse(again.containsKey("pf"));
    }

    @Test
    public void aRefusedAfIdIsSentAgainOnTheRetry() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "af_retry_app", "ch1", 0);
        await(UPTraceProxy::getUserId);
        // Set after the user id is in, so the refusal falls on the request this setAFId makes.
        AnalyticsRoutes.refuseAfIds(1);
        UPTraceProxy.setAFId("af-2");
        assertEquals("af-2", await(() -> kept("afId", "pid", "af_retry_app")).get("pf"));
    }

    @Test
    public void aLogReportWaitsForTheUserIdAndPostsTheGamesFields() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "report_app", "ch1", 0);
        // The extra JSON array of k/v pairs is expected in the report's content as an object: lv
        // and 3 become {"lv":"3"}.
        UPTraceProxy.logReportWithServerAndExtraJson("sign1", "portal1", "crash at 3", "srv9", "{\"array\":[{\"k\":\"lv\",\"v\":\"3\"}]}");
        Map<String, String> report = await(() -> kept("report", "message", "crash at 3"));
        assertEquals(UPTraceProxy.getUserId(), report.get("user_id"));
        // The sign, portal and server arguments land in game_id, gamer_name and user_name.
        assertEquals("sign1 portal1 srv9", report.get("game_id") + " " + report.get("gamer_name") + " " + report.get("user_name"));
        assertEquals("{\"lv\":\"3\"}", URLDecoder.decode(report.get("content"), "UTF-8"));
        // The device info field is a JSON object whose product_model is the device's Build.MODEL.
        assertEquals(Build.MODEL, new JSONObject(report.get(AnalysisConstants.KEY_DEVICE_INFO)).getString("product_model"));
    }

    @Test
    public void aLogReportBeforeInitIsSentOnceTheUserIdComes() throws Exception {
        // Logged before init, so no user id exists yet; the report must wait and then carry the
        // issued one.
        UPTraceProxy.logReport("sign1", "portal1", "before init");
        UPTraceProxy.initTrace("Game", "OnTrace", "early_report_app", "ch1", 0);
        assertEquals(await(UPTraceProxy::getUserId), await(() -> kept("report", "message", "before init")).get("user_id"));
    }

    @Test
    public void thePlayTimeBetweenResumeAndPauseIsLoggedWithTheIds() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "play_app", "ch1", 0);
        // initReport supplies the app sign and version that the play-time value carries.
        UPTraceProxy.initReport("sign1", "plat1", "app1", "1.0");
        UPTraceProxy.onAppResume();
        // idleFor moves Robolectric's SystemClock 90 s with no wall time passing, and the logged
        // duration of 90000 ms follows that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        UPTraceProxy.onAppPause();
        String value = await(() -> received("play_app", "aly_play_time")).get("value");
        assertTrue(value, value.contains("duration:90000") && value.contains("app_sign:sign1") && value.contains("app_ver:1.0"));
    }

    @Test
    public void initReportsTheInstallWithTheStoresReferrer() throws Exception {
        // The referrer's channel and utm_source are expected as separate fields of the install
        // record.
        InstallReferrerStandIn.installed(RuntimeEnvironment.getApplication().getPackageName(), "channel=store_ads&utm_source=ad1");
        UPTraceProxy.initTrace("Game", "OnTrace", "install_app", "ch1", 0);
        Map<String, String> install = await(() -> kept("install", AnalysisConstants.KEY_PDT_ID, "install_app"));
        assertEquals("store_ads ad1", install.get("channel") + " " + install.get("utm_source"));
        assertEquals(UPTraceProxy.getUserId(), install.get(AnalysisConstants.KEY_USE_ID));
        // The install record's other id is the device's open id.
        assertEquals(DeviceUtils.getOpenId(), install.get(AnalysisConstants.KEY_OTHER_ID));
    }

    @Test
    public void aRefusedInstallReportIsSentAgainUntilTheServerTakesIt() throws Exception {
        AnalyticsRoutes.refuseInstalls(1);
        UPTraceProxy.initTrace("Game", "OnTrace", "reinstall_app", "ch1", 0);
        assertNotNull(await(() -> kept("install", AnalysisConstants.KEY_PDT_ID, "reinstall_app")));
        // The refused attempt is the line for this app key ending in the 503 status.
        assertTrue(StandInServer.log().stream().anyMatch(l -> l.contains("pdt_id=reinstall_app") && l.endsWith("-> 503")));
        // Also waits until the store's config-fetched flag reads 1.
        assertEquals("1", await(() -> SharedPrefsStore.getString(AnalysisConstants.KEY_CONFIG_FETCHED)));
    }

    @Test
    public void aLoginIsTracedAndItsResultLogged() throws Exception {
        UPTraceProxy.initTrace("Game", "OnTrace", "login_app", "ch1", 0);
        String userId = await(UPTraceProxy::getUserId);
        UPTraceProxy.loginWithAASDK("google", "acc1", "ggid1", "tok1", "{\"array\":[{\"k\":\"region\",\"v\":\"eu\"}]}");
        Map<String, String> login = await(() -> kept("login", "game_account_id", "acc1"));
        assertEquals("google ggid1 tok1 eu " + userId, login.get("type") + " " + login.get("ggid") + " "
                + login.get("open_token") + " " + login.get("region") + " " + login.get("user_id"));
        // The login result is a flattened map with pairs split by a backtick: account google and
        // success 1.
        assertEquals("[account:google`success:1^]", await(() -> received("login_app", AnalysisConstants.EVENT_LOGIN_RESULT)).get("value"));
    }

    @Test
    public void aLoginBeforeTheUserIdIsSentOnceTheIdComes() throws Exception {
        // Registrations are held, so no user id exists when the guest login is made.
        AnalyticsRoutes.holdRegistrations();
        UPTraceProxy.initTrace("Game", "OnTrace", "early_login_app", "ch1", 0);
        UPTraceProxy.guestLogin("g7");
        CountDownLatch loginRan = new CountDownLatch(1);
        // Once a task posted after the login has run on the SDK's handler, work queued earlier
        // there has run too, so the missing record below is not just a slow queue.
        AnalysisController.getInstance().getHandler().post(loginRan::countDown);
        assertTrue(loginRan.await(5, TimeUnit.SECONDS));
        assertNull(kept("login", "game_account_id", "g7"));
        AnalyticsRoutes.releaseRegistrations();
        assertEquals(await(UPTraceProxy::getUserId), await(() -> kept("login", "game_account_id", "g7")).get("user_id"));
    }

    @Test
    public void extrasReachTheLogReportAndPrivacyOffKeepsTheDeviceOutOfTheRegister() throws Exception {
        // Turned off before init, so the register request that init makes is already affected.
        ALYAnalysis.disableAccessPrivacyInformation();
        UPTraceProxy.initTrace("Game", "OnTrace", "privacy_app", "ch1", 0);
        ALYAnalysis.setExtra(Collections.singletonMap(AnalysisConstants.EXTRA_TOKEN, "t9"));
        UPTraceProxy.logReport("sign1", "portal1", "with token");
        assertEquals("t9", await(() -> kept("report", "message", "with token")).get("token"));
        String openId = UPTraceProxy.getOpenId();
        // The open id picks out this test's register request from the log.
        String register = StandInServer.log().stream().filter(l -> l.contains("userRegister?") && l.contains(openId)).findFirst().get();
        // Device details such as brand are left out while sdk_info is still sent.
        assertTrue(register, register.contains("sdk_info") && !register.contains("brand"));
    }
}
