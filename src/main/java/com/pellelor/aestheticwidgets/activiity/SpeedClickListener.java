/*
 * Dispatches clicks on the settings screen by a fixed index given at construction, so each row
 * gets its own instance. A click either navigates, opens one of the unit or interval dialogs with
 * a listener bound to the settings activity, or starts outside apps through view and share
 * intents.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.DialogChooseTime;
import com.pellelor.aestheticwidgets.model.DialogSpeed;
import com.pellelor.aestheticwidgets.model.DialogTemperture;
import com.pellelor.aestheticwidgets.model.DialogTime;

/**
 * Click router of the settings rows: 0 back, 1 help, 2 temperature unit, 3 time format, 4 wind
 * speed unit, 5 photo change interval, 6 more apps, 7 rate, 8 share, 9 privacy policy.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    /**
     * The index is set once by whoever builds the row, and the switch compares only this value,
     * never the clicked view.
     */
    public final int index;

    public SpeedClickListener(SettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        final SettingActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                return;
            case 2:
                new DialogTemperture(activity, new TemperatureChoiceListener(activity)).show();
                return;
            case 3:
                new DialogTime(activity, new TimeFormatChoiceListener(activity)).show();
                return;
            case 4:
                new DialogSpeed(activity, new SpeedChoiceListener(activity)).show();
                return;
            case 5:
                new DialogChooseTime(activity, new MinuteChoiceListener(activity)).show();
                return;
            case 6:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
                return;
            case 7:
                // Rate and share both build the store listing address from the running package
                // name, so the links follow the installed app id.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            case 8: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // Wrapping the intent in a chooser shows the app picker every time instead of
                // using a remembered default.
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
                return;
            }
            // This catches 9 and every other unlisted index, so a wrong index opens the privacy
            // policy page rather than doing nothing.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        }
    }
}
