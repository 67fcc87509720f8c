/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the provider of the
 * bundled calculation lists, kept in an SQLite database. The app's DBCall names the database and
 * the authority.
 */
package com.syrezo.library.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;
import android.util.Xml;

import com.syrezo.library.activities.SyrezoActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public abstract class DataProvider extends ContentProvider {

	private static final String TAG = "DataProvider";
	private static final String TABLE = "milling_machine_list";

	/**
	 * The stored list rows, under the authority that the manifest gives this provider. Set from
	 * SyrezoActivity.mContext when the class is first used, which the application does before the
	 * provider is made; a provider made first sets it itself.
	 */
	public static Uri MILLING_MACHINE_LIST_CONTENT_URI = SyrezoActivity.mContext == null ? null
			: listUri(manifestAuthority(SyrezoActivity.mContext));

	private SQLiteOpenHelper helper;

	public DataProvider() {
		MILLING_MACHINE_LIST_CONTENT_URI = listUri(getProviderName());
	}

	public abstract String getPackage();

	public abstract String databaseName();

	public abstract String getProviderName();

	private static Uri listUri(String authority) {
		return Uri.parse("content://" + authority + "/" + TABLE);
	}

	private static String manifestAuthority(Context context) {
		try {
			ProviderInfo[] providers = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
			for (ProviderInfo provider : providers) {
				if (DataProvider.class.isAssignableFrom(Class.forName(provider.name))) {
					return provider.authority.split(";")[0];
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "No DataProvider in the manifest", e);
		}
		return null;
	}

	/**
	 * Reads the asset file, a list of item elements, and stores each item's text with the type.
	 * A missing or broken file is logged and stores nothing more.
	 */
	public static void parseMillingListData(Context context, String fileName, int type) {
		try {
			InputStream in = context.getAssets().open(fileName);
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
						ContentValues values = new ContentValues();
						values.put("name", parser.nextText().trim());
						values.put("type", type);
						context.getContentResolver().insert(MILLING_MACHINE_LIST_CONTENT_URI, values);
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w(TAG, "Can't read " + fileName, e);
		}
	}

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), databaseName(), null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE
						+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
