// Stand-in for the Google Analytics v2 dispatch manager: keeps the dispatch period; nothing is dispatched.
package com.google.analytics.tracking.android;

public final class GAServiceManager {
	private static final GAServiceManager instance = new GAServiceManager();

	public int dispatchPeriod;

	public static GAServiceManager getInstance () {
		return instance;
	}

	public void setDispatchPeriod (int seconds) {
		dispatchPeriod = seconds;
	}
}
