/*
 * Draws widget borders and fitted text on an Android Canvas. drawBorderClip clips the canvas to a
 * rounded ring and hands off to drawBorder, which fills the clip with a tiled asset bitmap, a
 * solid colour or a gradient taken from an ItemBorder. The text helpers all end in drawTextInRect,
 * which sizes the text to 95% of a rectangle and draws it vertically centred.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public class DrawUtils {

    /**
     * Draws only when the widget has a border item and a positive border, unless it is type 3 with
     * a non-empty mask list. The clip is not saved or restored, so later drawing on this canvas
     * stays inside the ring.
     */
    public static void drawBorderClip(Context context, int w, int h, Canvas canvas, ItemRemiWidget widget) {
        ItemBorder itemBorder = widget.getItemBorder();
        Path path = new Path();

        // clip path
        if (!(widget.getArrMask() != null && widget.getArrMask().size() > 0 && widget.getType() == 3)
                && itemBorder != null
                && widget.getBorder() > 0)
        {
            // With h = 600, border = 50 and round = 10, the ring is 600 / 6 * 0.5 = 50 px thick,
            // the outer radius is 60 and the inner radius is 60 / 2 * 0.5 + 60 = 75.
            float border = h / 6f * widget.getBorder() / 100f;
            float round = widget.getRound() * h / 100f;
            float roundI = round / 2 * widget.getBorder() / 100f + round;

            // Opposite windings make the inner rectangle a hole under the default non-zero fill
            // rule, so the clip is just the ring.
            path.addRoundRect(new RectF(0, 0, w, h), round, round, Path.Direction.CW);
            path.addRoundRect(new RectF(border, border, w - border, h - border), roundI, roundI, Path.Direction.CCW);

            canvas.clipPath(path);
            drawBorder(context, canvas, w, h, itemBorder);
        }
    }

    public static void drawBorder (Context context, Canvas canvas, int w, int h, ItemBorder itemBorder) {
        if (itemBorder.path != null) {
            Bitmap bitmap = OtherUtils.loadBitmapFromAssets(context, "border/"+itemBorder.path);

            if (bitmap != null) {
                int y = 0;

                // tile the bitmap until the whole area is covered
                while ((y - 1) * bitmap.getHeight() < h) {
                    int x = 0;

                    // With w = 250 and 100 px tiles, columns 0 to 3 are drawn, reaching 400 px,
                    // one more column than 250 needs; rows work the same way.
                    while ((x - 1) * bitmap.getWidth() < w) {
                        x ++;
                        // Each draw places one bitmap-sized tile at column x - 1 and row y. The
                        // loops run until the tiles reach past w by h, so the area ends covered.
                        RectF srcRect = new RectF(bitmap.getWidth() * (x - 1), bitmap.getHeight() * y, bitmap.getWidth() * x, bitmap.getHeight()* (y + 1));
                        canvas.drawBitmap(bitmap, null, srcRect, null);
                    }

                    y ++;
                }
            }
        }
        else {
            if (itemBorder.arrColor != null) {
                // A single colour fills the clip directly; an empty list goes to the gradient
                // branch.
                if (itemBorder.arrColor.size() == 1) {
                    canvas.drawColor(itemBorder.arrColor.get(0));
                }
                else {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    int[] colors = new int[itemBorder.arrColor.size()];
                    for (int i = 0; i < itemBorder.arrColor.size(); i++) {
                        colors[i] = itemBorder.arrColor.get(i);
                    }

                    if (!itemBorder.radian) {
                        // angle steps through eight directions 45 degrees apart: 0 top to bottom,
                        // 2 right to left, 4 bottom to top, 6 left to right, and odd values the
                        // diagonals between them; any other value sets no shader, so drawPaint
                        // uses the paint's plain colour.
                        switch (itemBorder.angle) {
                            case 0:
                                paint.setShader(new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 1:
                                paint.setShader(new LinearGradient(w, 0, 0, h, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 2:
                                paint.setShader(new LinearGradient(w, 0, 0, 0, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 3:
                                paint.setShader(new LinearGradient(w, h, 0, 0, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 4:
                                paint.setShader(new LinearGradient(0, h, 0, 0, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 5:
                                paint.setShader(new LinearGradient(0, h, w, 0, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 6:
                                paint.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
                                break;

                            case 7:
                                paint.setShader(new LinearGradient(0, 0, w, h, colors, null, Shader.TileMode.CLAMP));
                                break;
                        }
                    }
                    else {
                        paint.setShader(new SweepGradient(w / 2f, h / 2f,
                                OtherUtils.expandGradientColors(colors), null));
                    }

                    canvas.drawPaint(paint);
                }
            }
        }
    }

    public static void drawTextAligned(
            Canvas canvas, Paint paint, Paint.Align align, String text,
            float left, float top, float right, float bottom)
    {
        drawTextInRect(canvas,paint,align,text, new Rect((int) left, (int) top, (int) right, (int) bottom));
    }

    public static void drawTextInRect(
            Canvas canvas, Paint paint, Paint.Align align, String text,
            Rect bounds)
    {
        // Size and alignment stay changed on the caller's paint. Size 100 is only a measuring
        // reference, since text extent scales roughly linearly with size.
        paint.setTextSize(100.0f);
        paint.setTextAlign(align);

        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // scale the text so it fills 95% of the bounds
        float widthScaleFactor = (0.95f * bounds.width()) / textBounds.width();
        float heightScaleFactor = (0.95f * bounds.height()) / textBounds.height();
        // Example: bounds 200 by 50 and text 400 by 70 at size 100 give factors 0.475 and about
        // 0.68; the smaller wins, so the size becomes 47.5. Zero-sized text yields an infinite or
        // NaN factor by float division, not an exception.
        float scaleFactor = Math.min(widthScaleFactor, heightScaleFactor);

        paint.setTextSize(100.0f * scaleFactor);
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // The baseline sits half the re-measured text height below the middle of the bounds, which
        // roughly centres the text box vertically.
        float y = bounds.top + (bounds.height()/2.0f) + (textBounds.height()/2.0f);
        float x = bounds.exactCenterX();

        if (align == Paint.Align.LEFT)
            x = bounds.left;
        else
        if (align == Paint.Align.RIGHT)
            x = bounds.right;

        canvas.drawText(text, x, y, paint);
    }

    public static void drawCenteredText(
            Canvas canvas, Paint paint, String text,
            float left, float top, float right, float bottom)
    {
        drawCenteredTextInRect(canvas,paint,text, new Rect((int) left, (int) top, (int) right, (int) bottom));
    }

    public static void drawCenteredTextInRect(
            Canvas canvas, Paint paint,
            String text, Rect bounds)
    {
        drawTextInRect(canvas,paint,Paint.Align.CENTER,text,bounds);
    }
}
