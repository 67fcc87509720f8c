/*
 * Subclass of SharedUnitSettings that routes two action-bar items: menu_turning reopens
 * TurningActivity and menu_settings reopens MoreActivity. Each uses FLAG_ACTIVITY_CLEAR_TOP, so an
 * existing instance of the target is brought forward and the activities above it are finished.
 */
package com.syrezo.turning;

import android.content.Intent;
import android.view.MenuItem;

import com.syrezo.library.activities.SharedUnitSettings;
import com.syrezo.turning.activities.MoreActivity;
import com.syrezo.turning.activities.TurningActivity;
import com.syrezo.turningcalculator.R;

public class UnitSettingActivity extends SharedUnitSettings {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle presses on the action bar items

		switch (item.getItemId()) {
		case R.id.menu_turning:
			Intent intentTurning = new Intent(UnitSettingActivity.this,
					TurningActivity.class);
			intentTurning.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentTurning);
			break;
		case R.id.menu_settings:
			Intent intent = new Intent(UnitSettingActivity.this,
					MoreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		}
		// Returns true for every item, including ids matched by neither case, so the superclass
		// never handles an item press here.
		return true;
	}

}
