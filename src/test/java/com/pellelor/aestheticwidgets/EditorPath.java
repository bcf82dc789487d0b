package com.pellelor.aestheticwidgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
}
