package com.google.android.gms.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Play services annotation that marks classes and methods kept for other SDKs
 * (play-services-basement is served only as an AAR); FragmentWrapper carries it, nothing reads it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface a_2 {
}
