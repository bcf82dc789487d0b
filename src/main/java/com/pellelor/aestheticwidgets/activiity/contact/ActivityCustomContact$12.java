package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ActivityCustomContact$12 implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ActivityCustomContact$12(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Stores progress as alpha unscaled, unlike the 0 to 255 mapping in
		// ActivityCustomContact$10.
		this.contact.widget.setAlphaShadow(progress);
		this.contact.updatePreview();
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
