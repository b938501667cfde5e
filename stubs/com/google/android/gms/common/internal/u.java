package com.google.android.gms.common.internal;

/**
 * Stand-in for the Play services preconditions (play-services-basement is served only as an AAR): the
 * null check that FragmentWrapper calls.
 */
public final class u {
    private u() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
