package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

/** The way a user reaches an editor: the widget picker (MainActivity) builds the editor's intent. */
final class EditorPath {
    private EditorPath() {
    }

    static MainActivity picker() throws Exception {
        Host.startServer();
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The intent MainActivity starts when this catalogue entry is tapped. */
    static Intent pick(MainActivity main, List<?> catalogue, int style) {
        for (Object o : catalogue) {
            if (((ItemMainWidget) o).style == style) {
                main.onWidgetSelected((ItemMainWidget) o);
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(main).getNextStartedActivityForResult().intent;
            }
        }
        throw new AssertionError("no style " + style);
    }

    /** The widget an editor hands back on save. */
    static ItemRemiWidget saved(Activity editor) {
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        return new Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
    }

    /** True when the bitmap holds more than one colour, i.e. something was drawn on it. */
    static boolean drawn(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                if (bitmap.getPixel(x, y) != first) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Waits until the online background (online<type*1000+style>.jpg) is fetched, decodes and shows
     * in the preview; returns its colour.
     */
    static int onlineBackgroundShown(Activity editor, String name, Supplier<Bitmap> preview) throws InterruptedException {
        String path = new File(OtherUtils.getOnlineBackgroundDir(editor), name).getPath();
        int[] colour = new int[1];
        Host.waitFor(() -> {
            Bitmap fetched = BitmapFactory.decodeFile(path);
            if (fetched == null) {
                return false;
            }
            colour[0] = fetched.getPixel(fetched.getWidth() / 2, fetched.getHeight() / 2);
            return shows(preview.get(), colour[0]);
        });
        return colour[0];
    }

    /** True when the bitmap shows the colour (to within JPEG's error) somewhere. */
    static boolean shows(Bitmap bitmap, int colour) {
        for (int y = 0; y < bitmap.getHeight(); y += 3) {
            for (int x = 0; x < bitmap.getWidth(); x += 3) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) < 10 && Math.abs(Color.green(p) - Color.green(colour)) < 10
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 10) {
                    return true;
                }
            }
        }
        return false;
    }
}
