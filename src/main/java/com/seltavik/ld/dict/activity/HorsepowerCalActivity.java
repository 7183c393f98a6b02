/*
 * Horsepower calculator screen. onCreate first runs the launch-state check and analytics, then
 * setupScreen binds a fresh HorsepowerCalData and a factory-made view model that gets this
 * activity as its view and the title extra. The view model calls back through focusInput, reset
 * and updateData. updateData rebinds a copy of the seven values and passes it back to the view
 * model. The theme preference only sets the background layout's alpha.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodels.HorsepowerCalViewModel;

import factories.HorsepowerCalViewModelFactory;

import views.HorsepowerCalView;

import utils.AppUtils;

import bindings.HorsepowerCalBinding;

import helpers.AnalyticsTracker;

import com.seltavik.ld.dict.R;

import models.HorsepowerCalData;

public class HorsepowerCalActivity extends ActionBarImplementation implements HorsepowerCalView {
    private HorsepowerCalBinding binding;
    private HorsepowerCalViewModel viewModel;
    private HorsepowerCalData data;
    private SharedPreferences prefs;

    private void setupScreen() {
        HorsepowerCalViewModelFactory factory = new HorsepowerCalViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this, factory).get(HorsepowerCalViewModel.class);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_horsepower_cal);
        // Lets the formula and result texts scroll inside their own views when they overflow.
        binding.formulaText.setMovementMethod(new ScrollingMovementMethod());
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());

        data = new HorsepowerCalData();
        binding.setData(data);
        binding.setViewModel(viewModel);
        viewModel.init(this, data, getIntent().getStringExtra("title"));
        loadBannerAd(this, R.id.banner_ad_container);
        setupToolbar(getIntent().getStringExtra("title"), null, null, true);
        isMenuEnabled = false;
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(prefs, binding.backgroundLayout);
    }

    /**
     * With launchState 0 the app restarts and this activity finishes; otherwise the screen is
     * logged and any failure is printed. onCreate goes on to setupScreen in both cases.
     */
    private void logScreenView() {
        AppUtils.initialize();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            try {
                AnalyticsTracker.getInstance(this).logScreen("HorsePower Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void focusInput() {
        binding.inputField.requestFocus();
    }

    @Override
    public void reset() {
        // Only moves focus to the result text; no values are cleared here.
        binding.resultText.requestFocus();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logScreenView();
        setupScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void updateData(HorsepowerCalData data) {
        // Builds a new instance from all seven getters so the binding sees a new object, then
        // hands that same copy to the view model.
        HorsepowerCalData horsepowerCalData = new HorsepowerCalData(data.getHorsePower(), data.getTypeOfRoad(),
                data.getTypeOfVehicle(), data.getSpeed(), data.getTime(), data.getGmc(), data.getKmm());
        binding.setData(horsepowerCalData);
        viewModel.update(horsepowerCalData);
    }

    /**
     * DARKMODE in SYSTEMDEFAULT gives alpha 0.01 and LIGHTMODE gives 1.0. Any other value follows
     * the system night mode, and an undefined night mode leaves the alpha unchanged.
     */
    private void applyTheme(SharedPreferences prefs, LinearLayout layout) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01F);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1.0F);
        } else {
            System.out.println("Theme : system default");
            if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01F);
            } else if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1.0F);
            }
        }
    }
}
