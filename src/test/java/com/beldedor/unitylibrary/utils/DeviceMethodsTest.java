/*
 * Exercises the static DeviceMethods helpers the way Unity reaches them, through
 * UnityPlayer.currentActivity, under Robolectric. Each test gets a fresh activity from setUp,
 * calls one helper, then reads back what the helper did: the next intent the activity started, the
 * latest toast, the window attributes, or the last reply recorded in UnityPlayer.messages for a
 * Unity object and method. Intents resolve freely by default. resolvableScheme turns on activity
 * checking so that only VIEW intents of one scheme find a handler, which is what drives the
 * helpers' fallback paths.
 */
package com.beldedor.unitylibrary.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Unity utilities, called as Unity calls them (statics over UnityPlayer.currentActivity). */
@RunWith(RobolectricTestRunner.class)
public class DeviceMethodsTest {
    /**
     * Fresh for each test, and also published as UnityPlayer.currentActivity, which is how the
     * static helpers find their context.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it has a window and a
        // package manager like a screen the player sees.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Without this, replies from an earlier test could stay in the list and lastMessage could
        // read a stale one.
        UnityPlayer.messages.clear();
    }

    /**
     * Pops the oldest start not yet read, so each call consumes one intent; it returns null when
     * nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String lastMessage() {
        // Each recorded reply is a three-string array of object, method and payload; joined with
        // spaces it reads, for example, "Game OnNotify 1".
        String[] m = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        return m[0] + " " + m[1] + " " + m[2];
    }

    /** Lets only the given scheme's VIEW intents resolve, so the others throw as on a device. */
    private void resolvableScheme(String scheme) {
        // With checkActivities on, starting an intent that no activity matches throws, as it would
        // on a device; without it every start succeeds and no fallback would ever run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A viewer component registered only so its intent filter can decide which scheme
        // resolves.
        ComponentName handler = new ComponentName("com.example.viewer", "com.example.viewer.View");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The filter carries ACTION_VIEW, CATEGORY_DEFAULT and the scheme, because an implicit
        // start only matches filters that include the default category.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void sendEmailOffersTheFileThroughTheFileProvider() throws Exception {
        File file = new File(activity.getFilesDir(), "log.txt");
        assertTrue(file.createNewFile());

        // The helper gets a plain path; the checks below show that it wraps a send intent in a
        // chooser and passes the file as a content URI of the SDK's file provider.
        DeviceMethods.sendEmail(file.getAbsolutePath());

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose an email app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.zaldavan.sdk.fileProvider", stream.getAuthority());
        // The content path ends with the file's absolute path, for example .../files/log.txt.
        assertTrue(stream.getPath().endsWith(file.getAbsolutePath()));
        // Without the read grant, the receiving mail app could not open the content URI.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void systemShareSendsAnImageOrPlainText() throws Exception {
        File image = new File(activity.getFilesDir(), "shot.png");
        assertTrue(image.createNewFile());

        DeviceMethods.openSystemShare("look", image.getAbsolutePath(), "com.example.chat");
        Intent withImage = nextStarted();
        assertEquals("image/*", withImage.getType());
        assertEquals("com.example.chat", withImage.getPackage());
        assertEquals("com.zaldavan.sdk.fileProvider", ((Uri) withImage.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // An empty path and a null package fall back to a text/plain share that any app may take.
        DeviceMethods.openSystemShare("just text", "", null);
        Intent text = nextStarted();
        assertEquals("text/plain", text.getType());
        assertEquals("just text", text.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(text.getPackage());
    }

    @Test
    public void appStoreFallsBackToTheWebPageThenToAToast() {
        // Only https resolves, so the market attempt throws and the helper retries with the web
        // store page.
        resolvableScheme("https");
        DeviceMethods.openAppStore("com.example.game");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", nextStarted().getDataString());

        // Removing the viewer leaves no scheme resolvable, so both attempts fail and the helper
        // shows a toast instead of starting anything.
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName("com.example.viewer", "com.example.viewer.View"));
        DeviceMethods.openAppStore("com.example.game");
        assertNull(nextStarted());
        assertEquals("Cannot find GooglePlay", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appStoreOpensTheStorePageWhenAStoreIsThere() {
        // market resolves here, so the first attempt succeeds and the web page is never tried.
        resolvableScheme("market");
        DeviceMethods.openAppStore("com.example.game");
        assertEquals("market://details?id=com.example.game", nextStarted().getDataString());
    }

    @Test
    public void otherAppFallsBackToTheWebUrl() {
        resolvableScheme("https");
        DeviceMethods.openOtherAppOrHttpWeb("game://open", "https://game.example/page");
        assertEquals("https://game.example/page", nextStarted().getDataString());
    }

    @Test
    public void notificationSettingsAndStateReachUnity() {
        DeviceMethods.openNotificationSetting();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Notifications start out enabled, so the reply payload is 1; after they are disabled, the
        // same call replies 0.
        DeviceMethods.checkNotifications("Game", "OnNotify");
        assertEquals("Game OnNotify 1", lastMessage());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        DeviceMethods.checkNotifications("Game", "OnNotify");
        assertEquals("Game OnNotify 0", lastMessage());
    }

    @Test
    public void notchOfAnUnknownVendorIsZeroAndTheCutoutIsTurnedOff() {
        // With no known manufacturer the helper replies height 0 right away.
        DeviceMethods.checkNotchScreen("Game", "OnNotch");
        assertEquals("Game OnNotch 0", lastMessage());
        // The cutout mode is only visible on the window after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void notchOfAKnownVendorSendsItsHeight() {
        // The manufacturer and its vendor feature flag are both set, so the helper treats the
        // screen as notched and the test expects a height of 80.
        ShadowBuild.setManufacturer("OPPO");
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        DeviceMethods.checkNotchScreen("Game", "OnNotch");
        assertEquals("Game OnNotch 80", lastMessage());
    }
}
