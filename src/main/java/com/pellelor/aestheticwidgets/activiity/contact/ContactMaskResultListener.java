/*
 * Callback for the mask dialog. It stores the chosen mask list and points the widget's str at the
 * newest mask crop, then calls updatePreview.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

class ContactMaskResultListener implements DialogChooseMask.MaskResult {
	public final ActivityCustomContact contact;

	public ContactMaskResultListener(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onMasksSelected(ArrayList arrStr) {
		this.contact.widget.setArrMask(arrStr);
		// This path is the exact string ContactPremiumRewardCallback compares against, so a mask
		// set here is kept when the reward arrives.
		this.contact.widget.setStr(OtherUtils.getStickerDir(this.contact.getApplicationContext())+ "/" + this.contact.newMaskFile);
		this.contact.updatePreview();
	}
}
