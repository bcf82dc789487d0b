package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

/**
 * Builds countdown widget bitmaps in three layouts. Each one composes the content on a
 * double-width off-screen bitmap, trims the transparent margins, then scales and centres the
 * result on the widget surface.
 */
public class CountdownUtils {
    /**
     * Flat layout with five columns (days, hours, minutes, seconds, millis), labels under the
     * digits, and thin vertical dividers between columns.
     */
    public static Bitmap createCountdownBitmap2(Context context, ItemRemiWidget item){
        // =========================
        // Render Surface
        // =========================

        int widgetSize = f.d(context, 7, 10, 1000);
        int heightCountdown = adjustHeight(widgetSize, item.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(widgetSize, heightCountdown, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, widgetSize, heightCountdown, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // =========================
        // Typography
        // =========================

        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));

        // Every metric is a design value on a 240 px base, scaled by the real height. At
        // heightCountdown 480, paddingBox is 32 and labelTextSize is 70.
        float paddingBox = 16f * heightCountdown / 240;
        float labelTextSize = 35f * heightCountdown / 240;

        // =========================
        // Time Calculation
        // =========================

        int[] time = getRemainingDateParts(item.getTime());

        String day = OtherUtils.padTwoDigits(time[0]);
        String hour = OtherUtils.padTwoDigits(time[1]);
        String minute = OtherUtils.padTwoDigits(time[2]);
        String second = OtherUtils.padTwoDigits(time[3]);
        String millis = OtherUtils.padTwoDigits(time[4]);

        // ==========================
        // CONTENT BOUNDS CALCULATION
        // ==========================

        Bitmap offBitmap = Bitmap.createBitmap(widgetSize * 2, heightCountdown, Bitmap.Config.ARGB_8888);
        Canvas offCanvas = new Canvas(offBitmap);

        Rect boundsTextLabel = TextLayoutUtils.fitTextBounds(
                (float) widgetSize,     // widgetWidth
                labelTextSize,
                paint,
                "20"
        );

        // The box widths below come from this chain: rectHour reads boundsDay, rectMinute reads
        // boundsHour, and so on, each one step behind the text in that box.
        Rect boundsDay = TextLayoutUtils.nextTextBounds(day, paint, day, 0, boundsTextLabel);

        Rect boundsHour = TextLayoutUtils.nextTextBounds(hour, paint, hour, 0, boundsDay);

        Rect boundsMinute = TextLayoutUtils.nextTextBounds(minute, paint, minute, 0, boundsHour);

        Rect boundsSecond = TextLayoutUtils.nextTextBounds(second, paint, second, 0, boundsMinute);

        // getTextBounds writes the millis bounds into boundsSecond, replacing it.
        // rectMillisecond's width therefore comes from the millis text, so this call must stay
        // before rectMillisecond is built.
        paint.getTextBounds(millis, 0, millis.length(), boundsSecond);

        float totalContentHeight = 64f * heightCountdown / 240;

        // The boxes sit edge to edge with no gap, each right edge being the next left edge.
        // Dividers are drawn on those shared edges.
        RectF rectDay = new RectF(
                0,
                0,
                boundsTextLabel.width() + paddingBox * 2,
                totalContentHeight
        );

        RectF rectHour = new RectF(
                rectDay.right,
                0,
                rectDay.right + boundsDay.width() + paddingBox * 2,
                totalContentHeight
        );

        RectF rectMinute = new RectF(
                rectHour.right,
                0,
                rectHour.right + boundsHour.width() + paddingBox * 2,
                totalContentHeight
        );

        RectF rectSecond = new RectF(
                rectMinute.right,
                0,
                rectMinute.right + boundsMinute.width() + paddingBox * 2,
                totalContentHeight
        );

        RectF rectMillisecond = new RectF(
                rectSecond.right,
                0,
                rectSecond.right + boundsSecond.width() + paddingBox * 2,
                totalContentHeight
        );

        // =========================
        // Draw Digits
        // =========================

         float yAxe = rectDay.height() / 2;
        float yAxe2 = labelTextSize / 2;

        // Digit baseline is the box's vertical middle plus half the label text size.
        f.w(rectDay.top, yAxe, yAxe2, offCanvas, day, rectDay.left + (rectDay.width()/2), paint);

        float xAxisHour = TextLayoutUtils.getCenterX(rectHour, 2, rectHour.left);
        TextLayoutUtils.drawCenteredText(rectHour, 2, rectHour.top, labelTextSize/2, offCanvas, hour, xAxisHour, paint);

        float xAxisMinute = TextLayoutUtils.getCenterX(rectMinute, 2, rectMinute.left);
        TextLayoutUtils.drawCenteredText(rectMinute, 2, rectMinute.top, labelTextSize/2, offCanvas, minute, xAxisMinute, paint);

        float xAxisSecond = TextLayoutUtils.getCenterX(rectSecond, 2, rectSecond.left);
        TextLayoutUtils.drawCenteredText(rectSecond, 2, rectSecond.top, labelTextSize/2, offCanvas, second, xAxisSecond, paint);

        float xAxisMilliSecond = TextLayoutUtils.getCenterX(rectMillisecond, 2, rectMillisecond.left);
        TextLayoutUtils.drawCenteredText(rectMillisecond, 2, rectMillisecond.top, labelTextSize/2, offCanvas, millis, xAxisMilliSecond, paint);

        // =========================
        // Labels
        // =========================

        String dayLabel = context.getString(
                time[0] < 2 ? R.string.day : R.string.days
        );

        String hourLabel = context.getString(
                time[1] < 2 ? R.string.hr : R.string.hrs
        );

        String minuteLabel = TimeUtils.getHoursLabel(
                context,
                time[2]
        );

        String secondLabel = context.getString(R.string.sec);
        String millisLabel = context.getString(R.string.ms);

        float labelSize = 10f * heightCountdown / 240;

        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        // One text size, fitted to minuteLabel, is shared by all five labels.
        paint.setTextSize(ContactUtils.getSingleTextFitSize(widgetSize, labelSize, paint, minuteLabel));

        // Label baselines sit labelSize below each box. At height 240 the boxes end at 64 and the
        // labels sit at 74.
        offCanvas.drawText(dayLabel, TextLayoutUtils.getCenterX(rectDay, 2, rectDay.left), rectDay.bottom + labelSize, paint);
        offCanvas.drawText(hourLabel, TextLayoutUtils.getCenterX(rectHour, 2, rectHour.left), rectHour.bottom + labelSize, paint);
        offCanvas.drawText(minuteLabel, TextLayoutUtils.getCenterX(rectMinute, 2, rectMinute.left), rectMinute.bottom + labelSize, paint);
        offCanvas.drawText(secondLabel, TextLayoutUtils.getCenterX(rectSecond, 2, rectSecond.left), rectSecond.bottom + labelSize, paint);
        offCanvas.drawText(millisLabel, TextLayoutUtils.getCenterX(rectMillisecond, 2, rectMillisecond.left), rectMillisecond.bottom + labelSize, paint);

        // =========================
        // Segment dividers
        // =========================

        paint.setStyle(Paint.Style.STROKE);
        // Only the first four boxes get a divider on their right edge, so there is none after the
        // last column. At height 240 the dividers run from 0 to 82, past the label baselines at
        // 74, so they separate the labels too.
        paint.setStrokeWidth(1f * heightCountdown / 240);

        float dividerY = 82f * heightCountdown / 240;

        offCanvas.drawLine(rectDay.right, 0, rectDay.right, dividerY, paint);

        offCanvas.drawLine(rectHour.right, 0, rectHour.right, dividerY, paint);

        offCanvas.drawLine(rectMinute.right, 0, rectMinute.right, dividerY, paint);

        offCanvas.drawLine(rectSecond.right, 0, rectSecond.right, dividerY, paint);

        // Restores FILL so later drawing with this paint is not outlined.
        paint.setStyle(Paint.Style.FILL);

        // =========================
        // Trim Empty Space
        // =========================

        Bitmap finalBitmap = BitmapUtils.trimTransparent(offBitmap);

        // =========================
        // Centered Draw
        // =========================

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The width is capped at 452/240 of the height (452 px at height 240) and never upscaled
        // past the trimmed width. The height keeps the trimmed bitmap's aspect ratio.
        float baseSize = Math.min(
                finalBitmap.getWidth(),
                452 * heightCountdown / 240f
        );
        float finalWidth = baseSize;
        float finalHeight = finalBitmap.getHeight() * baseSize / finalBitmap.getWidth();

        canvas.drawBitmap(
            finalBitmap,
            null,
            new RectF(
                (widgetSize - finalWidth) / 2f,
                (heightCountdown - finalHeight) / 2f,
                (widgetSize + finalWidth) / 2f,
                (heightCountdown + finalHeight) / 2f
            ),
            paint
        );

        // =========================
        // Memory Cleanup
        // =========================

        offBitmap.recycle();
        finalBitmap.recycle();

        // Border and clip are applied last, over the composed content.
        DrawUtils.drawBorderClip(context, widgetSize, heightCountdown, canvas, item);

        return bitmap;
    }

