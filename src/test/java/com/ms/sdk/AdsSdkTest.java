/*
 * Robolectric tests that run the SDK end to end and check three things: what the game receives in
 * UnityPlayer.messages, what the report route records in AdsRoutes.events(), and which requests
 * StandInServer logged. startGame points the SDK's static context fields at a fresh activity,
 * calls initSDK, and waits until both MoPub units have loaded. Each test then acts through
 * MsPolyProxy or the native classes and polls with waitFor, which also advances the emulated main
 * looper. The message list is cleared before every test, but the event list and the server log
 * keep growing. Tests therefore note the event count before acting and read only later events.
 * Tests that replace a server route or set a property restore it in a finally block.
 */
package com.ms.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionsEmitter;
import com.openup.sdk.utils.OpenTextHandle;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.constant.ReportKeys;
import com.ms.sdk.h.banner.BannerListener;
import com.ms.sdk.h.banner.BannerManager;
import com.ms.sdk.interstitial2.InterstitialCallback;
import com.ms.sdk.interstitial2.InterstitialLoadCallback;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.rewardvideo.LoadCallback;
import com.ms.sdk.rewardvideo.RewardVideoListener;
import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.unity.MsBaseProxy;
import com.ms.sdk.unity.MsPolyProxy;
import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.example.UnityHost.GameActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ads.net.Hosts;
import ads.net.ReportSender;
import app.sdk.AppContext;
import app.sdk.base.PrivacyChecker;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.Prefs;
import standin.AdsRoutes;
import standin.StandInServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ads SDK as Unity drives it (MsPolyProxy statics), against the stand-in server and MoPub.
 * The SDK initialises once a process, so every test starts the game the same way and reads the
 * state that start left.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsSdkTest {
    /**
     * Rebuilt by startGame before every test.
     */
    private Activity activity;

    @Before
    public void startGame() throws Exception {
        // The server is started before the SDK starts, because initSDK's config fetch and reports
        // go to it.
        StandInServer.start();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Each test has a new application; the SDK, started once a process, is pointed at it.
        setStatic(AppContext.class, "appContext", activity.getApplication());
        // Both the base library's context and the SDK's context are repointed, together with the
        // weak activity reference, so that no test reaches a destroyed activity.
        setStatic(SdkContext.class, "appContext", activity.getApplication());
        setStatic(SdkContext.class, "activityRef", new WeakReference<>(activity));
        UnityPlayer.currentActivity = activity;
        // Clearing the messages means unity() only sees what the current test caused.
        UnityPlayer.messages.clear();
        MsBaseProxy.sActivity = null;
        // initSDK returns the greeting text the game receives; the "Game" and "OnAds" names passed
        // in are where later messages are addressed.
        assertEquals("---- unity ini MsSDK Susscess-----", MsPolyProxy.initSDK("Game", "OnAds"));
        // Preloading takes both unit keys and MoPub's own initialisation; tests can then assume
        // the interstitial and the rewarded video are ready.
        waitFor(() -> loadedKey("interstitial-unit") && loadedKey("reward_video-unit") && MoPub.isSdkInitialized());
    }

    /**
     * getDeclaredField finds only fields declared on the given class itself, so the name must
     * match a field of that exact class.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 20 ms of emulated time per step suits the short waits; retries that span tens of seconds
        // need the larger step.
        waitFor(20, condition);
    }

    /** Lets time pass, the emulated clock by stepMillis a step, until the condition holds (15 s at most). */
    private static void waitFor(long stepMillis, BooleanSupplier condition) throws InterruptedException {
        // The 15 s limit is wall-clock time. Each loop advances the emulated clock by stepMillis
        // and sleeps 20 ms so that background threads can progress. With 500 ms steps, 30 emulated
        // seconds take 60 loops, about 1.2 s of real time. With 20 ms steps they would need 1500
        // loops, about 30 s, beyond the limit.
        long end = System.currentTimeMillis() + 15000;
        // The SDK's delayed work (retries) runs on the emulated clock: it moves as time passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(20);
        }
        // When time runs out with the condition still false, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** What the game received, one "event placement" a message, where the text holds part. */
    private static List<String> unity(String part) {
        // Each message is [object, method, JSON]. The line joins the function name and its
        // parameter with a space. optString gives "" when the parameter is absent, which is why
        // "bottombanner_didhide " ends with a space.
        List<String> received = new ArrayList<>();
        // SDK threads append to the list while tests read it, so iteration holds the list's lock.
        synchronized (UnityPlayer.messages) {
            for (String[] message : UnityPlayer.messages) {
                try {
                    JSONObject json = new JSONObject(message[2]);
                    String line = json.getString("callbackMessageKeyFunctionName") + " " + json.optString("callbackMessageKeyParameter");
                    if (line.contains(part)) {
                        received.add(line);
                    }
                } catch (JSONException e) {
                    // A message that is not JSON fails the test and shows its text.
                    throw new AssertionError(message[2], e);
                }
            }
        }
        return received;
    }

    /** The banner in the panel window the SDK put over the game's activity. */
    private MoPubView bannerWindow() {
        // Only application-panel windows that hold a MoPubView count; null is returned when no
        // such window exists, for instance before a banner is shown.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                    && find(window, MoPubView.class) != null) {
                return find(window, MoPubView.class);
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and checks a view's children before the view itself, returning
        // the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /**
     * Unlike Runnable, Play lets the lambdas call waitFor and setStatic, which throw checked
     * exceptions.
     */
    private interface Play {
        void run() throws Exception;
    }

    /** Plays while the config names no ad unit (the config not fetched); the fetched one is back after. */
    private static void withoutUnits(Play play) throws Exception {
        // A new OnlineConfigManager has no fetched config, so no placement has a unit. The finally
        // block puts the fetched instance back even when the body fails.
        OnlineConfigManager configured = OnlineConfigManager.getInstance();
        setStatic(OnlineConfigManager.class, "instance", new OnlineConfigManager());
        try {
            play.run();
        } finally {
            setStatic(OnlineConfigManager.class, "instance", configured);
        }
    }

    /** A Java host's listener for one ad: it notes "name callback" for each call. */
    private static final class Host implements RewardVideoListener, LoadCallback, InterstitialCallback,
            InterstitialLoadCallback, BannerListener {
        final String name;
        final List<String> heard;

        /**
         * All hosts in a test share one list, so its order is the order of the callbacks across
         * every ad.
         */
        Host(String name, List<String> heard) {
            this.name = name;
            this.heard = heard;
        }

        public void onOpened() { heard.add(name + " onOpened"); }
        public void onClosed() { heard.add(name + " onClosed"); }
        public void onClicked() { heard.add(name + " onClicked"); }
        public void onLoaded() { heard.add(name + " onLoaded"); }
        public void onError(String reason) { heard.add(name + " onError"); }
        public void onSuccess() { heard.add(name + " onSuccess"); }
        public void onFailure() { heard.add(name + " onFailure"); }
        public void onLoadSuccess(String placement) { heard.add(name + " onLoadSuccess"); }
        public void onLoadFailed(String placement) { heard.add(name + " onLoadFailed"); }
        public void onShown() { heard.add(name + " onShown"); }
    }

    /**
     * Loaded keys are matched by the "mopub_" prefix and a unit-name fragment, for example
     * "interstitial-unit".
     */
    private static boolean loadedKey(String part) {
        for (String key : LoadManager.getInstance().getLoadedAds().keySet()) {
            if (key.startsWith("mopub_") && key.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The search starts at event 0, so an event sent by an earlier test also counts.
     */
    private static boolean received(String event) {
        return !reported(event, 0).isEmpty();
    }

    /** The report server's events of one name, from its from-th event on. */
    private static List<Map<String, String>> reported(String event, int from) {
        // Events accumulate over the whole run. Passing the count taken before an action, say 40,
        // limits the search to events 40 onward.
        List<Map<String, String>> all = AdsRoutes.events();
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> params : all.subList(from, all.size())) {
            if (event.equals(params.get(Constants2.PAYLOAD_KEY))) {
                found.add(params);
            }
        }
        return found;
    }

    /** Plays with the player's part in the MoPub stand-in set (tapping the ad, a video that fails). */
    private static void withPlayer(String setting, Play play) throws Exception {
        // The property reads "true" only while play runs; the finally block clears it so later
        // tests see the normal behaviour.
        System.setProperty(setting, "true");
        try {
            play.run();
        } finally {
            System.clearProperty(setting);
        }
    }

    private static int logged(String part) {
        int count = 0;
        for (String line : StandInServer.log()) {
            count += line.contains(part) ? 1 : 0;
        }
        return count;
    }

    private static int privacyStatus() {
        // Reads the int preference stored under PRIVACY_STATUS_KEY: 1 after grant and 2 after
        // revoke in the consent test.
        return Prefs.getIntValue(AppContext.getAppContext(), Constants2.PRIVACY_STATUS_KEY);
    }

    @Test
    public void initBindsTheGameSoMessagesReachUnity() {
        assertTrue(MsPolyProxy.isUnityGame());
        // An empty placement yields a load-fail message, and its addressing shows that initSDK
        // bound the game object and the method.
        MsPolyProxy.setInterstitialCallbackAt("");
        String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals("Game", message[0]);
        assertEquals("OnAds", message[1]);
        assertTrue(message[2].contains(AdSettings.INTERSTITIAL_LOAD_FAIL_EVENT));
    }

    @Test
    public void onlineConfigIsFetchedSavedAndPreloadsTheMopubUnits() {
        // The config is fetched by a POST to the init path, logged with a game parameter.
        assertTrue(logged("POST service.example/init?game=") > 0);
        // Banner configs are keyed "BANNER_" plus the placement.
        assertNotNull(OnlineConfigManager.getInstance().getBannerConfig("BANNER_" + AdSettings.BANNER_PLACEMENT));
    }

    @Test
    public void consentIsPassedToMopubAndStored() throws Exception {
        // Revoking and granting both reach MoPub's consent status and the stored privacy status.
        MsPolyProxy.revokeConsent();
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        assertEquals(2, privacyStatus());
        MsPolyProxy.grantConsent();
        assertEquals(ConsentStatus.EXPLICIT_YES, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        assertEquals(1, privacyStatus());
    }

    @Test
    public void privacyStatusDecidesWhetherEventsAreUploaded() throws Exception {
        Context context = AppContext.getAppContext();
        // Status 0 leaves privacy unagreed and keeps the locale out of the session parameters; the
        // event sent then must never reach the server.
        MsPolyProxy.updateAccessPrivacyInfoStatus(0);
        assertFalse(PrivacyChecker.isPrivacyAgreed(context));
        assertFalse(EventTracker.sessionParams.containsKey(Constants2.LOCALE_KEY));
        EventTracker.create().setEndpoint("ads_test_refused").sendNow();

        MsPolyProxy.updateAccessPrivacyInfoStatus(1);
        assertTrue(PrivacyChecker.isPrivacyAgreed(context));
        EventTracker.create().setEndpoint("ads_test_accepted").sendNow();
        waitFor(() -> received("ads_test_accepted"));
        // This check runs only after the accepted event has arrived, which gives the refused one
        // the same time to appear.
        assertFalse(received("ads_test_refused"));
    }

    @Test
    public void adEventsReachTheReportServer() throws Exception {
        // Both load-success names carry a prefix per ad kind: _NEW_IL_ for the interstitial and
        // _NEW_RDA_ for the rewarded video.
        waitFor(() -> received(AdSettings.EVENT_CONFIG_REQUEST) && received(AdSettings.EVENT_CONFIG_SUCCESS)
                && received("_NEW_IL_" + AdSettings.EVENT_LOAD_SUCCESS) && received("_NEW_RDA_" + AdSettings.EVENT_LOAD_SUCCESS));
        for (Map<String, String> params : AdsRoutes.events()) {
            // Every uploaded event, from this test or earlier ones, carries product id 1002.
            assertEquals("1002", params.get(Constants2.PRODUCT_ID_KEY));
        }
    }

    @Test
    public void configIsFetchedAgainAfterAFailure() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Only the first /init call gets 503; two calls in total prove one retry, after which the
        // config is also written to a file.
        StandInServer.route("/init", request -> calls.incrementAndGet() == 1
                ? StandInServer.Answer.status(503, "down") : AdsRoutes.config(request));
        try {
            OnlineConfigManager manager = new OnlineConfigManager();
            manager.start();
            waitFor(() -> manager.getInterstitialConfig("INTERSTITIAL_" + AdSettings.INTERSTITIAL_PLACEMENT) != null);
            assertEquals(2, calls.get());
            assertTrue(new File(SdkContext.getContext().getFilesDir(), AdSettings.ONLINE_CONFIG_FILE).exists());
        } finally {
            StandInServer.route("/init", AdsRoutes::config);
        }
    }

    @Test
    public void aRefusedReportIsSentAgain() throws Exception {
        AtomicInteger reports = new AtomicInteger();
        // The body is decoded before matching. Because && stops at a failed match, the counter
        // only counts reports of this event: the first gets status 500 in JSON, so a total of 2
        // means one retry.
        StandInServer.route("/ads/report", request ->
                OpenTextHandle.decodeText(request.bodyText()).contains("__event=ads_test_retry") && reports.getAndIncrement() == 0
                        ? StandInServer.Answer.json("{\"status\":500}") : AdsRoutes.report(request));
        try {
            EventTracker.create().setEndpoint("ads_test_retry").sendNow();
            waitFor(() -> received("ads_test_retry"));
            assertEquals(2, reports.get());
        } finally {
            StandInServer.route("/ads/report", AdsRoutes::report);
        }
    }

    @Test
    public void aReportToAnUnknownHostIsResolvedAndSentToItsAddress() throws Exception {
        // The property makes the report host unknown to the system; the route records the host and
        // the forwarded scheme of each report it receives.
        System.setProperty(StandInServer.UNKNOWN_HOSTS_PROPERTY, Hosts.reportAdsHost);
        List<String> schemes = Collections.synchronizedList(new ArrayList<>());
        StandInServer.route("/ads/report", request -> {
            schemes.add(request.host + " " + request.header("X-Forwarded-Proto"));
            return AdsRoutes.report(request);
        });
        try {
            // The first request already goes on to the resolved address, still over https.
            assertFalse(ReportSender.post("https://" + Hosts.reportAdsHost + "/ads/report", "", "").isEmpty());
            assertTrue(schemes.toString(), !schemes.isEmpty() && schemes.stream().allMatch("127.0.0.1 https"::equals));
            EventTracker.create().setEndpoint("ads_test_unknown_host").sendNow();
            waitFor(() -> received("ads_test_unknown_host"));
            // The address came from a GET to the resolver for the report host's address records,
            // and the event POST went to that address.
            assertTrue(logged("GET resolver.example/resolve?name=" + Hosts.reportAdsHost + "/a") > 0);
            assertTrue(logged("POST 127.0.0.1/ads/report") > 0);
        } finally {
            StandInServer.route("/ads/report", AdsRoutes::report);
            System.clearProperty(StandInServer.UNKNOWN_HOSTS_PROPERTY);
        }
    }

    @Test
    public void anInterstitialLoadsAndShowsAndTheGameHearsOfItWhileFocused() throws Exception {
        // Registering the placement starts its load; the game hears "interstitial_didload" once it
        // is ready.
        MsPolyProxy.setInterstitialCallbackAt("level_end");
        waitFor(() -> unity("level_end").contains("interstitial_didload level_end"));
        assertTrue(MsPolyProxy.isInterstitialReady("level_end"));
        int before = AdsRoutes.events().size();
        // The ad covers the game, which loses focus: what the ad reports waits for the game.
        MsPolyProxy.onApplicationFocus(false);
        // The player taps the ad, and one emulated second passes with the game unfocused; only the
        // two messages sent before the show are delivered.
        withPlayer(MoPubInterstitial.PLAYER_TAPS_PROPERTY, () -> {
            MsPolyProxy.showInterstitial("level_end");
            long end = SystemClock.uptimeMillis() + 1000;
            waitFor(() -> SystemClock.uptimeMillis() > end);
        });
        assertEquals(asList("interstitial_didload level_end", "interstitial_willshow level_end"), unity("level_end"));
        // Regaining focus releases the held messages in order, for a total of five.
        MsPolyProxy.onApplicationFocus(true);
        waitFor(() -> unity("level_end").size() == 5);
        assertEquals(asList("interstitial_didload level_end", "interstitial_willshow level_end",
                "interstitial_didshow level_end", "interstitial_didclick level_end", "interstitial_didclose level_end"),
                unity("level_end"));
        waitFor(() -> reported(AdSettings.EVENT_SHOW_COUNT, before).size() == 1);
        // The show count must be a positive integer with no leading zero.
        assertTrue(reported(AdSettings.EVENT_SHOW_COUNT, before).get(0).get(AdSettings.KEY_SHOW_COUNT).matches("[1-9]\\d*"));
    }

    @Test
    public void anInterstitialOpensWithoutAnotherUnitsImpression() throws Exception {
        MsPolyProxy.setInterstitialCallbackAt("stage");
        waitFor(() -> MsPolyProxy.isInterstitialReady("stage"));
        // An impression for an unrelated unit arrives before the show; the interstitial's open
        // event must not carry it in its affiliate info.
        ImpressionsEmitter.send("other-unit", new ImpressionData("other-unit", "rewarded_video"));
        int before = AdsRoutes.events().size();
        MsPolyProxy.showInterstitial("stage");
        waitFor(() -> unity("interstitial_didclose stage").size() == 1 && reported(AdSettings.EVENT_OPEN, before).size() == 1);
        assertFalse(String.valueOf(reported(AdSettings.EVENT_OPEN, before).get(0).get("__s_aff_info")).contains("other-unit"));
    }

    @Test
    public void aRewardedVideoLoadsShowsAndRewardsTheGame() throws Exception {
        MsPolyProxy.setRewardVideoLoadCallback();
        // The load callback triggers a reward load; exactly one "reward_didload" message is
        // expected.
        waitFor(() -> unity("reward_didload").size() == 1);
        assertTrue(MsPolyProxy.isRewardReady());
        int before = AdsRoutes.events().size();
        // With taps on, the full play sends five messages, including the click and the reward.
        withPlayer(MoPubInterstitial.PLAYER_TAPS_PROPERTY, () -> {
            MsPolyProxy.showRewardVideo("extra_life");
            waitFor(() -> unity("extra_life").size() == 5);
        });
        assertEquals(asList("reward_willshow extra_life", "reward_didshow extra_life", "reward_didclick extra_life",
                "reward_didgivereward extra_life", "reward_didclose extra_life"), unity("extra_life"));
        // One view: one reward event of each kind, the video's config under its own key; the next
        // video loads (and the test waits for it, so the next test finds it).
        String reloaded = "_NEW_RDA_" + AdSettings.EVENT_LOAD_SUCCESS;
        // received() also sees older events; the exact counts below use only events after before.
        waitFor(() -> received(AdSettings.EVENT_REWARD) && received(ReportKeys.EVENT_VIDEO_REWARD) && reported(reloaded, before).size() == 1);
        assertEquals(1, reported(AdSettings.EVENT_REWARD, before).size());
        assertEquals(1, reported(ReportKeys.EVENT_VIDEO_REWARD, before).size());
        Map<String, String> detail = reported(ReportKeys.EVENT_VIDEO_SHOW_DETAIL, before).get(0);
        assertTrue(detail.get(ReportKeys.KEY_AD_EXTRA).contains("reward_video-unit"));
        // Show counts belong to interstitials; the video's detail event has no such key.
        assertFalse(detail.containsKey(AdSettings.KEY_SHOW_COUNT));
        // The load's duration, in milliseconds.
        assertTrue(reported(reloaded, before).get(0).get(AdSettings.KEY_LOAD_TIME).matches("\\d+"));
    }

    @Test
    public void aRewardedVideoThatFailsToPlayTellsTheGame() throws Exception {
        MsPolyProxy.setRewardVideoLoadCallback();
        waitFor(() -> unity("reward_didload").size() == 1);
        // A play within 6 s of the last one (another test's) is ignored.
        long later = System.currentTimeMillis() + 6000;
        waitFor(() -> System.currentTimeMillis() > later);
        int before = AdsRoutes.events().size();
        // With the show set to fail, the game gets three messages: willshow, then showfail, then
        // didclose.
        withPlayer(MoPubRewardedVideos.SHOW_FAILS_PROPERTY, () -> {
            MsPolyProxy.showRewardVideo("retry");
            waitFor(() -> unity("retry").size() == 3);
        });
        assertEquals(asList("reward_willshow retry", "reward_showfail retry", "reward_didclose retry"), unity("retry"));
        // The failure is reported as one ad-action event named after VIDEO_PLAYBACK_ERROR, and a
        // fresh load follows it.
        waitFor(() -> reported(ReportKeys.EVENT_AD_ACTION, before).size() == 1
                && reported("_NEW_RDA_" + AdSettings.EVENT_LOAD_SUCCESS, before).size() == 1);
        assertEquals(MoPubErrorCode.VIDEO_PLAYBACK_ERROR.name(),
                reported(ReportKeys.EVENT_AD_ACTION, before).get(0).get(ReportKeys.KEY_EVENT_TYPE));
        // A failed play is not a failed load, so no load-fail event appears.
        assertTrue(reported(AdSettings.EVENT_LOAD_FAIL, before).isEmpty());
    }

    @Test
    public void aBottomBannerIsShownInAPanelWindowAndTheGameHearsOfIt() throws Exception {
        // The bottom banner sits in a panel window over the activity, which bannerWindow finds.
        MsPolyProxy.showBottomBanner("main_menu");
        waitFor(() -> unity("banner").contains("banner_didshow main_menu"));
        MoPubView banner = bannerWindow();
        assertTrue(banner.isShown());
        // Click, hide and remove each send one message; hide sends no placement, hence the
        // trailing space.
        banner.performClick();
        MsPolyProxy.hideBottomBanner();
        waitFor(() -> !banner.isShown());
        MsPolyProxy.removeBanner("main_menu");
        // Removing the banner detaches its view from the window, unlike hiding, which only stops
        // it being shown.
        waitFor(() -> !banner.isAttachedToWindow());
        assertEquals(asList("banner_didshow main_menu", "banner_didclick main_menu", "bottombanner_didhide ",
                "banner_didremove main_menu"), unity("banner"));
    }

    @Test
    public void javaHostsGetTheSameAdsThroughTheNativeApi() throws Exception {
        // Load and show callbacks of every Host go to this one list; the test waits for the two
        // load successes, in either order.
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        AdSingletonManager video = AdSingletonManager.getInstance(activity);
        video.setRewardListener(new Host("video", heard));
        video.showAd(new Host("video", heard));
        ActivityAdListenerLoader interstitial = new ActivityAdListenerLoader(activity, "pause");
        interstitial.setInterstitialListener(new Host("interstitial", heard));
        interstitial.loadAd(new Host("interstitial", heard));
        waitFor(() -> heard.containsAll(asList("video onSuccess", "interstitial onLoadSuccess")));
        assertTrue(video.isReady() && interstitial.isReady());
        heard.clear();
        // Both are shown back to back; the five callbacks must arrive with all the video's before
        // the interstitial's.
        video.play("bonus");
        interstitial.show();
        waitFor(() -> heard.size() == 5);
        assertEquals(asList("video onOpened", "video onLoaded", "video onClosed", "interstitial onOpened",
                "interstitial onClosed"), heard);

        // A banner the host places itself, and one the banner manager places at the top.
        heard.clear();
        // The footer banner's view is placed by the test itself in the content view, while the
        // header goes through the banner manager's window.
        ActivityAdLoader footer = new ActivityAdLoader(activity, "footer");
        footer.setListener(new Host("footer", heard));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(footer.getBannerView());
        BannerManager banners = BannerManager.getInstance();
        banners.initialize(activity);
        banners.registerListener("header", new Host("header", heard));
        banners.showTopBanner("header");
        waitFor(() -> heard.containsAll(asList("footer onShown", "header onShown")));
        assertTrue(find(footer.getBannerView(), MoPubView.class).isShown());
        bannerWindow().performClick();
        // The two onShown entries come first in either order, so the panel click is the third
        // entry.
        assertEquals("header onClicked", heard.get(2));

        // A host whose activity is recreated hands the new one in.
        Activity recreated = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Passing a new activity to getInstance makes it the SDK's context.
        AdSingletonManager.getInstance(recreated);
        assertTrue(SdkContext.getContext() == recreated);
    }

    @Test
    public void withoutAConfiguredUnitLoadsFailOnceTheRetriesRunOut() throws Exception {
        withoutUnits(() -> {
            MsPolyProxy.setInterstitialCallbackAt("no_unit");
            MsPolyProxy.setRewardVideoLoadCallback();
            long retrying = SystemClock.uptimeMillis() + 30000;
            // Steps of 500 ms cover the 30 emulated seconds of retries quickly. No failure may
            // reach the game during that time; afterwards exactly two arrive.
            waitFor(500, () -> SystemClock.uptimeMillis() > retrying);
            assertEquals(0, unity("didfail").size());
            waitFor(500, () -> unity("didfail").size() == 2);
        });
        // One failure is the interstitial's for its placement and the other the rewarded video's.
        assertTrue(unity("didfail").contains("interstitial_didfail no_unit"));
        assertEquals(1, unity("reward_didfail").size());
    }

    @Test
    public void aShowBeforeTheAdIsReadyShowsNothing() throws Exception {
        withoutUnits(() -> {
            assertFalse(MsPolyProxy.isInterstitialReady("early"));
            assertFalse(MsPolyProxy.isRewardReady());
            MsPolyProxy.showInterstitial("early");
            MsPolyProxy.showRewardVideo("early");
            // Three emulated seconds pass; a show with nothing loaded sends only the willshow
            // message.
            long end = SystemClock.uptimeMillis() + 3000;
            waitFor(() -> SystemClock.uptimeMillis() > end);
        });
        assertEquals(asList("interstitial_willshow early", "reward_willshow early"), unity("early"));
    }
}
