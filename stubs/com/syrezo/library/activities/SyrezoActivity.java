/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the base of the list
 * screens. It shows the screen's layout, fills its list (android:id/list) with the rows that
 * getListDetails gives, and shows menu main.
 */
package com.syrezo.library.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syrezo.library.R;
import com.syrezo.library.entity.BaseListRowData;
import com.syrezo.library.units.SyrezoConstants;

import java.util.ArrayList;

public abstract class SyrezoActivity extends AppCompatActivity {

	public static Context mContext;

	private ListView list;

	/** The application id, kept in SyrezoConstants.currentApplication. */
	public abstract int getApplicaitonInfo();

	public abstract ArrayList<BaseListRowData> getListDetails();

	public abstract boolean isListRequired();

	/** The screen's layout resource. */
	public abstract int setLayout();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SyrezoConstants.currentApplication = getApplicaitonInfo();
		setContentView(setLayout());
		if (isListRequired()) {
			ArrayList<String> rows = new ArrayList<String>();
			for (BaseListRowData row : getListDetails()) {
				rows.add(getString(row.getRowNameId()));
			}
			list = (ListView) findViewById(android.R.id.list);
			list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		}
	}

	/** Hands the list's row clicks to the listener. */
	public void onItemClickListener(AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
