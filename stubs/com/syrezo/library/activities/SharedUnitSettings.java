/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the unit settings
 * screen. The choice of Metric, Inch or Automatic is stored as "unitvalue" in the preferences
 * "SYREZO_DRILLING_CALCULATOR"; it shows menu main.
 */
package com.syrezo.library.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrezo.library.R;
import com.syrezo.library.units.SyrezoConstants;

public class SharedUnitSettings extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Units");
		final SharedPreferences preferences = getSharedPreferences("SYREZO_DRILLING_CALCULATOR", MODE_PRIVATE);
		String stored = preferences.getString("unitvalue", SyrezoConstants.AUTOMATIC);
		RadioGroup group = new RadioGroup(this);
		final String[] choices = { SyrezoConstants.unitType.get(0), SyrezoConstants.unitType.get(1), SyrezoConstants.AUTOMATIC };
		for (int i = 0; i < choices.length; i++) {
			RadioButton choice = new RadioButton(this);
			choice.setId(i + 1);
			choice.setText(choices[i]);
			group.addView(choice);
			choice.setChecked(choices[i].equals(stored));
		}
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				preferences.edit().putString("unitvalue", choices[checkedId - 1]).apply();
			}
		});
		setContentView(group);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
