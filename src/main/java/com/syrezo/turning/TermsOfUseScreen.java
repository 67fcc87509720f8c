/*
 * Entry screen that loads stored preferences into the shared SyrezoConstants statics. It then
 * either goes straight to TurningMachiningCalculation or shows the terms of use. Accepting stores
 * acceptance through SharedPrefs and moves on; declining clears it and shows a dialog while
 * staying on the screen. onStart then applies the unit preference from a second preferences file,
 * so inch_mode ends up set by whichever runs last.
 */
package com.syrezo.turning;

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

public class TermsOfUseScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the same static context and application value of 3 that TurningApp sets at startup.
		SyrezoActivity.mContext = this;
		SyrezoConstants.currentApplication = 3;

		boolean fromMenuOption = getIntent().getBooleanExtra("fromMenu", false);

		loadAllAppPreferences();

		// Skipped when the version code is 1 or lower, or could not be read (-1), or the terms
		// were already accepted. Opening from the menu shows them even when accepted.
		if (getVersion() <= 1 || ( SharedPrefs.getInstance(this).getTermsAccepted() && !fromMenuOption)) {
			startHomeScreen();
		} else {

			setContentView(R.layout.terms_screen);

			if (fromMenuOption) {
				LinearLayout l = (LinearLayout) findViewById(R.id.heading);
				l.setVisibility(View.GONE);

				Button b = (Button) findViewById(R.id.decline);
				b.setVisibility(View.GONE);

				b = (Button) findViewById(R.id.accept);
				b.setVisibility(View.GONE);
			}

			// Picks a language-specific asset, for example terms_de.html for language "de".
			// Opening and closing it only tests that it exists; an IOException falls back to
			// terms.html.
			String languageId = Locale.getDefault().getLanguage();
			String fileName = "terms_" + languageId + ".html";
			WebView webView = (WebView) findViewById(R.id.helpview);
			AssetManager am = getResources().getAssets();
			try {
				am.open(fileName).close();
				webView.loadUrl("file:///android_asset/" + fileName);
			} catch (IOException e) {
				webView.loadUrl("file:///android_asset/terms.html");
			}

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		initializeApplicationMode();

	}

	private void loadAllAppPreferences() {

		// Missing keys keep beginner mode, metric units and the defaults below. Advanced mode
		// raises the result limits from 2 each to 5 for drilling, 5 for milling and 4 for turning.
		SharedPreferences sh = getSharedPreferences("SYREZO_SCMC", MODE_PRIVATE);

		// User type by default beginner.
		boolean isAdvanced = sh.getBoolean("advanced", false);
		if (isAdvanced) {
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

		// Units.
		String units = sh.getString("unit", SyrezoConstants.unitType.get(0));
		// Case-sensitive match: only the exact text Inch sets inch mode.
		if (units.equals("Inch")) {
			SyrezoConstants.inch_mode = true;
		} else {
			SyrezoConstants.inch_mode = false;
		}

		// Angle settings.
		String angleType = sh.getString("angle_type", SyrezoConstants.angleType.get(0));
		// The stored value is compared with the localized entering_angle string, so it matches
		// only when it equals that string's text in the current locale.
		if (angleType.equals(getString(R.string.entering_angle))) {
			SyrezoConstants.entering_angle = true;
		} else {
			SyrezoConstants.entering_angle = false;
		}

		// Machine cost per hour.
		String sMachineCostPerHour = sh.getString("machin_cost_per_hour", "" + SyrezoConstants.machine_cost_per_hour);
		// A missing key defaults to the current static value as text. The stored text passes
		// through roundOffText before Double.parseDouble, which throws NumberFormatException on
		// non-numeric text.
		SyrezoConstants.machine_cost_per_hour = Double.parseDouble(SyrezoMillingUtils.roundOffText(sMachineCostPerHour));

		// Max Inserts indexes.
		String sMax_insert_indexes = sh.getString("max_insert_indexes", "" + SyrezoConstants.max_insert_indexes);
		SyrezoConstants.max_insert_indexes = Double.parseDouble(SyrezoMillingUtils.roundOffText(sMax_insert_indexes));

	}

	private int getVersion() {
		// Returns -1 if the package info cannot be read; onCreate treats that like a version of 1
		// or lower and skips the terms.
		int v = -1;
		try {
			v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
		return v;
	}

	/**
	 * Records refusal and shows an OK dialog. The activity stays open, so the user can still
	 * accept.
	 */
	public void decline(View v) {

		SharedPrefs.getInstance(this).setTermsAccepted(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.terms_of_use));
		builder.setMessage(getString(R.string.decline_error));
		builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	public void accept(View v) {
		SharedPrefs.getInstance(this).setTermsAccepted(true);
		startHomeScreen();
	}

	public void startHomeScreen() {

		Intent i = new Intent(this, TurningMachiningCalculation.class);
		// finish removes this screen so that Back does not return to the terms; CLEAR_TOP brings
		// an existing calculator instance forward.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	private void initializeApplicationMode() {

		// Runs in onStart, after loadAllAppPreferences, so this value overrides the inch mode set
		// from "unit". A missing key means automatic, which is not inch.
		SharedPreferences sharedPreference = getSharedPreferences("SYREZO_DRILLING_CALCULATOR", MODE_PRIVATE);

		// Inch mode unless the stored unit is metric or automatic.
		String unitvalue = sharedPreference.getString("unitvalue", SyrezoConstants.AUTOMATIC);
		if (unitvalue.equals(SyrezoConstants.METRIC) || unitvalue.equals(SyrezoConstants.AUTOMATIC)) {
			SyrezoConstants.inch_mode = false;
		} else {
			SyrezoConstants.inch_mode = true;
		}
	}
}
