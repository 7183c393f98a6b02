/*
 * Horsepower and watt conversion screen built on data binding. setupScreen creates the view model
 * through its factory with this activity as its view, binds the view, the view model and a fresh
 * HorsePowerData, and hands the title extra to the view model. The view model reads spinner
 * positions through the two getters and pushes results back through updateData, while reset
 * restores the start state. The theme preference only changes the background layout's alpha.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import viewmodels.HorsePowerViewModel;

import factories.HorsePowerViewModelFactory;

import views.HorsePowerView;

import bindings.HorsePowerWattCalBinding;

import helpers.AnalyticsTracker;

import com.seltavik.ld.dict.R;

import models.HorsePowerData;

public class HorsePowerWattCal extends ActionBarImplementation implements HorsePowerView {
    private HorsePowerWattCalBinding binding;
    private SharedPreferences prefs;
    private HorsePowerViewModel viewModel;
    private HorsePowerData data;
    /**
     * setContentView must come before setUnitLabel and applyTheme, because both touch views
     * through binding.
     */
    private void setupScreen() {
        HorsePowerViewModelFactory factory = new HorsePowerViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(this, factory).get(HorsePowerViewModel.class);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_horse_power_watt_cal);
        // Starts on the Watts label, the same state that reset restores.
        setUnitLabel(0);
        // The result area stays hidden but keeps its layout space.
        binding.resultLayout.setVisibility(View.INVISIBLE);
        binding.setView(this);
        binding.setViewModel(viewModel);
        data = new HorsePowerData();
        binding.setData(data);
        viewModel.init(this, data, getIntent().getStringExtra("title"));
        setupToolbar(getIntent().getStringExtra("title"), null, null, true);
        loadBannerAd(this, R.id.banner_ad_container);
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(prefs, binding.backgroundLayout);
    }
    private void logScreenView() {
        try {
            AnalyticsTracker.getInstance(this).logScreen("Horsepower and watt Calculator Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads SYSTEMDEFAULT, which defaults to SYSTEMDEFAULT. DARKMODE sets alpha 0.01 and LIGHTMODE
     * sets 1.0. Any other value follows the system night mode, and if that is undefined the alpha
     * is left as it is.
     */
    private void applyTheme(SharedPreferences prefs, LinearLayout layout) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01F);
            return;
        }
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1.0F);
            return;
        }
        System.out.println("Theme : system default");
        if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            System.out.println("Theme : system default : dark theme");
            layout.setAlpha(0.01F);
        } else if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            System.out.println("Theme : system default : light theme");
            layout.setAlpha(1.0F);
        }
    }
    @Override
    public int getFromUnitPosition() {
        return binding.fromUnitSpinner.getSelectedItemPosition();
    }
    @Override
    public int getToUnitPosition() {
        return binding.toUnitSpinner.getSelectedItemPosition();
    }
    /**
     * Position 0 shows Watts; any other position, including -1, shows HorsePower.
     */
    public void setUnitLabel(int pos) {
        if (pos == 0) {
            binding.unitLabel.setText("Watts");
        } else {
            binding.unitLabel.setText("HorsePower");
        }
    }
    @Override
    public void updateData(HorsePowerData horsePowerData) {
        // Copies the three values into a new object before rebinding, so the binding receives a
        // new instance. The local data shadows the field, which keeps the object created in
        // setupScreen.
        String horsePower = horsePowerData.getHorsePower();
        String typeOfCal = horsePowerData.getTypeOfCal();
        boolean flag = horsePowerData.getFlag();
        System.out.println("horese power :- " + horsePower + " " + typeOfCal + " " + flag);
        HorsePowerData data = new HorsePowerData(horsePower, typeOfCal, flag);
        binding.setData(data);
        viewModel.update(data);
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
    public void reset() {
        // Restores the start state: result hidden, both fields empty, spinners back to position 0
        // with the Watts label, and a data object with null values and a false flag given to both
        // the binding and the view model.
        binding.resultLayout.setVisibility(View.INVISIBLE);
        binding.inputValue.setText("");
        binding.outputValue.setText("");
        binding.fromUnitSpinner.setSelection(0);
        binding.toUnitSpinner.setSelection(0);
        binding.unitLabel.setText("Watts");
        HorsePowerData data = new HorsePowerData(null, null, Boolean.FALSE);
        binding.setData(data);
        viewModel.update(data);
    }
}
