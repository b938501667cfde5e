/*
 * Immutable value holder that every factory method of Event builds. The constructor rejects a null
 * payload or priority, and equals, hashCode and toString all derive from the same three fields, so
 * equal events hash alike.
 */
package com.google.android.datatransport;

import androidx.annotation.Nullable;

/** {@link Event} 的不可变实现. */
final class a_2<T> extends Event<T> {
  private final Integer code;
  private final T payload;
  private final Priority priority;

  a_2(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
    // Only code may be null. Payload and priority fail fast here, so equals and hashCode can
    // dereference them without checks.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any Event, not only a_2, so another implementation with the
    // same code, payload and priority counts as equal.
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      return (code == null ? that.getCode() == null : code.equals(that.getCode()))
          && payload.equals(that.getPayload())
          && priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  @Nullable
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public int hashCode() {
    // Multiply-and-xor by 1000003 over code, payload and priority in that order. A null code
    // contributes 0, matching equals, where two null codes are equal.
    return (((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003 ^ payload.hashCode()) * 1000003
        ^ priority.hashCode();
  }

  @Override
  public String toString() {
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + "}";
  }
}
