/*
 * Declares nothing; the home screen's search menu item opens it.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;

public class SearchActivity extends Activity {
}
