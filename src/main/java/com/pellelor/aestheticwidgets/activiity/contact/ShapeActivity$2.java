package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.AdapterMask;
import com.pellelor.aestheticwidgets.model.MaskResult;

import java.util.ArrayList;

class ShapeActivity$2 implements MaskResult {
    public final AdapterMask mask;

    @Override
    public final void onMasksLoaded(ArrayList arrayList) {
        // Loaded masks are appended to the adapter's own list.
        AdapterMask adapterMask = this.mask;
        adapterMask.masks.addAll(arrayList);
        adapterMask.notifyDataSetChanged();
    }

    public ShapeActivity$2(AdapterMask adapterMask) {
        this.mask = adapterMask;
    }
}
