/*
 * Passes a size picked in the photo grid on to the fragment's onItemClickListener, reading that
 * field at each pick, so it must be set before the user taps.
 */
package com.pellelor.aestheticwidgets.fragment;

import com.pellelor.aestheticwidgets.Adapter.Photo.AdapterWidgetPhoto;
import com.pellelor.aestheticwidgets.Adapter.Photo.ItemSize;

class WidgetSizeResult implements AdapterWidgetPhoto.SizeResult {
    public final FragmentWidget widget;

    @Override
    public final void onSizeSelected(ItemSize itemSize) {
        this.widget.onItemClickListener.onSizeSelected(itemSize);
    }

    public WidgetSizeResult(FragmentWidget fragmentWidget) {
        this.widget = fragmentWidget;
    }
}
