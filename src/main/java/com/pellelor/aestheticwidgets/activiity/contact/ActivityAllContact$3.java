package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

class ActivityAllContact$3 implements View.OnClickListener {
    public final ActivityAllContact activity;

    @Override
    public final void onClick(View view) {
        ActivityAllContact activityAllContact = this.activity;
        if (activityAllContact.chosenContacts.size() >= activityAllContact.maxCount) {
            Intent intent = new Intent();
            intent.putExtra("data_contact", new Gson().toJson(activityAllContact.chosenContacts));
            activityAllContact.setResult(-1, intent);
            activityAllContact.finish();
        }
    }

    public ActivityAllContact$3(ActivityAllContact activityAllContact) {
        this.activity = activityAllContact;
    }
}
