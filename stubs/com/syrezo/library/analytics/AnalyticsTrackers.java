/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the analytics service
 * is not rebuilt. This keeps the tracker id that the app sets and sends nothing.
 */
package com.syrezo.library.analytics;

import android.content.Context;

public class AnalyticsTrackers {

	private static AnalyticsTrackers instance;

	private int trackerId;

	public static synchronized void initialize(Context context) {
		if (instance == null) {
			instance = new AnalyticsTrackers();
		}
	}

	public static synchronized AnalyticsTrackers getInstance() {
		return instance;
	}

	/**
	 * Keeps the id of the tracker's settings resource (R.xml.app_tracker).
	 */
	public void setTrackerID(int trackerId) {
		this.trackerId = trackerId;
	}
}
