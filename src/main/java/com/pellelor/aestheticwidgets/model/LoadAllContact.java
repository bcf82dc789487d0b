/*
 * Entry points for loading contacts and for decoding an image from a URI string.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;

import java.io.InputStream;
import java.util.ArrayList;

public class LoadAllContact {
    public static Bitmap loadBitmap(Context context, String str) {
        try {
            Uri uri = Uri.parse(str);
            try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                // Any failure in parsing, opening or decoding yields null; try-with-resources
                // closes the stream.
                return stream == null ? null : BitmapFactory.decodeStream(stream);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadContacts(Context context, ContactResult contactResult) {
        ArrayList<ItemContact> arrayList = new ArrayList<>();
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one. The callback gets the list the worker fills and is never called when no contacts
        // are found.
        Handler handler = new Handler(new ContactResultCallback(contactResult, arrayList));
        new Thread(new ContactLoader(context, arrayList, handler)).start();
    }
}
