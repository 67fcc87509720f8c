/*
 * Drives the home list, the action bar menus and the unit choice through Robolectric. Each tap is
 * judged by the class name of the activity it starts, as read by Screens.nextScreen. The unit test
 * goes from the settings screen to the unit screen and picks a radio button by its label. It then
 * builds a new home screen and reads the static SyrezoConstants.inch_mode, which it expects to
 * follow the choice once that screen has started.
 */
package com.syrezo.turning.activities;

import static com.syrezo.turning.activities.Screens.menu;
import static com.syrezo.turning.activities.Screens.nextScreen;
import static com.syrezo.turning.activities.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrezo.library.activities.CommonCostCalculation;
import com.syrezo.library.activities.TurningMachiningCalculation;
import com.syrezo.library.units.SyrezoConstants;
import com.syrezo.turning.UnitSettingActivity;
import com.syrezo.turningcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest {

	@Test
	public void homeRowsOpenTheCalculators() {
		TurningActivity home = Robolectric.buildActivity(TurningActivity.class).setup().get();
		// The expected title comes from getString of the resource, so the check follows the test's
		// locale rather than fixed English text.
		assertEquals(home.getString(R.string.turning), home.getSupportActionBar().getTitle());
		ListView list = (ListView) home.findViewById(android.R.id.list);
		assertEquals(2, list.getCount());
		assertEquals(home.getString(R.string.machining_calculations), list.getItemAtPosition(0));

		// tapRow and nextScreen alternate: each nextScreen call consumes one started intent, so
		// the second check sees only what row 1 started.
		tapRow(list, 0);
		assertEquals(TurningMachiningCalculation.class.getName(), nextScreen(home));
		tapRow(list, 1);
		assertEquals(CommonCostCalculation.class.getName(), nextScreen(home));
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		TurningActivity home = Robolectric.buildActivity(TurningActivity.class).setup().get();
		// performIdentifierAction runs the item as if it were chosen from the bar's menu.
		menu(home).performIdentifierAction(R.id.menu_settings, 0);
		assertEquals(MoreActivity.class.getName(), nextScreen(home));

		// Each screen here is built fresh; none is built from the intents that the earlier screens
		// recorded.
		MoreSettings settings = Robolectric.buildActivity(MoreSettings.class).setup().get();
		menu(settings).performIdentifierAction(R.id.menu_turning, 0);
		assertEquals(TurningActivity.class.getName(), nextScreen(settings));

		UnitSettingActivity units = Robolectric.buildActivity(UnitSettingActivity.class).setup().get();
		menu(units).performIdentifierAction(R.id.menu_settings, 0);
		assertEquals(MoreActivity.class.getName(), nextScreen(units));
	}

	@Test
	public void unitChoiceSetsInchModeOnTheNextHomeStart() {
		// The first child of the settings screen's content frame is the view whose click is
		// expected to open the unit screen.
		MoreSettings settings = Robolectric.buildActivity(MoreSettings.class).setup().get();
		((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(UnitSettingActivity.class.getName(), nextScreen(settings));

		// The label must equal "Inch" exactly; if no button matches, choose clicks nothing and the
		// stored unit stays as it was.
		choose("Inch");
		// A new home screen is started before the assertion because the test expects the static
		// mode to be set while a home screen starts, not when the radio button is clicked.
		Robolectric.buildActivity(TurningActivity.class).setup();
		assertTrue(SyrezoConstants.inch_mode);

		// Choosing SyrezoConstants.AUTOMATIC is expected to clear inch mode on the next home start
		// in the test's default locale.
		choose(SyrezoConstants.AUTOMATIC);
		Robolectric.buildActivity(TurningActivity.class).setup();
		assertFalse(SyrezoConstants.inch_mode);
	}

	/**
	 * Builds a unit screen and takes the RadioGroup as the first child of its content frame. It
	 * then clicks every button whose label equals unit; a click checks the button, which fires the
	 * group's change listener.
	 */
	private static void choose(String unit) {
		UnitSettingActivity units = Robolectric.buildActivity(UnitSettingActivity.class).setup().get();
		RadioGroup choices = (RadioGroup) ((ViewGroup) units.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < choices.getChildCount(); i++) {
			RadioButton choice = (RadioButton) choices.getChildAt(i);
			// Labels are compared exactly, including case.
			if (unit.equals(choice.getText().toString())) {
				choice.performClick();
			}
		}
	}
}
