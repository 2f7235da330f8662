/*
 * Turns incoming GCM push messages into system notifications that reopen MainActivity when tapped.
 * onMessageReceived reads title, message and image from the payload and passes them to
 * sendNotification. sendNotification downloads the image synchronously and shows a picture-style
 * notification if a bitmap decodes, or a long-text one otherwise. Both kinds are posted under id
 * 0, so a new message replaces the one still showing.
 */
package com.weltatra;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A key missing from the payload yields null; a null image leads straight to the text
        // notification.
        String title = data.getString("title");
        String message = data.getString("message");
        String image = data.getString("image");

        sendNotification(title, message, image);
    }

    private void sendNotification(String title, String message, String image) {
        // An absent or empty image URL skips the download altogether.
        if (image != null && !image.isEmpty()) {
            NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
            Bitmap bm = null;

            try {
                URL url = new URL(image);
                // This blocks while the content is fetched; decodeStream returns null for data it
                // cannot decode, which also leads to the text fallback.
                bm = BitmapFactory.decodeStream((InputStream)url.getContent());
            }
            catch(IOException e) {
                // fall back to the text notification below
            }

            // A picture is shown only when decoding produced a bitmap; a network error leaves bm
            // null just as bad image data does.
            if (bm != null) {
                s.bigPicture(bm);

                showBigPictureStyleNotification(title, message, s);
            }
            else {
                showBigTextStyleNotification(title, message);
            }

            s.setBigContentTitle(title);
            s.setSummaryText(message);
        }
        else {
            showBigTextStyleNotification(title, message);
        }
    }

    private void showBigPictureStyleNotification(String title, String message, NotificationCompat.BigPictureStyle bs) {
        Intent intent = new Intent(this, MainActivity.class);
        // Reuse existing MainActivity and all Activities on the top of it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the pending intent can fire only once, and request code 0 is shared
        // with the text notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setStyle(bs);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // With a fixed id of 0, a later notification updates this one instead of stacking beside
        // it.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void showBigTextStyleNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        // Reuse existing MainActivity and all Activities on the top of it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // Big-text style lets a long message expand past the single collapsed line.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // This uses the same id 0 as the picture notification, so either kind replaces the other.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
