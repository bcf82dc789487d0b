/*
 * Renders a photo widget into an ARGB Bitmap. The width comes from the screen size, and
 * adjustWidthForLayout derives the height from the style or from a ratio stored in the first two
 * color entries. The canvas is clipped to a rounded rect, or to mask paths parsed from SVG path
 * data. It is then filled white, the current photo is stretched over it, and DrawUtils adds the
 * border. Rendering may also write back a reset photo step into the widget.
 */
package com.pellelor.aestheticwidgets.themestyle.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.Iterator;

public class PhotoUtils {
    public static int adjustWidthForLayout(int i, ItemRemiWidget itemRemiWidget) {
        if (itemRemiWidget.getStyle() == 0) {
            return i;
        }
        if (itemRemiWidget.getStyle() == 1) {
            // Style 1 gives a height of 15/32 of the width, so 320 becomes 150. Style 2 gives
            // 320/512 of the width, so 320 becomes 200.
            return (i * 15) / 32;
        }
        if (itemRemiWidget.getStyle() == 2) {
            return (i * 320) / 512;
        }
        // Other styles use height = i × second entry / first entry, so a ratio of 1 and 2 with i
        // of 270 gives 540. With fewer than two entries, i is returned unchanged.
        return (itemRemiWidget.getArrColors() == null || itemRemiWidget.getArrColors().size() < 2) ? i : (itemRemiWidget.getArrColors().get(1).intValue() * i) / itemRemiWidget.getArrColors().get(0).intValue();
    }

    public static Bitmap renderWidgetBitmap(Context context, ItemRemiWidget itemRemiWidget) {
        Bitmap currentBitmap;
        // The starting width comes from Helpers.screenFractionAtLeast. The ratios tested below
        // replace it with a quarter of the screen width.
        int i = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        if (itemRemiWidget.getArrColors() != null && itemRemiWidget.getArrColors().size() >= 2) {
            int ratioWidth = itemRemiWidget.getArrColors().get(0).intValue();
            int ratioHeight = itemRemiWidget.getArrColors().get(1).intValue();
            // A first entry of 15, or the ratios 1:2, 3:10 and 1:4, switch to a quarter of the
            // screen width, so a 1080-pixel screen gives 270.
            if (ratioWidth == 15 || ((ratioWidth == 1 && ratioHeight == 2) || ((ratioWidth == 3 && ratioHeight == 10) || (ratioWidth == 1 && ratioHeight == 4)))) {
                i = OtherUtils.getScreenWidth(context) / 4;
            }
        }
        int height = adjustWidthForLayout(i, itemRemiWidget);
        Bitmap bitmap = Bitmap.createBitmap(i, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (itemRemiWidget.getArrMask() == null || itemRemiWidget.getArrMask().size() <= 0) {
            // The corner radius is a percentage of the width, so a round value of 10 on a
            // 400-pixel bitmap gives 40.
            float round = (itemRemiWidget.getRound() * (float) i) / 100.0f;
            Path path = new Path();
            path.addRoundRect(new RectF(0.0f, 0.0f, i, height), round, round, Path.Direction.CW);
            canvas.clipPath(path);
        } else {
            Path path2 = new Path();
            Iterator<String> it = itemRemiWidget.getArrMask().iterator();
            while (it.hasNext()) {
                path2.addPath(PathParser.createPathFromPathData(it.next()));
            }
            RectF rectF = new RectF();
            // The scale below divides i by the larger of width plus twice left and height plus
            // twice top, which keeps equal margins on both sides. For example, left 2 and width 20
            // give 24, so an i of 240 scales by 10.
            path2.computeBounds(rectF, true);
            // Scale the mask path to fit the bitmap, clip, then restore the scale.
            float scale = i / Math.max(rectF.width() + (rectF.left * 2.0f), rectF.height() + (rectF.top * 2.0f));
            canvas.scale(scale, scale);
            canvas.clipPath(path2);
            canvas.scale(1.0f / scale, 1.0f / scale);
        }
        // Fills the clipped area with white (-1) so that a missing photo still leaves an opaque
        // background.
        canvas.drawColor(-1);
        if (itemRemiWidget.getArrPhoto().size() > 0) {
            // A step at or past the end of the photo list wraps to 0 and is written back into the
            // widget.
            if (itemRemiWidget.getStepPhoto() >= itemRemiWidget.getArrPhoto().size()) {
                itemRemiWidget.setStepPhoto(0);
            }
            // decodeFile returns null when the file is missing or cannot be decoded, and then the
            // photo drawing below is skipped.
            currentBitmap = BitmapFactory.decodeFile(OtherUtils.getPhotoDir(context) + "/" + itemRemiWidget.getArrPhoto().get(itemRemiWidget.getStepPhoto()));
        } else {
            currentBitmap = null;
        }
        if (currentBitmap != null) {
            RectF rectF2 = new RectF(0.0f, 0.0f, i, height);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // A null source rect stretches the whole photo over the full bitmap without keeping
            // its aspect ratio. The photo is recycled right after, because only the drawn pixels
            // are kept.
            canvas.drawBitmap(currentBitmap, null, rectF2, paint);
            currentBitmap.recycle();
        }
        // The border is drawn last so that it sits over the photo, still inside the clip set
        // earlier.
        DrawUtils.drawBorderClip(context, i, height, canvas, itemRemiWidget);
        return bitmap;
    }
}
