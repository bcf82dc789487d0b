package com.pellelor.aestheticwidgets.activiity.contact;

import android.text.Editable;
import android.text.TextWatcher;

import com.pellelor.aestheticwidgets.Adapter.contact.AdapterContact;

/**
 * Refilters the full contact list on each edit. Only afterTextChanged is used because it sees the
 * final text.
 */
class ActivityAllContact$4 implements TextWatcher {
    public final ActivityAllContact activity;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AdapterContact adapterContact = this.activity.contactAdapter;
        adapterContact.filter(editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ActivityAllContact$4(ActivityAllContact activityAllContact) {
        this.activity = activityAllContact;
    }
}
