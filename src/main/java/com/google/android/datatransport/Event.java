package com.google.android.datatransport;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * 原始的数据、可选的代码和它的优先级.
 *
 * @param <T> 有效载荷的类型.
 */
@AutoValue
public abstract class Event<T> {
  /** 以 DEFAULT 优先级创建不带代码的事件. */
  public static <T> Event<T> R(T payload) {
    // The code is left null. A null payload throws NullPointerException from the constructor.
    return new a_2<>(null, payload, Priority.DEFAULT);
  }

  /** 以 VERY_LOW 优先级创建不带代码的事件. */
  public static <T> Event<T> S(T payload) {
    return new a_2<>(null, payload, Priority.VERY_LOW);
  }

  /** 以 HIGHEST 优先级创建不带代码的事件. */
  public static <T> Event<T> T(T payload) {
    return new a_2<>(null, payload, Priority.HIGHEST);
  }

  /** 同 {@link #R(Object)}, 但同时带有代码. */
  public static <T> Event<T> b(int code, T payload) {
    // The int is boxed, so events made here always carry a non-null code.
    return new a_2<>(code, payload, Priority.DEFAULT);
  }

  /** 同 {@link #S(Object)}, 但同时带有代码. */
  public static <T> Event<T> c(int code, T payload) {
    return new a_2<>(code, payload, Priority.VERY_LOW);
  }

  /** 同 {@link #T(Object)}, 但同时带有代码. */
  public static <T> Event<T> d(int code, T payload) {
    return new a_2<>(code, payload, Priority.HIGHEST);
  }

  /** 客户端提供的代码, 可为空. */
  @Nullable
  public abstract Integer getCode();

  /**
   * Never null for events built by these factory methods.
   */
  public abstract T getPayload();

  /** 此事件的优先级. */
  public abstract Priority getPriority();
}
