package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.Intent;

import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContactChose;
import com.pellelor.aestheticwidgets.model.ItemContact;

import java.util.Iterator;

class ActivityAllContact$5 implements AdapterContactChose.ContactChooseResult {
    public final ActivityAllContact activity;

    @Override
    public final void onImageClick(int i) {
        ItemContact itemContact;
        ActivityAllContact activityAllContact = this.activity;
        Iterator it = activityAllContact.selectedContacts.iterator();
        int index = -1;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            itemContact = (ItemContact) it.next();
            if (itemContact.label.equals(((ItemContact) activityAllContact.chosenContacts.get(i)).label)) {
                index = activityAllContact.selectedContacts.indexOf(itemContact);
                break;
            }
        }
        activityAllContact.chosenContacts.remove(i);
        activityAllContact.contactChoseAdapter.j(i);
        // index stays -1 when no loaded contact has that label, for example before loading
        // finishes. The full list is then left alone.
        if (index != -1) {
            activityAllContact.contactAdapter.h(index);
        }
        activityAllContact.updateCountBadge();
    }

    @Override
    public final void onRowClick(int i) {
        ActivityAllContact activityAllContact = this.activity;
        activityAllContact.selectedIndex = i;
        activityAllContact.shapeLauncher.launch(new Intent(this.activity, ShapeActivity.class));
    }

    public ActivityAllContact$5(ActivityAllContact activityAllContact) {
        this.activity = activityAllContact;
    }
}
