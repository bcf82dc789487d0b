/*
 * Reads the contacts chosen in the picker, sent as JSON under "data_contact", and replaces the
 * widget's contact list. If nothing usable comes back and the widget has no contacts yet, the
 * editor finishes.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.model.ItemContact;

import java.util.ArrayList;

class ContactPickerResultCallback implements ActivityResultCallback {
	public final ActivityCustomContact contact;

	public ContactPickerResultCallback(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onActivityResult(Object o) {
		ActivityResult result = (ActivityResult) o;
		if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
			Intent data = result.getData();
			ArrayList arrNew = new ArrayList<ItemContact>();
			String jsonStr = data.getStringExtra("data_contact");
			if (jsonStr != null && !jsonStr.isEmpty()) {
				try {
					// A parse error is ignored and leaves arrNew as the empty list.
					arrNew = (ArrayList<ItemContact>) new Gson().fromJson(jsonStr, new ContactListTypeToken().getType());
				} catch (Exception ignored) {
				}
			}

			// fromJson may give null. A null or empty result keeps the current contacts, so "[]"
			// with two contacts already set changes nothing.
			if (arrNew == null || arrNew.size() == 0) {
				if (this.contact.widget.getArrContact() == null || this.contact.widget.getArrContact().size() == 0) {
					this.contact.finish();
				}
				return;
			}
			this.contact.widget.setArrContact(arrNew);
			this.contact.updatePreview();
		} else {
			if (this.contact.widget.getArrContact() == null || this.contact.widget.getArrContact().size() == 0) {
				this.contact.finish();
			}
		}
	}
}
