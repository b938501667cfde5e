package com.google.android.datatransport;

/**
 * 用于发送 {@link Event} 的传输接口.
 * @param <T> - 有效载荷的类型.
 */
public interface h_2<T> {
  /**
   * Overload that takes no result callback.
   */
  void a(Event<T> event);

  /**
   *
   * @param event 要发送的事件.
   * @param failureListener 接收发送结果的回调.
   * @see i_2
   */
  void a(Event<T> event, i_2 failureListener);
}
