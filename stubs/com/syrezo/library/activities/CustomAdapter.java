/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the drawer's adapter,
 * one row a title, the selected row marked.
 */
package com.syrezo.library.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class CustomAdapter extends ArrayAdapter<String> {

	private int selectedPosition = -1;

	public CustomAdapter(Context context, String[] titles) {
		super(context, android.R.layout.simple_list_item_activated_1, titles);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		row.setActivated(position == selectedPosition);
		return row;
	}
}
