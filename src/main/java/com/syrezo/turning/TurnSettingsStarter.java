/*
 * Broadcast receiver that opens MoreSettings in a new task, but only for its own action string.
 * The new task is required to start an activity from a receiver's context.
 */
package com.syrezo.turning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TurnSettingsStarter extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if("com.syrezo.turning.activities.TurnSettingsStarter".equals(intent.getAction())){
			Intent settings = new Intent(context, MoreSettings.class);
			settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(settings);
		}
	}
}
