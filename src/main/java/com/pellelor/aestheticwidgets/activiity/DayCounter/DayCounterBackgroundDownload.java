/*
 * Fetches the widget's online background on a worker thread with Glide and writes it as a JPEG at
 * quality 90 to the online background directory, under the background's path. It signals the
 * activity's Handler with message 1 only after the write has finished. Any load or write failure
 * is swallowed, so no message is sent.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.FileOutputStream;

// Downloads the online background image and stores it as a JPEG.
class DayCounterBackgroundDownload implements Runnable {
    public final ActivityCustomDayCounter activity;
    public final Handler handler;
    /**
     * Computed in the constructor, on the calling thread, from the background path at that moment;
     * later background changes do not move the target.
     */
    public final String destinationPath;

    @Override
    public void run() {
        ActivityCustomDayCounter activityCustomDayCounter = this.activity;

        try {
            // get() blocks until the image loads, which is why this runs on its own thread; the
            // stored link is loaded after a substring in its host is replaced.
            Bitmap bitmap = Glide.with(activityCustomDayCounter)
                    .asBitmap()
                    .load(activityCustomDayCounter.widget.getLink()
                            .replace("www.dropbox", "dl.dropboxusercontent"))
                    .submit()
                    .get();

            if (bitmap != null) {
                boolean saved;
                // try-with-resources closes the stream even when compress throws, and a failed
                // write means no message is sent.
                try (FileOutputStream stream = new FileOutputStream(destinationPath)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    saved = true;
                } catch (Throwable e) {
                    saved = false;
                }
                if (saved) {
                    // Sent only after the stream is closed, so the ready callback finds the whole
                    // file on disk.
                    handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public DayCounterBackgroundDownload(ActivityCustomDayCounter activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // Needs a non-null background; onCreate starts this only after checking the background and
        // its path.
        this.destinationPath = OtherUtils.getOnlineBackgroundDir(activity) + "/" + activity.widget.getItemBackground().path;
    }
}
