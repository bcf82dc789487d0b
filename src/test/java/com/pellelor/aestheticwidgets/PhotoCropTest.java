/*
 * Runs the photo path with the real uCrop screen. The main screen's size choice starts the photo
 * editor, cell 0 asks the system picker, and the test answers with a red JPEG. The app's crop
 * request then runs as a real UCropActivity that writes the cropped file. Its result goes back to
 * the editor, and the preview and the rendered saved widget are checked for red at the centre.
 */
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
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.activiity.Photo.ActivityCustomPhoto;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** A photo added through the system picker and uCrop's crop screen is stored and shown. */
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

    /**
     * A loose test because JPEG shifts pure red a little. For example, a decoded (254, 0, 0)
     * passes, while blue (0, 0, 255) fails.
     */
    private static boolean red(Bitmap bitmap) {
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(centre) > 200 && Color.blue(centre) < 60;
    }

    @Test
    public void photoAddedThroughPickerAndCropIsStoredShownAndSaved() throws Exception {
        MainActivity main = EditorPath.picker();
        main.onSizeSelected(new ItemSize(1, 1));
        // Idling lets the editor's start be recorded as an activity for result.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityCustomPhoto editor = Host.launch(shadowOf(main).getNextStartedActivityForResult().intent);
        Host.settle(editor);
        Host.click(((AdapterPhoto.Holder) editor.binding.rvPhoto.findViewHolderForAdapterPosition(0)).image);
        ShadowActivity host = shadowOf(editor);
        ShadowActivity.IntentForResult picker = host.getNextStartedActivityForResult();
        Uri picked = jpeg(new File(editor.getCacheDir(), "picked.jpg"), Color.RED);
        host.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = host.getNextStartedActivityForResult();
        // The crop must use the exact picked URI and write into the photo directory.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri named = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File out = new File(named.getPath());
        assertEquals(OtherUtils.getPhotoDir(editor), out.getParent());
        UCropActivity cropper = Host.launch(crop.intent);
        // The crop action is only sent once uCrop has decoded the input into its view.
        Host.waitFor(() -> cropper.<UCropView>findViewById(com.yalantis.ucrop.R.id.ucrop).getCropImageView().getDrawable() != null);
        cropper.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        // Cropping and saving finish off the main thread, so the test polls until the activity
        // finishes.
        Host.waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        assertEquals(named, UCrop.getOutput(result));
        assertTrue("crop output written", out.length() > 0);
        host.receiveResult(crop.intent, Activity.RESULT_OK, result);

        assertTrue("cropped photo shown", red(editor.previewImage.bitmap));
        Host.click(editor.binding.tvAddWidget);
        ItemRemiWidget saved = EditorPath.saved(editor);
        // The widget stores only the crop's file name, not the full path.
        assertEquals(out.getName(), saved.getArrPhoto().get(0));
        assertTrue("saved widget draws it", red(BaseProvider.renderWidget(editor, saved)));
    }
}
