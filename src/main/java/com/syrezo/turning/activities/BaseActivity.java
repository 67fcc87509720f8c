/*
 * Abstract base for the turning screens on top of SyrezoActivity. It holds public drawer fields
 * that subclasses assign, an action-bar handler that jumps to TurningActivity or MoreActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, and helpers to build list rows and attach a list click listener.
 * Subclasses build their rows with generateListRow inside getListDetails and attach their click
 * handler from onStart.
 */
package com.syrezo.turning.activities;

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

	public DrawerLayout mDrawerLayout;
	public ListView mDrawerList;
	/**
	 * Stays -1 until MoreActivity.highlightSelectedItem stores a checked drawer row; ListView also
	 * reports -1 when no row is checked.
	 */
	public int mPosition = -1;
	public ActionBarDrawerToggle mDrawerToggle;

	@Override
	public int getApplicaitonInfo() {

		// Application id reported to SyrezoActivity. TermsOfUseScreen writes the same value, 3,
		// to SyrezoConstants.currentApplication, so keep the two equal.
		return 3;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.menu_turning:
			Intent intentTurning = new Intent(BaseActivity.this,
					TurningActivity.class);
			intentTurning.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentTurning);
			break;
		case R.id.menu_settings:
			Intent intentMore = new Intent(BaseActivity.this,
					MoreActivity.class);
			intentMore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentMore);
			break;

		}
		// Consumes every item, matched or not; MoreActivity first tries its drawer toggle and its
		// settings item, then falls back here.
		return true;
	}

	/**
	 * Wraps a string resource id and the isSpaceRequired flag in a new row object; the caller adds
	 * it to its own list. Every caller shown passes false.
	 */
	public BaseListRowData generateListRow(int listName, boolean isSpaceRequired) {

		BaseListRowData rowDetails = new BaseListRowData();
		rowDetails.setRowNameId(listName);
		rowDetails.setSpaceRequired(isSpaceRequired);
		return rowDetails;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listListener) {

		// Forwards to the SyrezoActivity list, which subclasses fill through getListDetails.
		super.onItemClickListener(listListener);
	}

}
