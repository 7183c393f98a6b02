/*
 * Process-wide Application that exposes itself through a static instance and holds one
 * current-activity slot, which AppUtils.handlePurchase reads to notify the visible screen.
 */
package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.app.Application;

public class GlobalApplication extends Application {
    private static GlobalApplication instance;
    private Activity currentActivity;
    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }
    public static GlobalApplication getInstance() {
        return instance;
    }
    public Activity getCurrentActivity() {
        return currentActivity;
    }
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
