package com.syrezo.turning.controller;

/***
 * Constants file used for Application
 * 
 */
public class AppConst {
	/**
	 * Exact strings; renaming these activity classes does not update them.
	 */
	public static final String broadCast = "com.syrezo.turning.activities.TurnMoreStarter";
	public static final String broadCast1 = "com.syrezo.turning.activities.TurnSettingsStarter";
}
