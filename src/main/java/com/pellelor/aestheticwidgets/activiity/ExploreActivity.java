/*
 * Shows the explore screen inflated through view binding, after InternetConnectionActivity's own
 * setup in super.onCreate, and wires the back control to a ClickRouter built with code 0 and this
 * activity.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.os.Bundle;

import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.databinding.ActivityExploreBinding;

public class ExploreActivity extends InternetConnectionActivity {

    public static final int defaultIndex = 0;

    public ActivityExploreBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExploreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvBack.setOnClickListener(
                new ClickRouter(0, this)
        );

    }
}
