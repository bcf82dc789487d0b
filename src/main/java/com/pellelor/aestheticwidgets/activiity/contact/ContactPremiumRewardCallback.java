/*
 * The editor is reached through ContactPremiumDialogListener's contact field. The file names
 * newBorderFile and newMaskFile there come from the two pick callbacks. Each crop is kept only
 * when the widget still points at it. The result goes back under the same "data_widget" key the
 * countdown editor uses.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.app.Activity;
import android.content.Intent;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.OtherUtils;

/**
 * Runs after the rewarded ad pays out. It inserts a PremiumModel with the widget's type and style,
 * passes leftover crops to Helpers.deleteFileAt, then returns the widget to the caller.
 */
class ContactPremiumRewardCallback extends TopOnAdsHelper.RewardAdCallback {
	public final ContactPremiumDialogListener parent;

	public ContactPremiumRewardCallback(ContactPremiumDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onRewardEarned() {
		PremiumModel pre = new PremiumModel();
		pre.type = this.parent.contact.widget.getType();
		pre.style = this.parent.contact.widget.getStyle();
		// A new row is added on each reward; findByStyleAndType's LIMIT 1 returns one of them.
		DatabaseClient.getInstance(this.parent.contact.getApplicationContext()).appDatabase.premiumDao().insert(pre);

		// The background path is compared with the bare file name. If the two differ, or the
		// widget has no background, the crop is passed to deleteFileAt.
		if (this.parent.contact.newBorderFile != null && !this.parent.contact.newBorderFile.isEmpty() && (this.parent.contact.widget.getItemBackground() == null || this.parent.contact.widget.getItemBackground().path == null || this.parent.contact.widget.getItemBackground().path.isEmpty() || !this.parent.contact.widget.getItemBackground().path.equals(this.parent.contact.newBorderFile))) {
			Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this.parent.contact.getApplicationContext())).append("/"), this.parent.contact.newBorderFile);
		}

		// Here the full string, the sticker directory plus "/" plus the name, is compared.
		// ContactMaskResultListener stores that same string, so a mask in use is kept.
		if (this.parent.contact.newMaskFile != null && !this.parent.contact.newMaskFile.isEmpty() && (this.parent.contact.widget.getStr() == null || this.parent.contact.widget.getStr().isEmpty() || !this.parent.contact.widget.getStr().equals(OtherUtils.getStickerDir(this.parent.contact.getApplicationContext()) + "/" + this.parent.contact.newMaskFile))) {
			Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(this.parent.contact.getApplicationContext())).append("/"), this.parent.contact.newMaskFile);
		}

		Intent intentResult = new Intent();
		String jsonResult = new Gson().toJson(this.parent.contact.widget);
		intentResult.putExtra("data_widget", jsonResult);
		// RESULT_OK hands the serialized widget back to the caller before the editor finishes.
		this.parent.contact.setResult(Activity.RESULT_OK, intentResult);
		this.parent.contact.finish();
	}
}
