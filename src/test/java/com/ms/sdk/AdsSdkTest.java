package com.ms.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.openup.sdk.utils.OpenTextHandle;
import com.ms.sdk.ad.loader.LoadManager;
import com.ms.sdk.onlineconfig.OnlineConfigManager;
import com.ms.sdk.settings.AdSettings;
import com.ms.sdk.unity.MsBaseProxy;
import com.ms.sdk.unity.MsPolyProxy;
import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.example.UnityHost.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ads.net.ReportSender;
import app.sdk.AppContext;
import app.sdk.base.PermissionChecker2;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.Prefs;
import standin.AdsRoutes;
import standin.StandInServer;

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
    @Before
    public void startGame() throws Exception {
        StandInServer.start();
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Each test has a new application; the SDK, started once a process, is pointed at it.
        setStatic(AppContext.class, "appContext", activity.getApplication());
        setStatic(SdkContext.class, "appContext", activity.getApplication());
        setStatic(SdkContext.class, "activityRef", new WeakReference<>(activity));
        UnityPlayer.currentActivity = activity;
        UnityPlayer.messages.clear();
        MsBaseProxy.sActivity = null;
        assertEquals("---- unity ini MsSDK Susscess-----", MsPolyProxy.initSDK("Game", "OnAds"));
        waitFor(() -> loadedKey("interstitial-unit") && loadedKey("reward_video-unit") && MoPub.isSdkInitialized());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // The SDK's delayed work (retries) runs on the emulated clock: it moves as time passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean loadedKey(String part) {
        for (String key : LoadManager.getInstance().getLoadedAds().keySet()) {
            if (key.startsWith("mopub_") && key.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static boolean received(String event) {
        for (Map<String, String> params : AdsRoutes.events()) {
            if (event.equals(params.get(Constants2.PAYLOAD_KEY))) {
                return true;
            }
        }
        return false;
    }

    private static int logged(String part) {
        int count = 0;
        for (String line : StandInServer.log()) {
            count += line.contains(part) ? 1 : 0;
        }
        return count;
    }

    private static int privacyStatus() {
        return Prefs.getIntValue(AppContext.getAppContext(), Constants2.PRIVACY_STATUS_KEY);
    }

    @Test
    public void initBindsTheGameSoMessagesReachUnity() {
        assertTrue(MsPolyProxy.isUnityGame());
        MsPolyProxy.setInterstitialCallbackAt("");
        String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals("Game", message[0]);
        assertEquals("OnAds", message[1]);
        assertTrue(message[2].contains(AdSettings.INTERSTITIAL_LOAD_FAIL_EVENT));
    }

    @Test
    public void onlineConfigIsFetchedSavedAndPreloadsTheMopubUnits() {
        assertTrue(logged("POST service.example/init?game=") > 0);
        assertNotNull(OnlineConfigManager.getInstance().getBannerConfig("BANNER_" + AdSettings.BANNER_PLACEMENT));
    }

    @Test
    public void consentIsPassedToMopubAndStored() throws Exception {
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
        MsPolyProxy.updateAccessPrivacyInfoStatus(0);
        assertFalse(PermissionChecker2.isPrivacyAgreed(context));
        assertFalse(EventTracker.sessionParams.containsKey(Constants2.LOCALE_KEY));
        EventTracker.create().setEndpoint("ads_test_refused").sendNow();

        MsPolyProxy.updateAccessPrivacyInfoStatus(1);
        assertTrue(PermissionChecker2.isPrivacyAgreed(context));
        EventTracker.create().setEndpoint("ads_test_accepted").sendNow();
        waitFor(() -> received("ads_test_accepted"));
        assertFalse(received("ads_test_refused"));
    }

    @Test
    public void adEventsReachTheReportServer() throws Exception {
        waitFor(() -> received(AdSettings.EVENT_CONFIG_REQUEST) && received(AdSettings.EVENT_CONFIG_SUCCESS)
                && received("_NEW_IL_" + AdSettings.EVENT_LOAD_SUCCESS) && received("_NEW_RDA_" + AdSettings.EVENT_LOAD_SUCCESS));
        for (Map<String, String> params : AdsRoutes.events()) {
            assertEquals("1002", params.get(Constants2.PRODUCT_ID_KEY));
        }
    }

    @Test
    public void configIsFetchedAgainAfterAFailure() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        StandInServer.route("service.example/init", request -> calls.incrementAndGet() == 1
                ? StandInServer.Answer.status(503, "down") : AdsRoutes.config(request));
        try {
            OnlineConfigManager manager = new OnlineConfigManager();
            manager.start();
            waitFor(() -> manager.getInterstitialConfig("INTERSTITIAL_" + AdSettings.INTERSTITIAL_PLACEMENT) != null);
            assertEquals(2, calls.get());
            assertTrue(new File(SdkContext.getContext().getFilesDir(), AdSettings.ONLINE_CONFIG_FILE).exists());
        } finally {
            StandInServer.route("service.example/init", AdsRoutes::config);
        }
    }

    @Test
    public void aRefusedReportIsSentAgain() throws Exception {
        AtomicInteger reports = new AtomicInteger();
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
    public void anUnknownHostIsLookedUpThroughTheResolver() throws Exception {
        // The name is one of the report sender's hosts under a domain no DNS knows.
        assertEquals("", ReportSender.post("https://service.example.invalid/init", "a=1", "ua"));
        assertTrue(logged("GET resolver.example/resolve?name=service.example/a") > 0);
        waitFor(() -> {
            for (Map<String, String> params : AdsRoutes.events()) {
                if (Constants2.EVENT_UNKNOWN_HOST.equals(params.get(Constants2.PAYLOAD_KEY))
                        && "service.example".equals(params.get(Constants2.PARAM_DOMAIN))) {
                    return true;
                }
            }
            return false;
        });
    }
}
