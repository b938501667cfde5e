package com.ms.sdk.adcache;

import com.ms.sdk.SdkContext;

class InitTask implements Runnable {
	final ParallelRequestStrategy strategy;

	InitTask(ParallelRequestStrategy strategy) {
		this.strategy = strategy;
	}

	@Override
	public void run() {
		// Runs startPreload with the SDK-wide context rather than a caller-supplied one.
		strategy.startPreload(SdkContext.getContext());
	}
}
