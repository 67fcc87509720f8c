/*
 * Broadcast receiver that opens MoreActivity, but only for its own action string. NEW_TASK is
 * needed to start an activity from a receiver's context, and CLEAR_TOP reuses an existing
 * instance.
 */
package com.syrezo.turning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TurnMoreStarter extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if("com.syrezo.turning.activities.TurnMoreStarter".equals(intent.getAction())){
			Intent more = new Intent(context, MoreActivity.class);
			more.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			more.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(more);
		}
	}
}
