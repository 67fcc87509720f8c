/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the turning machining
 * calculator is not rebuilt. This screen only shows its title.
 */
package com.syrezo.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class TurningMachiningCalculation extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Machining calculation");
		TextView title = new TextView(this);
		title.setText(getTitle());
		setContentView(title);
	}
}
