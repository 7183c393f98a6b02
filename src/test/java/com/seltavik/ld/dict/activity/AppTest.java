/*
 * Robolectric tests that drive the real screens, the contribution service and the notification
 * receiver, then check the next started intent, the latest toast or dialog, preferences and views.
 * Started intents are consumed one at a time, so each test asserts launches in the order they
 * happen. The screen field carries one calculator activity across the calculate calls of a single
 * test.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.seltavik.ld.dict.R;
import com.android.billingclient.api.*;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.*;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;
import helpers.WodNotifier;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import preferences.PrefsHelper;
import utils.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The notification permission requested and granted in the word-of-the-day test.
     */
    private static final String[] NOTIFICATIONS = {"android.permission.POST_NOTIFICATIONS"};
    private Application app;
    private Activity screen;
    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // Pretends the splash already ran; otherwise HomeActivity finishes at once, as the first
        // test shows.
        SplashActivity.launchState = 1;
        AppUtils.initialize();
        // Clearing through a fresh client assumes all clients share one purchase list, as the
        // purchase test does when it adds.
        new BillingClient().queryPurchases().clear();
    }
    private HomeActivity home(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }
    private Intent started() {
        // Pops the next started activity intent, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }
    private Intent opened(Class<?> type) {
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
    private void click(View view) {
        view.performClick();
        // Idling a second lets delayed main-thread work, such as an end-of-animation action, run
        // before the test looks at what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    private void clickDialog(int button) {
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button));
    }
    @Test
    public void splashOpensHomeAndHomeAfterAProcessRestartGoesBackToSplash() {
        // Home without a prior splash must finish itself and start the splash, which then starts
        // home again.
        SplashActivity.launchState = 0;
        assertTrue(Robolectric.buildActivity(HomeActivity.class).create().get().isFinishing());
        Robolectric.buildActivity(SplashActivity.class, opened(SplashActivity.class)).setup();
        opened(HomeActivity.class);
    }
    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = home(null);
        click(home.binding.categoryButton);
        assertEquals("toc", opened(CategoriesActivity.class).getStringExtra("pagename"));
        click(home.binding.quickGuideButton);
        opened(QuickGuideActivity.class);
        click(home.binding.quizButton);
        opened(SelectCategoryForQuizActivity.class);
        click(home.binding.featuredButton);
        // Featured opens a URL, so only the action is checked.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        click(home.binding.favouritesButton);
        // With no favourites the button only toasts; one added term makes it open the favourites
        // screen.
        assertEquals("No favourites yet", ShadowToast.getTextOfLatestToast());
        DataManager.getInstance().getFavourites().add("term");
        click(home.binding.favouritesButton);
        opened(FavoritesActivity.class);
        // Dropping the active network makes featured toast instead of launching anything.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(home.binding.featuredButton);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
    @Test
    public void toolbarDrawerAndSearch() {
        HomeActivity home = home(null);
        assertEquals("Home", home.binding.toolbar.getTitle());
        click(home.binding.toolbar.getNavigationView());
        // No user is signed in, so the drawer header shows Guest.
        assertEquals("Guest", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        ArrayList<View> rows = new ArrayList<>();
        home.findViewById(R.id.navigation_view).findViewsWithText(rows, "Watts", View.FIND_VIEWS_WITH_TEXT);
        click(rows.get(0));
        // Selecting the Watts row closes the drawer and opens the converter with the row's title
        // as extra.
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Watts and horsepower converter", opened(HorsePowerWattCal.class).getStringExtra("title"));
        shadowOf(home).clickMenuItem(R.id.action_search);
        opened(SearchActivity.class);
    }
    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        HomeActivity home = home(null);
        home.binding.drawerLayout.openDrawer(Gravity.START);
        // The first back only closes the open drawer and starts nothing; the second opens the exit
        // screen.
        home.onBackPressed();
        assertNull(started());
        home.onBackPressed();
        Intent exit = opened(AppExitActivity.class);
        // Each button gets a fresh exit screen, since either choice finishes it.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            screen = Robolectric.buildActivity(AppExitActivity.class, exit).setup().get();
            clickDialog(button);
            assertTrue(screen.isFinishing());
        }
    }
    @Test
    public void wordOfTheDayAndNotificationIntentsOpenTheTerm() {
        // A word-of-the-day intent opens the term screen with catname Word of the day and the
        // given wordsid.
        Intent wod = new Intent().putExtra("fromWOD", true).putExtra("wordsid", 7);
        home(wod);
        Intent term = opened(TermsDetailActivity.class);
        assertEquals("Word of the day7", term.getStringExtra("catname") + term.getIntExtra("wordsid", 0));
        home(new Intent().putExtra("fromGcm", true).putExtra("entityId", "42"));
        assertEquals("42", opened(TermsDetailActivity.class).getStringExtra("entityId"));
        // The final assertNull also covers this empty-id launch: neither it nor the next launch
        // may start a screen.
        home(new Intent().putExtra("fromGcm", true).putExtra("entityId", ""));
        // With wod_show set, a word-of-the-day launch no longer opens the term.
        app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putBoolean("wod_show", true).apply();
        home(wod);
        assertNull(started());
    }
    @Test
    public void notificationPermissionIsAskedOnceAndSetsTheWordOfTheDay() {
        HomeActivity home = home(null);
        PrefsHelper.setWodEnabled(app, true);
        // The first home launch asks about notifications; declining shows a second dialog pointing
        // to settings and turns the word of the day off.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("settings"));
        assertFalse(PrefsHelper.isWodEnabled(app));
        PrefsHelper.setWodEnabled(app, true);
        // -1 is PERMISSION_DENIED; a denied result also turns the word of the day off.
        home.onRequestPermissionsResult(1, NOTIFICATIONS, new int[]{-1});
        assertFalse(PrefsHelper.isWodEnabled(app));
        // Clearing myPref makes home ask again; accepting requests the permission, and a granted
        // result (0) schedules the daily alarm.
        app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().clear().apply();
        home = home(null);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        home.onRequestPermissionsResult(1, NOTIFICATIONS, new int[]{0});
        PendingIntent alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
        // Firing the alarm's intent by hand posts the notification, whose tap intent carries
        // fromWOD.
        new WodNotifier().onReceive(app, shadowOf(alarm).getSavedIntent());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertTrue(shadowOf(shown.contentIntent).getSavedIntent().getBooleanExtra("fromWOD", false));
        ShadowAlertDialog.reset();
        home(null);
        // Once the permission is granted, even cleared preferences produce no dialog.
        shadowOf(app).grantPermissions(NOTIFICATIONS);
        app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().clear().apply();
        home(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
    @Test
    public void aVerifiedPurchaseMakesTheNextHomePremiumWithoutBanner() {
        HomeActivity first = home(null);
        ViewGroup banner = first.findViewById(R.id.banner_ad_container);
        // A user not marked premium gets exactly one banner ad.
        assertEquals(1, banner.getChildCount());
        // After an acknowledged purchase and refreshPurchases, the premium flag is still false.
        new BillingClient().queryPurchases().add(new Purchase(true));
        first.refreshPurchases();
        assertFalse(PrefsHelper.isPremiumUser(app));
        ViewGroup next = home(null).findViewById(R.id.banner_ad_container);
        click(banner);
        // After the next home starts and the old banner is clicked, neither container may hold an
        // ad.
        assertEquals(0, banner.getChildCount() + next.getChildCount());
    }
    @Test
    public void pendingContributionsAreSavedWhenOnline() throws InterruptedException {
        List<Object> pending = DataManager.getInstance().getPendingContributions();
        pending.add("term");
        home(null);
        // Home starts the contribution service; building it from that intent and delivering one
        // start command hands the work to onHandleIntent.
        Robolectric.buildService(SavePendingContributionToFirebase.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        // The work runs on IntentService's worker thread, so the test polls for up to 100 × 20 ms
        // = 2 s until the pending list empties.
        for (int i = 0; i < 100 && !pending.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(FirebaseFirestore.getInstance().collection("contributions").contains("term") && pending.isEmpty());
    }
    private TextView text(int id) {
        return screen.findViewById(id);
    }
    /**
     * Builds the calculator once per test, sets both spinners and the text fields, clicks
     * Calculate and returns the result text; texts[1] is the time and only the horsepower screen
     * uses it.
     */
    private String calculate(Class<? extends Activity> type, int first, int second, String... texts) {
        if (screen == null) {
            screen = Robolectric.buildActivity(type, new Intent().putExtra("title", "Calculator")).setup().get();
        }
        boolean converter = type == HorsePowerWattCal.class;
        ((Spinner) screen.findViewById(converter ? R.id.from_unit_spinner : R.id.road_spinner)).setSelection(first);
        ((Spinner) screen.findViewById(converter ? R.id.to_unit_spinner : R.id.vehicle_spinner)).setSelection(second);
        text(converter ? R.id.input_value : R.id.input_field).setText(texts[0]);
        if (!converter) {
            text(R.id.time_field).setText(texts[1]);
        }
        screen.findViewById(R.id.calculate_button).performClick();
        return text(converter ? R.id.output_value : R.id.result_text).getText().toString();
    }
    @Test
    public void convertsWattsAndHorsePowerButNotAnEmptyValue() {
        // Empty text toasts and keeps the result hidden.
        calculate(HorsePowerWattCal.class, 0, 1, "");
        assertEquals("Please enter a value", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.result_layout).isShown());
        // 746 W / 745.7 = 1.0004 hp; 2 hp × 745.7 = 1491.4000 W; equal units pass 5 through, all
        // with four decimals.
        assertEquals("1.0004", calculate(HorsePowerWattCal.class, 0, 1, "746"));
        // The title extra becomes the action bar title.
        assertEquals("Calculator", screen.getActionBar().getTitle());
        assertTrue(screen.findViewById(R.id.result_layout).isShown());
        assertEquals("1491.4000", calculate(HorsePowerWattCal.class, 1, 0, "2"));
        assertEquals("5.0000", calculate(HorsePowerWattCal.class, 1, 1, "5"));
    }
    @Test
    public void resetClearsTheConverter() {
        calculate(HorsePowerWattCal.class, 1, 1, "2");
        text(R.id.unit_label).setText("HorsePower");
        screen.findViewById(R.id.reset_button).performClick();
        // All three texts joining to Watts means input and output are empty and the unit label is
        // back to Watts.
        assertEquals("Watts", text(R.id.input_value).getText() + "" + text(R.id.output_value).getText() + text(R.id.unit_label).getText());
        assertFalse(screen.findViewById(R.id.result_layout).isShown());
        assertEquals(0, ((Spinner) screen.findViewById(R.id.from_unit_spinner)).getSelectedItemPosition());
    }
    @Test
    public void calculatesHorsepower() {
        // The expected figures are a Car (1500) on Asphalt (0.015): 9.81 × 1500 × 0.015 = 220.73
        // N, 1500 × (100 / 3.6)² / 2 = 578703.70 J, and (57870.37 + 220.73 × 27.78) / 745.7 =
        // 85.83 hp.
        assertEquals("Rolling resistance: 220.73 N\nKinetic energy: 578703.70 J\nHorsepower: 85.83 hp",
                calculate(HorsepowerCalActivity.class, 1, 0, "100", "10"));
        assertTrue(text(R.id.result_text).isFocused());
    }
    @Test
    public void horsepowerNeedsSpeedAndTime() {
        for (String time : new String[]{"", "0"}) {
            // An empty or zero time leaves the result blank, toasts and focuses the speed field,
            // because calculate returns before updating the view.
            assertEquals("", calculate(HorsepowerCalActivity.class, 0, 0, "100", time));
            assertEquals("Enter speed and time", ShadowToast.getTextOfLatestToast());
            assertTrue(text(R.id.input_field).isFocused());
        }
    }
}
