package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.SeekBar;

class ActivityCustomContact$11 implements SeekBar.OnSeekBarChangeListener {
	public final ActivityCustomContact contact;

	public ActivityCustomContact$11(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Stores progress as alpha without scaling, so 100 here means alpha 100, not 255.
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
