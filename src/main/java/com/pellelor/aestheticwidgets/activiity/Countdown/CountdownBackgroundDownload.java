/*
 * Runs off the main thread and downloads the image at the item's link through Glide, blocking on
 * submit().get() until it is loaded. It writes the bitmap as a JPEG at quality 90 into the online
 * background directory, under the item background's path. Only a completed write sends message 1
 * to the handler. A load error, a null bitmap or a write error all end quietly and send nothing.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.FileOutputStream;
import java.io.IOException;

class CountdownBackgroundDownload implements Runnable {

    public final ActivityCustomCountDown activity;

    public final Handler handler;

    public final String path;

    public CountdownBackgroundDownload(ActivityCustomCountDown activityCustomCountDown, Handler handler) {
        this.activity = activityCustomCountDown;
        this.handler = handler;
        // The target path is built once, in the constructor, so a background picked after
        // construction does not change where this run writes.
        this.path = OtherUtils.getOnlineBackgroundDir(activityCustomCountDown) + "/" + activityCustomCountDown.itemRomi.getItemBackground().path;
    }

    @Override
    public final void run() {
        final Handler handler = this.handler;
        final ActivityCustomCountDown activityCustomCountDown = this.activity;
        try {
            // direct-download host for the shared link
            Bitmap bitmap = Glide.with(activityCustomCountDown).asBitmap().load(activityCustomCountDown.itemRomi.getLink().replace("www.dropbox", "dl.dropboxusercontent")).submit().get();
            if (bitmap != null) {
                boolean saved;
                // saved ends up false if opening the stream or compressing throws; each catch
                // closes the stream before giving up.
                try {
                    FileOutputStream fos = new FileOutputStream(path);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                        fos.close();
                        saved = true;
                    } catch (Exception e) {
                        fos.close();
                        saved = false;
                    } catch (Throwable e) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                        throw e;
                    }
                } catch (Throwable ignored) {
                    saved = false;
                }

                if (saved) {
                    // This is the only way the caller learns of success. It is sent after compress
                    // returns without throwing and the stream is closed.
                    handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
