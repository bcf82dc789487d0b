/*
 * Turns a picked gallery image into a mask file. On RESULT_OK it starts a square UCrop, at most
 * 512 by 512, into the sticker directory under a timestamped name with request code 13. If that
 * start throws, it looks up the image's MediaStore id and retries from the external-content URI,
 * showing a toast when the lookup fails. A result other than RESULT_OK does nothing.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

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

class DayCounterMaskPickCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityCustomDayCounter activity = this.activity;
        if (result.getResultCode() == activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing Intent shows a toast instead of starting a crop.
            if (data == null)
                OtherUtils.showToast(activity.getApplicationContext(), R.string.tv_unable_to_find_image);
            else {
                Uri imageUri = data.getData();

                // Start UCrop for the mask file
                activity.newMaskFile = System.currentTimeMillis() + ".jpg";
                // Masks are written to the sticker directory, not the background directory. The
                // name is fixed before the try so both crop attempts use one destination.
                Uri destinationUri = Uri.fromFile(new File(OtherUtils.getStickerDir(activity) + "/" + activity.newMaskFile));
                try {
                    UCrop.of(imageUri, destinationUri)
                            .withAspectRatio(1.0F, 1.0F)
                            .withMaxResultSize(512, 512)
                            .start(activity, 13);
                } catch (Exception exception) {
                    // This is the same fallback as for backgrounds: if starting from the given URI
                    // throws, the MediaStore id is looked up and the external-content URI is used.
                    Cursor cursor = activity.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns._ID}, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null)
                            cursor.close();
                        // Unlike the background pick, a failed lookup here shows the same toast as
                        // a missing Intent.
                        OtherUtils.showToast(activity.getApplicationContext(), R.string.tv_unable_to_find_image);
                        return;
                    }
                    Uri finalImageUri;
                    // The finally block closes the cursor even if reading column 0 throws.
                    try {
                        finalImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    } finally {
                        cursor.close();
                    }
                    // The retry uses the same 1:1 ratio, size limit and request code 13 as the
                    // first attempt.
                    UCrop.of(finalImageUri, destinationUri)
                            .withAspectRatio(1.0F, 1.0F)
                            .withMaxResultSize(512, 512)
                            .start(activity, 13);
                }
            }
        }
    }

    public DayCounterMaskPickCallback(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
