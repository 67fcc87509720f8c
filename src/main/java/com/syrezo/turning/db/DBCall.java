/*
 * Configures the shared DataProvider base with this app's package, its bundled SQLite database
 * file name and its provider name.
 */
package com.syrezo.turning.db;

import com.syrezo.library.db.DataProvider;

/***
 * DB call to get data provider
 * 
 * 
 */
public class DBCall extends DataProvider {

	@Override
	public String getPackage() {
		return "com.syrezo.turningcalculator";
	}

	@Override
	public String databaseName() {
		return "SCTCData-populated.sqlite";
	}

	@Override
	public String getProviderName() {
		return "com.syrezo.turningcalculator.db.DataProvider";
	}

}
