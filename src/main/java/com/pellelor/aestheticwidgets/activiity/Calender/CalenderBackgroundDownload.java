/*
 * Downloads a style's online background image on a worker thread and saves it where
 * downloadBorderIfMissing looks for it. Glide blocks this thread until the bitmap arrives, and the
 * file is written as JPEG at quality 90. Only a successful write sends message 1 to the handler,
 * whose callback re-renders the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.io.FileOutputStream;
import java.io.IOException;

class CalenderBackgroundDownload implements Runnable {
    public final ActivityCustomCalender calender;
    public final Handler handler;
    public final String destPath;

    public CalenderBackgroundDownload(ActivityCustomCalender calender, Handler handler) {
        this.calender = calender;
        this.handler = handler;
        // The destination is fixed when the task is built, on the calling thread, from the
        // background path at that moment.
        this.destPath = OtherUtils.getOnlineBackgroundDir(calender) + "/" + calender.widget.getItemBackground().path;
    }

    @Override
    public final void run() {
        try {
            Bitmap bmp = (Bitmap) Glide.with(calender).asBitmap()
                    .load(calender.widget.getLink().replace("www.dropbox", "dl.dropboxusercontent")).submit().get();
            if (bmp != null) {
                boolean isSaved = false;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(destPath);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                    isSaved = true;
                } catch (Exception e) {
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                }
                // A failed load or write sends nothing, so the preview keeps its current render.
                if (isSaved) handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
        }
    }
}
