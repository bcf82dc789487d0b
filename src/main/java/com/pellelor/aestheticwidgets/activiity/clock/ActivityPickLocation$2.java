package com.pellelor.aestheticwidgets.activiity.clock;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Both onTextChanged and afterTextChanged call filterItems, so each edit filters twice, and an
 * empty result shows two toasts.
 */
class ActivityPickLocation$2 implements TextWatcher {

    public final ActivityPickLocation activity;

    public ActivityPickLocation$2(ActivityPickLocation activityPickLocation) {
        this.activity = activityPickLocation;
    }

    @Override
    
    public final void afterTextChanged(Editable editable) {
        ActivityPickLocation.filterItems(this.activity, editable.toString());
    }

    @Override
    
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        ActivityPickLocation.filterItems(this.activity, charSequence.toString());
    }
}
