/*
 * Scales SeekBar progress from percent to an 8-bit shadow alpha and caps the result at 255. It
 * stores the result on the contact widget and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ContactShadowAlphaBarListener implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ContactShadowAlphaBarListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Maps 0 to 100 progress onto 0 to 255 alpha: 100 gives 255, and 50 gives 127. The clamp
		// acts only if progress exceeds 100.
		int scaled = progress * 0xFF / 100;
		int alphaValue = scaled;
		if (scaled > 0xFF) {
			alphaValue = 0xFF;
		}

		// Integer division truncates, so progress 1 gives 2 rather than 2.55, and progress 0 gives
		// fully transparent 0.
		this.contact.widget.setAlphaShadow(alphaValue);
		this.contact.updatePreview();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
