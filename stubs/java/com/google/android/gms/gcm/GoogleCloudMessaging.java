// Stand-in for Google Play services' GCM (not served here): only the members Weltatra calls.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
