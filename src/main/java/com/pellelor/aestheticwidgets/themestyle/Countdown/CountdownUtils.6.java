package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;

// Builds countdown widget bitmaps.
public class CountdownUtils {

    /**
     * Draws days, hours and minutes in three glowing frames on a scratch bitmap, then scales that
     * row onto a square output and adds the overlay.
     */
    public static Bitmap createCountdownBitmap(Context context, ItemRemiWidget info) {
        int maxWidth = f.d(context, 7, 10, 1000);
        // The output is square. Later placement uses size for both axes and relies on this.
        int maxHeight = maxWidth;

        Bitmap outputBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = f.h(outputBitmap, context, maxWidth, maxHeight, info);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFont(context, paint, info.getFont(0));

        // Every dimension is designed on a 240-unit grid and scaled by size / 240. With maxWidth
        // 480, spacing is 7 * 480 / 240 = 14 px.
        float size = maxWidth;
        float spacing = 7f * size / 240f;
        float roundness = 11f * size / 240f;
        float textPadding = 8f * size / 240f;
        float textSize = maxWidth * 42 / 240f;
        // Index 0 holds days, 1 hours and 2 minutes.
        int[] values = getRemainingDaysHoursMinutes(info.getTargetTime());
        String days = OtherUtils.padTwoDigits(values[0]);
        String hours = OtherUtils.padTwoDigits(values[1]);
        String minutes = OtherUtils.padTwoDigits(values[2]);

        // The scratch bitmap is twice the output width so the row of frames and gaps is not
        // clipped. It is trimmed and scaled down afterwards.
        Bitmap blockBitmap = Bitmap.createBitmap(maxWidth * 2, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas blockCanvas = new Canvas(blockBitmap);

        Rect bounds = TextLayoutUtils.createTextBounds(size, textSize, paint, "20");
        Rect dayBounds = TextLayoutUtils.measureTextBounds(days, paint, days, 0, bounds);
        Rect hourBounds = TextLayoutUtils.measureTextBounds(hours, paint, hours, 0, dayBounds);
        // This overwrites hourBounds with the bounds of the minutes text, so the minute frame
        // below is sized from minutes, not hours.
        paint.getTextBounds(minutes, 0, minutes.length(), hourBounds);

        float shadowInset = spacing + spacing;
        float paddingWidth = textPadding * 2f;
        float rightInset = shadowInset + paddingWidth + bounds.width();
        paint.setStrokeWidth(1.2f * size / 240f);
        paint.setColor(info.getColor(0));
        // This must follow setColor, because setColor replaces the alpha too. 48 of 255 gives a
        // faint fill of the theme color.
        paint.setAlpha(48);
        float boxHeight = maxWidth * 90 / 240f;
        float bottomInset = shadowInset + boxHeight;

        // Shadow box behind the days frame
        RectF dayRect = new RectF(shadowInset, shadowInset, rightInset, bottomInset);
        // The fill sits one spacing inside the frame set below on every side. The fill spans 2 *
        // spacing to rightInset, and the frame spans spacing to rightInset + spacing.
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);

        float dayRight = rightInset + spacing;
        float doubleSpacing = spacing * 2f;
        float frameBottom = spacing + doubleSpacing + boxHeight;
        dayRect.set(spacing, spacing, dayRight, frameBottom);

        // The glowing stroke is drawn several times to strengthen the shadow
        float glowRadius = 7f * spacing / 10f;
        paint.setShadowLayer(glowRadius, 0, 0, Color.parseColor("#4481FF"));
        paint.setColor(Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);

        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        // A white stroke without shadow, drawn over the glow, gives the frame a sharp core line.
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);

        float gap = maxWidth * 34 / 240f;
        // Gaps are measured from the previous frame's right edge, not from its fill.
        float hourLeft = dayRight + gap;
        float hourShadowLeft = hourLeft + spacing;
        RectF hourRect = new RectF(hourShadowLeft, shadowInset, hourShadowLeft + paddingWidth + dayBounds.width(), bottomInset);

        paint.setColor(info.getColor(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);

        float framePadding = doubleSpacing + paddingWidth;
        float hourRight = framePadding + dayBounds.width() + hourLeft;
        hourRect.set(hourLeft, spacing, hourRight, frameBottom);

        paint.setShadowLayer(glowRadius, 0, 0, Color.parseColor("#FF225D"));
        paint.setColor(Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);

        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);

        float minuteLeft = hourRight + gap;
        float minuteShadowLeft = minuteLeft + spacing;
        RectF minuteRect = new RectF(minuteShadowLeft, shadowInset, paddingWidth + minuteShadowLeft + hourBounds.width(), bottomInset);

