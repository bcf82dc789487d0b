/*
 * Shows the help screen from activity_help, loads a banner into layoutAd with the help placement
 * id from resources, and wires the back image to a ClickRouter built with code 1 and this
 * activity.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;

public class HelpActivity extends InternetConnectionActivity {

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        // The layout is set first so that findViewById can find layoutAd and back.
        TopOnAdsHelper.loadBanner( this,
                (FrameLayout) findViewById(R.id.layoutAd),
                getString(R.string.topon_banner_help)
        );

        ((ImageView) findViewById(R.id.back)).setOnClickListener(
                new ClickRouter(1, this)
        );
    }
}
