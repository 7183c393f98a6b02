/*
 * Entry screen that marks the splash as run, passes its launch extras to HomeActivity and finishes
 * at once.
 */
package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seltavik.ld.dict.activity.HomeActivity;

public class SplashActivity extends Activity {
    /** 0 until the splash has run in this process. */
    public static int launchState;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        launchState = 1;
        // Forwarding the extras keeps flags such as fromWOD from the notification tap.
        startActivity(new Intent(this, HomeActivity.class).putExtras(getIntent()));
        finish();
    }
}
