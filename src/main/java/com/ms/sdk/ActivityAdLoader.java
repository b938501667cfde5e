/*
 * Banner ad built on DefaultBannerAd; the Activity constructor also passes the activity to
 * SdkContext, but the deprecated Context constructor does not.
 */
package com.ms.sdk;

import android.app.Activity;
import android.content.Context;

import com.ms.sdk.h.banner.DefaultBannerAd;

public class ActivityAdLoader extends DefaultBannerAd {
	
	public ActivityAdLoader(Activity activity , String requestId) {
		super(activity, requestId);
		com.ms.sdk.SdkContext.setActivity(activity);
	}
	
	@Deprecated
	public ActivityAdLoader(Context activity , String requestId) {
		super(activity, requestId);
	}

}
