/*
 * Receives the image chosen through backgroundPickerLauncher and starts a UCrop crop with request
 * code 12, so the activity's onActivityResult gets the result. The output goes to a new
 * timestamped JPEG name in the background directory, capped at 1500 by 1500. If starting UCrop
 * throws, the image's MediaStore _ID is looked up and the crop is retried with a content Uri built
 * from that id.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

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

class DayCounterBackgroundPickCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityCustomDayCounter activity = this.activity;
        // Anything other than RESULT_OK, such as a cancelled pick, does nothing.
        if (result.getResultCode() == activity.RESULT_OK) {
            Intent data = result.getData();
            // Without result data there is no image to crop, so the callback returns.
            if (data == null) return;
            Uri imageUri = data.getData();
            activity.cropAspectWidth = 100;
            int style = activity.widget.getStyle();
            // For example, style 9 is in the list and crops at 100:46, while style 0 is not and
            // crops square at 100:100.
            activity.cropAspectHeight = (
                    (style == 33) || (style == 15) || (style == 16) || (style == 9) ||
                            (style == 5) || (style == 34) || (style == 30) || (style == 10) ||
                            (style == 12) || (style == 11) || (style == 6) || (style == 2) ||
                            (style == 28) || (style == 21) || (style == 23) || (style == 40)
            ) ? 46 : 100;

            // Stored on the activity before the crop starts, so that onActivityResult under
            // request 12 can record it and delete the previous crop.
            activity.newBackgroundFile = System.currentTimeMillis() + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(OtherUtils.getBackgroundDir(activity) + "/" + activity.newBackgroundFile));
            try {
                UCrop.of(imageUri, destinationUri)
                        .withAspectRatio(activity.cropAspectWidth, activity.cropAspectHeight)
                        .withMaxResultSize(1500, 1500)
                        .start(activity, 12);
            } catch (Exception exception) {
                Cursor cursor = activity.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns._ID}, null, null, null);
                // No row means no crop is started; the cursor is still closed when it exists.
                if (cursor == null || !cursor.moveToFirst()) {
                    if (cursor != null)
                        cursor.close();
                    return;
                }
                // Index 0 is _ID, the only projected column.
                Uri finalImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                cursor.close();
                UCrop.of(finalImageUri, destinationUri)
                        .withAspectRatio(activity.cropAspectWidth, activity.cropAspectHeight)
                        .withMaxResultSize(1500, 1500)
                        .start(activity, 12);
            }
        }
    }

    public DayCounterBackgroundPickCallback(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
