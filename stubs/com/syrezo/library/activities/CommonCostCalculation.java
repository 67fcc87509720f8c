/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the machining cost
 * calculator is not rebuilt. This screen only shows its title.
 */
package com.syrezo.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class CommonCostCalculation extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Cost calculation");
		TextView title = new TextView(this);
		title.setText(getTitle());
		setContentView(title);
	}
}
