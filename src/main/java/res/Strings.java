package res;

import com.seltavik.ld.dict.R;

public final class Strings {
    public static final int home_title = R.string.home_title;
    public static final int no_favourites = R.string.no_favourites;
    public static final int word_of_the_day = R.string.word_of_the_day;
}
