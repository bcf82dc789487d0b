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
        Iterator it = activityAllContact.contactAdapter.filteredContacts.iterator();
        int index = -1;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            itemContact = (ItemContact) it.next();
            if (itemContact.label.equals(((ItemContact) activityAllContact.chosenContacts.get(i)).label)) {
                index = activityAllContact.contactAdapter.filteredContacts.indexOf(itemContact);
                break;
            }
        }
        activityAllContact.chosenContacts.remove(i);
        activityAllContact.contactChoseAdapter.notifyItemRemoved(i);
        // index stays -1 when no shown row has that label, for example before loading finishes
        // or while a search hides it. The full list is then left alone.
        if (index != -1) {
            activityAllContact.contactAdapter.notifyItemChanged(index);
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
