/*
 * Keeps app-wide settings as public non-final statics: store links, game-list and
 * push-registration endpoints, the shared game list, and switches and intervals for ads and
 * new-app promotions. Any class can read or overwrite them, and each change is seen process-wide.
 */
package com.weltatra;

import java.util.ArrayList;

public class Settings {
    public static String APP_URL = "https://play.google.com/store/apps/details?id=com.weltatra";
    public static String APP_MARKET_URL = "market://details?id=com.weltatra";
    public static String GAMES_LIST_URL = "https://games-host.example/mobile/weltatra/games/data.json";
    public static String GCM_URL = "https://games-host.example/mobile/weltatra/gcm/register.php";
    public static String GCM_ID = "YOUR_GCM_SENDER_ID";
    public static ArrayList<Game> GAME_LIST = new ArrayList<>();
    public static int CUSTOM_ADS_INTERVAL = 40;
    public static Game LAST_PLAYED = null;
    public static String NEW_APP_IMAGE_URL = "";
    public static String NEW_APP_URL = "";
    public static String GAME_URL = "";
    /**
     * These flags are boxed Boolean, so assigning null would make unboxing in a condition throw
     * NullPointerException.
     */
    public static Boolean NEW_APP_GRID_ON = false;
    public static Boolean NEW_APP_GAMES_ON = false;
    public static Boolean NEW_APP_CAN_CLOSE = true;
    public static Boolean ADMOB_GRID_ON = false;
    public static Boolean ADMOB_GAMES_ON = false;
    public static String ADMOB_INTERSTITIAL_ID = "";
    public static int INTERSTITIAL_ADS_INTERVAL = 40;
}
