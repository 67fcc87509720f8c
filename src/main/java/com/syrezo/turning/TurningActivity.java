/*
 * Home screen of the app: shows two rows, machining calculations and cost, and opens the matching
 * library calculator on tap. onCreate copies stored preferences into SyrezoConstants. Each onStart
 * then recomputes inch_mode from the SYREZO_DRILLING_CALCULATOR preferences and registers
 * homeListClick with the base class. As a result, the unit setting read in onStart wins over the
 * one read in onCreate.
 */
package com.syrezo.turning;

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
	
	/**
	 * Row order must match homeListClick: 0 machining calculations, 1 cost.
	 */
	@Override
	public ArrayList<BaseListRowData> getListDetails() {
		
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
		
		// Same logic as TermsOfUseScreen.loadAllAppPreferences, so a change to either copy should
		// be made to both.
		loadAllAppPreferences();
	}
	
	private void loadAllAppPreferences() {

		// Reads the SYREZO_SCMC file; for example, with advanced true the drilling, milling and
		// turning limits become 5, 5 and 4, otherwise 2 each.
		SharedPreferences sh = getSharedPreferences("SYREZO_SCMC", MODE_PRIVATE);
		
		// User type by default beginner.
		boolean isAdvanced = sh.getBoolean("advanced", false);
		if(isAdvanced) {
			SyrezoConstants.advanced_mode = true;
			SyrezoConstants.MAX_RESULTS_DRILLING = 5;
			SyrezoConstants.MAX_RESULTS_MILLING = 5;
			SyrezoConstants.MAX_RESULTS_TURNING = 4;
			
		}
		else {
			SyrezoConstants.advanced_mode = false;
			SyrezoConstants.MAX_RESULTS_DRILLING = 2;
			SyrezoConstants.MAX_RESULTS_MILLING = 2;
			SyrezoConstants.MAX_RESULTS_TURNING = 2;
		}
		
		// Units.
		String units = sh.getString("unit", SyrezoConstants.unitType.get(0));
		// Only the exact, case-sensitive text Inch sets inch mode; initializeApplicationMode
		// overwrites it again in onStart.
		if (units.equals("Inch")) {
			SyrezoConstants.inch_mode = true;		
		} else {
			SyrezoConstants.inch_mode = false;
		}
		
		// Angle settings.
		String angleType = sh.getString("angle_type", SyrezoConstants.angleType.get(0));
		if(angleType.equals(getString(R.string.entering_angle))) {
			SyrezoConstants.entering_angle = true;
		} else {
			SyrezoConstants.entering_angle = false;
		}
		
		// Machine cost per hour.
		String sMachineCostPerHour = sh.getString("machin_cost_per_hour", ""+SyrezoConstants.machine_cost_per_hour);
		// Missing keys default to the current static value as text. Double.parseDouble throws
		// NumberFormatException if roundOffText returns non-numeric text.
		SyrezoConstants.machine_cost_per_hour = Double.parseDouble(SyrezoMillingUtils.roundOffText(sMachineCostPerHour));
		
		// Max Inserts indexes. 
		String sMax_insert_indexes = sh.getString("max_insert_indexes", ""+SyrezoConstants.max_insert_indexes);
		SyrezoConstants.max_insert_indexes = Double.parseDouble(SyrezoMillingUtils.roundOffText(sMax_insert_indexes));
				
	}
	
	/**
	 * Inch mode follows unitvalue. For example, a stored METRIC or a missing key (read as
	 * AUTOMATIC) gives false, and any other value gives true.
	 */
	private void initializeApplicationMode() {

		SharedPreferences sharedPreference = getSharedPreferences(
				"SYREZO_DRILLING_CALCULATOR", MODE_PRIVATE);

		/* Inch mode unless the stored unit is metric or automatic. */
		String unitvalue = sharedPreference.getString("unitvalue", SyrezoConstants.AUTOMATIC);	
		if (unitvalue.equals(SyrezoConstants.METRIC) || unitvalue.equals(SyrezoConstants.AUTOMATIC)) {
			SyrezoConstants.inch_mode = false;
		} else {
			SyrezoConstants.inch_mode = true;
		}
	}
	
	/**
	 * Positions match getListDetails, and other positions do nothing. Unlike the MoreActivity
	 * drawer, this opens the cost screen without a caller extra.
	 */
	public AdapterView.OnItemClickListener homeListClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			switch (position) {
			case 0:
				Intent intent = new Intent(TurningActivity.this, TurningMachiningCalculation.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);				
				break;		
			case 1:
				Intent machineRate = new Intent(TurningActivity.this, CommonCostCalculation.class);
				machineRate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(machineRate);
				break;
			}			
		}
	};	
	
	@Override
	protected void onStart() {		
		super.onStart();
		// Runs on every start, so returning from a settings screen reapplies the unit mode before
		// the list listener is registered again.
		initializeApplicationMode();
		setOnItemClickListener(homeListClick);
		
	}
}
