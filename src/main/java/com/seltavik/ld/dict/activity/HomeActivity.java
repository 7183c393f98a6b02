/*
 * Main menu screen. On create it checks the splash launch state, sets up the data-bound layout,
 * drawer and banner, and routes word-of-the-day and push-notification launches to the term detail
 * screen. On Android 13 and later it asks once for notification permission. Five menu buttons
 * share one pattern: each plays an animation with all five disabled, then re-enables them and
 * opens its target. onResume rebuilds the user header, toolbar and banner and checks for app
 * updates, while onStart queries purchases and raises the static isVisible flag. The notification
 * dialog, its button callbacks and the permission launcher share prefsEditor and the flags
 * is_alert_dialog_notification_show and wod_call_for_first_time.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;
import com.google.firebase.auth.FirebaseAuth;

import utils.AppUtils;
import utils.DataManager;

import bindings.HomeBinding;

import callbacks.HomeItemListener;
import callbacks.HomeView;

import listeners.OnHomeResumeListener;

import helpers.AnalyticsTracker;
import helpers.WodNotifier;

import preferences.PrefsHelper;

import java.util.List;

import com.seltavik.ld.dict.R;

public class HomeActivity extends ActionBarImplementation implements HomeView, OnHomeResumeListener {
    /**
     * Static so other code can tell whether a home screen is on display; it is true from onStart
     * until onStop.
     */
    public static boolean isVisible;
    /**
     * Set by refreshBannerAds and never cleared here; while it is true, onResume skips the app
     * update check.
     */
    private boolean refreshBanners = false;
    private SharedPreferences prefs;
    /**
     * Created in onCreate from prefs; the dialog callbacks and the permission result write through
     * it, so they rely on onCreate having run first.
     */
    private SharedPreferences.Editor prefsEditor;
    public HomeBinding binding;
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the activity is started; the user's answer goes to onPermissionResult.
     */
    private final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> onPermissionResult(granted));

    /**
     * Handles a launch marked fromGcm by opening the term detail screen with its entityId; a null
     * or empty entityId leaves the user on home.
     */
    private void handleGcmIntent() {
        if (getIntent().getBooleanExtra("fromGcm", false)) {
            String entityId = getIntent().getStringExtra("entityId");
            if (entityId != null && !entityId.equalsIgnoreCase("")) {
                Intent intent = new Intent(this, TermsDetailActivity.class);
                intent.putExtra("fromGcm", true);
                intent.putExtra("catname", "Notification");
                intent.putExtra("entityId", entityId);
                startActivity(intent);
            }
        }
    }
    /**
     * Opens the word-of-the-day term when launched with fromWOD, unless the wod_show preference is
     * true. The word id defaults to 0 when the extra is missing, and the term position is always
     * 0. CLEAR_TOP drops any activities stacked above an existing detail screen.
     */
    private void handleWodIntent() {
        if (getIntent().getBooleanExtra("fromWOD", false) && !prefs.getBoolean("wod_show", false)) {
            System.out.println("Theme : word of the day call");
            Intent intent = new Intent(this, TermsDetailActivity.class);
            intent.putExtra("catname", getString(R.string.word_of_the_day));
            intent.putExtra("fromWOD", true);
            intent.putExtra("wordsid", getIntent().getIntExtra("wordsid", 0));
            intent.putExtra("termpos", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            AnalyticsTracker.getInstance(this).logEvent("user_action", "term detail clicked", "from WOD");
        }
    }
    /**
     * binding is assigned here, so onCreate must call this before it wires the buttons or handles
     * intents; the purchase checks and first banner load also run once from here.
     */
    private void initViews() {
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_home);
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        isHomeScreen = Boolean.TRUE;
        checkPurchases();
        setupDrawer();
        loadBannerAd(this, R.id.banner_ad_container);
    }
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
    }
    /**
     * Handles the system permission answer. Both branches set wod_call_for_first_time, but only a
     * grant turns the word of the day on and schedules its notifier.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            PrefsHelper.setWodEnabled(this, true);
            prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            new WodNotifier(this).schedule();
        } else {
            PrefsHelper.setWodEnabled(this, false);
            prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        }
    }
    /**
     * Runs two independent steps. When online, queued contributions are handed to a background
     * job. A purchase that is both pending and verified is then turned into premium status.
     */
    public void checkPurchases() {
        if (AppUtils.isNetworkAvailable(this)) {
            List pendingContributions = DataManager.getInstance().getPendingContributions();
            System.out.println("Split check : " + pendingContributions.size());
            // Only enqueue when there is something to send; an empty list does no work.
            if (pendingContributions.size() > 0) {
                System.out.println("Split check : " + pendingContributions.size());
                SavePendingContributionToFirebase.enqueueWork(this, pendingContributions, new Intent(this, SavePendingContributionToFirebase.class));
                System.out.println("Split check : " + pendingContributions.size());
            }
        }
        if (PrefsHelper.hasPendingPurchase(this) && PrefsHelper.isPurchaseVerified(this)) {
            PrefsHelper.setPremiumUser(this, true);
            // The pending flag is cleared before handlePurchase, so a later call will not promote
            // the same purchase again.
            PrefsHelper.setPendingPurchase(this, false);
            AppUtils.handlePurchase(this, "After Purchase");
        }
    }
    @Override
    public void refreshBannerAds() {
        // The flag is set before onResume reruns, so that rerun and every later resume skip the
        // update check while still reloading the banner, header and toolbar.
        refreshBanners = true;
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(this::onResume);
    }
    @Override
    public void onBackPressed() {
        // Close the open navigation drawer first
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            // With the drawer already closed, back does not finish home directly; it opens the
            // exit screen for a result under request code 306.
            startActivityForResult(new Intent(this, AppExitActivity.class), 306);
        }
    }
    @Override
    protected void onCreate(Bundle bundle) {
        // Order matters here. The launch-state check runs before any view work, prefs and its
        // editor exist before initViews and the dialog code, and the intents are handled only
        // after the layout is set.
        super.onCreate(bundle);
        AppUtils.initialize();
        // launchState 0 sends the app back through its restart path. Finishing inside onCreate
        // makes the system skip onStart and onResume, and the return keeps the rest of setup from
        // running.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        // Analytics failures are printed and ignored so they cannot stop the screen from opening.
        try {
            AnalyticsTracker.getInstance(this).logScreen("Home Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        initViews();
        // The same array is passed to every handler, so whichever button animates can disable all
        // five at once.
        View[] buttons = {binding.categoryButton, binding.quickGuideButton, binding.featuredButton, binding.favouritesButton, binding.quizButton};
        binding.categoryButton.setOnClickListener(view -> onCategoryClick(buttons, view));
        binding.quickGuideButton.setOnClickListener(view -> onQuickGuideClick(buttons, view));
        binding.featuredButton.setOnClickListener(view -> onFeaturedClick(buttons, view));
        binding.favouritesButton.setOnClickListener(view -> onFavouritesClick(buttons, view));
        binding.quizButton.setOnClickListener(view -> onQuizClick(buttons, view));

        handleWodIntent();
        handleGcmIntent();

        // Android 13 (API 33) requires a runtime permission for notifications
        if (Build.VERSION.SDK_INT >= 33) {
            // The dialog can appear only when the permission is missing and the dialog has not
            // been shown before.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                if (!prefs.getBoolean("is_alert_dialog_notification_show", false)) {
                    showPermissionDialog();
                    // The flag is also set two seconds later on its own, so an unanswered dialog
                    // still will not appear on later launches.
                    new Handler().postDelayed(this::markAlertShown, 2000);
                }
            } else {
                // With the permission already granted the flag is set, so the dialog will not
                // appear later even if the permission is revoked.
                prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
            }
        }
    }
    /**
     * Each button handler disables all buttons when its animation starts and re-enables them when
     * it ends, so a second tap cannot start a second navigation. This one opens the categories
     * page as toc, and SINGLE_TOP reuses that screen if it is already on top.
     */
    private void onCategoryClick(View[] buttons, View view) {
        AppUtils.animateView(binding.categoryButton, new HomeItemListener() {
            @Override
            public void onAnimationStart() {
                AppUtils.setViewsEnabled(buttons, false);
            }
            @Override
            public void onAnimationEnd() {
                AppUtils.setViewsEnabled(buttons, true);
                AnalyticsTracker.getInstance(HomeActivity.this).logEvent(
                        "user_action", "Category clicked", "from home");
                Intent intent = new Intent(HomeActivity.this, CategoriesActivity.class);
                intent.putExtra("pagename", "toc");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }
    private void onQuickGuideClick(View[] buttons, View view) {
        AppUtils.animateView(binding.quickGuideButton, new HomeItemListener() {
            @Override
            public void onAnimationStart() {
                AppUtils.setViewsEnabled(buttons, false);
            }
            @Override
            public void onAnimationEnd() {
                AppUtils.setViewsEnabled(buttons, true);
                AnalyticsTracker.getInstance(HomeActivity.this).logEvent(
                        "user_action", "Quick guide clicked", "from home");
                Intent intent = new Intent(HomeActivity.this, QuickGuideActivity.class);
                intent.putExtra("fromPage", "Home Page");
                startActivity(intent);
            }
        });
    }
    private void onFeaturedClick(View[] buttons, View view) {
        // The connection check runs first; when it fails, nothing animates and no store page
        // opens.
        if (AppUtils.checkConnection(this, Boolean.TRUE, null)) {
            AppUtils.animateView(binding.featuredButton, new HomeItemListener() {
                @Override
                public void onAnimationStart() {
                    AppUtils.setViewsEnabled(buttons, false);
                }
                @Override
                public void onAnimationEnd() {
                    AppUtils.setViewsEnabled(buttons, true);
                    AppUtils.openUrl(HomeActivity.this,
                            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                    AnalyticsTracker.getInstance(HomeActivity.this).logEvent(
                            "user_action", "Featured clicked", "other apps");
                }
            });
        }
    }
    private void onFavouritesClick(View[] buttons, View view) {
        AppUtils.animateView(binding.favouritesButton, new HomeItemListener() {
            @Override
            public void onAnimationStart() {
                AppUtils.setViewsEnabled(buttons, false);
            }
            @Override
            public void onAnimationEnd() {
                AppUtils.setViewsEnabled(buttons, true);
                // An empty favourites list shows a toast instead of opening the favourites screen.
                if (DataManager.getInstance().getFavourites().size() > 0) {
                    AnalyticsTracker.getInstance(HomeActivity.this).logEvent(
                            "user_action", "Favourites clicked", "from home");
                    Intent intent = new Intent(HomeActivity.this, FavoritesActivity.class);
                    intent.putExtra("fromPage", "Home Page");
                    startActivity(intent);
                } else {
                    AppUtils.showToast(HomeActivity.this,
                            getString(R.string.no_favourites), Toast.LENGTH_LONG);
                }
            }
        });
    }
    /**
     * Opens quiz category selection, tagging the source as Home Page like the guide and favourites
     * screens.
     */
    private void onQuizClick(View[] buttons, View view) {
        AppUtils.animateView(binding.quizButton, new HomeItemListener() {
            @Override
            public void onAnimationStart() {
                AppUtils.setViewsEnabled(buttons, false);
            }
            @Override
            public void onAnimationEnd() {
                AppUtils.setViewsEnabled(buttons, true);
                AnalyticsTracker.getInstance(HomeActivity.this).logEvent(
                        "user_action", "Select Quiz Categories clicked", "from home");
                Intent intent = new Intent(HomeActivity.this, SelectCategoryForQuizActivity.class);
                intent.putExtra("fromPage", "Home Page");
                startActivity(intent);
            }
        });
    }
    /**
     * Run by the delayed handler from onCreate; it sets the same flag as the dialog buttons, so
     * writing it twice is harmless.
     */
    private void markAlertShown() {
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Every item is reported as handled after the base class sees it; only the search item opens a
     * screen here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == R.id.action_search) {
            AnalyticsTracker.getInstance(this).logEvent("user_action", "Search clicked", "from home");
            startActivity(new Intent(this, SearchActivity.class));
        }
        return true;
    }
    /**
     * Runs on each return to home. With no user name, the header is updated with TRUE; otherwise
     * the Firebase user is reloaded. The toolbar, drawer listener and banner are set up again
     * every time, and this activity is registered as the app's current one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.getUserName() == null) {
            System.out.println("User Delete user name is null. from HomeActivity");
            updateUserHeader(Boolean.TRUE);
        } else {
            System.out.println("User Delete user name is not null. from HomeActivity");
            FirebaseAuth.getInstance().getCurrentUser().reload();
        }
        binding.navigationDrawer.navigationView.setNavigationItemSelectedListener(this);
        setupToolbarWithDrawer(getString(R.string.home_title), binding.toolbar, binding.drawerLayout, true, binding.navigationDrawer.navigationView);
        loadBannerAd(this, R.id.banner_ad_container);
        GlobalApplication.getInstance().setCurrentActivity(this);
        // The update check runs only when refreshBannerAds has not been called; a missing update
        // manager is skipped.
        if (!refreshBanners) {
            try {
                com.google.android.play.core.appupdate.AppUpdateManager updateManager = this.appUpdateManager;
                if (updateManager != null) {
                    updateManager.getAppUpdateInfo().addOnSuccessListener(HomeActivity::logUpdateStatus);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Static so it can be passed as a method reference; it only logs and never starts an install.
     */
    private static void logUpdateStatus(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        System.out.println("InAppUpdate : onResume");
        // 11: the update has been downloaded
        if (info.installStatus() == 11) {
            System.out.println("InAppUpdate : onResume : InstallStatus.DOWNLOADED");
        }
    }
    @Override
    protected void onStart() {
        isVisible = true;
        // Purchases are queried on every start; refreshPurchases repeats the same query on demand.
        AppUtils.getBillingHelper(this).queryPurchases(this);
        super.onStart();
    }
    @Override
    protected void onStop() {
        isVisible = false;
        super.onStop();
    }
    @Override
    public void refreshPurchases() {
        AppUtils.getBillingHelper(this).queryPurchases(this);
    }
    private static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }
    /**
     * Starts the system permission prompt, whose answer arrives in onPermissionResult. The shown
     * flag is set right away, before the user answers.
     */
    private void onAllowNotifications(DialogInterface dialog, int which) {
        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }
    /**
     * Declining turns the word of the day off and marks the first-time choice as done, then points
     * the user to system settings.
     */
    private void onCancelNotifications(DialogInterface dialog, int which) {
        dialog.dismiss();
        PrefsHelper.setWodEnabled(this, false);
        prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        showSettingsHint();
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }
    private void showSettingsHint() {
        new AlertDialog.Builder(this)
                .setMessage("Notification permission can be enabled from phone settings page to get daily updates.")
                .setPositiveButton("OK", (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .show();
    }
    /**
     * The dialog is not cancelable, so back cannot dismiss it; the user must pick Allow or Cancel.
     */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Notification permission is required for daily updates.")
                .setPositiveButton("Allow", (dialog, which) -> onAllowNotifications(dialog, which))
                .setNegativeButton("Cancel", (dialog, which) -> onCancelNotifications(dialog, which))
                .setCancelable(false)
                .show();
    }
}
