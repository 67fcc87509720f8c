/*
 * Home screen of the turning module: a two-row list whose clicks open TurningMachiningCalculation
 * or CommonCostCalculation. onCreate copies stored preferences into static SyrezoConstants fields.
 * onStart then sets inch_mode again from a second preferences file and attaches homeListClick;
 * because onStart follows onCreate, the unit choice from that second file wins.
 */
package com.syrezo.turning.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syrezo.library.activities.CommonCostCalculation;
import com.syrezo.library.activities.TurningMachiningCalculation;
import com.syrezo.library.entity.BaseListRowData;
import com.syrezo.library.units.SyrezoConstants;
import com.syrezo.library.units.SyrezoMillingUtils;
import com.syrezo.turningcalculator.R;

import java.util.ArrayList;

public class TurningActivity extends BaseActivity {

	ArrayList<BaseListRowData> rowDetails;

	@Override
	public ArrayList<BaseListRowData> getListDetails() {

		// Row order must match the cases in homeListClick: 0 machining, 1 cost.
		rowDetails = new ArrayList<BaseListRowData>();

		rowDetails.add(generateListRow(R.string.machining_calculations, false));
		rowDetails.add(generateListRow(R.string.cost, false));
		return rowDetails;
	}

	@Override
	public int setLayout() {

		return R.layout.activity_home;
	}

	@Override
	public boolean isListRequired() {

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(R.string.turning);
		// Preferences are loaded after the base setup, so the static limits and modes are set
		// before the user can pick a row.
		loadAllAppPreferences();
	}

	/**
	 * Same code as TermsOfUseScreen.loadAllAppPreferences. Keep both in step.
	 */
	private void loadAllAppPreferences() {
		SharedPreferences msharedPreferences = getSharedPreferences(
				"SYREZO_SCMC", MODE_PRIVATE);

		boolean advanced_mode = msharedPreferences.getBoolean("advanced", false);

		// Advanced mode sets limits of 5, 5 and 4; otherwise each is 2, the same as on the terms
		// screen.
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

		if (units.equals("Inch"))
			SyrezoConstants.inch_mode = true;
		else
			SyrezoConstants.inch_mode = false;

		// Compared with the localized entering_angle string, so a value stored under another
		// language does not match.
		String angle_type = msharedPreferences.getString("angle_type",
				SyrezoConstants.angleType.get(0));

		if (angle_type.equals(getString(R.string.entering_angle)))
			SyrezoConstants.entering_angle = true;
		else
			SyrezoConstants.entering_angle = false;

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
	 * Same rule as TermsOfUseScreen.initializeApplicationMode: only a stored value other than
	 * METRIC or AUTOMATIC selects inches.
	 */
	private void initializeApplicationMode() {
		SharedPreferences msharedPreferences = getSharedPreferences(
				"SYREZO_DRILLING_CALCULATOR", MODE_PRIVATE);

		String unitValue = msharedPreferences.getString("unitvalue",
				SyrezoConstants.AUTOMATIC);

		if (unitValue.equals(SyrezoConstants.METRIC)
				|| unitValue.equals(SyrezoConstants.AUTOMATIC)) {
			SyrezoConstants.inch_mode = false;
		} else {
			SyrezoConstants.inch_mode = true;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		initializeApplicationMode();
		// Attached on every start, so the list keeps this handler after returning from another
		// screen.
		setOnItemClickListener(homeListClick);
	}

	public AdapterView.OnItemClickListener homeListClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {

			// Positions other than the two rows are ignored.
			switch (position) {
			default:
				break;

			case 0:
				Intent machiningCalculation = new Intent(TurningActivity.this,
						TurningMachiningCalculation.class);
				machiningCalculation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(machiningCalculation);
				break;
			case 1:
				Intent costCalculation = new Intent(TurningActivity.this,
						CommonCostCalculation.class);
				costCalculation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// No caller extra is sent, unlike the cost start from MoreActivity's drawer, which
				// passes caller 2.
				startActivity(costCalculation);
				break;
			}
		}
	};

}
