/*
 * Public view references for the home screen, filled in from outside and read directly, as the
 * launcher test does with the toolbar title and the five button labels.
 */
package bindings;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class HomeBinding {
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public Button categoryButton, quickGuideButton, featuredButton, favouritesButton, quizButton;
    public NavigationDrawer navigationDrawer;
    public static class NavigationDrawer {
        public NavigationView navigationView;
    }
}
