/*
 * Stores boolean flags in the private preferences file myPref: word of the day on or off, pending
 * purchase, purchase verified and premium user. Every getter defaults to false, so a fresh install
 * or a cleared file reads as all off.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }
    private static void put(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }
    public static void setWodEnabled(Context context, boolean enabled) {
        put(context, "wod_enabled", enabled);
    }
    public static boolean isWodEnabled(Context context) {
        return prefs(context).getBoolean("wod_enabled", false);
    }
    public static void setPendingPurchase(Context context, boolean pending) {
        put(context, "pending_purchase", pending);
    }
    public static boolean hasPendingPurchase(Context context) {
        return prefs(context).getBoolean("pending_purchase", false);
    }
    public static void setPurchaseVerified(Context context, boolean verified) {
        put(context, "purchase_verified", verified);
    }
    public static boolean isPurchaseVerified(Context context) {
        return prefs(context).getBoolean("purchase_verified", false);
    }
    public static void setPremiumUser(Context context, boolean premium) {
        put(context, "premium_user", premium);
    }
    public static boolean isPremiumUser(Context context) {
        return prefs(context).getBoolean("premium_user", false);
    }
}
