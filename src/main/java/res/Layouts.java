package res;

import com.seltavik.ld.dict.R;

public final class Layouts {
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_horse_power_watt_cal = R.layout.activity_horse_power_watt_cal;
    public static final int activity_horsepower_cal = R.layout.activity_horsepower_cal;
}
