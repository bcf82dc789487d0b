/*
 * Static helpers that paint onto Android bitmaps. They scale a path to a target width, wrap a
 * bitmap in a blurred shadow, set a bitmap inside a sweep-gradient square clipped to a path, and
 * crop transparent margins. Both shadow helpers blur the input's alpha channel, stretch it over a
 * larger canvas, then draw the input on top, inset by twice the blur radius. The methods share no
 * state, and each call allocates a new bitmap; addShadow recycles its input, so callers must not
 * use that bitmap afterwards.
 */
package com.pellelor.aestheticwidgets.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

public class BitmapUtils {
    /**
     * Scales the path uniformly so its bounds width becomes size, draws it at (x1, y1), and
     * returns y1 plus the scaled height, which callers can use as the next y. Example: size 100
     * with bounds 50x20 gives scale 2 and returns y1 + 40. A path with zero-width bounds gives an
     * infinite or NaN scale.
     */
    public static float drawScaledPath(Canvas canvas, Path path, Paint fillPaint2, float size, float x1, float y1) {
        float f =size;
        RectF pathRectBounds = new RectF();
        path.computeBounds(pathRectBounds, true);
        float scale = f / pathRectBounds.width();
        // save/restore keeps the translate and scale from leaking into the caller's later drawing
        // on this canvas.
        canvas.save();
        canvas.translate(x1, y1);
        canvas.scale(scale, scale);
        canvas.drawPath(path, fillPaint2);
        canvas.restore();
        return (f * pathRectBounds.height() / pathRectBounds.width()) + y1;
    }

    public static Bitmap addShadow(Bitmap bitmap, int intensity) {
        // The blur radius follows the width by integer division, and the padding leaves 2 * radius
        // on each side. Example: width 350 gives radius 10, padding 40, and a result 40 pixels
        // wider and taller.
        final int shadowRadius = bitmap.getWidth() / 35;
        final int padding = shadowRadius * 4;


        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + padding,
                bitmap.getHeight() + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha runs the blur mask over the alpha channel only; the offset it writes into
        // the int[2] is dropped because the shadow is stretched over the whole result anyway.
        android.graphics.Bitmap shadow = bitmap.extractAlpha(blurPaint, new int[2]);

        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        // Shadow opacity is intensity plus 20, so intensity 100 draws at alpha 120.
        shadowPaint.setAlpha(intensity + 20);
        RectF shadowRect = new RectF(0, 0,
                result.getWidth(), result.getHeight());
        canvas.drawBitmap(shadow, null, shadowRect, shadowPaint);
        shadow.recycle();

        // Drawing at 2 * radius centres the original within the 4 * radius padding, over the
        // middle of the stretched shadow.
        canvas.drawBitmap(bitmap, shadowRadius * 2, shadowRadius * 2, null);

        bitmap.recycle();
        return result;
    }

    /**
     * Like addShadow, but the caller sets blur radius, colour and opacity, and the input bitmap is
     * not recycled. offsetDir -1 centres the shadow; 0 to 7 shift it by radius / 2, going round
     * from down (0) through left (2), up (4) and right (6), with diagonals in between. Any other
     * value takes the offset branch without moving it.
     */
    public static Bitmap addOffsetShadow(Bitmap bitmap, int intensity, int radius, int color, int offsetDir) {
        final int padding = radius * 4;


        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + padding,
                bitmap.getHeight() + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        android.graphics.Bitmap shadow = bitmap.extractAlpha(blurPaint, new int[2]);

        Paint shadowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        shadowPaint.setColor(color);
        shadowPaint.setAlpha(intensity);

        if (offsetDir != -1) {
            float offset = radius / 2f;
            // This save is undone by the restore in the matching offsetDir != -1 branch below, so
            // both checks must stay in step.
            canvas.save();

            switch (offsetDir){
                case 0: canvas.translate(0, offset);
                    break;
                case 1: canvas.translate(-offset, offset);
                    break;
                case 2: canvas.translate(-offset, 0);
                    break;
                case 3: canvas.translate(-offset, -offset);
                    break;

                case 4: canvas.translate(0, -offset);
                    break;
                case 5: canvas.translate(offset, -offset);
                    break;
                case 6: canvas.translate(offset, 0);
                    break;
                case 7: canvas.translate(offset, offset);
                    break;
                default:
                    break;
            }

        }
        if (offsetDir != -1){
            // The shifted shadow is inset by radius / 2 on every side so the shift stays inside
            // the padded bitmap.
            RectF shadowRect = new RectF(radius / 2f, radius / 2f,
                    result.getWidth() - radius / 2f, result.getHeight() - radius / 2f);

            // Drawing the same shadow three times stacks its alpha, which gives a denser shadow
            // than the centred case's single draw.
            canvas.drawBitmap(shadow, null, shadowRect, shadowPaint);
            canvas.drawBitmap(shadow, null, shadowRect, shadowPaint);
            canvas.drawBitmap(shadow, null, shadowRect, shadowPaint);
            canvas.restore();
        }else {
            RectF shadowRect = new RectF(0, 0,
                    result.getWidth(), result.getHeight());
            canvas.drawBitmap(shadow, null, shadowRect, shadowPaint);
        }


        canvas.drawBitmap(bitmap, radius * 2, radius * 2, null);

        shadow.recycle();

        return result;
    }
    public static Bitmap applyGradientMask(Bitmap bitmap, float gradientWidth, Path maskPath, int[] colors) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        // The output is square, sized from the input width alone. Example: width 200 with
        // gradientWidth 10 gives 220x220, truncated by the int cast.
        int width2 = (int) (bitmap.getWidth() + (2 * gradientWidth));
        Bitmap gradientBitmap = Bitmap.createBitmap(width2, width2, Bitmap.Config.ARGB_8888);
        Canvas gradientCanvas = new Canvas(gradientBitmap);
        Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The save/restore pair limits the clip from fitCanvasToPath to the gradient fill, so the
        // bitmap draw below is not clipped.
        gradientCanvas.save();
        ContactUtils.fitCanvasToPath( gradientCanvas,maskPath);
        // colors must hold at least one entry. With two or more, the first colour is appended so
        // the sweep closes without a seam at the start angle: {red, blue} becomes {red, blue,
        // red}.
        if (colors.length == 1) {
            gradientPaint.setColor(colors[0]);
        } else {
            int[] newColors = new int[colors.length + 1];
            System.arraycopy(colors, 0, newColors, 0, colors.length);
            newColors[newColors.length - 1] = colors[0];
            float center = width2 / 2f;
            gradientPaint.setShader(new SweepGradient(center, center, newColors, null));
        }
        gradientCanvas.drawPaint(gradientPaint);
        gradientCanvas.restore();


