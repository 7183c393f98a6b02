package res;

import com.seltavik.ld.dict.R;

public final class Ids {
    public static final int action_search = R.id.action_search;
    public static final int banner_ad_container = R.id.banner_ad_container;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int nav_watt_cal = R.id.nav_watt_cal;
    public static final int navigation_view = R.id.navigation_view;
    public static final int toolbar = R.id.toolbar;
    public static final int user_name = R.id.user_name;
}
