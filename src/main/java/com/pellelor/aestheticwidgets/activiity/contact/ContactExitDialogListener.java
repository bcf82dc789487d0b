/*
 * Exit confirmation for the contact editor. In changeMode, finishAffinity closes this activity and
 * those below it in the task that share its affinity. Otherwise the normal back action runs.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.ExitDialog;

class ContactExitDialogListener implements ExitDialog.DialogResult {
	public final ActivityCustomContact contact;

	public ContactExitDialogListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
    public final void onConfirm() {
        if (this.contact.changeMode) {
            this.contact.finishAffinity();
        } else {
            ActivityCustomContact.callSuperOnBackPressed(this.contact);
        }
    }

	/**
	 * Cancelling leaves the editor open with its edits intact.
	 */
	@Override
	public final void onCancel() {
	}
}
