/*
 * Handles the picked photo for the contact widget's background. It sets the crop ratio on the
 * activity from the style and names the output file from the current time. It then starts UCrop
 * with request code 12 into the background directory. If that throws, it resolves the image's _id
 * and retries with a MediaStore uri.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

class ContactBackgroundPickCallback implements ActivityResultCallback {
	public final ActivityCustomContact contact;

	public ContactBackgroundPickCallback(ActivityCustomContact contact) {
		this.contact = contact;
	}

	@Override
	public final void onActivityResult(Object o) {
		ActivityResult result = (ActivityResult) o;
		if (result.getResultCode() == -1) {
			Intent data = result.getData();
			if (data != null) {
				Uri source = data.getData();
				this.contact.cropAspectX = 100;
				int style = this.contact.widget.getStyle();
				// Styles in this list crop wide and the rest square. Style 5 gives 100:46 and
				// style 4 gives 100:100.
				if (style != 2 && style != 5 && style != 6 && style != 9 && style != 10 && style != 11 && style != 12 && style != 15 && style != 16 && style != 21 && style != 23 && style != 28 && style != 30 && style != 33 && style != 34 && style != 40) {
					this.contact.cropAspectY = 100;
				} else {
					this.contact.cropAspectY = 46;
				}

				// newBorderFile is read later by ContactPremiumRewardCallback to decide whether
				// this crop is still in use.
				this.contact.newBorderFile = System.currentTimeMillis() + ".jpg";
				String outputPath = OtherUtils.getBackgroundDir(this.contact) + "/" + this.contact.newBorderFile;
				try {
					// The output is capped at 1500 by 1500 pixels.
					UCrop.of(source, Uri.fromFile(new File(outputPath))).withAspectRatio(this.contact.cropAspectX, this.contact.cropAspectY).withMaxResultSize(1500, 1500).start(this.contact, 12);
				} catch (Exception e) {
					// In the fallback, an empty or missing cursor ends the handling with no crop
					// started.
					Cursor cursor = this.contact.getContentResolver().query(source, new String[]{"_id"}, null, null, null);
					if (cursor == null || !cursor.moveToFirst()) {
						if (cursor != null)
							cursor.close();
						return;
					}
					long id = cursor.getLong(0);
					Uri mediaUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
					cursor.close();
					UCrop.of(mediaUri, Uri.fromFile(new File(outputPath))).withAspectRatio(this.contact.cropAspectX, this.contact.cropAspectY).withMaxResultSize(1500, 1500).start(this.contact, 12);
				}

			}
		}
	}
}
