/*
 * Holds two shared string constants, both fully qualified names under the turning activities
 * package.
 */
package com.syrezo.turning.controller;

/***
 * Constants file used for Application
 * 
 */
public class AppConst {
	public static final String broadCastMore = "com.syrezo.turning.activities.TurnMoreStarter";
	public static final String broadCastSettings = "com.syrezo.turning.activities.TurnSettingsStarter";
}
