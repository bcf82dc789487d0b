/*
 * Serves both header buttons of the location picker from one listener class and picks the action
 * by id. Id 0 goes back, and any other id opens the help screen.
 */
package com.pellelor.aestheticwidgets.activiity.clock;

import android.content.Intent;
import android.view.View;

import com.pellelor.aestheticwidgets.activiity.HelpActivity;

public final class PickLocationClickListener implements View.OnClickListener {
    public final int id;
    public final ActivityPickLocation activity;

    public PickLocationClickListener(ActivityPickLocation activityPickLocation, int i) {
        this.id = i;
        this.activity = activityPickLocation;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                ActivityPickLocation activityPickLocation = this.activity;
                activityPickLocation.onBackPressed();
                return;
            // onCreate passes 1 here for the help icon.
            default:
                ActivityPickLocation activityPickLocation2 = this.activity;
                activityPickLocation2.startActivity(new Intent(activityPickLocation2, HelpActivity.class));
                return;
        }
    }
}
