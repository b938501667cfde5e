package com.zaldavan.sdk.cservice.activity;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zaldavan.sdk.cservice.base.CSSErrors;
import com.zaldavan.sdk.cservice.base.utils.SPHelper;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;

/**
 * Base of every customer-service screen: the settings helper, error toasts (posted to the UI
 * thread, since request callbacks call them from the request thread) and hiding the keyboard.
 */
public class BaseActivity extends Activity {
    protected SPHelper spHelper;

    protected void checkSpHelper() {
        // Created on first use, not in onCreate, so subclasses call this before touching spHelper.
        if (spHelper == null) {
            spHelper = new SPHelper(this);
        }
    }

    /** Toasts the message CSSErrors gives for the code. */
    public void showError(final int errorCode) {
        // The message lookup runs on the calling thread; only the toast is posted.
        showError(getString(CSSErrors.getErrorMessage(errorCode)));
    }

    public void showError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToastTip(getApplicationContext(), message, false);
            }
        });
    }

    public void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to close the keyboard from.
        if (manager != null && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
