package com.pellelor.aestheticwidgets.activiity.clock;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterLocation;
import com.pellelor.aestheticwidgets.model.DialogPreviewLocation;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;

/**
 * Tapping a row only opens a preview dialog. The zone is returned only when that dialog calls
 * onItemSelected.
 */
class ActivityPickLocation$3 implements AdapterLocation.CityResult {
    
    public final ActivityPickLocation activity;

    @Override
    
    public void onCityChosen(ItemTimeShow itemTimeShow) {
        ActivityPickLocation$3$1 onItemClick = new ActivityPickLocation$3$1(this, itemTimeShow);
        new DialogPreviewLocation(this.activity, itemTimeShow, onItemClick).show();
    }

    public ActivityPickLocation$3(ActivityPickLocation activityPickLocation) {
        this.activity = activityPickLocation;
    }
}
