/*
 * Base screen for this app's activities. Subclasses build their list rows with generateListRow and
 * register row clicks through setOnItemClickListener. They also inherit a menu handler that sends
 * the turning and settings items to TurningActivity and MoreActivity.
 */
package com.syrezo.turning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syrezo.library.activities.SyrezoActivity;
import com.syrezo.library.entity.BaseListRowData;
import com.syrezo.turningcalculator.R;

public abstract class BaseActivity extends SyrezoActivity {
	
	/**
	 * Starts at -1, meaning no row is recorded yet; MoreActivity.highlightSelectedItem stores the
	 * last accepted checked drawer row here and restores it later.
	 */
	public int mPosition = -1;
	public DrawerLayout mDrawerLayout;
	public ListView  mDrawerList;
	public  ActionBarDrawerToggle mDrawerToggle;
	
	@Override
	public int getApplicaitonInfo() {		
		return 3;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
	}		
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Returns true for every item, including items not matched here. CLEAR_TOP finishes any
		// activities above an existing instance of the target, so that instance comes to the
		// front.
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
	
	public BaseListRowData generateListRow(int listName, boolean isSpaceRequired) {
		
		BaseListRowData rowDetails = new BaseListRowData();
		rowDetails.setRowNameId(listName);
		
		rowDetails.setSpaceRequired(isSpaceRequired);
		
		return rowDetails;
	}	
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listListener) {
		
		super.onItemClickListener(listListener);
	}

}
