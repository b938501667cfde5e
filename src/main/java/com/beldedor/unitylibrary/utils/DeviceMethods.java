/*
 * Static entry points called from Unity that act on UnityPlayer.currentActivity: they build
 * ACTION_SEND intents for an email with an attachment or a system share, open a store page or a
 * link with a fallback, open notification settings, and report notification state and notch
 * height. Each method reads the current activity at call time and keeps no state between calls.
 * The checking methods return nothing; they send the result as a string to the Unity object and
 * method named by the caller, through UnitySendMessage.
 */
package com.beldedor.unitylibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.beldedor.unitylibrary.R;
import com.unity3d.player.UnityPlayer;

import java.io.File;

public class DeviceMethods {

    /**
     * Sole recipient, wrapped in a one-element array because EXTRA_EMAIL takes a String array.
     */
    private static final String EMAIL_ADDRESS = "support@mail.example";

    private static String TAG = "com.beldedor.unitylibrary.utils.DeviceMethods";

    public static void sendEmail(String path) {
        Activity activity = UnityPlayer.currentActivity;
        Log.d(TAG, "获得包名字: " + activity.getApplicationContext().getPackageName());
        File file = new File(path);
        String[] receivers = {EMAIL_ADDRESS};

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        //设置邮件地址
        intent.putExtra(Intent.EXTRA_EMAIL, receivers);
        //添加邮件主题
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.send_email_title));
        //添加邮件内容
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.send_email_content));

        // From N on, the attachment goes out as a content URI with the authority
        // "<package>.fileProvider" plus a read grant, because file URIs passed to other apps there
        // throw FileUriExposedException; the authority must match a FileProvider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName() + ".fileProvider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Older versions accept a plain file URI.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

        // The chooser makes the user pick the mail app, titled with the pick_email_type string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pick_email_type)));
    }

    /**
     * 打开系统分享
     */
    public static void openSystemShare(final String content, final String path, final String packageName) {

        final Activity activity = UnityPlayer.currentActivity;

        try {
            File inFile = null;
            // A null or empty path leaves inFile null, so the share is text-only with type
            // text/plain.
            if (!TextUtils.isEmpty(path)) {
                inFile = new File(path);
            }

            Intent sh_int = new Intent();
            sh_int.setAction(Intent.ACTION_SEND);

            if (inFile != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(activity,
                            activity.getApplicationContext().getPackageName() + ".fileProvider", inFile);
                } else {
                    uri = Uri.fromFile(inFile);
                }

                Log.d(TAG, "URI : " + uri.toString());
                sh_int.setType("image/*");
                sh_int.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                sh_int.setType("text/plain");
            }

            // The same text is put under several extra keys so that receivers that read any one of
            // these keys get it.
            sh_int.putExtra(Intent.EXTRA_TEXT, content);

            sh_int.putExtra("sms_body", content);

            sh_int.putExtra("desc", content);

            sh_int.putExtra("Kdescription", content);

            // With no package the system resolves any matching app; a named package that is not
            // installed makes startActivity throw, which the catch below absorbs.
            if (packageName != null && !packageName.isEmpty()) {
                sh_int.setPackage(packageName);
            }

            // setFlags replaces any earlier flags; the URI grants let the receiver open the
            // attached content URI.
            sh_int.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivity(sh_int);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppStore(String appPackageName) {
        Activity activity = UnityPlayer.currentActivity;
        try {
            // The market: scheme is tried first; if no app handles it, startActivity throws and
            // the web store page is opened instead.
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e1) {
                e.printStackTrace();
                // Both attempts failed, so the user is told with a short toast.
                Toast.makeText(activity, "Cannot find GooglePlay", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void openOtherAppOrHttpWeb(String url, String webUrl) {
        Activity activity = UnityPlayer.currentActivity;
        try {
            // url is tried first, for example a link that opens another app; any exception falls
            // back to webUrl, and a second failure is only printed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void openNotificationSetting() {
        Activity activity = UnityPlayer.currentActivity;
        NotificationUtils.openNotificationSettings(activity);
    }

    public static void checkNotifications(String objectName, String methodName) {
        Activity activity = UnityPlayer.currentActivity;
        // Enabled state is encoded as "1" or "0".
        UnityPlayer.UnitySendMessage(objectName, methodName, NotificationUtils.areNotificationsEnabled(activity) ? "1" : "0");
    }

    /**
     * Sends the notch height reported for the detected vendor type (0 if none) back to Unity.
     */
    public static void checkNotchScreen(String objectName, String methodName) {
        Activity activity = UnityPlayer.currentActivity;
        // Stays 0 when the vendor code is unknown or that vendor's check finds no notch.
        int height = 0;

        // Vendor codes 1 to 3 each use their own detection and height pair; for example code 2
        // with a notch sends the value of getSecondVendorNotchHeight(activity).
        switch (NotchScreenUtils.getNotchVendor()) {
            case 1:
                if (NotchScreenUtils.hasFirstVendorNotch(activity)) {
                    height = NotchScreenUtils.getFirstVendorNotchHeight();
                }
                break;
            case 2:
                if (NotchScreenUtils.hasSecondVendorNotch(activity)) {
                    height = NotchScreenUtils.getSecondVendorNotchHeight(activity);
                }
                break;
            case 3:
                if (NotchScreenUtils.hasThirdVendorNotch(activity)) {
                    height = NotchScreenUtils.getThirdVendorNotchHeight(activity);
                }
                break;
            default:
                // On Q and later the window's cutout mode is changed on the main thread, where
                // window attributes must be set; it runs after this method, so the value sent here
                // is still 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    new Handler(Looper.getMainLooper()).post(new NotchCutoutEnabler());
                }
                break;
        }

        UnityPlayer.UnitySendMessage(objectName, methodName, String.valueOf(height));
    }
}
