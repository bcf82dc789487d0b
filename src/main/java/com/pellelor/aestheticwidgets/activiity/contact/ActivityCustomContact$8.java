package com.pellelor.aestheticwidgets.activiity.contact;

import androidx.activity.result.ActivityResultCallback;

class ActivityCustomContact$8 implements ActivityResultCallback {
	public final ActivityCustomContact contact;

	public ActivityCustomContact$8(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onActivityResult(Object o) {
		this.contact.getApplicationContext();
		throw null;
	}
}
