/*
 * Seek bar listener that writes each progress value to the widget's border and calls
 * updatePreview. fromUser is not checked, so changes made in code apply too.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ContactBorderBarListener implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ContactBorderBarListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.contact.widget.setBorder(progress);
		this.contact.updatePreview();
	}

	/**
	 * Tracking events need no handling, because every progress change is applied at once.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
