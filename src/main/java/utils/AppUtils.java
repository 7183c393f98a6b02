/*
 * Static helpers shared by screens: the DataManager bootstrap, restart, connectivity checks with
 * an optional toast, a press animation, URL opening, the signed-in name, a shared BillingHelper,
 * and purchase handling that notifies whichever activity GlobalApplication reports as current.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;

import callbacks.HomeItemListener;
import callbacks.HomeView;
import helpers.AnalyticsTracker;
import helpers.BillingHelper;
import listeners.OnHomeResumeListener;

public class AppUtils {
    private static final BillingHelper billingHelper = new BillingHelper();
    public static void initialize() {
        // Creates the DataManager only once, so later calls keep the existing lists;
        // DataManager.getInstance stays null until this runs.
        if (DataManager.instance == null) {
            DataManager.instance = new DataManager();
        }
    }
    public static void restartApp(Activity activity) {
        // NEW_TASK with CLEAR_TASK empties the current task, so the splash becomes its only
        // activity.
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }
    public static boolean checkConnection(Context context, Boolean showMessage, String message) {
        boolean online = isNetworkAvailable(context);
        if (!online && showMessage) {
            // A toast appears only when offline and showMessage is true; a null message falls back
            // to No internet connection.
            showToast(context, message == null ? "No internet connection" : message, Toast.LENGTH_SHORT);
        }
        return online;
    }
    public static void animateView(View view, HomeItemListener listener) {
        // Shrinks the view to 90% over 100 ms; the end action restores full scale first and then
        // calls onAnimationEnd, so handlers there run after the press effect.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withStartAction(listener::onAnimationStart)
                .withEndAction(() -> {
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    listener.onAnimationEnd();
                }).start();
    }
    public static void setViewsEnabled(View[] views, boolean enabled) {
        for (View view : views) {
            view.setEnabled(enabled);
        }
    }
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
    public static String getUserName() {
        FirebaseAuth.User user = FirebaseAuth.getInstance().getCurrentUser();
        // Null when no user is signed in.
        return user == null ? null : user.getDisplayName();
    }
    public static BillingHelper getBillingHelper(Context context) {
        // The context is ignored; every caller shares one helper.
        return billingHelper;
    }
    public static void handlePurchase(Context context, String source) {
        AnalyticsTracker.getInstance(context).logEvent("purchase", "purchase handled", source);
        Activity current = GlobalApplication.getInstance().getCurrentActivity();
        // The two checks are separate, so an activity implementing both interfaces gets both
        // calls; a null current activity gets none.
        if (current instanceof HomeView) {
            ((HomeView) current).refreshPurchases();
        }
        if (current instanceof OnHomeResumeListener) {
            ((OnHomeResumeListener) current).refreshBannerAds();
        }
    }
}
