/*
 * Rate-limits custom ads with a static deadline shared by all instances.
 */
package com.weltatra;

public class AdManager {
    private static long timeoutTime = 0;

    public boolean adAvailable() {
        /**
         * Is custom ad available?
         */
        long uptime = System.currentTimeMillis();

        boolean show = false;
        if (uptime >= timeoutTime) {
            // Each true result pushes the deadline CUSTOM_ADS_INTERVAL seconds, converted to
            // milliseconds, into the future.
            timeoutTime = uptime + Settings.CUSTOM_ADS_INTERVAL * 1000;
            show = true;
        }

        return show;
    }
}