    /**
     * Capsule layout: five rounded boxes with a soft glow, labels above each box, and a horizontal
     * band and line through the box middles.
     */
    public static Bitmap createCountdownRoundedBitmap(Context context, ItemRemiWidget i) {

        int width = f.d(context, 7, 10, 1000);
        int heightCountdown = adjustHeight(width, i.getStyle());

        // =========================
        // Surface Creation
        // =========================

        Bitmap bitmap = Bitmap.createBitmap(width, heightCountdown, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, heightCountdown, i);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        TextLayoutUtils.applyTextStyle(i, 0, context, paint, 1);

        // =========================
        // Layout Metrics
        // =========================

        float contentPadding = 40f * heightCountdown / 240;
        float boxRadius = 7f * heightCountdown / 240;

        float boxPaddingHorizontal = 8f * heightCountdown / 240;

        float labelTextSize = 27f * heightCountdown / 240;

        float digitY = 66f * heightCountdown / 240;
        float space = 20f * heightCountdown / 240;

        // =========================
        // Time Calculation
        // =========================

        int[] time = getRemainingDateParts(i.getTime());

        String day = OtherUtils.padTwoDigits(time[0]);
        String hour = OtherUtils.padTwoDigits(time[1]);
        String minute = OtherUtils.padTwoDigits(time[2]);
        String second = OtherUtils.padTwoDigits(time[3]);
        String millis = OtherUtils.padTwoDigits(time[4]);

        // =========================
        // Off-screen Composition
        // =========================

        Bitmap offBitmap = Bitmap.createBitmap(width * 2, heightCountdown, Bitmap.Config.ARGB_8888);
        Canvas offCanvas = new Canvas(offBitmap);

        // =========================
        // CONTENT BOUNDS CALCULATION
        // =========================

        Rect boundsTextLabel = TextLayoutUtils.fitTextBounds((float) width, labelTextSize, paint, "20");

        Rect boundsDay = TextLayoutUtils.nextTextBounds(day, paint, day, 0, boundsTextLabel);

        Rect boundsHour = TextLayoutUtils.nextTextBounds(hour, paint, hour, 0, boundsDay);

        Rect boundsMinute = TextLayoutUtils.nextTextBounds(minute, paint, minute, 0, boundsHour);

        Rect boundsSecond = TextLayoutUtils.nextTextBounds(second, paint, second, 0, boundsMinute);

        paint.getTextBounds(millis, 0, millis.length(), boundsSecond);

        // Soft glow behind the boxes
        paint.setShadowLayer(3f * boxRadius, 0f, 0f, Color.parseColor("#50ffffff"));

        // =========================
        // UNIFORM CAPSULE HEIGHT
        // =========================

        float rect1y2 = digitY + contentPadding;

        // =========================
        // BOX 1 — DAYS
        // =========================

        float box1x1 = contentPadding;

        RectF rect1 = new RectF(
                box1x1,
                contentPadding,
                box1x1 + (boxPaddingHorizontal*2) + boundsTextLabel.width(),   // dynamic width
                rect1y2
        );

        offCanvas.drawRoundRect(rect1, boxRadius, boxRadius, paint);


        // =========================
        // BOX 2 — HOURS
        // =========================

        float box2x1 = rect1.right + space;

        RectF rect2 = new RectF(
                box2x1,
                contentPadding,
                box2x1 + (boxPaddingHorizontal*2) + boundsDay.width(),
                rect1y2
        );

        offCanvas.drawRoundRect(rect2, boxRadius, boxRadius, paint);


        // =========================
        // BOX 3 — MINUTES
        // =========================

        float box3x1 = rect2.right + space;

        RectF rect3 = new RectF(
                box3x1,
                contentPadding,
                box3x1 + (boxPaddingHorizontal*2) + boundsHour.width(),
                rect1y2
        );

        offCanvas.drawRoundRect(rect3, boxRadius, boxRadius, paint);


        // =========================
        // BOX 4 — SECONDS
        // =========================

        float box4x1 = rect3.right + space;

        RectF rect4 = new RectF(
                box4x1,
                contentPadding,
                box4x1 + (boxPaddingHorizontal*2) + boundsMinute.width(),
                rect1y2
        );

        offCanvas.drawRoundRect(rect4, boxRadius, boxRadius, paint);


        // =========================
        // BOX 5 — MILLISECONDS
        // =========================

        RectF rect5 = new RectF(
                rect4.right + space,
                contentPadding,
                rect4.right + space + (boxPaddingHorizontal*2) + boundsSecond.width(),
                rect1y2
        );

        offCanvas.drawRoundRect(rect5, boxRadius, boxRadius, paint);



        // =========================
        // Draw Digits
        // =========================

        paint.clearShadowLayer();
        paint.setColor(i.getColorAt(0));

        f.w(rect1.top, rect1.height()/2, labelTextSize/2, offCanvas, day, rect1.left + (rect1.width()/2), paint);

        float xAxisDigit1 = TextLayoutUtils.getCenterX(rect2, 2, rect2.left);
        TextLayoutUtils.drawCenteredText(rect2, 2, rect2.top, labelTextSize/2, offCanvas, hour, xAxisDigit1, paint);

        float xAxisDigit2 = TextLayoutUtils.getCenterX(rect3, 2, rect3.left);
        TextLayoutUtils.drawCenteredText(rect3, 2, rect3.top, labelTextSize/2, offCanvas, minute, xAxisDigit2, paint);

        float xAxisDigit3 = TextLayoutUtils.getCenterX(rect4, 2, rect4.left);
        TextLayoutUtils.drawCenteredText(rect4, 2, rect4.top, labelTextSize/2, offCanvas, second, xAxisDigit3, paint);

        float xAxisDigit4 = TextLayoutUtils.getCenterX(rect5, 2, rect5.left);
        offCanvas.drawText(millis, xAxisDigit4, rect5.height()/2 + rect5.top + labelTextSize/2, paint); //Milli second

        // =========================
        // Labels
        // =========================

        boxPaddingHorizontal = 14f * heightCountdown / 240;

        String daysLabel1 = context.getString(time[0] < 2 ? R.string.day : R.string.days);

        String hoursLabel1 = context.getString(time[1] < 2 ? R.string.hr : R.string.hrs);

        String minutesLabel1 = TimeUtils.getHoursLabel(context, time[2]);

        String secondLabel = context.getString(R.string.sec);
        String millisLabel = context.getString(R.string.ms);

        OtherUtils.applyFontFromAssets(context, paint, i.getFontAt(1));
        TextLayoutUtils.fitTextSize(12*heightCountdown, 240f, width, paint, minutesLabel1);

        offCanvas.drawText(daysLabel1, TextLayoutUtils.getCenterX(rect1, 2, rect1.left), rect3.top - boxPaddingHorizontal, paint);
        offCanvas.drawText(hoursLabel1, TextLayoutUtils.getCenterX(rect2, 2, rect2.left), rect2.top - boxPaddingHorizontal, paint);

        offCanvas.drawText(minutesLabel1, TextLayoutUtils.getCenterX(rect3, 2, rect3.left), rect3.top - boxPaddingHorizontal, paint);

        offCanvas.drawText(secondLabel, TextLayoutUtils.getCenterX(rect4, 2, rect4.left), rect4.top - boxPaddingHorizontal, paint);
        offCanvas.drawText(millisLabel, TextLayoutUtils.getCenterX(rect5, 2, rect5.left), rect5.top - boxPaddingHorizontal, paint);


        // =========================
        // Structural Divider
        // =========================

        /**
         * Divider line Y position
         * Vertical center of the boxes
         */
        float radius = 1.5f*heightCountdown / 240;
        float bandThicknessPx = 6f * heightCountdown / 240;
        // All boxes share top and bottom, so rect3's vertical centre is the centre of every box.
        float dividerY = TextLayoutUtils.getCenterY(rect3, 2, rect3.top);

        paint.setStyle(Paint.Style.FILL);

        // DST_OVER paints the bands behind what is already drawn. They show only where the
        // off-screen bitmap is still transparent, so they stick out beyond each box by radius on
        // both sides and above and below the box only within the band, without covering box or
        // digit pixels.
        paint.setXfermode(
                new android.graphics.PorterDuffXfermode(
                        android.graphics.PorterDuff.Mode.DST_OVER)
        );

        offCanvas.drawRoundRect(new RectF(rect1.left - radius,
                        dividerY - bandThicknessPx,
                        rect1.right + radius,
                        dividerY + bandThicknessPx),
                radius, radius, paint);

        offCanvas.drawRoundRect(new RectF(
                    rect2.left - radius,
                    dividerY - bandThicknessPx,
                    rect2.right + radius,
                    dividerY + bandThicknessPx),
                radius, radius, paint);
        offCanvas.drawRoundRect(new RectF(
                    rect3.left - radius,
                    dividerY - bandThicknessPx,
                    rect3.right + radius,
                    dividerY + bandThicknessPx),
                radius, radius, paint);
        offCanvas.drawRoundRect(new RectF(
                    rect4.left - radius,
                    dividerY - bandThicknessPx,
                    rect4.right + radius,
                    dividerY + bandThicknessPx),
                radius, radius, paint);
        offCanvas.drawRoundRect(new RectF(
                    rect5.left - radius,
                    dividerY - bandThicknessPx,
                    rect5.right + radius,
                    dividerY + bandThicknessPx),
                radius, radius, paint);

        // Reset Porter
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        float strokeWidth = 1.6f * heightCountdown / 240;

        paint.setStrokeWidth(strokeWidth);
        // setAlpha changes only the colour's alpha, so the lines are drawn at 60/255 opacity in
        // the current colour.
        paint.setAlpha(60);

        offCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);

            offCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);

            offCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);

            offCanvas.drawLine(rect4.left, dividerY, rect4.right, dividerY, paint);

            offCanvas.drawLine(rect5.left, dividerY, rect5.right, dividerY, paint);

// back to normal fill mode
        paint.setStyle(Paint.Style.FILL);
        // Puts the paint back to full opacity and fill style before the final bitmap draw.
        paint.setAlpha(255);

        // =========================
        // Trim + Centered Draw
        // =========================

        Bitmap finalBitmap = BitmapUtils.trimTransparent(offBitmap);

        // Replaces all flags, dropping anti-aliasing. Only the scaled bitmap draw below uses the
        // paint after this.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The same 452/240-of-height cap as the flat layout, with aspect ratio preserved.
        float baseSize = Math.min(
                finalBitmap.getWidth(),
                452 * heightCountdown / 240f
        );

        float finalWidth = baseSize;
        float finalHeight = finalBitmap.getHeight() * baseSize / finalBitmap.getWidth();

        canvas.drawBitmap(
                finalBitmap,
                null,
                new RectF(
                        (width - finalWidth) / 2f,
                        (heightCountdown - finalHeight) / 2f,
                        (width + finalWidth) / 2f,
                        (heightCountdown + finalHeight) / 2f
                ),
                paint
        );

        // =========================
        // Cleanup
        // =========================

        offBitmap.recycle();
        // Recycled only after drawBitmap has copied the content onto the widget canvas.
        finalBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, heightCountdown, canvas, i);
        return bitmap;
    }

    /**
     * Square variant of the capsule layout with three boxes fed by getRemainingDaysHoursMinutes.
     * The surface is size by size, and metrics scale by size instead of a separate height.
     */
    public static Bitmap createCountdownCompactBitmap(Context context, ItemRemiWidget i) {

        int size = f.d(context, 7, 10, 1000);

        // =========================
        // Render Surface
        // =========================

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, size, size, i);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        TextLayoutUtils.applyTextStyle(i, 0, context, paint, 1);

        // =========================
        // Metrics
        // =========================

        float contentPadding = 40f * size / 240;
        float boxRadius = 7f * size / 240;

        float boxPadding = 8f * size / 240;
        float labelTextSize = 27f * size / 240;

        float digitY = 66f * size / 240;
        float space = 20f * size / 240;

        // =========================
        // Time Calculation
        // =========================

        int[] time = getRemainingDaysHoursMinutes(i.getTime());

        String day = OtherUtils.padTwoDigits(time[0]);
        String hour = OtherUtils.padTwoDigits(time[1]);
        String minute = OtherUtils.padTwoDigits(time[2]);


        // =========================
        // Off-screen Surface
        // =========================

        Bitmap offBitmap = Bitmap.createBitmap(size * 2, size, Bitmap.Config.ARGB_8888);
        Canvas offCanvas = new Canvas(offBitmap);

        // =========================
        // CONTENT BOUNDS CALCULATION
        // =========================

        Rect boundsDay = TextLayoutUtils.fitTextBounds((float) size, labelTextSize, paint, "20");

        // The same shifted chain as the other layouts: box 2 is sized from boundsHour and box 3
        // from boundsMinute.
        Rect boundsHour = TextLayoutUtils.nextTextBounds(day, paint, day, 0, boundsDay);

        Rect boundsMinute = TextLayoutUtils.nextTextBounds(hour, paint, hour, 0, boundsHour);

        // Overwrites boundsMinute with the bounds of the minute text, which sizes the third box.
        paint.getTextBounds(minute, 0, minute.length(), boundsMinute);

        // Soft glow behind the boxes
        paint.setShadowLayer(3f * boxRadius, 0f, 0f, Color.parseColor("#50ffffff"));

        // Box height equals digitY (66 px at size 240). All three boxes share this bottom and
        // numberTop.
        float safeHeight = digitY + contentPadding;

        float numberTop = contentPadding;

        // BOX 1 - DAY

        float box1x1 = contentPadding;
        float box1x2 = box1x1 + (boxPadding * 2) + boundsDay.width();
        float box1y2 = safeHeight;

        RectF rect1 = new RectF(box1x1, numberTop, box1x2, box1y2);

        offCanvas.drawRoundRect(rect1, boxRadius, boxRadius, paint);


        // BOX 2 - HOUR

        float box2x1 = rect1.right + space;
        float box2x2 = box2x1 + (boxPadding * 2) + boundsHour.width();
        float box2y2 = safeHeight;

        RectF rect2 = new RectF(box2x1, numberTop, box2x2, box2y2);

        offCanvas.drawRoundRect(rect2, boxRadius, boxRadius, paint);


        // BOX 3 - MINUTE

        float box3x1 = rect2.right + space;
        float box3x2 = box3x1 + (boxPadding * 2) + boundsMinute.width();
        float box3y2 = safeHeight;

        RectF rect3 = new RectF(box3x1, numberTop, box3x2, box3y2);

        offCanvas.drawRoundRect(rect3, boxRadius, boxRadius, paint);


        // =========================
        // Digits
        // =========================

        paint.clearShadowLayer();

        // The glow is cleared above, so digits and labels are drawn flat in the item's first
        // colour.
        paint.setColor(i.getColorAt(0));

        float hoursLabel = TextLayoutUtils.getCenterX(rect2, 2, rect2.left);

        float minutesLabel = TextLayoutUtils.getCenterX(rect3, 2, rect3.left);

        f.w(rect1.top, rect1.height()/2, labelTextSize/2, offCanvas, day, rect1.left + (rect1.width()/2), paint);

        TextLayoutUtils.drawCenteredText(rect2, 2, rect2.top, labelTextSize/2, offCanvas, hour, hoursLabel, paint);

        float minutesLabelY = rect3.height()/2 + rect3.top + labelTextSize/2;
        offCanvas.drawText(minute, minutesLabel, minutesLabelY, paint);

        // =========================
        // Labels
        // =========================

        boxPadding = 14f * size / 240;

        String daysLabel = TimeUtils.getHoursLabel(context, time[0]);

        String hoursLabel3 = context.getString(R.string.sec);

        String minutesLabel1 = context.getString(R.string.ms);

        OtherUtils.applyFontFromAssets(context, paint, i.getFontAt(1));
        TextLayoutUtils.fitTextSize(12*size, 240f, size, paint, daysLabel);

        offCanvas.drawText(daysLabel, TextLayoutUtils.getCenterX(rect1, 2, rect1.left), rect1.top - boxPadding, paint);

        offCanvas.drawText(hoursLabel3, TextLayoutUtils.getCenterX(rect2, 2, rect2.left), rect2.top - boxPadding, paint);

        offCanvas.drawText(minutesLabel1, TextLayoutUtils.getCenterX(rect3, 2, rect3.left), rect3.top - boxPadding, paint);

        // =========================
        // Structural Divider Line
        // =========================

        /**
         * Divider line Y position
         * Vertical center of the boxes
         */
        float radius = 1.5f*size / 240;
        float bandThicknessPx = 6f * size / 240;
        // Boxes share top and bottom, so rect1's centre holds for all three.
        float dividerY = TextLayoutUtils.getCenterY(rect1, 2, rect1.top);

        paint.setStyle(Paint.Style.FILL);

        // DST_OVER keeps the bands behind the boxes, showing only in transparent areas beside
        // them.
        paint.setXfermode(
                new android.graphics.PorterDuffXfermode(
                        android.graphics.PorterDuff.Mode.DST_OVER)
        );

        offCanvas.drawRoundRect(new RectF(rect1.left - radius,
                        dividerY - bandThicknessPx,
                        rect1.right + radius,
                        dividerY + bandThicknessPx),
                radius, radius, paint);

        offCanvas.drawRoundRect(new RectF(
                        rect2.left - radius,
                        dividerY - bandThicknessPx,
                        rect2.right + radius,
                        dividerY + bandThicknessPx),
                radius, radius, paint);
        offCanvas.drawRoundRect(new RectF(
                        rect3.left - radius,
                        dividerY - bandThicknessPx,
                        rect3.right + radius,
                        dividerY + bandThicknessPx),
                radius, radius, paint);

        // Reset Porter
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);

        float strokeWidth = 1.6f * size / 240;

        paint.setStrokeWidth(strokeWidth);

        // The lines are drawn faint at 60/255 alpha. The alpha is returned to 255 after them.
        paint.setAlpha(60);

        offCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);

        offCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);

        offCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);

        // back to normal fill mode
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);


        // =========================
        // Trim and Draw
        // =========================

        Bitmap finalBitmap = BitmapUtils.trimTransparent(offBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Leaves a margin of space/2 on each side. At size 480, space is 40 and the width is
        // capped at 440.
        float maxWidth = size - space;
        float finalWidth = Math.min(finalBitmap.getWidth(), maxWidth);
        // The height follows the trimmed bitmap's aspect ratio, then the result is centred in the
        // square.
        float finalHeight = finalBitmap.getHeight() * finalWidth / finalBitmap.getWidth();
        float left = (size - finalWidth) / 2f;
        float top = (size - finalHeight) / 2f;
        float right = (size + finalWidth) / 2f;
        float bottom = (size + finalHeight) / 2f;
        RectF dst = new RectF(left, top, right, bottom);

        canvas.drawBitmap(finalBitmap, null, dst, paint);

        // =========================
        // Cleanup
        // =========================

        offBitmap.recycle();
        finalBitmap.recycle();

        DrawUtils.drawBorderClip(context, size, size, canvas, i);
        return bitmap;
    }

}
