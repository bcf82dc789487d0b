/*
 * Applies the shadow switch: dims sbShadow when off, stores the flag on the widget, then redraws
 * the preview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.CompoundButton;

class ContactShadowSwitchListener implements CompoundButton.OnCheckedChangeListener {
	public final ActivityCustomContact contact;

	public ContactShadowSwitchListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.contact.binding.sbShadow.setAlpha(isChecked ? 1.0f : 0.3f);
		this.contact.widget.setShadow(isChecked);
		// Comes after setShadow so the redraw sees the new flag.
		this.contact.updatePreview();
	}
}
