/*
 * Builds the settings screen by inflating its view binding and showing a banner ad in its
 * container. Each settings row gets its own SpeedClickListener with a distinct code from 0 to 9.
 * The binding is public because the choice listeners write the picked values into its labels.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.os.Bundle;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivitySettingBinding;

public class SettingActivity extends InternetConnectionActivity {
    /**
     * Null until onCreate runs; the choice listeners read it to set tvMinute, tvSpeed,
     * tvTemperature and tvTimeFormat.
     */
    public ActivitySettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come after setContentView, because findViewById only finds the ad container once
        // the layout is attached.
        TopOnAdsHelper.showBanner(SettingActivity.this, findViewById(R.id.admob_view_container), getString(R.string.admob_banner));

        // The rows' listeners differ only in this code, so the code is what tells the rows apart.
        binding.ivBack.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                0));

        binding.rlHelp.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                1));

        binding.rlTemperature.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                2));

        binding.rlTimeFormat.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                3));

        binding.rlSpeed.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                4));

        binding.rlMinute.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                5));

        binding.rlMoreApps.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                6));

        binding.rlRateApp.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                7));

        binding.rlShareApp.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                8));

        binding.rlPrivacyPolicy.setOnClickListener(new SpeedClickListener(SettingActivity.this,
                9));
    }
}
