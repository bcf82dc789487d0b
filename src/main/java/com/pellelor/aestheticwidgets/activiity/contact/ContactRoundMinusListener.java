/*
 * Sets the contact widget's corner radius to half the SeekBar progress and redraws the preview. It
 * uses the same formula as ContactRoundBarListener.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ContactRoundMinusListener implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ContactRoundMinusListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Maps 0 to 100 progress onto a 0 to 50 radius; for example, 50 gives 25.0.
		this.contact.widget.setRound(progress * 50.0F / 100);
		// The redraw follows on every change, because fromUser is never checked. For example, 7
		// gives 3.5.
		this.contact.updatePreview();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
