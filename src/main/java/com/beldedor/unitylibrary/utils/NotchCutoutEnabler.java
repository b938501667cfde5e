/*
 * Runnable that sets the current Unity activity's window cutout mode to NEVER so that the layout
 * stays out of the display cutout, applied through setAttributes.
 */
package com.beldedor.unitylibrary.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

final class NotchCutoutEnabler implements Runnable {
    @Override
    public void run() {
        Activity activity = UnityPlayer.currentActivity;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        activity.getWindow().setAttributes(attributes);
    }
}
