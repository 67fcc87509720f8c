/*
 * Shows the More screen: a content list of six information rows and a left navigation drawer
 * filled from the MillMenu string array. Clicks on the content list go through moreListClick,
 * which opens SettingWebView with a bundled asset page or a web address, or opens
 * TurningOfUseScreen read-only. Drawer clicks go through selectItem, which opens the machining or
 * cost calculator, checks the row and closes the drawer. The ActionBarDrawerToggle built in
 * onCreate must exist before onPostCreate, onConfigurationChanged and onOptionsItemSelected use
 * it. The action-bar settings item opens MoreSettings.
 */
package com.syrezo.turning.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syrezo.library.activities.CommonCostCalculation;
import com.syrezo.library.activities.CustomAdapter;
import com.syrezo.library.activities.SettingWebView;
import com.syrezo.library.activities.TurningMachiningCalculation;
import com.syrezo.library.entity.BaseListRowData;
import com.syrezo.turningcalculator.R;

import java.util.ArrayList;
import java.util.Locale;

public class MoreActivity extends BaseActivity {

	/**
	 * Refreshed from the device locale on every list click, so a locale change takes effect
	 * without restarting the screen.
	 */
	String languageId;

	ArrayList<BaseListRowData> rowDetails;
	CustomAdapter customAdapter;
	/**
	 * Drawer labels; selectItem indexes this array with the clicked position, so drawer rows and
	 * array entries must stay one to one.
	 */
	private String[] mMenuTitles;

	@Override
	public ArrayList<BaseListRowData> getListDetails() {

		// Builds a new list on every call instead of appending to the old one, so rows never
		// repeat.
		rowDetails = new ArrayList<BaseListRowData>();

		// Row order must match the cases in moreListClick: 0 about page, 1 support, 2 video
		// channel, 3 company web page, 4 contact, 5 terms of use.
		rowDetails.add(generateListRow(R.string.application_type, false));
		rowDetails.add(generateListRow(R.string.application_support, false));
		rowDetails.add(generateListRow(R.string.you_tube, false));
		rowDetails.add(generateListRow(R.string.coromant_on_the_web, false));
		rowDetails.add(generateListRow(R.string.contact, false));
		rowDetails.add(generateListRow(R.string.terms_of_use, false));
		return rowDetails;
	}

	@Override
	public boolean isListRequired() {

		return true;
	}

