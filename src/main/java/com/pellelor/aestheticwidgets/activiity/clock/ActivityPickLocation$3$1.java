package com.pellelor.aestheticwidgets.activiity.clock;

import android.content.Intent;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.model.DialogPreviewLocation;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;

class ActivityPickLocation$3$1 implements DialogPreviewLocation.OnItemClick {
    public final ItemTimeShow item;

    public final ActivityPickLocation$3 cityResult;

    public ActivityPickLocation$3$1(ActivityPickLocation$3 cityResult, ItemTimeShow userTimeClockModel) {
        this.cityResult = cityResult;
        this.item = userTimeClockModel;
    }

    @Override
    
    public final void onItemSelected() {
        // The picked zone goes back as JSON under "data_num", the key the caller must read.
        // RESULT_OK (-1) is set before leaving so the launcher receives it.
        Intent intent = new Intent();
        intent.putExtra("data_num", new Gson().toJson(this.item));
        this.cityResult.activity.setResult(-1, intent);
        this.cityResult.activity.onBackPressed();
    }
}
