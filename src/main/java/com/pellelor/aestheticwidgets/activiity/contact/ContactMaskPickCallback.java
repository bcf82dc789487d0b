/*
 * Handles the photo picked for the contact widget's mask image. An OK result with no data shows a
 * toast. Otherwise the image is cropped square, capped at 512 pixels, into the sticker directory
 * with request code 13. If starting UCrop throws, it resolves the image's _id and retries with a
 * MediaStore uri.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

class ContactMaskPickCallback implements ActivityResultCallback {
	public final ActivityCustomContact contact;

	public ContactMaskPickCallback(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onActivityResult(Object o) {
		ActivityResult result = (ActivityResult) o;
		if (result.getResultCode() == Activity.RESULT_OK) {
			Intent data = result.getData();
			if (data == null) {
				OtherUtils.showToast(this.contact.getApplicationContext(), R.string.image_not_found_long);
				return;
			}

			Uri source = data.getData();
			// The name comes from the current time in milliseconds and is kept in newMaskFile for
			// ContactMaskResultListener.
			this.contact.newMaskFile = System.currentTimeMillis() + ".jpg";
			String outputPath = OtherUtils.getStickerDir(this.contact) + "/"
					+ this.contact.newMaskFile;
			try {
				// Request code 13 keeps this mask crop apart from the background crop, which uses
				// 12.
				UCrop.of(source, Uri.fromFile(new File(outputPath)))
						.withAspectRatio(1.0F, 1.0F)
						.withMaxResultSize(512, 512).start(this.contact, 13);
			} catch (Exception e) {
				// In the fallback, the first column is the requested _id; with no row the method
				// returns and no crop starts.
				Cursor cursor = this.contact.getContentResolver().query(source,
						new String[] {"_id"}, null, null, null);
				if (cursor == null || !cursor.moveToFirst()) {
					if (cursor != null)
						cursor.close();
					return;
				}
				long id = cursor.getLong(0);
				Uri mediaUri = ContentUris.withAppendedId(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
				cursor.close();
				UCrop.of(mediaUri, Uri.fromFile(new File(outputPath)))
						.withAspectRatio(1.0F, 1.0F)
						.withMaxResultSize(512, 512).start(this.contact, 13);
			}
		}
	}
}
