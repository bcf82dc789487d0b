/*
 * Sizes grid cells from the fragment's adapter list, read at each call. With three columns, two
 * non-small items never share a row, while one small and one non-small item fill a row.
 */
package com.pellelor.aestheticwidgets.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pellelor.aestheticwidgets.model.ItemMainWidget;

class WidgetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FragmentWidget widget;

    // small widgets take one span, the others two
    @Override
    public final int getSpanSize(int i) {
        return ((ItemMainWidget) this.widget.adapter.widgets.get(i)).small ? 1 : 2;
    }

    public WidgetSpanSizeLookup(FragmentWidget fragmentWidget) {
        this.widget = fragmentWidget;
    }
}
