/*
 * Background service that gets this install's GCM token for the Settings.GCM_ID sender and posts
 * it as the regId form field to Settings.GCM_URL.
 */
package com.weltatra;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.koushikdutta.ion.Ion;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(Settings.GCM_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

            sendRegistrationToServer(token);
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    private void sendRegistrationToServer(String token) throws Exception {
        // get() blocks until the POST completes, which is acceptable on the IntentService worker
        // thread; a network failure throws and is only logged in onHandleIntent, with no retry.
        Ion.with(this)
                .load("POST", Settings.GCM_URL)
                .setBodyParameter("regId", token)
                .asString()
                .get();
    }
}
