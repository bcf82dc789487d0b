/*
 * Dexter listener for the contacts permission. When granted, it opens the contact picker only if
 * the widget has no contacts yet. When denied, it shows a toast and closes the editor.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pellelor.aestheticwidgets.R;

class ContactReadPermissionListener implements PermissionListener {
	public final ActivityCustomContact contact;

	public ContactReadPermissionListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onPermissionGranted(PermissionGrantedResponse response) {
		// When editing a widget that already has contacts, a grant does nothing more.
		if (this.contact.widget.getArrContact() == null || this.contact.widget.getArrContact().size() == 0) {
			this.contact.launchContactPicker();
		}
	}

	@Override
	public final void onPermissionDenied(PermissionDeniedResponse response) {
		Toast.makeText(this.contact, this.contact.getString(R.string.contacts_permission_required), Toast.LENGTH_SHORT).show();
		this.contact.finish();
	}

	@Override
	public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
		// Continuing asks the system at once, without showing a rationale first.
		token.continuePermissionRequest();
	}
}
