/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the base of the
 * calculator screens, which are not rebuilt. Such a screen only shows its title.
 */
package com.syrezo.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

abstract class StandInScreen extends AppCompatActivity {

	private final String title;

	StandInScreen(String title) {
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(title);
		TextView text = new TextView(this);
		text.setText(title);
		setContentView(text);
	}
}
