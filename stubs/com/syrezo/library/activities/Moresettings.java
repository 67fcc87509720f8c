/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the settings screen.
 * Its button hands its clicks to the listener that the app's setListener gives; it shows menu main.
 */
package com.syrezo.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.syrezo.library.R;

public abstract class Moresettings extends AppCompatActivity {

	public abstract View.OnClickListener setListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.settings);
		Button units = new Button(this);
		units.setText("Units");
		units.setOnClickListener(setListener());
		setContentView(units);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
