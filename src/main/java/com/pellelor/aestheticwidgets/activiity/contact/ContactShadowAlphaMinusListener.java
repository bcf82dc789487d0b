/*
 * Converts SeekBar progress to a 0 to 255 shadow alpha on the contact widget and redraws the
 * preview. Touch start and stop are ignored.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ContactShadowAlphaMinusListener implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ContactShadowAlphaMinusListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Maps 0 to 100 progress onto 0 to 255 alpha, as ContactShadowAlphaBarListener does for the bar.
		this.contact.widget.setAlphaShadow(progress * 0xFF / 100);
		// There is no clamp here, unlike the bar listener, and integer division truncates: 33
		// gives 8415 / 100 = 84.
		this.contact.updatePreview();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
