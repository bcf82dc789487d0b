package com.pellelor.aestheticwidgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBitmapFactory;

import java.io.FileInputStream;

/**
 * The host's decodeFile (robolectric.properties): under Robolectric the framework's decodeFile opens
 * a missing path through a shadow that creates it empty; on a device it creates nothing. This one
 * opens the file for reading only, as a device does, and leaves the rest to the native shadow.
 */
@Implements(value = BitmapFactory.class, callNativeMethodsByDefault = true)
public class ShadowFileBitmapFactory extends ShadowNativeBitmapFactory {
    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
        try (FileInputStream in = new FileInputStream(pathName)) {
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (Exception e) {
            return null;
        }
    }
}
