/*
 * Runnable that logs an error when AdSettings reports it is not ready.
 */
package com.ms.sdk;

import app.sdk.base.Logger;

import com.ms.sdk.settings.AdSettings;

final class AdsStringTableCheck implements Runnable {
	
	@Override
	public void run() {
		if (!AdSettings.isReady()) {
			Logger.errorPrefixed("AdsStrTable exist empty string!");
		}
	}
}
