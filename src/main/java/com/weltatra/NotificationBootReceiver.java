/*
 * Responds to every broadcast it receives, without reading the intent, by calling set on a new
 * NotificationAlarm with the receiving context.
 */
package com.weltatra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBootReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		NotificationAlarm notificationAlarm = new NotificationAlarm();
		notificationAlarm.set(context);
	}
}
