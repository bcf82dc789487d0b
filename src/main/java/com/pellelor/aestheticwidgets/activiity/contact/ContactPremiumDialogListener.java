/*
 * Handles the premium dialog in the contact editor. Confirm does nothing. Cancel requests a
 * rewarded ad, and only the ad's reward callback saves and returns the widget.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

class ContactPremiumDialogListener implements PremuimDialog.DialogResult {
	public final ActivityCustomContact contact;

	public ContactPremiumDialogListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	/**
	 * Leaves the editor open and unchanged, with no save and no ad.
	 */
	@Override
	public final void onConfirm() {
	}

	/**
	 * Cancel, not confirm, starts the rewarded ad. Saving happens only in
	 * ContactPremiumRewardCallback after the reward.
	 */
	@Override
    public final void onCancel() {
        // The reward callback is given this listener, and through it the activity's widget and
        // pending crop file names. The clockback string is passed along with the request.
        TopOnAdsHelper.showRewardAd(
                this.contact,
                this.contact.getString(R.string.clockback),
                new ContactPremiumRewardCallback(this)
        );
    }
}
