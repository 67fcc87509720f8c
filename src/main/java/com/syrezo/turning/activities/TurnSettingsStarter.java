/*
 * Broadcast receiver that opens MoreSettings for the action string named after this class, adding
 * FLAG_ACTIVITY_NEW_TASK because it starts from a receiver context.
 */
package com.syrezo.turning.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TurnSettingsStarter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.syrezo.turning.activities.TurnSettingsStarter")) {
		        Intent i = new Intent(context, MoreSettings.class);  
		        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        context.startActivity(i); 
		    }
	}

}
