package com.luck.picture.lib.listener;

import java.util.List;

/** Stand-in for the picture picker's result listener (an AAR): the picks, or a cancel. */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
