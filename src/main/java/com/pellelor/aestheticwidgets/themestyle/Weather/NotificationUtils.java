/*
 * Builds anti-aliased white Paints with round caps and joins, using an asset font when one is
 * named. It also draws text at a given size, position and alignment. Null or empty strings are
 * skipped at both steps.
 */
package com.pellelor.aestheticwidgets.themestyle.Weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;

public class NotificationUtils {
    public static Paint createStyledPaint(Context context, String str) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
        // A null or empty font name keeps the default typeface. Any other name is loaded from the
        // assets under fonts/.
        if (!(str == null || str.isEmpty())) {
            TextLayoutUtils.setTypefaceFromAsset("fonts/", str, context.getAssets(), paint);
        }
        return paint;
    }

    public static void drawAlignedText(Canvas canvas, Paint paint, String str, float f, float f2, float f3, Paint.Align align) {
        // Size and alignment are set on the shared Paint only when there is text, so an empty call
        // leaves the Paint unchanged.
        if (str != null && !str.isEmpty()) {
            paint.setTextSize(f);
            paint.setTextAlign(align);
            canvas.drawText(str, f2, f3, paint);
        }
    }
}
