/*
 * Declares nothing; the home screen's quick guide button opens it.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;

public class QuickGuideActivity extends Activity {
}
