/*
 * Keeps the contact widget's shadow value equal to the SeekBar progress and refreshes the preview
 * on each change. Touch start and stop are ignored.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ContactShadowMinusListener implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ContactShadowMinusListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Shadow value is stored as the raw progress, with no scaling.
		this.contact.widget.setShadowValue(progress);
		// The fromUser flag is not checked, so setting progress from code also triggers this
		// redraw.
		this.contact.updatePreview();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
