package com.zaldavan.sdk.cservice.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.zaldavan.sdk.cservice.userdata.GlobalData;

/** A short toast in the middle of the screen, over the SDK's context. UI thread only. */
public class ToastHelper {
    public static void showShortToastCenter(String text) {
        // Relies on GlobalData.setContext having run, since makeText needs a context.
        Toast toast = Toast.makeText(GlobalData.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
