/*
 * Shows the "more" screen: a list of six information rows plus a navigation drawer. Row taps go
 * through moreListClick, which opens either a web view (with a bundled about page or a web
 * address) or the terms screen. Drawer taps go through selectItem, which opens the machining or
 * cost calculation. The drawer toggle, the options menu and highlightSelectedItem share the drawer
 * views and mPosition. Opening or closing the drawer changes the title and invalidates the menu,
 * so onPrepareOptionsMenu hides the settings action while the drawer is open; on close, the
 * checked row is restored.
 */
package com.syrezo.turning;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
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
	 * Drawer labels, used both by the adapter and by selectItem to set the title for a tapped
	 * position.
	 */
	private String [] mMenuTitles;	
	CustomAdapter customAdapter;
	String languageId;
	ArrayList<BaseListRowData> rowDetails;
	
	@Override
	public ArrayList<BaseListRowData> getListDetails() {
		
		// Row order here must match the positions handled in moreListClick, from 0 for the about
		// page through 5 for the terms of use.
		rowDetails = new ArrayList<BaseListRowData>();		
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
		
		// The drawer views are looked up after super.onCreate because this class never sets a
		// content view itself.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.drawer_bg));
		customAdapter = new CustomAdapter(this, mMenuTitles);
		mDrawerList.setAdapter(customAdapter);

		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// The toggle swaps the action bar title between the drawer and screen names. It then calls
		// supportInvalidateOptionsMenu so that onPrepareOptionsMenu reruns with the new open
		// state.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close) {

			/** Called when a drawer has settled in a completely closed state. */
			@Override
			public void onDrawerClosed(View view) {
				getSupportActionBar().setTitle(R.string.more);  
				// Restore the previous checked position if the current one is beyond the drawer items.
				highlightSelectedItem();
				supportInvalidateOptionsMenu();

			}

			/** Called when a drawer has settled in a completely open state. */
			@Override
			public void onDrawerOpened(View drawerView) {
				getSupportActionBar().setTitle(R.string.turn_name); 
				supportInvalidateOptionsMenu();
				// Highlight the drawer entry at position 2.
				customAdapter.setSelectedPosition(2);
			}			
		};

		// Enabling the home button as up lets mDrawerToggle.onOptionsItemSelected catch taps on it
		// and open or close the drawer.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Set the drawer toggle as the DrawerListener
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the shared main menu and removes the delete action from it; returning true
		// shows the menu.
		getMenuInflater().inflate(R.menu.main, menu);
		menu.removeItem(R.id.action_delete);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// If the nav drawer is open, hide action items related to the content
		// view
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		menu.findItem(R.id.action_setting).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu); 
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home/up action should open or close the drawer.
		// ActionBarDrawerToggle will take care of this.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Handle action buttons
		if (item.getItemId() == R.id.action_setting) {
			Intent i = new Intent(this, MoreSettings.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);			
		} else {
			// Items the toggle did not consume and that are not the settings action go to
			// BaseActivity. It handles the turning and settings menu entries and returns true for
			// any item.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	/**
	 * Registered on the content list in onStart. Reads the device language on each tap; for
	 * example, with language "de", row 0 asks SettingWebView for the bundled file about_de.html,
	 * marked fileFromAssets. Rows 1 to 4 pass a web address instead, and rows 0 to 4 all pass
	 * caller 2. Positions above 5 do nothing.
	 */
	public AdapterView.OnItemClickListener moreListClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			languageId = Locale.getDefault().getLanguage();
			
			switch (position) {
			case 0:
				Intent applicationTypeIntent  = new Intent(MoreActivity.this, SettingWebView.class);
				String aboutURL = "about_"+ languageId + ".html";
			    
				Log.d("More", "onClicklanguageId :: "+languageId );				
				Log.d("More", "onClickaboutURL :: "+aboutURL );
			    
				applicationTypeIntent.putExtra("url", aboutURL);
				applicationTypeIntent.putExtra("title", getString(R.string.application));
				applicationTypeIntent.putExtra("fileFromAssets", true);
				applicationTypeIntent.putExtra("caller", 2);
				startActivity(applicationTypeIntent);
				break;
			case 1:
				Intent applicationSupport  = new Intent(MoreActivity.this, SettingWebView.class);
				applicationSupport.putExtra("url", "http://www.toolmaker.example/en-gb/knowledge/drilling/application_overview/pages/default.aspx");				
				applicationSupport.putExtra("title", getString(R.string.application_support));
				applicationSupport.putExtra("caller", 2);
				startActivity(applicationSupport);
				break;
			case 2:
				Intent youTubeIntent  = new Intent(MoreActivity.this, SettingWebView.class);
				youTubeIntent.putExtra("url", "http://www.youtube.com/toolmakerchannel");				
				youTubeIntent.putExtra("title", getString(R.string.you_tube));
				youTubeIntent.putExtra("caller", 2);
				startActivity(youTubeIntent);
				break;
			case 3:
				Intent coromantIntent = new Intent(MoreActivity.this, SettingWebView.class);
				coromantIntent.putExtra("url", "http://www.toolmaker.example/en-gb/Pages/default.aspx");
				coromantIntent.putExtra("title", getString(R.string.sandvick_coromant));
				coromantIntent.putExtra("caller", 2);
				startActivity(coromantIntent);
				break;
			case 4:
				Intent contactIntent = new Intent(MoreActivity.this, SettingWebView.class);
				contactIntent.putExtra("url","http://www.toolmaker.example/en-gb/contact/Pages/Findus.aspx");
				contactIntent.putExtra("title", getString(R.string.contact));
				contactIntent.putExtra("caller", 2);
				startActivity(contactIntent);
				break;		
			case 5:					
				// Opened with fromMenu true, so TermsOfUseScreen shows the terms even when already
				// accepted and hides its heading and its accept and decline buttons.
				Intent terms = new Intent(MoreActivity.this, TermsOfUseScreen.class);
				terms.putExtra("fromMenu",true);
				startActivity(terms);
				break;
			}							
		}
	};
	 
	/**
	 * Forwards drawer taps to selectItem.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}
	
	/** Starts the screen for the selected drawer entry and closes the drawer */
	private void selectItem(int position) {
		// Only positions 0 and 1 start a screen, but every position is still checked, titled and
		// closed below. For example, tapping 1 opens CommonCostCalculation with caller 2, checks
		// row 1, sets the title to mMenuTitles[1] and closes the drawer.
		switch (position) {
			case 0:
				Intent turningMachine = new Intent(this, TurningMachiningCalculation.class);
				turningMachine.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(turningMachine);				
				break;		
			case 1:
				Intent intent = new Intent(this, CommonCostCalculation.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("caller", 2);
				startActivity(intent);
				break;
			 default:				
				break;			
		}

		mDrawerList.setItemChecked(position, true);
		setTitle(mMenuTitles[position]);
		mDrawerLayout.closeDrawer(mDrawerList);
	}
	
	/**
	 * Called when the drawer closes. A checked row above 4 is put back to mPosition. Otherwise the
	 * checked row, or -1 (ListView.INVALID_POSITION) when none is checked, becomes the new
	 * mPosition. For example, checking row 2 stores 2; a later check of row 5 is undone by
	 * re-checking row 2.
	 */
	public void  highlightSelectedItem() {
		
		int selectedItem = mDrawerList.getCheckedItemPosition(); 
		    
	    if(selectedItem > 4) {
	    	mDrawerList.setItemChecked(mPosition,true);
	    } else {
	    	mPosition = selectedItem;
	    }
	}	
	
	@Override
	protected void onStart() {	
		super.onStart();
		// Re-registers moreListClick with the base class on every start.
		setOnItemClickListener(moreListClick);
		
	}
	
}
