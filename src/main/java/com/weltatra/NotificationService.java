/*
 * Runs one notification attempt each time it is started. It takes a partial wake lock, stops at
 * once when offline, and otherwise runs PollTask on a background thread. PollTask reads the
 * "autoNotifications" preference that MainActivity writes from its remote config. If the
 * preference is set, PollTask picks a random game from NotificationData, downloads its image and
 * posts a big-picture notification that opens MainActivity. The service stops itself once the task
 * finishes, and the wake lock is released in onDestroy.
 */
package com.weltatra;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public class NotificationService extends Service 
{
	private Context context;
	private PowerManager.WakeLock mWakeLock;
	private String TAG = "NotificationService";

	public IBinder onBind(Intent intent) 
	{
		return null;
	}

	private void handleIntent(Intent intent) 
	{
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is created and acquired only on the first start of this instance. Later starts
		// while it is alive reuse it, and onDestroy releases it.
		if (mWakeLock == null)
		{
			mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
			mWakeLock.acquire();
		}

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) 
		{
			stopSelf();
		}
		else
		{
			// Must be set before the task runs, because doInBackground reads the preferences
			// through this field.
			context = this;
			new PollTask().execute();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) 
	{
		handleIntent(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		handleIntent(intent);
		// If the process is killed, the system does not recreate the service. The next explicit
		// start begins a new attempt.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		mWakeLock.release();
	}

	public static int randInt(int min, int max) 
	{
		Random r = new Random();
		// Both bounds are inclusive. randInt(0, 24) calls nextInt(25) and returns a value from 0
		// to 24.
		return r.nextInt((max - min) + 1) + min;
	}
	
	private void showBigPictureStyleNotification(String ttl, String msg, NotificationCompat.BigPictureStyle bps)
	{
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_ONE_SHOT means the pending intent can be used for only one
		// launch.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher).setDefaults(Notification.DEFAULT_ALL)
		.setAutoCancel(true).setContentIntent(pendingIntent).setContentTitle(ttl).setContentText(msg).setStyle(bps);

		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Every notification uses id 0, so a new one replaces any earlier one still shown.
		notificationManager.notify(0, notificationBuilder.build());
	}
		
	private class PollTask extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected Void doInBackground(Void... params) 
		{
			// Check if user wants notifications
			SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
			Boolean enabled = sharedPreferences.getBoolean("autoNotifications", false);

			if (enabled)
			{
				// Using length - 1 as the upper bound keeps the index inside both parallel arrays.
				int gameID = randInt(0, NotificationData.GAMES_NAMES.length-1);

				String gameName = NotificationData.GAMES_NAMES[gameID];
				String gameImage = NotificationData.GAMES_IMAGES[gameID];

				String title = gameName;
				String message = "Tap to play.";

				NotificationCompat.BigPictureStyle bps = new NotificationCompat.BigPictureStyle();
				
				try
				{
					Bitmap thumb = BitmapFactory.decodeStream((InputStream)new URL(gameImage).getContent());
					bps.bigPicture(thumb);
					bps.setSummaryText(message);

					showBigPictureStyleNotification(title, message, bps);
				}
				catch (IOException io){}
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			// Runs on the main thread after doInBackground returns, whether or not a notification
			// was posted.
			stopSelf();
		}
	}
}
