/*
 * Border list callback that sets the chosen ItemBorder as the widget's border, then calls
 * updatePreview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.model.ItemBorder;

class ContactBorderListener implements AdapterBorder.BorderResult {
	public final ActivityCustomContact contact;

	public ContactBorderListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onBorderSelected(ItemBorder itemBorder) {
		this.contact.widget.setItemBorder(itemBorder);
		this.contact.updatePreview();
	}
}
