package com.google.android.datatransport;

import androidx.annotation.Nullable;

/**
 * 事件发送结果的回调.
 */
public interface i_2 {
    /**
     * @param ex 导致故障的异常, 可为空
     */
    void d(@Nullable Exception ex);
}