        // The bitmap is inset by gradientWidth at the left and top; with a square input the
        // gradient shows as an equal border on every side.
        gradientCanvas.drawBitmap(bitmap, gradientWidth, gradientWidth, gradientPaint);

        return  gradientBitmap;
    }
    /**
     * Crops to the smallest rectangle holding every pixel whose packed value is not exactly 0, so
     * a pixel with alpha 0 but colour bits set still counts as content. A fully transparent bitmap
     * yields the full size.
     */
    public static Bitmap trimTransparent(Bitmap bitmap){

        // Start from the full size; it is kept where no opaque pixel is found.
        int desiredWidth = bitmap.getWidth();
        int desiredHeight = bitmap.getHeight();

        // Hold all pixels
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];

        // Get pixels of bitmap
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Search for the first non-transparent pixel column starting from left of bitmap:
        int xStart = 0;
        outer: for(int column = 0; column < bitmap.getWidth(); column++)
        {
            for(int row = 0; row < bitmap.getHeight(); row++)
            {
                if(pixels[row * bitmap.getWidth() + column] != Color.TRANSPARENT)
                {
                    xStart = column;
                    break outer;
                }
            }
        }

        // Search for the first non-transparent pixel row starting from top of bitmap:
        int yStart = 0;
        outer: for(int row = 0; row < bitmap.getHeight(); row++)
        {
            // Later scans start at the edges already found, because the area beyond them is known
            // to be empty.
            for(int column = xStart; column < bitmap.getWidth(); column++)
            {
                if(pixels[row * bitmap.getWidth() + column] != Color.TRANSPARENT)
                {
                    yStart = row;
                    break outer;
                }
            }
        }

        // Search for the first non-transparent pixel column starting from right of bitmap:
        int xStop = desiredWidth;
        outer: for(int column = bitmap.getWidth() - 1; column >= xStart; column--)
        {
            for(int row = bitmap.getHeight() - 1; row >= yStart; row--)
            {
                if(pixels[row * bitmap.getWidth() + column] != Color.TRANSPARENT)
                {
                    xStop = column;
                    break outer;
                }
            }
        }

        // Search for the first non-transparent pixel row starting from
        // bottom of bitmap:
        int yStop = desiredHeight;
        outer: for(int row = bitmap.getHeight() - 1; row >= yStart; row--)
        {
            for(int column = bitmap.getWidth() - 1; column >= xStart; column--)
            {
                if(pixels[row * bitmap.getWidth() + column] != Color.TRANSPARENT)
                {
                    yStop = row;
                    break outer;
                }
            }
        }

        // The +1 calculations are to make sure we keep the last row or column
        desiredWidth = xStop < bitmap.getWidth() ? xStop + 1 : xStop;
        desiredHeight = yStop < bitmap.getHeight() ? yStop + 1 : yStop;

        // Create a cropped bitmap and return it to be displayed
        Bitmap bmResult = Bitmap.createBitmap(bitmap, xStart, yStart, desiredWidth - xStart, desiredHeight - yStart);

        return bmResult;

    }

}
