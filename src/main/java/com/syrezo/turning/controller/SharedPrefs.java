package com.syrezo.turning.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 
 * Stores whether the terms and conditions have been accepted. If the
 * preference is false, the terms and conditions popup should be shown.
 * 
 */
public class SharedPrefs {

	Context context;
	private static SharedPrefs sharedPrefs;

	public SharedPrefs(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Only the first context passed is kept; later calls ignore their argument.
	 */
	public static SharedPrefs getInstance(Context ctx) {
		if (sharedPrefs == null) {
			sharedPrefs = new SharedPrefs(ctx);
		}
		return sharedPrefs;
	}

	public void setTermsAccepted(boolean status) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isTermsAccepted", status);
		// commit writes synchronously; its success result is ignored.
		editor.commit();
	}

	public boolean getTermsAccepted() {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to false, so terms show until first accepted.
		return pref.getBoolean("isTermsAccepted", false);
	}
}
