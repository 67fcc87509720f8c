/*
 * Unit settings screen that reuses SharedUnitSettings and overrides only menu handling, so the two
 * known items open the turning or more screen.
 */
package com.syrezo.turning.activities;

import android.content.Intent;
import android.view.MenuItem;

import com.syrezo.library.activities.SharedUnitSettings;
import com.syrezo.turningcalculator.R;

public class UnitSettingActivity extends SharedUnitSettings {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_turning: {
			Intent intent = new Intent(this, TurningActivity.class);
			// CLEAR_TOP reuses an instance already on the back stack and finishes the activities
			// above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
			break;
		case R.id.menu_settings: {
			Intent intent = new Intent(this, MoreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
		// Every item counts as handled, unmatched ones included.
		return true;
	}
}
