/*
 * Schedules an inexact, repeating wake-up alarm that starts NotificationService about once a day,
 * first firing one interval from now.
 */
package com.weltatra;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationAlarm {
    public static final long INTERVAL = AlarmManager.INTERVAL_DAY;

    /**
     * Schedules NotificationService to run once per INTERVAL.
     */
    public void set(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        // Request code 0 and FLAG_UPDATE_CURRENT yield the same PendingIntent on each call, so
        // calling set again replaces the alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL, INTERVAL, pendingIntent);
    }
}
