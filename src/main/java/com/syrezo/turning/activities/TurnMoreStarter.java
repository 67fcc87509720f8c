/*
 * Broadcast receiver that opens MoreActivity for the action string named after this class and
 * ignores other actions. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a receiver
 * context rather than an activity.
 */
package com.syrezo.turning.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TurnMoreStarter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.syrezo.turning.activities.TurnMoreStarter")) {
		        Intent i = new Intent(context, MoreActivity.class);  
		        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        context.startActivity(i); 
		    }
	}

}
