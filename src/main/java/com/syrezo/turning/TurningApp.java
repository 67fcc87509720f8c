/*
 * Application startup. Before calling super.onCreate, it sets the shared static context and
 * application value and starts the analytics tracker. When the milling machine list query returns
 * no cursor or no rows, it fills the data provider from two locale-named XML files, for example
 * TurningMachiningData_en.xml and TurningCostData_en.xml for English.
 */
package com.syrezo.turning;

import android.database.Cursor;

import com.syrezo.library.ApplicationEx;
import com.syrezo.library.activities.SyrezoActivity;
import com.syrezo.library.analytics.AnalyticsTrackers;
import com.syrezo.library.db.DataProvider;
import com.syrezo.library.units.SyrezoConstants;
import com.syrezo.turningcalculator.R;

import java.util.Locale;

public class TurningApp extends ApplicationEx {

	@Override
	public void onCreate() {
		
		SyrezoActivity.mContext = this;
		SyrezoConstants.currentApplication = 3;
		AnalyticsTrackers.initialize(this);
		AnalyticsTrackers.getInstance().setTrackerID(R.xml.app_tracker);

		Cursor c = getContentResolver().query(DataProvider.MILLING_MACHINE_LIST_CONTENT_URI, null, null, null, null);
		
		// Parse the bundled data files when the database is still empty.
		if (c == null || c.getCount() == 0) {
		
			String languageId = Locale.getDefault().getLanguage();
			String fileName = "TurningMachiningData_" + languageId + ".xml";
			
			DataProvider.parseMillingListData(this, fileName, 12);
			
			fileName = "TurningCostData_" + languageId + ".xml";			
			
			DataProvider.parseMillingListData(this, fileName, 11);
		}
		// The cursor is closed only after the empty check, and a null result is skipped.
		if (c != null) {
			c.close();
		}

		super.onCreate();
	}
}
