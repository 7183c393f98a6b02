// Stand-in for AndroidX's DrawerLayout: the child at the given gravity is the drawer, shown when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Opens and closes a drawer by showing or hiding it at once, without AndroidX's sliding animation
 * or gravity resolution.
 */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private View drawer(int gravity) {
        for (int i = 0; ; i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
    }
    public void openDrawer(int gravity) {
        drawer(gravity).setVisibility(VISIBLE);
    }
    public void closeDrawer(int gravity) {
        drawer(gravity).setVisibility(GONE);
    }
    public boolean isDrawerOpen(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }
}
