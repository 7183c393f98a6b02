package res;

import com.seltavik.ld.dict.R;

public final class Menus {
    public static final int drawer_menu = R.menu.drawer_menu;
    public static final int menu_home = R.menu.menu_home;
}
