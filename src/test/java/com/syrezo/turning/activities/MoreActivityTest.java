/*
 * Checks the more screen: its six list rows, the navigation drawer opened from the home button,
 * and its action bar menu. openPage follows a row to the page screen it starts, builds that screen
 * from the recorded intent and returns the address its WebView loaded. A row is thus judged by the
 * page it finally shows. The drawer test reads the package-visible fields mDrawerLayout,
 * mDrawerList and mPosition directly, so this test has to stay in the activity's package.
 */
package com.syrezo.turning.activities;

import static com.syrezo.turning.activities.Screens.menu;
import static com.syrezo.turning.activities.Screens.nextScreen;
import static com.syrezo.turning.activities.Screens.settle;
import static com.syrezo.turning.activities.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.syrezo.library.activities.CommonCostCalculation;
import com.syrezo.library.activities.SettingWebView;
import com.syrezo.library.activities.TurningMachiningCalculation;
import com.syrezo.turningcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	private static MoreActivity start() {
		// Built through setup, so the screen is created, resumed and visible, and its list adapter
		// is in place before any tap.
		return Robolectric.buildActivity(MoreActivity.class).setup().get();
	}

	/** Taps the row and opens the page screen that it asks for; asserts its title, returns its address. */
	private static String openPage(MoreActivity more, int row, int title) {
		tapRow((ListView) more.findViewById(android.R.id.list), row);
		// Popping the intent removes it from the record, so each openPage call sees only what its
		// own tap started.
		Intent page = shadowOf(more).getNextStartedActivity();
		assertEquals(SettingWebView.class.getName(), page.getComponent().getClassName());
		// The page screen is built from the intent the row started, so that intent's extras, not
		// values the test supplies, decide the title and the page.
		SettingWebView screen = Robolectric.buildActivity(SettingWebView.class, page).setup().get();
		assertEquals(more.getString(title), screen.getTitle());
		// The page's WebView is the first child of the content frame.
		WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void listRowsOpenAboutWebAndTermsPages() {
		MoreActivity more = start();
		assertEquals(6, ((ListView) more.findViewById(android.R.id.list)).getCount());
		// Row 0 is expected to load an asset page, so the address is the assets prefix plus the
		// file name.
		assertEquals("file:///android_asset/about_en.html", openPage(more, 0, R.string.application));
		// For row 4 only the scheme is checked, so any http page passes.
		assertTrue(openPage(more, 4, R.string.contact).startsWith("http://"));

		tapRow((ListView) more.findViewById(android.R.id.list), 5);
		Intent terms = shadowOf(more).getNextStartedActivity();
		assertEquals(TermsOfUseScreen.class.getName(), terms.getComponent().getClassName());
		// fromMenu set to true is the extra that TermsOfUseScreenTest shows leads to the read-only
		// terms view.
		assertTrue(terms.getBooleanExtra("fromMenu", false));
	}

	@Test
	public void drawerRowsOpenCalculatorsAndCloseTheDrawer() {
		MoreActivity more = start();
		// clickMenuItem with android.R.id.home acts as a tap on the bar's home button, which is
		// expected to open the drawer.
		shadowOf(more).clickMenuItem(android.R.id.home);
		// The drawer slides open over time; settle advances the clock and draws frames so that
		// isDrawerOpen reports the end state.
		settle(more);
		assertTrue(more.mDrawerLayout.isDrawerOpen(more.mDrawerList));
		// While the drawer is open the bar is expected to show the app name, mark row 2 as
		// activated and hide the setting item.
		assertEquals(more.getString(R.string.turn_name), more.getSupportActionBar().getTitle());
		// getView builds the row afresh, so isActivated reflects the adapter's selected position
		// at this moment.
		assertTrue(more.mDrawerList.getAdapter().getView(2, null, more.mDrawerList).isActivated());
		assertFalse(menu(more).findItem(R.id.action_setting).isVisible());

		// A drawer tap is expected to start a calculator, check that row in the list, and set the
		// screen title from the MillMenu array.
		tapRow(more.mDrawerList, 0);
		assertEquals(TurningMachiningCalculation.class.getName(), nextScreen(more));
		assertEquals(0, more.mDrawerList.getCheckedItemPosition());
		assertEquals(more.getResources().getStringArray(R.array.MillMenu)[0], more.getTitle());

		tapRow(more.mDrawerList, 1);
		Intent cost = shadowOf(more).getNextStartedActivity();
		assertEquals(CommonCostCalculation.class.getName(), cost.getComponent().getClassName());
		// 0 is the value read when the extra is missing, so a start without caller 2 fails here.
		assertEquals(2, cost.getIntExtra("caller", 0));
		// After the second tap the drawer is expected to slide shut; settle waits again for the
		// slide to end before the check.
		settle(more);
		assertFalse(more.mDrawerLayout.isDrawerOpen(more.mDrawerList));
		assertEquals(more.getString(R.string.more), more.getSupportActionBar().getTitle());
		// mPosition is expected to hold the drawer row tapped last.
		assertEquals(1, more.mPosition);
	}

	@Test
	public void menuHasNoDeleteAndSettingOpensSettings() {
		MoreActivity more = start();
		Menu menu = menu(more);
		// findItem gives null only when no item has the id, so the delete item must be absent from
		// the menu, not merely hidden.
		assertNull(menu.findItem(R.id.action_delete));
		assertTrue(menu.findItem(R.id.action_setting).isVisible());
		menu.performIdentifierAction(R.id.action_setting, 0);
		assertEquals(MoreSettings.class.getName(), nextScreen(more));
	}
}
