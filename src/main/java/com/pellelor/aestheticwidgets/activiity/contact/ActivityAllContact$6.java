package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.ContactResult;

import java.util.ArrayList;

class ActivityAllContact$6 implements ContactResult {
    public final ActivityAllContact activity;

    @Override
    public final void onContactsLoaded(final ArrayList arrayList) {
        final ActivityAllContact activityAllContact = this.activity;
        // Loading can finish after the screen is closing or being recreated, and the results are
        // dropped in that case.
        if (activityAllContact.isDestroyed() || activityAllContact.isFinishing() || activityAllContact.isChangingConfigurations()) {
            return;
        }
        activityAllContact.selectedContacts.addAll(arrayList);
        // An empty query shows the whole list again with the new contacts.
        activityAllContact.contactAdapter.filter("");
    }

    public ActivityAllContact$6(ActivityAllContact activityAllContact) {
        this.activity = activityAllContact;
    }
}
