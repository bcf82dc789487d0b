package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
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
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class CountdownUtils {



    // Wide styles get a bitmap of 15/32 of the width; all others stay square.
    public static int adjustHeight(int width, int style) {
        if (style == 1 || style == 2 || style == 5 || style == 7 || style == 8 || style == 11 || style == 13 || style == 14 || style == 17 || style == 18 || style == 20 || style == 23 || style == 24 || style == 27 || style == 29 || style == 30 || style == 32 || style == 35) {
            // Integer division truncates: width 1000 gives 468.
            return (width * 15) / 32;
        }
        return width;
    }


    /**
     * Returns {days, hours, minutes} left until futureTime, in epoch milliseconds, and drops the
     * seconds. Example: 93,784,000 ms left is 93,784 s, giving {1, 2, 3} with 4 s dropped. A past
     * target gives {0, 0, 0}.
     */
    public static int[] getRemainingDaysHoursMinutes(long futureTime) {
        if (futureTime < System.currentTimeMillis()) {
            return new int[]{0, 0, 0};
        }

        // The clock is read twice, so a target only a millisecond ahead can leave a slightly
        // negative remainder here. Integer division truncates it to 0, so the result is still all
        // zeros.
        long remaining = futureTime - System.currentTimeMillis();

        int[] result = new int[3];
        long rem = remaining / 1000;
        long secondsInDay = 86400L;

        result[0] = (int) (rem / secondsInDay);
        rem = rem % secondsInDay;
        result[1] = (int) (rem / 3600);
        result[2] = (int) ((rem % 3600) / 60);

        return result;
    }
































    // Adds the remaining seconds to January 1 of the current year and reads the resulting fields.
    public static int[] getRemainingDateParts(long futureTime) {
        long diff = futureTime - System.currentTimeMillis();
        // A target at or before now yields five zeros.
        if (diff <= 0) {
            return new int[]{0, 0, 0, 0, 0};
        }

        int[] result = new int[5];
        Calendar past = Calendar.getInstance();
        int py = past.get(Calendar.YEAR);
        past.set(py, 0, 1, 0, 0, 0);
        long seconds = diff / 1000L;

        past.add(Calendar.SECOND, (int) seconds);

        // Example: adding 90,000 s to January 1 00:00 lands on January 2 01:00, giving {0, 0, 2,
        // 1, 0}. The month field is zero-based and the day field is the calendar day of the month.
        result[0] = past.get(Calendar.YEAR) - py;
        result[1] = past.get(Calendar.MONTH);
        result[2] = past.get(Calendar.DAY_OF_MONTH);
        result[3] = past.get(Calendar.HOUR_OF_DAY);
        result[4] = past.get(Calendar.MINUTE);

        return result;
    }
    public static Bitmap createColonCountdownBitmap(Context context, ItemRemiWidget item) {

        int w = f.d(context, 7, 10, 1000);

        Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bmp, context, w, w, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item, 0, paint, 0));

        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());
        String timeStr1 = OtherUtils.padTwoDigits(remaining[0]) + ":" + OtherUtils.padTwoDigits(remaining[1]) + ":" + OtherUtils.padTwoDigits(remaining[2]);

        canvas.save();
        canvas.translate(3f * w / 240f, 2f * w / 240f);
        paint.setAlpha(30);

        float left1 = w / 25f;

        float top1 = android.support.v4.media.a_2.z(w, 74f, 240f, w);

        float right1 = w - left1;

        float bottom1 = 131f * w / 240f;

        // The first pass is a faint copy at alpha 30, shifted right and down by 3/240 and 2/240 of
        // w. Save and restore keep that shift off the full-alpha pass drawn over it.
        DrawUtils.drawCenteredText(canvas, paint, timeStr1, left1, bottom1, right1, top1);
        paint.setAlpha(255);
        canvas.restore();
        DrawUtils.drawCenteredText(canvas, paint, timeStr1, left1, bottom1, right1, top1);

        Rect scaled = new Rect();
        paint.getTextBounds(timeStr1, 0, timeStr1.length(), scaled);
        // factor is the first colon and firstIndex the last. So b1 measures the day digits, b2 the
        // ":HH:" span with both colons, and b3 the minute digits.
        int factor = timeStr1.indexOf(":");
        int firstIndex = timeStr1.lastIndexOf(":");

        Rect b1 = new Rect();
        paint.getTextBounds(timeStr1, 0, factor, b1);
        Rect b2 = new Rect();
        paint.getTextBounds(timeStr1, factor, firstIndex + 1, b2);
        Rect b3 = new Rect();
        paint.getTextBounds(timeStr1, firstIndex + 1, timeStr1.length(), b3);

        // These positions assume the whole string is centred horizontally in w. xDay is the centre
        // of the day digits, xMin the centre of the minute digits, and xHour the midpoint between
        // the end of the day digits and the start of the minute digits.
        float xDay = ((float) (w - scaled.width()) / 2) + ((float) b1.width() / 2);
        float xHour = (((float) (w - scaled.width()) / 2) + b1.width()) + (((((float) (w + scaled.width()) / 2) - b3.width()) - (((float) (w - scaled.width()) / 2) + b1.width())) / 2);
        float xMin = (float) (w + scaled.width()) / 2 - ((float) b3.width() / 2);
        String word1 = TimeUtils.getHoursLabel(context, remaining[0]);
        String word2 = context.getString(2131951938);
        String word3 = context.getString(2131952039);

        float tw1 = b1.width();

        // The label height limit is 12/240 of w, e.g. 24 px at w = 480.
        float th1 = 12f * w / 240f;
        float s1 = ContactUtils.getSingleTextFitSize(tw1, th1, paint, word1);
        float s2 = ContactUtils.getSingleTextFitSize(b2.width(), th1, paint, word2);
        float s3 = ContactUtils.getSingleTextFitSize(b3.width(), th1, paint, word3);
        // The smallest of the three fitted sizes is used, so all labels share one size and each
        // fits its own digit group.
        float optimalTextSize = Math.min(Math.min(s1, s2), s3);
        paint.setTextSize(optimalTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // Each channel of colour 1 is raised by 60 and capped at 255. Example: (200, 100, 50)
        // becomes (255, 160, 110). Each label's gradient runs from colour 1 to this lighter tone.
        int brightGreen = Color.rgb(
                Math.min(255, Color.red(item.getColorAt(1)) + 60),
                Math.min(255, Color.green(item.getColorAt(1)) + 60),
                Math.min(255, Color.blue(item.getColorAt(1)) + 60)
        );
        float yBelow = android.support.v4.media.a_2.z(w, 52f, 240f, w);
        // b1 to b3 are reused for the label bounds. The x positions were already computed from
        // them above, so they are not affected.
        paint.getTextBounds(word1, 0, word1.length(), b1);

        paint.setShader(new LinearGradient(xDay - b1.width(), yBelow - b1.height(), xDay + b1.width(), yBelow, new int[]{item.getColorAt(1), brightGreen}, null, Shader.TileMode.REPEAT));
        canvas.drawText(word1, xDay, yBelow, paint);
        paint.getTextBounds(word2, 0, word2.length(), b2);

        paint.setShader(new LinearGradient(xHour - b2.width(), yBelow - b2.height(), xHour + b2.width(), yBelow, new int[]{item.getColorAt(1), brightGreen}, null, Shader.TileMode.REPEAT));
        canvas.drawText(word2, xHour, yBelow, paint);
        paint.getTextBounds(word3, 0, word3.length(), b3);

        paint.setShader(new LinearGradient(xMin - b3.width(), yBelow - b3.height(), xMin + b3.width(), yBelow, new int[]{item.getColorAt(1), brightGreen}, null, Shader.TileMode.REPEAT));
        canvas.drawText(word3, xMin, yBelow, paint);

        DrawUtils.drawBorderClip(context, w, w, canvas, item);
        return bmp;
    }
    public static Bitmap createLabeledPillBitmap(Context context, ItemRemiWidget item) {

        int w = f.d(context, 7, 10, 1000);

        Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bmp, context, w, w, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        float cornerRadius = 7f * w / 240f;
        float pillExpand = 6f * w / 240f;

        float pillHeight = 63f * w / 240f;
        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());

        String day = OtherUtils.padTwoDigits(remaining[0]);

        String hour = OtherUtils.padTwoDigits(remaining[1]);

        String min = OtherUtils.padTwoDigits(remaining[2]);
        String timeStr = day + "  :  " + hour + "  :  " + min;

        float maxHeight = 200f * w / 240f;
        Rect textScaled = TextLayoutUtils.fitTextRectScaled(w, 30f, 240f, maxHeight, paint, timeStr);
        Rect dayRect = TextLayoutUtils.measureTextBounds(timeStr, paint, timeStr, 0, textScaled);
        // dayRect is remeasured to cover only the day digits at the start of timeStr, and the day
        // pill's width depends on it.
        paint.getTextBounds(timeStr, 0, day.length(), dayRect);
        paint.setColor(Color.WHITE);

        float b1Width = dayRect.width();
        float b1Height = 150f * w / 240f;
        float b1XStart = (w - textScaled.width()) / 2f - pillExpand;
        float b1YStart = b1Height - pillHeight;

        float b1XEnd = (w - textScaled.width()) / 2f + b1Width + pillExpand;
        // All three pills share this vertical span. With w = 240, pillHeight is 63, the top 87 and
        // the bottom 139. The digits' baseline below falls at 122.5 and the labels' baseline at
        // 162.
        float b1YEnd = w - 38f * w / 240f - pillHeight;
        RectF dayPill = new RectF(b1XStart, b1YStart, b1XEnd, b1YEnd);


        // A copy enlarged 1.2 times is drawn at alpha 113 first, then the opaque pill over it,
        // which leaves a translucent halo. The same pattern repeats for each pill.
        paint.setAlpha(113);
        canvas.save();
        float scale = 1.2f;
        canvas.scale(scale, scale, TextLayoutUtils.scaledRectWidth(dayPill, 2f, dayPill.left), dayPill.top + dayPill.height() / 2);
        canvas.drawRoundRect(dayPill, cornerRadius, cornerRadius, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(dayPill, cornerRadius, cornerRadius, paint);
        Rect minRect = new Rect();
        paint.getTextBounds(min, 0, min.length(), minRect);
        float b3XStart = (textScaled.width() + w) / 2f - pillExpand - minRect.width();
        float b3YStart = b1Height - pillHeight;
        float b3XEnd = (textScaled.width() + w) / 2f + pillExpand;
        float b3YEnd = w - 38f * w / 240f - pillHeight;
        RectF minPill = new RectF(b3XStart, b3YStart, b3XEnd, b3YEnd);


        paint.setAlpha(113);
        canvas.save();
        float scale2 = 1.2f;
        canvas.scale(scale2, scale2, TextLayoutUtils.scaledRectWidth(minPill, 2f, minPill.left), minPill.top + minPill.height() / 2);
        canvas.drawRoundRect(minPill, cornerRadius, cornerRadius, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(minPill, cornerRadius, cornerRadius, paint);
        Rect hourRect = new Rect();
        paint.getTextBounds(hour, 0, hour.length(), hourRect);

        // offsetX is half the width of timeStr left after the day and minute digits, so the hour
        // pill centres on the middle span.
        float offsetX = (textScaled.width() - dayRect.width() - minRect.width()) / 2f;

        // Horizontal centre of the hour pill, halfway between the day and minute digits
        float b2XCenter = (w - textScaled.width()) / 2f + offsetX + dayRect.width();
        float b2YStart = b1Height - pillHeight;
        float b2YEnd = w - 38f * w / 240f - pillHeight;
        RectF hourPill = new RectF(b2XCenter - hourRect.width() / 2f - pillExpand, b2YStart, hourRect.width() / 2f + b2XCenter + pillExpand, b2YEnd);


        paint.setAlpha(113);
        canvas.save();
        float scale3 = 1.2f;
        canvas.scale(scale3, scale3, TextLayoutUtils.scaledRectWidth(hourPill, 2f, hourPill.left), hourPill.top + hourPill.height() / 2);
        canvas.drawRoundRect(hourPill, cornerRadius, cornerRadius, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(hourPill, cornerRadius, cornerRadius, paint);

        canvas.drawText(timeStr, f.b(item, 0, paint, w, 2f), w - 54.5f * w / 240f - pillHeight, paint);

        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item, 1, paint, 1));

        ArrayList<String> units = new ArrayList<>();
        units.add(TimeUtils.getHoursLabel(context, remaining[0]));
        units.add(context.getString(2131951938));
        units.add(context.getString(2131952039));

        // One size is chosen for all three labels, within 13/240 of w in height. They are centred
        // under the day, hour and minute pills in that order.
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, w, w * 13 / 240, paint, units));
        canvas.drawText(units.get(0), dayPill.left + dayPill.width() / 2f, w - w * 15 / 240f - pillHeight, paint);
        canvas.drawText(units.get(1), hourPill.left + hourPill.width() / 2f, w - w * 15 / 240f - pillHeight, paint);
        canvas.drawText(units.get(2), minPill.left + minPill.width() / 2f, w - w * 15 / 240f - pillHeight, paint);
        DrawUtils.drawBorderClip(context, w, w, canvas, item);
        return bmp;
    }

    public static Bitmap createFlatSeparatorBitmap(Context context, ItemRemiWidget item) {

        int w = f.d(context, 7, 10, 1000);
        // Height follows adjustHeight, so vertical measures below scale with h, while horizontal
        // ones scale with w on a 512 base.
        int h = adjustHeight(w, item.getStyle());

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bmp, context, w, h, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setTextAlign(Paint.Align.CENTER);

        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());

        String dayStr = OtherUtils.padTwoDigits(remaining[0]);
        String hourStr = OtherUtils.padTwoDigits(remaining[1]);
        String minStr = OtherUtils.padTwoDigits(remaining[2]);

        ArrayList<String> items = new ArrayList<>();
        items.add(dayStr);
        items.add(hourStr);
        items.add(minStr);

        // One text size is fitted for all three numbers, within 41/240 of h.
        float sizeWithError = ContactUtils.getTextSizeForNames(0, 0, w, (int) (41f * h / 240f), paint, items);
        paint.setTextSize(sizeWithError);
        // Example: w = 512 gives padX 10 and spaceX 48. padX is also the boxes' corner radius.
        float padX = 10f * w / 512f;
        float padY = 20f * h / 240f;
        float padC = 10f * h / 240f;

        float spaceX = 48f * w / 512f;
        Rect textBounds = new Rect();
        // The hour box is centred and sized from the hour digits. The minute box goes spaceX to
        // its right and the day box spaceX to its left. textBounds is reused, so the hour box's
        // rect must be built before it is remeasured.
        paint.getTextBounds(hourStr, 0, hourStr.length(), textBounds);

        float xStart = (w - textBounds.width()) / 2f - padX;
        // All boxes share yStart and yEnd: padY above and below the text, lifted by padC.
        float yStart = (h - textBounds.height()) / 2f - padC - padY;
        float xEnd = (w + textBounds.width()) / 2f + padX;
        float yEnd = (h + textBounds.height()) / 2f - padC + padY;

        float textY = (h + textBounds.height()) / 2f - padC;
        RectF aaRectF = new RectF(xStart, yStart, xEnd, yEnd);

        paint.setColor(Color.WHITE);
        paint.setAlpha(113);

        canvas.save();
        float scaleX = 1.15f;
        float scaleY = 1.2f;
        canvas.scale(scaleX, scaleY, TextLayoutUtils.scaledRectWidth(aaRectF, 2f, aaRectF.left), aaRectF.top + aaRectF.height() / 2);
        canvas.drawRoundRect(aaRectF, padX, padX, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(aaRectF, padX, padX, paint);
        paint.setColor(item.getColorAt(0));
        canvas.drawText(hourStr, w / 2f, textY, paint);

        paint.getTextBounds(minStr, 0, minStr.length(), textBounds);
        float th2 = textBounds.width() + padX * 2;
        float tx2 = xEnd + spaceX;

        RectF bbRectF = new RectF(tx2, yStart, tx2 + th2, yEnd);

        paint.setColor(Color.WHITE);
        paint.setAlpha(113);

        canvas.save();
        canvas.scale(scaleX, scaleY, TextLayoutUtils.scaledRectWidth(bbRectF, 2f, bbRectF.left), bbRectF.top + bbRectF.height() / 2);
        canvas.drawRoundRect(bbRectF, padX, padX, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(bbRectF, padX, padX, paint);
        paint.setColor(item.getColorAt(0));
        canvas.drawText(minStr, bbRectF.left + bbRectF.width() / 2, textY, paint);

        paint.getTextBounds(dayStr, 0, dayStr.length(), textBounds);

        float tw3 = textBounds.width() + padX * 2;
        float tr3 = xStart - spaceX;
        RectF cxRectF = new RectF(tr3 - tw3, yStart, tr3, yEnd);

        paint.setColor(Color.WHITE);
        paint.setAlpha(113);

        canvas.save();
        canvas.scale(scaleX, scaleY, TextLayoutUtils.scaledRectWidth(cxRectF, 2f, cxRectF.left), cxRectF.top + cxRectF.height() / 2);
        canvas.drawRoundRect(cxRectF, padX, padX, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(cxRectF, padX, padX, paint);
        paint.setColor(item.getColorAt(0));
        canvas.drawText(dayStr, cxRectF.left + cxRectF.width() / 2, textY, paint);

        // The colons sit midway in each spaceX gap. They use the digit colour because paint still
        // holds colour 0 from the day digits.
        canvas.drawText(":", xStart - spaceX / 2f, textY, paint);
        canvas.drawText(":", xEnd + spaceX / 2f, textY, paint);

        // items is reused for the unit labels in day, hour, minute order, matching the day, hour
        // and minute boxes below.
        items.clear();
        items.add(TimeUtils.getHoursLabel(context, remaining[0]));
        items.add(context.getString(2131951938));
        items.add(context.getString(2131952039));
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        paint.setColor(item.getColorAt(1));

        sizeWithError = ContactUtils.getTextSizeForNames(0, 0, w, h * 16 / 240, paint, items);
        paint.setTextSize(sizeWithError);

        float cy = android.support.v4.media.a_2.z(h, 60f, 240f, h);
        canvas.drawText(items.get(0), cxRectF.left + cxRectF.width() / 2f, cy, paint);
        canvas.drawText(items.get(1), aaRectF.left + aaRectF.width() / 2f, cy, paint);
        canvas.drawText(items.get(2), bbRectF.left + bbRectF.width() / 2f, cy, paint);

        DrawUtils.drawBorderClip(context, w, h, canvas, item);
        return bmp;
    }

    public static Bitmap createDotSeparatorBitmap(Context context, ItemRemiWidget item) {

        int w = f.d(context, 7, 10, 1000);

        Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bmp, context, w, w, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        float cornerR = 7f * w / 240f;
        float boxH = 11f * w / 240f;

        float textS1 = 36f * w / 240f;
        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());

        String dayStr = OtherUtils.padTwoDigits(remaining[0]);
        String hourStr = OtherUtils.padTwoDigits(remaining[1]);
        Bitmap boxesBmp = Bitmap.createBitmap(w * 2, w, Bitmap.Config.ARGB_8888);
        Canvas boxesCanvas = new Canvas(boxesBmp);
        Rect xxRect = TextLayoutUtils.fitTextRect(w, textS1, paint, "20");
        Rect dayRect = TextLayoutUtils.measureTextBounds(dayStr, paint, dayStr, 0, xxRect);
        // dayRect is overwritten here with the bounds of the hour digits, so the second box's
        // width follows hourStr.
        paint.getTextBounds(hourStr, 0, hourStr.length(), dayRect);
        int shadowColor = Color.parseColor("#42000000");

        // The shadow layer applies only to the two filled boxes and is cleared before any text is
        // drawn.
        paint.setShadowLayer(cornerR, 0f, 0f, shadowColor);
        paint.setColor(Color.parseColor("#BF08FF"));

        float boxWidthPadding = 10f * w / 240f * 2;
        // The first box's width comes from the bounds of the fixed sample "20", not of dayStr, so
        // it does not change with the digits shown.
        float b1RightEnd = cornerR + boxWidthPadding + xxRect.width();
        float yEndOval1 = 80f * w / 240f + cornerR;
        RectF day1Rect = new RectF(cornerR, cornerR, b1RightEnd, yEndOval1);

        boxesCanvas.drawRoundRect(day1Rect, boxH, boxH, paint);
        paint.setColor(Color.parseColor("#FFBA08"));
        float b2Space = 28f * w / 240f;
        float b2LeftStart1 = b1RightEnd + b2Space;
        RectF dayRect1 = new RectF(b2LeftStart1, cornerR, b2LeftStart1 + boxWidthPadding + dayRect.width(), yEndOval1);

        boxesCanvas.drawRoundRect(dayRect1, boxH, boxH, paint);
        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));

        float xStartOval1 = day1Rect.left + day1Rect.width() / 2f;

        float alignOvals2 = textS1 / 2f;
        f.w(day1Rect.top, day1Rect.height() / 2f, alignOvals2, boxesCanvas, dayStr, xStartOval1, paint);
        float xPosOval2 = TextLayoutUtils.scaledRectWidth(dayRect1, 2f, dayRect1.left);

        float yPosOval2 = dayRect1.top;
        TextLayoutUtils.drawTextAtHeight(dayRect1, 2f, yPosOval2, alignOvals2, boxesCanvas, hourStr, xPosOval2, paint);

        paint.setColor(item.getColorAt(1));
        int textTitle1 = 13 * w;
        String enTitles = TimeUtils.getHoursLabel(context, remaining[0]);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));

        TextLayoutUtils.setFittedTextSize(textTitle1, 240f, w, paint, enTitles);
        float title1LeftRight1 = day1Rect.left + day1Rect.width() / 2f;
        float title1LeftStart2 = day1Rect.top;
        float title1LeftEnd2 = day1Rect.height();
        float title1LeftBottom2 = w * 22f / 240;

        f.w(title1LeftStart2, title1LeftEnd2, title1LeftBottom2, boxesCanvas, enTitles, title1LeftRight1, paint);

        String chTitles = context.getString(2131951938);

        float title2LeftEnd1 = TextLayoutUtils.scaledRectWidth(dayRect1, 2f, dayRect1.left);
        float title2Distance = dayRect1.top;
        float title2Space = dayRect1.height() + title2LeftBottom2;

        boxesCanvas.drawText(chTitles, title2LeftEnd1, title2Distance + title2Space, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 240f);

        // Two outline circles form a colon between the boxes. They sit 14/240 of w right of the
        // first box, 9/240 of w above and below its centre.
        float cl21 = day1Rect.left + day1Rect.width() + w * 14 / 240f;
        float cl22 = day1Rect.top + day1Rect.height() / 2f - w * 9f / 240f;

        float cl21Start1 = w * 5f / 240f;

        boxesCanvas.drawCircle(cl21, cl22, cl21Start1, paint);
        float cr21 = day1Rect.left + day1Rect.width() + w * 14 / 240f;
        float cr22 = day1Rect.top + day1Rect.height() / 2f + w * 9 / 240f;

        boxesCanvas.drawCircle(cr21, cr22, cl21Start1, paint);
        paint.setStyle(Paint.Style.FILL);

        // The boxes are drawn on a scratch bitmap of 2w by w so nothing is clipped. It is then
        // trimmed to its visible extent and scaled to 190/240 of w wide, keeping the aspect ratio.
        // Example: w = 240 and a 300 by 150 trim give a 190 by 95 rect at (25, 72.5).
        Bitmap trimmedWrapper = BitmapUtils.trimTransparent(boxesBmp);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float d2width = w * 190f / 240f;
        float d2ratio = trimmedWrapper.getHeight() * d2width / trimmedWrapper.getWidth();
        RectF dstRect = new RectF((w - d2width) / 2, (w - d2ratio) / 2, (w + d2width) / 2, (w + d2ratio) / 2);

        canvas.drawBitmap(trimmedWrapper, null, dstRect, paint);
        // Both scratch bitmaps are recycled only after drawBitmap has drawn them onto the widget
        // canvas, and neither may be used after this.
        boxesBmp.recycle();
        trimmedWrapper.recycle();
        DrawUtils.drawBorderClip(context, w, w, canvas, item);
        return bmp;
    }
}
