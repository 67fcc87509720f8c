/*
 * Subclass of Moresettings that gives the superclass a click listener opening UnitSettingActivity.
 * It also routes the menu_turning and menu_settings action-bar items to TurningActivity and
 * MoreActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.syrezo.turning.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.syrezo.library.activities.Moresettings;
import com.syrezo.turning.UnitSettingActivity;
import com.syrezo.turningcalculator.R;

public class MoreSettings extends Moresettings {

	@Override
	public View.OnClickListener setListener() {
		// Returns the field below, which is already set because field initializers run during
		// construction.
		return buttonListener;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.menu_turning:
			Intent intentTurning = new Intent(MoreSettings.this,
					TurningActivity.class);
			intentTurning.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentTurning);
			break;
		case R.id.menu_settings:
			Intent intent = new Intent(MoreSettings.this, MoreActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		}
		// Every item press is consumed, so ids matched by neither case do nothing.
		return true;
	}

	public View.OnClickListener buttonListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(MoreSettings.this,
					UnitSettingActivity.class);
			startActivity(intent);
		}
	};

}
