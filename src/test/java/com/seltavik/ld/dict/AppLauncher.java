/*
 * Starts SplashActivity, follows the intent it launches into HomeActivity, and reads that
 * activity's binding for output; nothing is asserted, so the test fails only if launching throws.
 */
package com.seltavik.ld.dict;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import bindings.HomeBinding;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The README's start: runs the launcher under Robolectric and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Building home from the splash's intent keeps the forwarded extras, and launchState is
        // already 1 because the splash ran first.
        HomeBinding home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get().binding;
        System.out.println("Screen: " + home.toolbar.getTitle());
        for (Button button : new Button[]{home.categoryButton, home.quickGuideButton, home.featuredButton,
                home.favouritesButton, home.quizButton}) {
            System.out.println("Button: " + button.getText());
        }
    }
}
