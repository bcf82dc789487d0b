/*
 * Callback with one method for each kind of selection: an ItemSize or an ItemMainWidget.
 */
package com.pellelor.aestheticwidgets.model;

import com.pellelor.aestheticwidgets.Adapter.Photo.ItemSize;

public interface OnItemClickMain {
    void onSizeSelected(ItemSize itemSize);

    void onWidgetSelected(ItemMainWidget itemMainWidget);
}
