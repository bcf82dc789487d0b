/*
 * Applies a colour picked from the text colour adapter to the contact widget's first colour slot
 * and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class ContactTextColorListener implements AdapterColorText.OnColorResult {
	public final ActivityCustomContact contact;

	public ContactTextColorListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onColorChosen(ItemColorDefault itemColorDefault) {
		// Sets text colour slot 0, the primary colour.
		this.contact.widget.setColorAt(0, itemColorDefault.color);
		// Only the item's color field is copied onto the widget. The rest of the chosen item is
		// not stored.
		this.contact.updatePreview();
	}
}
