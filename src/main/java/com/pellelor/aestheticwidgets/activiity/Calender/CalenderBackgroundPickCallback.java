/*
 * Turns an image picked for the widget background into a crop request. The crop aspect depends on
 * the style. The output name comes from the current time and is stored in pendingBorderFile, and
 * the crop result reaches the activity's onActivityResult under request code 12, which commits
 * that name. If starting the crop throws, the picked URI is resolved to its MediaStore id and the
 * crop is retried with an images-collection URI.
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

class CalenderBackgroundPickCallback implements ActivityResultCallback {
    public final ActivityCustomCalender calender;

    public CalenderBackgroundPickCallback(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onActivityResult(Object result1) {
        ActivityResult result = (ActivityResult) result1;
        // -1 is Activity.RESULT_OK; cancelled or empty picks change nothing.
        if (result.getResultCode() != -1) return;
        Intent resultData = result.getData();
        if (resultData == null) return;
        Uri imageUri = resultData.getData();
        calender.cropAspectX = 100;
        // Styles 2, 5, 6, 9, 10, 11, 12, 15, 16, 21, 23, 28, 30, 33, 34 and 40 get a 100:46 crop;
        // every other style gets a square 100:100.
        switch (calender.widget.getStyle()) {
            case 2:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 21:
            case 23:
            case 28:
            case 30:
            case 33:
            case 34:
            case 40:
                calender.cropAspectY = 46;
                break;
            default:
                calender.cropAspectY = 100;
                break;
        }
        // The name is set before the crop starts so that onActivityResult knows which file the
        // crop wrote.
        calender.pendingBorderFile = System.currentTimeMillis() + ".jpg";
        String backgroundPath = OtherUtils.getBackgroundDir(calender) + "/" + calender.pendingBorderFile;
        try {
            UCrop.of(imageUri, Uri.fromFile(new File(backgroundPath)))
                    .withAspectRatio(calender.cropAspectX, calender.cropAspectY)
                    .withMaxResultSize(1500, 1500).start(calender, 12);
        } catch (Exception e) {
            Cursor cursor = calender.getContentResolver().query(imageUri, new String[]{"_id"}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null)
                    cursor.close();
                return;
            }
            long imageId = cursor.getLong(0);
            Uri localUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            cursor.close();
            UCrop.of(localUri, Uri.fromFile(new File(backgroundPath)))
                    .withAspectRatio(calender.cropAspectX, calender.cropAspectY)
                    .withMaxResultSize(1500, 1500).start(calender, 12);
        }
    }
}
