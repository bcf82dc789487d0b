/*
 * Background list callback for the contact editor. A chosen ItemBorder replaces the widget's
 * background.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class ContactBackgroundListener implements AdapterBackground.OnBackgroundResult {
	public final ActivityCustomContact contact;

	public ContactBackgroundListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onBorderSelected(ItemBorder itemBorder) {
		this.contact.widget.setItemBackground(itemBorder);
		// updatePreview runs after each change, so the preview follows the new background straight
		// away.
		this.contact.updatePreview();
	}

	@Override
	public final void onClear() {
		// onClear opens the image picker, and its result goes to ContactBackgroundPickCallback for
		// cropping.
		OtherUtils.launchImagePicker(this.contact.imagePickerLauncher);
	}
}
