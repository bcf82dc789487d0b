/*
 * Colour list callback that writes the chosen colour into colour slot 1 of the widget, then calls
 * updatePreview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class ContactSecondColorListener implements AdapterColorText.OnColorResult {
	public final ActivityCustomContact contact;

	public ContactSecondColorListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onColorChosen(ItemColorDefault itemColorDefault) {
		this.contact.widget.setColorAt(1, itemColorDefault.color);
		this.contact.updatePreview();
	}
}
