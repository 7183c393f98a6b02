/*
 * Single shared tracker that writes events and screen names to standard output; getInstance
 * ignores its context and always returns the same object.
 */
package helpers;

import android.content.Context;

public class AnalyticsTracker {
    private static final AnalyticsTracker instance = new AnalyticsTracker();
    public static AnalyticsTracker getInstance(Context context) {
        return instance;
    }
    public void logEvent(String category, String action, String label) {
        System.out.println("Analytics : " + category + " / " + action + " / " + label);
    }
    public void logScreen(String name) {
        System.out.println("Analytics : screen " + name);
    }
}
