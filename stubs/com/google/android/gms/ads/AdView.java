// Stand-in for an ad banner, an ad service: a grey bar with the word "Ad"; it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setBackgroundColor(0xFFCCCCCC);
        setHeight(150);
    }
}
