package com.pellelor.aestheticwidgets.activiity.contact;

import android.view.View;

/**
 * Back button listener. It behaves like the system back action.
 */
class ActivityAllContact$2 implements View.OnClickListener {
    public final ActivityAllContact activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public ActivityAllContact$2(ActivityAllContact activityAllContact) {
        this.activity = activityAllContact;
    }
}
