/*
 * Static helpers for the activity tests: they read a screen's action bar menu, let the drawer
 * slide finish, tap a list row and read the class of the next started screen. Robolectric runs the
 * main looper on the test thread, so these helpers idle the looper and draw by hand what a device
 * would do over time.
 */
package com.syrezo.turning.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What a person sees and taps on the app's screens under Robolectric. */
final class Screens {

	private Screens() {
	}

	/** The menu that the screen's action bar shows. */
	static Menu menu(Activity screen) {
		// Running pending main-thread tasks first lets any posted menu build finish, so the
		// toolbar's menu holds the inflated items.
		ShadowLooper.idleMainLooper();
		// The AppCompat action bar is a Toolbar with the appcompat id action_bar, so its menu is
		// the one the bar shows.
		return ((Toolbar) screen.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
	}

	/** Lets the drawer's slide run to its end: time passes and the screen is drawn. */
	static void settle(Activity screen) {
		// Two rounds of one second each, with a draw in each: DrawerLayout advances its slide from
		// computeScroll, which runs during drawing, so passing time alone does not move it.
		for (int i = 0; i < 2; i++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			View decor = screen.getWindow().getDecorView();
			// Drawing into an off-screen bitmap of the decor view's size is what calls
			// computeScroll.
			decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
		}
		ShadowLooper.idleMainLooper();
	}

	static void tapRow(ListView list, int position) {
		// performItemClick calls the list's item click listener with the row view, the position,
		// and the position again as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The class of the screen that the screen started last, or null. */
	static String nextScreen(Activity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}
}
