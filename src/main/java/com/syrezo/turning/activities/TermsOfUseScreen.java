/*
 * Decides at launch whether to show the terms page or go straight to TurningMachiningCalculation.
 * It first copies stored preferences into static SyrezoConstants fields. It then shows
 * terms_screen when the package version code is above 1 and either the terms are not yet accepted
 * or fromMenu is true. accept records acceptance and forwards to the home screen; decline records
 * refusal and only shows a dialog. onStart then sets inch_mode again from a second preferences
 * file.
 */
package com.syrezo.turning.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syrezo.library.activities.SyrezoActivity;
import com.syrezo.library.activities.TurningMachiningCalculation;
import com.syrezo.library.units.SyrezoConstants;
import com.syrezo.library.units.SyrezoMillingUtils;
import com.syrezo.turning.controller.SharedPrefs;
import com.syrezo.turningcalculator.R;

import java.io.IOException;
import java.util.Locale;

/**
 * TermsOfUseScreen.java - This is terms of use screen and also an entry point
 * for the application.
 * */

public class TermsOfUseScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Static context and application id are set before any library code runs from this launch.
		SyrezoActivity.mContext = this;
		SyrezoConstants.currentApplication = 3;
		boolean fromMenuOption = getIntent().getBooleanExtra("fromMenu",
				false);

		loadAllAppPreferences();
		// getVersion returns -1 on failure and a version code of 1 also fails the test, so either
		// case skips the terms and goes home.
		if (getVersion() > 1
				&& (SharedPrefs.getInstance(this).getTermsAccepted() == false || fromMenuOption)) {
			// Load the layout first
			setContentView(R.layout.terms_screen);
			// When opened from the menu the terms are read-only: no heading and no accept or
			// decline buttons.
			if (fromMenuOption) {
				LinearLayout heading = (LinearLayout) findViewById(R.id.heading);
				heading.setVisibility(View.GONE);
				Button decline = (Button) findViewById(R.id.decline);
				decline.setVisibility(View.GONE);
				Button accept = (Button) findViewById(R.id.accept);
				accept.setVisibility(View.GONE);
			}
			String languageId = Locale.getDefault().getLanguage();
			// For example, a device language of "de" looks for "terms_de.html" among the assets.
			String fileName = "terms_" + languageId + ".html";
			WebView webView = (WebView) findViewById(R.id.helpview);

			AssetManager am = getResources().getAssets();

			// Fall back to the default terms page when no localized one exists
			try {
				// Opening and closing the asset only checks that it exists; an IOException selects
				// the fallback below.
				am.open(fileName).close();
				webView.loadUrl("file:///android_asset/" + fileName);
			} catch (IOException ioe) {
				webView.loadUrl("file:///android_asset/terms.html");
			}
		} else {
			startHomeScreen();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate, so this inch_mode value replaces the one
		// loadAllAppPreferences set.
		initializeApplicationMode();
	}

	/**
	 * Copies the stored preferences into static SyrezoConstants fields. This is the same code as
	 * TurningActivity.loadAllAppPreferences, so change both together.
	 */
	private void loadAllAppPreferences() {
		SharedPreferences msharedPreferences = getSharedPreferences(
				"SYREZO_SCMC", MODE_PRIVATE);

		boolean advanced_mode = msharedPreferences.getBoolean("advanced", false);

		// Advanced mode raises the result limits to 5 for drilling and milling and 4 for turning;
		// otherwise each is 2.
		if (advanced_mode == true) {
			SyrezoConstants.advanced_mode = true;
			SyrezoConstants.MAX_RESULTS_DRILLING = 5;
			SyrezoConstants.MAX_RESULTS_MILLING = 5;
			SyrezoConstants.MAX_RESULTS_TURNING = 4;
		} else {
			SyrezoConstants.advanced_mode = false;
			SyrezoConstants.MAX_RESULTS_DRILLING = 2;
			SyrezoConstants.MAX_RESULTS_MILLING = 2;
			SyrezoConstants.MAX_RESULTS_TURNING = 2;

		}

		String units = msharedPreferences.getString("unit",
				SyrezoConstants.unitType.get(0));

		// Exact, case-sensitive match against "Inch"; any other stored text means metric.
		if (units.equals("Inch"))
			SyrezoConstants.inch_mode = true;
		else
			SyrezoConstants.inch_mode = false;

		String angle_type = msharedPreferences.getString("angle_type",
				SyrezoConstants.angleType.get(0));

		// Compared with the localized entering_angle string, so the stored value must be in the
		// current language to match.
		if (angle_type.equals(getString(R.string.entering_angle)))
			SyrezoConstants.entering_angle = true;
		else
			SyrezoConstants.entering_angle = false;

		// With no stored value the default is the current constant as text, so the constant keeps
		// its value after rounding.
		String machin_cost_per_hour = msharedPreferences.getString(
				"machin_cost_per_hour", ""
						+ SyrezoConstants.machine_cost_per_hour);
		SyrezoConstants.machine_cost_per_hour = Double
				.parseDouble(SyrezoMillingUtils.roundOffText(machin_cost_per_hour));

		String max_insert_indexes = msharedPreferences.getString(
				"max_insert_indexes", "" + SyrezoConstants.max_insert_indexes);
		SyrezoConstants.max_insert_indexes = Double
				.parseDouble(SyrezoMillingUtils.roundOffText(max_insert_indexes));
	}

	/**
	 * Returns the package version code, or -1 if the package lookup throws.
	 */
	private int getVersion() {
		int v = 0;
		try {
			v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return -1;
		}
		return v;
	}

	/**
	 * Stores refusal and shows a dialog; the screen stays open, so the user cannot go on without
	 * accepting.
	 */
	public void decline(View v) {
		SharedPrefs.getInstance(TermsOfUseScreen.this)
				.setTermsAccepted(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.terms_of_use));
		builder.setMessage(getString(R.string.decline_error));
		builder.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

	public void accept(View v) {
		SharedPrefs.getInstance(TermsOfUseScreen.this)
				.setTermsAccepted(true);
		startHomeScreen();
	}

	public void startHomeScreen() {
		Intent intent = new Intent(TermsOfUseScreen.this,
				TurningMachiningCalculation.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Finishing removes this screen, so Back from the home screen does not return to the
		// terms.
		finish();
	}

	private void initializeApplicationMode() {
		SharedPreferences msharedPreferences = getSharedPreferences(
				"SYREZO_DRILLING_CALCULATOR", MODE_PRIVATE);

		String unitValue = msharedPreferences.getString("unitvalue",
				SyrezoConstants.AUTOMATIC);

		// Only values other than METRIC and AUTOMATIC select inches; a missing key defaults to
		// AUTOMATIC and so to metric.
		if (unitValue.equals(SyrezoConstants.METRIC)
				|| unitValue.equals(SyrezoConstants.AUTOMATIC)) {
			SyrezoConstants.inch_mode = false;
		} else {
			SyrezoConstants.inch_mode = true;
		}
	}
}
