/*
 * Settings screen built on the library's Moresettings. setListener supplies a click listener that
 * opens UnitSettingActivity. The options menu sends the turning and settings items to
 * TurningActivity and MoreActivity with CLEAR_TOP, and returns true for every item.
 */
package com.syrezo.turning;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.syrezo.library.activities.Moresettings;
import com.syrezo.turningcalculator.R;

public class MoreSettings extends Moresettings {	
	
	/**
	 * Handed to the library through setListener; it opens UnitSettingActivity regardless of which
	 * view was clicked.
	 */
	public View.OnClickListener buttonListener = new View.OnClickListener() {			
		@Override
		public void onClick(View v) {
			
			Intent i = new Intent(MoreSettings.this, UnitSettingActivity.class);
			startActivity(i);			
		}
	};
	 
	@Override
	public View.OnClickListener setListener() {		
		return buttonListener;
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {			
		case R.id.menu_turning:
			Intent intentTurning = new Intent(this, TurningActivity.class);
			intentTurning.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentTurning);			
			break;		
		case R.id.menu_settings:
			Intent i = new Intent(this, MoreActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		default:
			break;
		}

		return true;
	}

}
