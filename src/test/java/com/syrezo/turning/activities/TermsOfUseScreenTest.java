/*
 * Tests the terms-of-use screen under Robolectric. A first run shows the terms with accept and
 * decline; accepting stores the flag and moves on to the machining calculator, while declining
 * shows an error dialog and stays. A start after an accept skips straight ahead, and a start from
 * the menu shows the terms without the controls. The last test checks that a start copies stored
 * preferences into the static fields of SyrezoConstants.
 */
package com.syrezo.turning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.syrezo.library.activities.TurningMachiningCalculation;
import com.syrezo.library.units.SyrezoConstants;
import com.syrezo.turning.controller.SharedPrefs;
import com.syrezo.turningcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TermsOfUseScreenTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Runs before each test and ahead of any start, so the first getInstance in a test binds to
	 * that test's application.
	 */
	@Before
	public void forgetEarlierContext() {
		// SharedPrefs keeps the first context it is given; statics outlive each test's app.
		ReflectionHelpers.setStaticField(SharedPrefs.class, "sharedPrefs", null);
	}

	private TermsOfUseScreen start(boolean fromMenu) {
		// The fromMenu extra picks the mode: false gives the first-run flow and true the read-only
		// view.
		Intent intent = new Intent(app, TermsOfUseScreen.class).putExtra("fromMenu", fromMenu);
		return Robolectric.buildActivity(TermsOfUseScreen.class, intent).setup().get();
	}

	private static boolean shown(TermsOfUseScreen screen, int id) {
		// Only VISIBLE counts as shown; INVISIBLE and GONE both count as not shown.
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static boolean termsAccepted(Context context) {
		// Reads the default preferences, where the test expects isTermsAccepted; an unset key
		// reads false.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isTermsAccepted", false);
	}

	private static void assertOpensCalculator(TermsOfUseScreen screen) {
		// The calculator must have been started and this screen must be finishing, so the terms
		// screen does not stay behind it.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(TurningMachiningCalculation.class.getName(), next.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void firstRunShowsTermsAndAcceptOpensCalculator() {
		TermsOfUseScreen screen = start(false);
		// All three controls must be visible on a first run.
		assertTrue(shown(screen, R.id.heading) && shown(screen, R.id.decline) && shown(screen, R.id.accept));
		assertEquals("file:///android_asset/terms.html",
				shadowOf((WebView) screen.findViewById(R.id.helpview)).getLastLoadedUrl());
		// Before any choice is made, nothing has been started.
		assertNull(shadowOf(screen).getNextStartedActivity());

		screen.findViewById(R.id.accept).performClick();
		// termsAccepted reads the preferences of app, the same application the screen runs in.
		assertTrue(termsAccepted(app));
		assertOpensCalculator(screen);
	}

	@Test
	public void declineStoresFalseShowsDialogAndStays() {
		TermsOfUseScreen screen = start(false);
		screen.findViewById(R.id.decline).performClick();
		assertFalse(termsAccepted(app));
		// getLatestAlertDialog gives the last AlertDialog shown; its message is compared with the
		// string resource, not with fixed text.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.decline_error), shadowOf(dialog).getMessage());
		// Declining neither finishes the screen nor starts another, so the terms stay shown.
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void acceptedStartGoesStraightToCalculator() {
		// Storing the flag through SharedPrefs before the screen starts acts as an earlier accept.
		SharedPrefs.getInstance(app).setTermsAccepted(true);
		// With the flag set, setup alone is expected to open the calculator and finish the screen,
		// without any tap.
		assertOpensCalculator(start(false));
	}

	@Test
	public void fromMenuShowsTermsReadOnlyEvenWhenAccepted() {
		SharedPrefs.getInstance(app).setTermsAccepted(true);
		TermsOfUseScreen screen = start(true);
		// None of the three may be visible; a single shown control fails the test.
		assertFalse(shown(screen, R.id.heading) || shown(screen, R.id.decline) || shown(screen, R.id.accept));
		assertEquals("file:///android_asset/terms.html",
				shadowOf((WebView) screen.findViewById(R.id.helpview)).getLastLoadedUrl());
		// Even with the terms accepted, a menu start does not finish the screen.
		assertFalse(screen.isFinishing());
	}

	/**
	 * Joins the three result limits with spaces in the order drilling, milling, turning, so one
	 * assert checks all three.
	 */
	private static String maxResults() {
		return SyrezoConstants.MAX_RESULTS_DRILLING + " " + SyrezoConstants.MAX_RESULTS_MILLING + " "
				+ SyrezoConstants.MAX_RESULTS_TURNING;
	}

	@Test
	public void startCopiesStoredSettings() {
		// commit writes synchronously, so the preferences are stored before the screen starts.
		app.getSharedPreferences("SYREZO_SCMC", 0).edit().putBoolean("advanced", true)
				.putString("angle_type", "Lead angle").putString("machin_cost_per_hour", "75.456")
				.putString("max_insert_indexes", "3").commit();
		app.getSharedPreferences("SYREZO_DRILLING_CALCULATOR", 0).edit().putString("unitvalue", "Inch").commit();
		start(false);
		assertTrue(SyrezoConstants.advanced_mode);
		// With advanced mode on, the limits are expected to be 5 for drilling, 5 for milling and 4
		// for turning.
		assertEquals("5 5 4", maxResults());
		// An angle_type of "Lead angle" is expected to clear entering_angle.
		assertFalse(SyrezoConstants.entering_angle);
		// The stored text 75.456 is expected to become 75.46, rounded to two places; a delta of 0
		// makes the comparison exact.
		assertEquals(75.46, SyrezoConstants.machine_cost_per_hour, 0);
		assertEquals(3, SyrezoConstants.max_insert_indexes, 0);
		// A unitvalue of "Inch" in SYREZO_DRILLING_CALCULATOR is expected to set inch mode.
		assertTrue(SyrezoConstants.inch_mode);

		// Only the changed keys are rewritten; the cost and insert index keys keep their values
		// and are not checked again.
		app.getSharedPreferences("SYREZO_SCMC", 0).edit().putBoolean("advanced", false)
				.putString("angle_type", app.getString(R.string.entering_angle)).commit();
		app.getSharedPreferences("SYREZO_DRILLING_CALCULATOR", 0).edit().putString("unitvalue", SyrezoConstants.METRIC).commit();
		// A second screen in the same test is expected to read the preferences again and overwrite
		// the static fields.
		start(false);
		assertFalse(SyrezoConstants.advanced_mode);
		// Without advanced mode every limit is expected to be 2.
		assertEquals("2 2 2", maxResults());
		// An angle_type equal to the entering_angle string, read in the test's locale through
		// getString, is expected to set entering_angle.
		assertTrue(SyrezoConstants.entering_angle);
		// A unitvalue of SyrezoConstants.METRIC is expected to clear inch mode.
		assertFalse(SyrezoConstants.inch_mode);
	}
}
