/*
 * Font list callback that stores the picked font name in one font slot of the widget, then calls
 * updatePreview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

class ContactFontListener implements AdapterFonts.OnFontItemClick {
	public final ActivityCustomContact contact;
	public final int index;

	public ContactFontListener(ActivityCustomContact contact) {
		this.contact = contact;
		// The slot is fixed at construction to ActivityCustomContact.DEFAULT_INDEX.
		this.index = ActivityCustomContact.DEFAULT_INDEX;
	}

	@Override
	public final void onFontClick(String fontName) {
		this.contact.widget.setFontAt(this.index, fontName);
		this.contact.updatePreview();
	}
}
