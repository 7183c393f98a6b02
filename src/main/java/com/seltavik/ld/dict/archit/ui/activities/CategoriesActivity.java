/*
 * Declares nothing; the category button opens it with pagename toc.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.app.Activity;

public class CategoriesActivity extends Activity {
}