	@Override
	public int setLayout() {

		return R.layout.activity_home;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(R.string.more);
		mMenuTitles = getResources().getStringArray(R.array.MillMenu);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);
		mDrawerLayout.setBackgroundColor(getResources().getColor(
				R.color.drawer_bg));
		customAdapter = new CustomAdapter(MoreActivity.this,
				mMenuTitles);
		mDrawerList.setAdapter(customAdapter);
		// Drawer clicks use this listener; content-list clicks use moreListClick, attached
		// separately in onStart.
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		mDrawerToggle = new ActionBarDrawerToggle(this, // host Activity

				mDrawerLayout, // DrawerLayout object
				R.drawable.ic_drawer, // nav drawer image to replace 'Up' caret
				R.string.drawer_open, // "open drawer" description for
										// accessibility

				R.string.drawer_close // "close drawer" description for
										// accessibility
		) {
			public void onDrawerClosed(View view) {
				getSupportActionBar().setTitle(R.string.more);

				// Closing the drawer reapplies the remembered row through
				// highlightSelectedItem.
				highlightSelectedItem();

				supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()

			}

			public void onDrawerOpened(View drawerView) {
				// While the drawer is open the title changes to the module name; onDrawerClosed
				// puts the More title back.
				getSupportActionBar().setTitle(R.string.turn_name);

				supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()

				// Marks adapter position 2 each time the drawer opens, whatever row is checked in
				// the ListView.
				customAdapter.setSelectedPosition(2);

			}
		};

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		mDrawerLayout.setDrawerListener(mDrawerToggle);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Called after restore so the drawer indicator matches whether the drawer is open.
		mDrawerToggle.syncState();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// The main menu is shared, and the delete item is dropped from this screen.
		menu.removeItem(R.id.action_delete);
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		// Hides the settings item while the drawer covers the screen; supportInvalidateOptionsMenu
		// in the drawer callbacks makes this run again.
		menu.findItem(R.id.action_setting).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the first chance so the home button opens and closes the drawer instead
		// of reaching the menu handlers below.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;

		} else if (item.getItemId() == R.id.action_setting) {
			Intent moreSettings = new Intent(MoreActivity.this,
					MoreSettings.class);
			// Starts MoreSettings with FLAG_ACTIVITY_NEW_TASK, unlike the CLEAR_TOP starts used
			// elsewhere on this screen.
			moreSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(moreSettings);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

	}

	/*
	 * The click listner for ListView in the navigation drawer
	 */
	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * Only positions 0 and 1 start a screen; any other position only checks the row, sets the
	 * title and closes the drawer.
	 */
	private void selectItem(int position) {

		switch (position) {
		default:
			break;

		case 0:
			Intent machiningCalculation = new Intent(MoreActivity.this,
					TurningMachiningCalculation.class);
			machiningCalculation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(machiningCalculation);
			break;
		case 1:
			Intent costCalculation = new Intent(MoreActivity.this,
					CommonCostCalculation.class);
			costCalculation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Passes caller 2, the same value this screen sends with every SettingWebView start.
			costCalculation.putExtra("caller", 2);
			startActivity(costCalculation);
			break;
		}

		// update selected item and title, then close the drawer
		mDrawerList.setItemChecked(position, true);
		// The position comes from the drawer built over mMenuTitles, so it stays inside the array.
		setTitle(mMenuTitles[position]);
		mDrawerLayout.closeDrawer(mDrawerList);

	}

	/**
	 * Keeps mPosition in step with the checked drawer row, with 4 as the highest row it keeps.
	 * Example: checked row 3 stores 3; a later checked row 5 puts the check back on row 3. With
	 * nothing checked, getCheckedItemPosition gives -1, which is stored.
	 */
	public void highlightSelectedItem() {

		int position = mDrawerList.getCheckedItemPosition();

		if (position > 4) {
			mDrawerList.setItemChecked(mPosition, true);
		} else {

			mPosition = position;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on each start, so the content-list listener is attached again after the screen
		// returns.
		setOnItemClickListener(moreListClick);
	}

	public AdapterView.OnItemClickListener moreListClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {

			languageId = Locale.getDefault().getLanguage();

			switch (position) {
			default:
				break;
			case 0:
				Intent about = new Intent(MoreActivity.this,
						SettingWebView.class);

				Log.d("More", "onClicklanguageId :: " + languageId);

				// Builds the asset name from the language code; for example, a device language of
				// "en" gives "about_en.html".
				String aboutURL = "about_" + languageId + ".html";

				Log.d("More", "onClickaboutURL :: " + aboutURL);

				about.putExtra("url", aboutURL);
				about.putExtra("title", getString(R.string.application));
				// Only the about page is marked as a bundled asset; the other cases pass full web
				// addresses.
				about.putExtra("fileFromAssets", true);
				about.putExtra("caller", 2);
				startActivity(about);

				break;
			case 1:

				Intent applicationSupport = new Intent(MoreActivity.this,
						SettingWebView.class);

				applicationSupport
						.putExtra("url",
								"http://www.syrezo.coromant.com/en-gb/knowledge/drilling/application_overview/pages/default.aspx");
				applicationSupport.putExtra("title",
						getString(R.string.application_support));
				applicationSupport.putExtra("caller", 2);

				startActivity(applicationSupport);
				break;
			case 2:

				Intent youtube = new Intent(MoreActivity.this,
						SettingWebView.class);
				youtube.putExtra("url", "http://www.youtube.com/sandvikcoromant");
				youtube.putExtra("title", getString(R.string.you_tube));
				youtube.putExtra("caller", 2);
				startActivity(youtube);
				break;
			case 3:

				Intent coroment = new Intent(MoreActivity.this,
						SettingWebView.class);

				coroment.putExtra("url",
						"http://www.syrezo.coromant.com/en-gb/Pages/default.aspx");
				coroment.putExtra("title",
						getString(R.string.sandvick_coromant));
				coroment.putExtra("caller", 2);

				startActivity(coroment);

				break;
			case 4:

				Intent contact = new Intent(MoreActivity.this,
						SettingWebView.class);
				contact.putExtra("url",
						"http://www.syrezo.coromant.com/en-gb/contact/Pages/Findus.aspx");
				contact.putExtra("title", getString(R.string.contact));
				contact.putExtra("caller", 2);

				startActivity(contact);
				break;
			case 5:

				Intent terms = new Intent(MoreActivity.this,
						TermsOfUseScreen.class);
				// fromMenu true makes TermsOfUseScreen show the terms read-only, with the heading
				// and both buttons hidden.
				terms.putExtra("fromMenu", true);
				startActivity(terms);

				break;
			}
		}
	};
}
