/*
 * Activity result callback that keeps the contact activity given to its constructor and, on a
 * result, first reads that activity's application context.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import androidx.activity.result.ActivityResultCallback;

class ContactUnusedResultCallback implements ActivityResultCallback {
	public final ActivityCustomContact contact;

	public ContactUnusedResultCallback(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onActivityResult(Object o) {
		this.contact.getApplicationContext();
		throw null;
	}
}
