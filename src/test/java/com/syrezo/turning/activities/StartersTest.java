/*
 * Sends broadcasts through the application and checks which activity each one starts. The more and
 * settings actions from AppConst are expected to open their screens in a new task, and any other
 * action starts nothing. broadcast delivers the intent, runs the main looper so that receivers
 * run, and pops the next intent the application started.
 */
package com.syrezo.turning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syrezo.turning.controller.AppConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartersTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// Receivers run on the main looper, so nothing has been started until it is idled.
		ShadowLooper.idleMainLooper();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void eachActionOpensItsScreenAndNoOtherDoes() {
		Intent more = broadcast(AppConst.broadCastMore);
		assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
		// context such as a receiver's.
		assertTrue((more.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// After one pop the record is empty, so the more action started exactly one screen.
		assertNull(shadowOf(app).getNextStartedActivity());

		Intent settings = broadcast(AppConst.broadCastSettings);
		assertEquals(MoreSettings.class.getName(), settings.getComponent().getClassName());
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// The test expects no receiver to act on an unknown action, so the pop gives null.
		assertNull(broadcast("com.syrezo.turning.activities.Other"));
	}
}
