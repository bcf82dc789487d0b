/*
 * Writes SeekBar progress to the contact widget as its border width and redraws the editor
 * preview. It acts like ContactBorderBarListener and ContactBorderPlusListener, and it ignores
 * touch start and stop.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ContactBorderMinusListener implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ContactBorderMinusListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Border width is stored as the raw progress, with no scaling.
		this.contact.widget.setBorder(progress);
		// The fromUser flag is never checked, so progress set in code also changes the border.
		this.contact.updatePreview();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
