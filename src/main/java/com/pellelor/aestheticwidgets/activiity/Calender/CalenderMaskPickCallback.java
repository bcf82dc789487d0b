/*
 * Turns an image picked for a mask into a square crop. The output name is a current-time .jpg
 * stored in pendingMaskFile, inside the sticker dir. The crop is capped at 512 by 512 and started
 * under request code 13, and the activity's onActivityResult then commits the file and opens the
 * mask dialog. If starting the crop throws, the URI is resolved to its MediaStore id and the crop
 * is retried.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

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

class CalenderMaskPickCallback implements ActivityResultCallback {
    public final ActivityCustomCalender calender;

    public CalenderMaskPickCallback(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() != -1) {
            return;
        }
        Intent resultData = result.getData();
        if (resultData == null) {
            // A successful result without data shows a toast from a string resource and stops.
            OtherUtils.showToast(calender.getApplicationContext(), 2131951900);
            return;
        }
        Uri imageUri = resultData.getData();
        calender.pendingMaskFile = System.currentTimeMillis() + ".jpg";
        String maskPath = OtherUtils.getStickerDir(calender) + "/" + calender.pendingMaskFile;
        try {
            UCrop.of(imageUri, Uri.fromFile(new File(maskPath)))
                    .withAspectRatio(1.0F, 1.0F)
                    .withMaxResultSize(512, 512).start(calender, 13);
        } catch (Exception e) {
            // Fallback: looks up the image's _id and rebuilds a URI in the external images
            // collection. If there is no cursor or no row, the pick is dropped.
            Cursor cursor = calender.getContentResolver().query(imageUri, new String[]{"_id"}, null, null, null);
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            long imageId = cursor.getLong(0);
            Uri localUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            cursor.close();
            UCrop.of(localUri, Uri.fromFile(new File(maskPath)))
                    .withAspectRatio(1.0F, 1.0F)
                    .withMaxResultSize(512, 512).start(calender, 13);
        }
    }
}