        paint.setColor(info.getColor(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawRoundRect(minuteRect, roundness, roundness, paint);
        minuteRect.set(minuteLeft, spacing, minuteLeft + framePadding + hourBounds.width(), frameBottom);

        paint.setShadowLayer(glowRadius, 0, 0, Color.parseColor("#EF7F11"));
        paint.setColor(Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawRoundRect(minuteRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(minuteRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(minuteRect, roundness, roundness, paint);
        blockCanvas.drawRoundRect(minuteRect, roundness, roundness, paint);

        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        blockCanvas.drawRoundRect(minuteRect, roundness, roundness, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        // setColor restores full alpha after the 48 used for the fills.
        paint.setColor(info.getColor(0));

        float dayLeft = dayRect.left;
        float dayHalfWidth = dayRect.width() / 2f;
        float dayTop = dayRect.top;
        float dayHalfHeight = dayRect.height() / 2f;
        float lineHeight = textSize / 2f;
        f.w(dayTop, dayHalfHeight, lineHeight, blockCanvas, days, dayLeft + dayHalfWidth, paint);
        float hoursCenterX = TextLayoutUtils.horizontalPosition(hourRect, 2f, hourRect.left);
        TextLayoutUtils.drawTextInRect(hourRect, 2f, hourRect.top, lineHeight, blockCanvas, hours, hoursCenterX, paint);
        float minutesCenterX = TextLayoutUtils.horizontalPosition(minuteRect, 2f, minuteRect.left);
        TextLayoutUtils.drawTextInRect(minuteRect, 2f, minuteRect.top, lineHeight, blockCanvas, minutes, minutesCenterX, paint);

        String daysLabel = TimeUtils.getDaysText(context, values[0]);
        // The label font is set on the shared paint, so every number must be drawn before this
        // point.
        OtherUtils.applyFont(context, paint, info.getFont(1));

        TextLayoutUtils.applyTextSize(maxWidth * 18, 240f, size, paint, daysLabel);
        float daysLabelLeft = dayRect.left;
        float daysLabelHalfWidth = dayRect.width() / 2f;
        float daysLabelTop = dayRect.top;
        float dayHeight = dayRect.height();
        float labelOffset = maxWidth * 28 / 240f;
        f.w(daysLabelTop, dayHeight, labelOffset, blockCanvas, daysLabel, daysLabelLeft + daysLabelHalfWidth, paint);
        String hoursLabel = context.getString(2131951938);
        float hoursLabelX = TextLayoutUtils.horizontalPosition(hourRect, 2f, hourRect.left);
        float hourTop = hourRect.top;
        // Height plus top is the frame's bottom, so the label baseline sits labelOffset below the
        // frame.
        blockCanvas.drawText(hoursLabel, hoursLabelX, hourRect.height() + hourTop + labelOffset, paint);
        String minutesLabel = context.getString(2131952039);
        float minutesLabelX = TextLayoutUtils.horizontalPosition(minuteRect, 2f, minuteRect.left);
        float minuteTop = minuteRect.top;
        blockCanvas.drawText(minutesLabel, minutesLabelX, minuteRect.height() + minuteTop + labelOffset, paint);

        // A line with a dot at each end across the middle of every frame
        float dotHSpace = maxWidth * 8 / 240f;
        float dotRadius = 3.5f * size / 240f;

        paint.setColor(Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawCircle(dayRect.left + dotHSpace, dayRect.height() / 2f + dayRect.top, dotRadius, paint);
        blockCanvas.drawCircle(dayRect.width() + dayRect.left - dotHSpace, dayRect.height() / 2f + dayRect.top, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawLine(dayRect.left + dotHSpace, dayRect.height() / 2f + dayRect.top, dayRect.left + dayRect.width() - dotHSpace,
                TextLayoutUtils.verticalPosition(dayRect, 2f, dayRect.top), paint);

        paint.setColor(Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawCircle(hourRect.left + dotHSpace, hourRect.height() / 2f + hourRect.top, dotRadius, paint);
        blockCanvas.drawCircle(hourRect.width() + hourRect.left - dotHSpace, hourRect.height() / 2f + hourRect.top, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        float hourLineStart = hourRect.left + dotHSpace;
        float hourLineY = TextLayoutUtils.verticalPosition(hourRect, 2f, hourRect.top);
        blockCanvas.drawLine(hourLineStart, hourLineY, hourRect.width() + hourRect.left - dotHSpace,
                TextLayoutUtils.verticalPosition(hourRect, 2f, hourRect.top), paint);

        paint.setColor(Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawCircle(minuteRect.left + dotHSpace, minuteRect.height() / 2f + minuteRect.top, dotRadius, paint);
        blockCanvas.drawCircle(minuteRect.width() + minuteRect.left - dotHSpace, minuteRect.height() / 2f + minuteRect.top, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        float minuteLineStart = minuteRect.left + dotHSpace;
        float minuteLineY = TextLayoutUtils.verticalPosition(minuteRect, 2f, minuteRect.top);
        blockCanvas.drawLine(minuteLineStart, minuteLineY, minuteRect.width() + minuteRect.left - dotHSpace,
                TextLayoutUtils.verticalPosition(minuteRect, 2f, minuteRect.top), paint);

        Bitmap bitmap = BitmapUtils.trimTransparent(blockBitmap);
        // setFlags replaces every flag, so anti-aliasing is dropped here. Only bitmap filtering
        // applies when the trimmed block is scaled onto the output.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // This keeps the trimmed block's aspect ratio at a width of 222/240 of the output, which
        // equals size - 2 * start. With maxWidth 480 and a 600 x 200 block, the width is 444 and
        // the height 148.
        float height = maxWidth * 222 / 240f * bitmap.getHeight() / bitmap.getWidth();
        float start = maxWidth * 9 / 240f;
        float bottom = android.support.v4.media.a_2.z(size, 40f, 240f, size);

        RectF bottomRect = new RectF(start, bottom - height, size - start, bottom);
        outputCanvas.drawBitmap(bitmap, null, bottomRect, paint);

        // Both intermediate bitmaps are freed once drawn. outputBitmap is returned, so it must
        // stay alive.
        blockBitmap.recycle();
        bitmap.recycle();
        DrawUtils.drawOverlay(context, maxWidth, maxHeight, outputCanvas, info);

        return outputBitmap;
    }
    /**
     * Two-frame variant showing days and hours only, set on one dark plate with a gradient
     * outline.
     */
    public static Bitmap createCompactCountdownBitmap(Context context, ItemRemiWidget info) {
        int maxWidth = f.d(context, 7, 10, 1000);
        int maxHeight = maxWidth;
        Bitmap outputBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(outputBitmap, context, maxWidth, maxHeight, info);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFont(context, paint, info.getFont(0));

        float size = maxWidth;
        float spacing = 9f * size / 240f;
        float roundness = 5f * size / 240f;
        float textSize = maxWidth * 57 / 240f;

        int[] values = getRemainingDaysHoursMinutes(info.getTargetTime());
        String days = OtherUtils.padTwoDigits(values[0]);
        String hours = OtherUtils.padTwoDigits(values[1]);

        Bitmap blockBitmap = Bitmap.createBitmap(maxWidth * 2, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas blockCanvas = new Canvas(blockBitmap);

        Rect dayBounds = TextLayoutUtils.createTextBounds(size, textSize, paint, "20");
        Rect hourBounds = TextLayoutUtils.measureTextBounds(days, paint, days, 0, dayBounds);
        // This overwrites hourBounds with the bounds of the hours text, which sizes the hour
        // frame.
        paint.getTextBounds(hours, 0, hours.length(), hourBounds);

        float doubleSpacing = 2f * spacing;
        float rightInset = spacing + doubleSpacing + dayBounds.width();
        float bottomInset = f.e(info, 1, paint, maxWidth, 77) / 240f + spacing;
        RectF dayRect = new RectF(spacing, spacing, rightInset, bottomInset);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);
        float hourLeft = maxWidth * 24 / 240f + rightInset;
        RectF hourRect = new RectF(hourLeft, spacing, doubleSpacing + hourLeft + hourBounds.width(), bottomInset);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);

        paint.clearShadowLayer();

        paint.setColor(info.getColor(0));

        float dayLeft = dayRect.left;
        float dayHalfWidth = dayRect.width() / 2f;
        float dayTop = dayRect.top;
        float dayHalfHeight = dayRect.height() / 2f;
        float lineHeight = textSize / 2f;
        f.w(dayTop, dayHalfHeight, lineHeight, blockCanvas, days, dayLeft + dayHalfWidth, paint);
        float hoursCenterX = TextLayoutUtils.horizontalPosition(hourRect, 2f, hourRect.left);
        TextLayoutUtils.drawTextInRect(hourRect, 2f, hourRect.top, lineHeight, blockCanvas, hours, hoursCenterX, paint);

        String daysLabel = TimeUtils.getDaysText(context, values[0]);
        OtherUtils.applyFont(context, paint, TextLayoutUtils.prepareLabelFont(info, 1, paint, 1));

        TextLayoutUtils.applyTextSize(maxWidth * 18, 240f, size, paint, daysLabel);
        float daysLabelLeft = dayRect.left;
        float daysLabelHalfWidth = dayRect.width() / 2f;
        float daysLabelTop = dayRect.top;
        float dayHeight = dayRect.height();
        float labelOffset = maxWidth * 34 / 240f;
        f.w(daysLabelTop, dayHeight, labelOffset, blockCanvas, daysLabel, daysLabelLeft + daysLabelHalfWidth, paint);
        String hoursLabel = context.getString(2131951938);
        float hoursLabelX = TextLayoutUtils.horizontalPosition(hourRect, 2f, hourRect.left);
        float hourTop = hourRect.top;
        blockCanvas.drawText(hoursLabel, hoursLabelX, hourRect.height() + hourTop + labelOffset, paint);

        // Each channel drops by 40, clamped at 0, and Color.rgb makes the result opaque. For
        // example, (30, 100, 200) becomes (0, 60, 160).
        int darkColor = Color.rgb(
                Math.max(0, Color.red(info.getColor(0)) - 40),
                Math.max(0, Color.green(info.getColor(0)) - 40),
                Math.max(0, Color.blue(info.getColor(0)) - 40)
        );
        float tickLength = maxWidth * 3 / 240f;
        float centerY = TextLayoutUtils.verticalPosition(dayRect, 2f, dayRect.top);
        paint.setStrokeWidth(1.6f * size / 240f);
        paint.setColor(info.getColor(0));
        paint.setStyle(Paint.Style.FILL);
        float dayRectLeft = dayRect.left;
        float halfTickHeight = maxWidth * 15 / 240f / 2f;
        float tickTop = centerY - halfTickHeight;
        float tickBottom = centerY + halfTickHeight;
        blockCanvas.drawRect(dayRectLeft, tickTop, dayRectLeft + tickLength, tickBottom, paint);
        float dayRectRight = dayRect.right;
        blockCanvas.drawRect(dayRectRight, tickTop, dayRectRight - tickLength, tickBottom, paint);
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawLine(dayRect.left, centerY, dayRect.right, centerY, paint);
        paint.setColor(info.getColor(0));
        paint.setStyle(Paint.Style.FILL);
        float hourRectLeft = hourRect.left;
        blockCanvas.drawRect(hourRectLeft, tickTop, hourRectLeft + tickLength, tickBottom, paint);
        float hourRectRight = hourRect.right;
        blockCanvas.drawRect(hourRectRight, tickTop, hourRectRight - tickLength, tickBottom, paint);
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawLine(hourRect.left, centerY, hourRect.right, centerY, paint);

        // Each channel rises by 40, clamped at 255. For example, (230, 100, 20) becomes (255, 140,
        // 60).
        int lightColor = Color.rgb(
                Math.min(255, Color.red(info.getColor(0)) + 40),
                Math.min(255, Color.green(info.getColor(0)) + 40),
                Math.min(255, Color.blue(info.getColor(0)) + 40)
        );

        float borderInset = 6.5f * size / 240f;
        float wholeRoundness = maxWidth * 10 / 240f;

        // Background plate drawn behind the existing content
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawRoundRect(dayRect.left - borderInset, dayRect.top - borderInset, hourRect.right + borderInset, dayRect.bottom + borderInset, wholeRoundness, wholeRoundness, paint);
        paint.setXfermode(null);
        int baseColor = info.getColor(0);
        // The gradient runs from the bottom-left to the top-right of one output-sized square in
        // block coordinates, and repeats beyond it. While a shader is set, it supplies the stroke
        // color instead of setColor.
        paint.setShader(new LinearGradient(0f, size, size, 0f, new int[]{baseColor, lightColor}, null, Shader.TileMode.REPEAT));
        paint.setStyle(Paint.Style.STROKE);
        // The outline sits half a grid unit outside the plate's edge.
        float outlineInset = size * 0.5f / 240f + borderInset;
        blockCanvas.drawRoundRect(dayRect.left - outlineInset, dayRect.top - outlineInset, hourRect.right + outlineInset, dayRect.bottom + outlineInset, wholeRoundness, wholeRoundness, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap bitmap = BitmapUtils.trimTransparent(blockBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // This is integer division. With maxWidth 500, 500 * 20 / 240 is 41, leaving a cap of 459.
        // Math.min keeps a narrow block from being enlarged.
        float bitmapWidth = Math.min(bitmap.getWidth(), maxWidth - maxWidth * 20 / 240);
        float bitmapHeight = bitmap.getHeight() * bitmapWidth / bitmap.getWidth();
        // This centres the block in the square output on both axes.
        RectF dst = new RectF((size - bitmapWidth) / 2f, (size - bitmapHeight) / 2f, (bitmapWidth + size) / 2f, (size + bitmapHeight) / 2f);
        canvas.drawBitmap(bitmap, null, dst, paint);
        blockBitmap.recycle();
        bitmap.recycle();
        DrawUtils.drawOverlay(context, maxWidth, maxHeight, canvas, info);
        return outputBitmap;
    }
}
