package com.pellelor.aestheticwidgets.activiity.contact;

import android.app.Activity;
import android.content.Intent;

import com.pellelor.aestheticwidgets.model.AdapterMask;

import java.util.ArrayList;

class ShapeActivity$1 implements AdapterMask.MaskResult {
    public final ShapeActivity activity;

    @Override
    public final void onMaskSelected(int i, ArrayList arrayList) {
        Activity activity = this.activity;
        Intent intent = activity.getIntent();
        // The launching intent is reused as the result intent.
        intent.putParcelableArrayListExtra("key", arrayList);
        intent.putExtra("number", i);
        activity.setResult(-1, intent);
        activity.finish();
    }

    public ShapeActivity$1(ShapeActivity shapeActivity) {
        this.activity = shapeActivity;
    }
}
