/*
 * Base activity that gives screens a toolbar, drawer navigation, a banner ad slot and a header
 * name. setupToolbar picks the navigation icon, with a drawer taking priority over back.
 * onNavigationItemSelected starts a calculator screen and closes the drawer. loadBannerAd shows an
 * ad only to users not marked premium.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;

import preferences.PrefsHelper;

import com.seltavik.ld.dict.R;

import utils.AppUtils;

public class ActionBarImplementation extends ComponentActivity implements NavigationView.OnNavigationItemSelectedListener {
    public Boolean isHomeScreen;
    public boolean isMenuEnabled = true;
    public AppUpdateManager appUpdateManager;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appUpdateManager = new AppUpdateManager();
    }
    public void setupDrawer() {
        ((NavigationView) findViewById(R.id.navigation_view)).inflateMenu(R.menu.drawer_menu);
    }
    public void setupToolbar(String title, Toolbar toolbar, DrawerLayout drawerLayout, boolean showBack) {
        // Falls back to the layout's R.id.toolbar when the caller passes none.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }
        setActionBar(toolbar);
        setTitle(title);
        // A drawer wins over showBack; with neither, this method sets no navigation icon or click
        // handler.
        if (drawerLayout != null) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(Gravity.START));
        } else if (showBack) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }
    public void setupToolbarWithDrawer(String title, Toolbar toolbar, DrawerLayout drawerLayout, boolean showBack,
                                       NavigationView navigationView) {
        setupToolbar(title, toolbar, drawerLayout, showBack);
    }
    public void loadBannerAd(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        // Clearing first means repeated calls never stack ads, and a premium user's slot ends up
        // empty.
        container.removeAllViews();
        if (!PrefsHelper.isPremiumUser(activity)) {
            container.addView(new AdView(activity));
        }
    }
    /**
     * Shows Guest when signed out; otherwise the display name, which AppUtils.getUserName returns
     * as null when nobody is signed in.
     */
    public void updateUserHeader(Boolean signedOut) {
        ((TextView) findViewById(R.id.user_name)).setText(signedOut ? "Guest" : AppUtils.getUserName());
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only nav_watt_cal opens the converter; any other item opens the horsepower calculator,
        // and both get the item's title as the title extra.
        Class<?> screen = item.getItemId() == R.id.nav_watt_cal ? HorsePowerWattCal.class : HorsepowerCalActivity.class;
        startActivity(new Intent(this, screen).putExtra("title", item.getTitle().toString()));
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown, so isMenuEnabled switches the
        // whole menu off.
        return isMenuEnabled;
    }
}
