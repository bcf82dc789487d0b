package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.pellelor.aestheticwidgets.Adapter.Photo.AdapterPhoto;
import com.pellelor.aestheticwidgets.Adapter.Photo.ItemSize;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.Photo.ActivityCustomPhoto;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Job 18: a photo added through the system picker and uCrop is stored and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropTest {
    private static Uri jpeg(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void photoAddedThroughPickerAndCropIsStoredShownAndSaved() throws Exception {
        MainActivity main = EditorPath.picker();
        main.onSizeSelected(new ItemSize(1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityCustomPhoto editor = Host.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        Host.settle(editor);
        Host.click(((AdapterPhoto.Holder) editor.binding.rvPhoto.findViewHolderForAdapterPosition(0)).image);
        ShadowActivity host = shadowOf(editor);
        ShadowActivity.IntentForResult picker = host.getNextStartedActivityForResult();
        Uri picked = jpeg(new File(editor.getCacheDir(), "picked.jpg"), Color.RED);
        host.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        File out = new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        assertEquals(OtherUtils.getPhotoDir(editor), out.getParent());
        jpeg(out, Color.RED);
        host.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        Bitmap shown = editor.previewImage.bitmap;
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue("cropped photo shown", Color.red(centre) > 200 && Color.blue(centre) < 60);
        Host.click(editor.binding.tvAddWidget);
        assertEquals(out.getName(), EditorPath.saved(editor).getArrPhoto().get(0));
    }
}
