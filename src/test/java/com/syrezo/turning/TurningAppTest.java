/*
 * Checks that the application's start fills the list table behind DataProvider. The expected rows
 * are five of type 12 and three of type 11, read in insertion order, and a database file must be
 * on disk. A second onCreate must add no duplicates. Robolectric creates the application, and so
 * runs its onCreate, before each test body; the French test expects that start to store no rows at
 * all.
 */
package com.syrezo.turning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.syrezo.library.db.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TurningAppTest {

	/**
	 * Queries only the name column for rows of the given type through the content resolver,
	 * ordered by _id so rows come back in the order they were inserted.
	 */
	private static List<String> stored(int type) {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
				DataProvider.MILLING_MACHINE_LIST_CONTENT_URI, new String[] { "name" }, "type = ?",
				new String[] { String.valueOf(type) }, "_id");
		List<String> names = new ArrayList<String>();
		while (c.moveToNext()) {
			names.add(c.getString(0));
		}
		c.close();
		return names;
	}

	@Test
	public void firstStartStoresBothFilesAndALaterStartNothingMore() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof TurningApp);
		List<String> machining = stored(12);
		List<String> cost = stored(11);
		assertEquals(5, machining.size());
		assertEquals("Cutting speed", machining.get(0));
		assertEquals(3, cost.size());
		assertEquals("Machine cost per hour", cost.get(0));
		assertTrue(app.getDatabasePath("SCTCData-populated.sqlite").exists());

		// Calling onCreate again acts as a later start over the same database; both lists must
		// come back identical, so a second start may not insert again.
		app.onCreate();
		assertEquals(machining, stored(12));
		assertEquals(cost, stored(11));
	}

	@Test
	@Config(qualifiers = "fr")
	public void languageWithoutDataFilesStoresNothing() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof TurningApp);
		// Both counts are summed, so a single row of either type fails the test.
		assertEquals(0, stored(12).size() + stored(11).size());
	}
}
