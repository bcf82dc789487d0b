/*
 * Handles the two events that change the picked contacts of ActivityAllContact: AdapterContact
 * reporting a tapped contact, and ShapeActivity returning a mask. Both write to the activity's
 * chosenContacts and then notify the matching adapter so the rows redraw.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContact;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.ItemContact;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityContactCallback implements ActivityResultCallback, AdapterContact.OnItemContactPick {
    public final ActivityAllContact contact;

    public ActivityContactCallback(ActivityAllContact activityAllContact) {
        this.contact = activityAllContact;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ActivityAllContact activityAllContact = this.contact;
        // -1 is RESULT_OK, so cancelling ShapeActivity leaves the contact unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent == null) {
                return;
            }
            // ShapeActivity.MaskPickListener puts the mask path data under "key" and its number
            // under "number"; the number defaults to 0 when absent.
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("key");
            int intExtra = intent.getIntExtra("number", 0);
            // selectedIndex is checked against the current list size, so an index outside the list
            // does not throw and the result is ignored.
            if (activityAllContact.selectedIndex < 0 || activityAllContact.selectedIndex >= activityAllContact.chosenContacts.size()) {
                return;
            }
            ((ItemContact) activityAllContact.chosenContacts.get(activityAllContact.selectedIndex)).pathData = parcelableArrayListExtra;
            ((ItemContact) activityAllContact.chosenContacts.get(activityAllContact.selectedIndex)).position = intExtra;
            activityAllContact.contactChoseAdapter.notifyItemChanged(activityAllContact.selectedIndex);
        }
    }

    @Override
    public final void onItemPicked(int i, ItemContact itemContact) {
        ActivityAllContact activityAllContact = this.contact;
        // When maxCount is already reached, a toast shows msg_contact and nothing is added.
        if (activityAllContact.chosenContacts.size() == activityAllContact.maxCount) {
            OtherUtils.showToast(activityAllContact, R.string.msg_contact);
            return;
        }
        // Looks for a picked contact with the same label; if one exists, the tap does nothing.
        Iterator it = activityAllContact.chosenContacts.iterator();
        boolean notChosen = true;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((ItemContact) it.next()).label.equals(itemContact.label)) {
                notChosen = false;
                break;
            }
        }
        if (notChosen) {
            activityAllContact.chosenContacts.add(itemContact);
            // i is the tapped row in AdapterContact. The new pick is appended, so it is inserted
            // at size - 1 in the picked list, for example position 2 for the third pick.
            activityAllContact.contactAdapter.notifyItemChanged(i);
            activityAllContact.contactChoseAdapter.notifyItemInserted(activityAllContact.chosenContacts.size() - 1);
            activityAllContact.updateCountBadge();
        }
    }
}
