package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;

/**
 * Builds the contact widget's icon from its ItemPaths, tinted with one colour. The paths have no
 * viewport, so their combined extent is fitted into a size x size square the same way
 * ContactUtils.fitCanvasToPath fits a mask.
 */
public class VectorDrawableCreator {

    public static Drawable createDrawable(Context context, ArrayList<ItemPaths> iconPaths, int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Path union = new Path();
        for (ItemPaths item : iconPaths) {
            union.addPath(PathParser.createPathFromPathData(item.data));
        }
        RectF bounds = new RectF();
        union.computeBounds(bounds, true);
        // The left/top offset counts twice, as if the same margin lay on the right/bottom.
        float extentW = bounds.width() + bounds.left * 2;
        float extentH = bounds.height() + bounds.top * 2;
        float scale = size / Math.max(extentW, extentH);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - extentW * scale) / 2, (size - extentH * scale) / 2);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ItemPaths item : iconPaths) {
            Path path = PathParser.createPathFromPathData(item.data);
            path.transform(matrix);
            paint.setColor(color);
            // opacity is a two-digit hex alpha such as "ff", applied on top of the colour's own.
            paint.setAlpha(Color.alpha(color) * Integer.parseInt(item.opacity, 16) / 255);
            canvas.drawPath(path, paint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
