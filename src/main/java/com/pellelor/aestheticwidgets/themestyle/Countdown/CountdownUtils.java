/*
 * Renders countdown widgets as bitmaps. renderCountdownBitmap picks a layout from the widget's
 * style number, and each renderer sizes a bitmap through Helpers.screenFractionAtLeast and paints
 * the widget background. It then splits the time left until item.getTime() into whole days, hours
 * and minutes (or years, months, days, hours and minutes) and draws boxes, digits and unit labels
 * scaled from a 240-unit or 512-unit reference. Many renderers draw on a double-width scratch
 * bitmap, crop it with BitmapUtils.trimTransparent, paste the crop onto the widget and recycle
 * both scratch bitmaps. Every renderer finishes with DrawUtils.drawBorderClip, and adjustHeight
 * decides which styles get a bitmap 15/32 as tall as it is wide. No state is kept between calls;
 * each call builds its own Paint and bitmaps.
 */
package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextRect;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CountdownUtils {
    /**
     * Style 30: a wide widget with three countdown values in a row, colons between them and unit
     * labels under them, composed on a scratch bitmap and pasted unscaled near the bottom left.
     * Sizes scale with widgetHeight rather than width; on a 512 px widget the height is 240, so
     * each "widgetHeight * N / 240f" below is simply N pixels.
     */
    public static Bitmap drawCountdownStyleOne(Context context, ItemRemiWidget item) {

        // min and max are only handed to Helpers.screenFractionAtLeast; every renderer in this
        // class passes the same 7, 10 and 1000, so all styles derive their side length the same
        // way.
        int min = 10, max = 1000;
        int widgetRound = Helpers.screenFractionAtLeast(context, 7, min, max);
        // Style 30 is in adjustHeight's wide list, so widgetHeight is widgetRound * 15 / 32; a
        // width of 512 gives 240.
        int widgetHeight = adjustHeight(widgetRound, item.getStyle());
        Bitmap widgetBmp = Bitmap.createBitmap(widgetRound, widgetHeight, Bitmap.Config.ARGB_8888);
        // canvas paints onto widgetBmp, the bitmap that is returned; the countdown row is built on
        // a separate canvas and only pasted here in step 4.
        Canvas canvas = Helpers.canvasWithBackground(widgetBmp, context, widgetRound, widgetHeight, item);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Called before any text is measured, so whatever typeface or size it leaves on textPaint
        // governs every bound taken below; moving it after the measurements would size the boxes
        // for a different font.
        TextLayoutUtils.drawStyledText(item, 0, context, textPaint, 1);
        // 2. Start countdown

        float fontsize = widgetHeight * 40f / 240f;
        float padding = widgetHeight * 11f / 240f;
        float boxTxtHeight = widgetHeight * 36f / 240f;
        // Every box is boxHeight tall (66 px at widgetHeight 240) and gapBoxs apart (10 px), while
        // boxTxtHeight is the target digit height used both for fitting and for vertical centring.
        float boxHeight = widgetHeight * 66f / 240f;
        float gapBoxs = widgetHeight * 10 / 240f;


        // dHM is days, hours and minutes in that order, so hh carries the day count, mm the hours
        // and ss the minutes; the labels drawn later follow the same order.
        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.padTwoDigits(dHM[0]);
        String mm = OtherUtils.padTwoDigits(dHM[1]);
        String ss = OtherUtils.padTwoDigits(dHM[2]);


        // A width of twice the height leaves room for three boxes, two gaps and the labels; only
        // the drawn pixels survive the crop later, so the spare width costs memory but does not
        // change the layout.
        int widthCanvas = widgetHeight * 2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);

        // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(widgetHeight, boxTxtHeight, textPaint, "20");
        // The first box width comes from rect, the reference "20" fitted to boxTxtHeight, and the
        // second from rectHour, returned by the measuring call for hh. rectMinute is then
        // overwritten by getTextBounds with the bounds of ss, so the third box follows the width
        // of the minutes text.
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh, 0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        // Boxes run left to right from (fontsize, fontsize): each is its text width plus padding
        // on both sides and starts gapBoxs after the previous one ends. At widgetHeight 240 with a
        // 40 px wide reference, boxDate spans x 40 to 102 and y 40 to 106, and boxHour starts at x
        // 112.
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding * 2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right + gapBoxs, fontsize, boxDate.right + gapBoxs + padding * 2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right + gapBoxs, fontsize, boxHour.right + gapBoxs + padding * 2 + rectMinute.width(),
                fontsize + boxHeight);

        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        // The first colour slot was applied just above; all digits, colons and labels on the
        // scratch bitmap share it. Because textPaint is CENTER-aligned, the x passed here is the
        // box's horizontal middle.
        Helpers.drawTextAtSum(boxDate.top, boxDate.height() / 2, boxTxtHeight / 2, canvasT, hh,
                boxDate.left + boxDate.width() / 2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);
        // mm is centred in boxHour through scaledRectWidth and drawTextAtHeight, with the same
        // half-digit-height offset as the other two values.
        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight / 2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        // Baseline for ss written out in full: box top plus half the box height plus half of
        // boxTxtHeight, the box centre pushed down by half the digit height so the glyphs look
        // vertically centred. At widgetHeight 240 this is 40 + 33 + 18 = 91.
        canvasT.drawText(ss, xMS, boxMinuS.top + boxMinuS.height() / 2 + boxTxtHeight / 2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        // The colon is measured while the digit size is still set, so its height matches the
        // digits it separates.
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
        // Both colons share one baseline taken from boxDate; all three boxes have the same top and
        // bottom, so it is valid for either gap.
        float yMiddle = TextLayoutUtils.scaledRectHeight(boxDate, 2f, boxDate.top) + rect1.height() / 2f;
        // Calculate x:
        // Each separator sits midway between the end of one box and the start of the next
        float xLine1 = boxDate.right + (boxHour.left - boxDate.right) / 2;
        float xLine2 = boxHour.right + (boxMinuS.left - boxHour.right) / 2;
        canvasT.drawText(symbol, xLine1, yMiddle, textPaint);
        canvasT.drawText(symbol, xLine2, yMiddle, textPaint);
        // Draw the day, hour and minute labels
        float textSizeTop = widgetHeight * 6f / 240f;
        // The first label varies with the day count through TimeUtils.getHoursLabel; the other two
        // are fixed resource strings.
        String TxtDay = TimeUtils.getHoursLabel(context,dHM[0]);
        String TxtHour = context.getString(R.string.hours);
        String TxtMinute = context.getString(R.string.minutes);
        // The label size is fitted once, to the day label, and then reused for the hour and minute
        // labels, so a long day word shrinks all three.
        TextLayoutUtils.setFittedTextSize(widgetHeight * 15, 240f, widgetHeight, textPaint, TxtDay);
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);

        // FILL is set before the paste; trimTransparent then yields a bitmap cut down to bmp's
        // drawn pixels, and that bitmap's size sets the pasted rectangle below.
        textPaint.setStyle(Paint.Style.FILL);
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);
        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The crop is pasted at its own size with its left edge 43 px in and its bottom edge 220
        // px down on a 240 px high widget; a crop taller than 220 px would start above the top
        // edge.
        float xPositionTxt = widgetHeight * 43f / 240f;
        float yPositionTxt = widgetHeight - widgetHeight * 20f / 240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt - trimmed.getHeight(),
                        xPositionTxt + trimmed.getWidth(), yPositionTxt), textPaint);
        // Both scratch bitmaps are recycled after the paste, so neither may be touched again in
        // this call; widgetBmp keeps the pasted pixels.
        bmp.recycle();
        trimmed.recycle();
        // The border is applied last, after all content, so it is drawn over the pasted row.
        DrawUtils.drawBorderClip(context, widgetRound, widgetHeight, canvas, item);
        return widgetBmp;
    }

    /**
     * Style 31: a square widget with the light frame drawable, the three-box countdown row scaled
     * into a slot 115/240 of the width in the lower half, and an optional note above it in the
     * second font and colour.
     */
    public static Bitmap drawCountdownStyleTwo(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        // wh serves as both width and height, and every "wh * N / 240f" below is a fraction of
        // that square side.
        int wh = Helpers.screenFractionAtLeast(context, 7, min, max);
        Bitmap widgetBmp = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(widgetBmp, context, wh, wh, item);
        // The frame is stretched over the whole square right after the background, so the
        // countdown and note are drawn on top of it.
        Drawable drawable = context.getDrawable(R.drawable.ic_frame_widget_light);
        drawable.setBounds(0, 0, wh, wh);
        drawable.draw(canvas);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.drawStyledText(item, 0, context, textPaint, 1);
        // 2. Start countdown
        float fontsize = wh*40f/240f;
        float padding = wh*11f/240f;
        // Digit height is 37/240 here against 36/240 in styles 30 and 32; the other box constants
        // match.
        float boxTxtHeight = wh*37f/240f;
        float boxHeight = wh*66f/240f;
        float gapBoxs = wh*10/240f;

        // As in style 30, hh, mm and ss hold the days, hours and minutes.
        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.padTwoDigits(dHM[0]);
        String mm = OtherUtils.padTwoDigits(dHM[1]);
        String ss = OtherUtils.padTwoDigits(dHM[2]);
        int widthCanvas = wh*2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, wh, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);
         // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(wh, boxTxtHeight, textPaint, "20");
        // Same measurement chain as style 30: rect and rectHour set the first two box widths, and
        // rectMinute ends up with the bounds of ss for the third box.
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh,0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding*2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right+gapBoxs, fontsize, boxDate.right +gapBoxs+ padding*2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right+gapBoxs, fontsize, boxHour.right+gapBoxs + padding*2 + rectMinute.width(),
                fontsize + boxHeight);

        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        // All three values are centred in their boxes: the first through drawTextAtSum, the second
        // through drawTextAtHeight and the third with an explicit baseline of box middle plus half
        // the digit height.
        Helpers.drawTextAtSum(boxDate.top, boxDate.height()/2, boxTxtHeight/2, canvasT, hh,
                boxDate.left + boxDate.width()/2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);

        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight/2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        canvasT.drawText(ss, xMS, boxMinuS.top+ boxMinuS.height()/2+boxTxtHeight/2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
        // One colon baseline serves both separators because all boxes have equal top and height.
        float yMiddle = TextLayoutUtils.scaledRectHeight(boxDate, 2f, boxDate.top) + rect1.height() / 2f;
        // Calculate x:
        // Each separator sits midway between the end of one box and the start of the next
        float xLine1 = boxDate.right + (boxHour.left - boxDate.right) / 2;
        float xLine2 = boxHour.right + (boxMinuS.left - boxHour.right) / 2;
        canvasT.drawText(symbol, xLine1, yMiddle, textPaint);
        canvasT.drawText(symbol, xLine2, yMiddle, textPaint);
        // Draw the day, hour and minute labels
        float textSizeTop = wh*3f/240f;
        String TxtDay = TimeUtils.getHoursLabel(context,dHM[0]);
        String TxtHour = context.getString(R.string.hours);
        String TxtMinute = context.getString(R.string.minutes);
        // The label size is fitted to the day label from 14/240 of wh and reused for the hour and
        // minute labels.
        TextLayoutUtils.setFittedTextSize(wh*14, 240f, wh, textPaint, TxtDay);
        // Labels sit 3/240 of wh below each box, half the gap used by styles 30 and 32.
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);
        // The crop holds only drawn pixels, so its aspect ratio drives the scaled height below.
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);

        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Unlike styles 30 and 32 the crop is scaled: its width is fixed at 115/240 of the side
        // and its height follows the crop's aspect ratio. At wh 240 a 300 by 60 crop becomes 115
        // by 23, centred horizontally from x 62.5 to 177.5 with its top at y 131.
        float scaleXrate = 115f/240f;
        float scaleX = wh*scaleXrate;
        float scaleY = (scaleX*trimmed.getHeight())/trimmed.getWidth();
        float xPositionTxt = (wh-scaleX)/2;
        float yPositionTxt = 131f*wh/240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt, xPositionTxt + scaleX,
                        yPositionTxt+ scaleY), textPaint);

        // Recycled right after the paste; neither bitmap is referenced again.
        bmp.recycle();
        trimmed.recycle();



        // The paint is switched to the second font and colour only after the countdown is on the
        // canvas, so the change affects just the note.
        OtherUtils.applyFontFromAssets(context, textPaint, item.getFontAt(1));
        textPaint.setColor(item.getColorAt(1));
        // The note block runs only for a non-null, non-empty note; otherwise the area above the
        // countdown keeps only the frame.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The TextRect is built from wh times item.getStepPhotoAtLeastOne() over 240 and the
            // paint. layout then gets 148/240 and 71/240 of wh in integer arithmetic, 308 and 147
            // at wh 500, and draw anchors the note at the horizontal middle, 53/240 of wh (110 at
            // wh 500) from the top.
            TextRect txtBitmap = TextLayoutUtils.createTextRect(wh*item.getStepPhotoAtLeastOne(),
                    240f,textPaint,textPaint );
            String note = item.getNote();
            txtBitmap.layout(148 * wh / 240, 71 * wh / 240, note);
            txtBitmap.draw(canvas, wh / 2, 53 * wh / 240);
        }

        // Border last, over both the note and the countdown.
        DrawUtils.drawBorderClip(context, wh, wh, canvas, item);

        return widgetBmp;
    }
    /**
     * Style 32: identical measuring and drawing to style 30, including every size constant; only
     * the placement of the cropped row differs, centred horizontally with its bottom 22/240 above
     * the widget's lower edge.
     */
    public static Bitmap drawCountdownStyleThree(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        int widgetRound = Helpers.screenFractionAtLeast(context, 7, min, max);
        // Wide height from adjustHeight, so every constant below is relative to widgetHeight.
        int widgetHeight = adjustHeight(widgetRound, item.getStyle());
        Bitmap widgetBmp = Bitmap.createBitmap(widgetRound, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(widgetBmp, context, widgetRound, widgetHeight, item);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.drawStyledText(item, 0, context, textPaint, 1);
        // 2. Start countdown

        float fontsize = widgetHeight * 40f / 240f;
        float padding = widgetHeight * 11f / 240f;
        float boxTxtHeight = widgetHeight * 36f / 240f;
        float boxHeight = widgetHeight * 66f / 240f;
        float gapBoxs = widgetHeight * 10 / 240f;


        // hh, mm and ss hold days, hours and minutes, matching the order of the labels drawn below
        // them.
        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.padTwoDigits(dHM[0]);
        String mm = OtherUtils.padTwoDigits(dHM[1]);
        String ss = OtherUtils.padTwoDigits(dHM[2]);


        int widthCanvas = widgetHeight * 2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);

        // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(widgetHeight, boxTxtHeight, textPaint, "20");
        // The first two box widths come from rect and rectHour; rectMinute is refilled with the
        // bounds of ss before the third box is built.
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh, 0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        // At widgetHeight 240 the first box runs from x 40 to 40 + 22 + its text width, then
        // gapBoxs of 10 precedes the next; all three boxes span y 40 to 106.
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding * 2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right + gapBoxs, fontsize, boxDate.right + gapBoxs + padding * 2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right + gapBoxs, fontsize, boxHour.right + gapBoxs + padding * 2 + rectMinute.width(),
                fontsize + boxHeight);

        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        // Digits use the first colour slot and are centred on their boxes, since the paint is
        // CENTER-aligned.
        Helpers.drawTextAtSum(boxDate.top, boxDate.height() / 2, boxTxtHeight / 2, canvasT, hh,
                boxDate.left + boxDate.width() / 2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);
        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight / 2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        canvasT.drawText(ss, xMS, boxMinuS.top + boxMinuS.height() / 2 + boxTxtHeight / 2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
        // Colon baseline: the value scaledRectHeight gives for boxDate plus half the measured
        // colon height, shared by both colons.
        float yMiddle = TextLayoutUtils.scaledRectHeight(boxDate, 2f, boxDate.top) + rect1.height() / 2f;
        // Calculate x:
        // Each separator sits midway between the end of one box and the start of the next
        float xLine1 = boxDate.right + (boxHour.left - boxDate.right) / 2;
        float xLine2 = boxHour.right + (boxMinuS.left - boxHour.right) / 2;
        canvasT.drawText(symbol, xLine1, yMiddle, textPaint);
        canvasT.drawText(symbol, xLine2, yMiddle, textPaint);
        // Draw the day, hour and minute labels
        float textSizeTop = widgetHeight * 6f / 240f;
        String TxtDay = TimeUtils.getHoursLabel(context,dHM[0]);
        String TxtHour = context.getString(R.string.hours);
        String TxtMinute = context.getString(R.string.minutes);
        // One size, fitted to the day label from 15/240 of widgetHeight, is used for all three
        // labels.
        TextLayoutUtils.setFittedTextSize(widgetHeight * 15, 240f, widgetHeight, textPaint, TxtDay);
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        // The cropped bitmap's own width and height drive the centring below; it is pasted without
        // scaling.
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);
        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Horizontal centring of the unscaled crop: on a 512 px wide widget a 300 px crop spans x
        // 106 to 406.
        float xPositionTxt = (widgetRound - trimmed.getWidth()) / 2f;
        // The bottom edge is 218 px down on a 240 px high widget; the top is that value minus the
        // crop height.
        float yPositionTxt = widgetHeight - widgetHeight * 22f / 240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt - trimmed.getHeight(),
                        xPositionTxt + trimmed.getWidth(), yPositionTxt), textPaint);
        // Scratch bitmaps recycled; only widgetBmp is returned.
        bmp.recycle();
        trimmed.recycle();
        DrawUtils.drawBorderClip(context, widgetRound, widgetHeight, canvas, item);
        return widgetBmp;
    }
    /**
     * Style 33: the dark-frame counterpart of style 31, with a narrower 101/240 countdown slot
     * placed near the top and the note area below it.
     */
    public static Bitmap drawCountdownStyleFour(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        int wh = Helpers.screenFractionAtLeast(context, 7, min, max);
        Bitmap widgetBmp = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(widgetBmp, context, wh, wh, item);
        // The dark frame is stretched over the full square before any text, so everything later
        // draws over it.
        Drawable drawable = context.getDrawable(R.drawable.ic_frame_widget_dark);
        drawable.setBounds(0, 0, wh, wh);
        drawable.draw(canvas);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.drawStyledText(item, 0, context, textPaint, 1);
        // 2. Start countdown
        float fontsize = wh*40f/240f;
        float padding = wh*11f/240f;
        // Same constants as style 31: digits 37/240, boxes 66/240 tall with 11/240 padding and
        // 10/240 gaps, all relative to the square side wh.
        float boxTxtHeight = wh*37f/240f;
        float boxHeight = wh*66f/240f;
        float gapBoxs = wh*10/240f;

        // The order days, hours, minutes in dHM feeds hh, mm and ss respectively.
        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.padTwoDigits(dHM[0]);
        String mm = OtherUtils.padTwoDigits(dHM[1]);
        String ss = OtherUtils.padTwoDigits(dHM[2]);
        int widthCanvas = wh*2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, wh, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);
        // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(wh, boxTxtHeight, textPaint, "20");
        // Box widths come from rect, rectHour and rectMinute, the last refilled with the bounds of
        // ss.
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh,0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding*2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right+gapBoxs, fontsize, boxDate.right +gapBoxs+ padding*2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right+gapBoxs, fontsize, boxHour.right+gapBoxs + padding*2 + rectMinute.width(),
                fontsize + boxHeight);
        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        // Centred digits in the first colour slot; because the paint alignment is CENTER, each x
        // passed is a box middle.
        Helpers.drawTextAtSum(boxDate.top, boxDate.height()/2, boxTxtHeight/2, canvasT, hh,
                boxDate.left + boxDate.width()/2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);
        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight/2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        canvasT.drawText(ss, xMS, boxMinuS.top+ boxMinuS.height()/2+boxTxtHeight/2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
        // Shared colon baseline derived from boxDate, valid for both gaps because the boxes share
        // top and height.
        float yMiddle = TextLayoutUtils.scaledRectHeight(boxDate, 2f, boxDate.top) + rect1.height() / 2f;
        // Calculate x:
        // Each separator sits midway between the end of one box and the start of the next
        float xLine1 = boxDate.right + (boxHour.left - boxDate.right) / 2;
        float xLine2 = boxHour.right + (boxMinuS.left - boxHour.right) / 2;
        canvasT.drawText(symbol, xLine1, yMiddle, textPaint);
        canvasT.drawText(symbol, xLine2, yMiddle, textPaint);
        // Draw the day, hour and minute labels
        float textSizeTop = wh*3f/240f;
        String TxtDay = TimeUtils.getHoursLabel(context,dHM[0]);
        String TxtHour = context.getString(R.string.hours);
        String TxtMinute = context.getString(R.string.minutes);
        // Label size fitted to the day label from 14/240 of wh, then reused for all three labels.
        TextLayoutUtils.setFittedTextSize(wh*14, 240f, wh, textPaint, TxtDay);
        // Labels sit 3/240 of wh below each box, as in style 31.
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);

        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Slot width is 101/240 of the side, height follows the crop's aspect ratio, centred
        // horizontally with its top at 45/240. At wh 240 a 300 by 60 crop is drawn 101 by 20.2,
        // from x 69.5 to 170.5 and y 45 to 65.2.
        float scaleXrate = 101f/240f;
        float scaleX = wh*scaleXrate;
        float scaleY = (scaleX*trimmed.getHeight())/trimmed.getWidth();
        float xPositionTxt = (wh-scaleX)/2;
        float yPositionTxt = 45f*wh/240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt, xPositionTxt + scaleX,
                        yPositionTxt+ scaleY), textPaint);
        bmp.recycle();
        trimmed.recycle();
        // The second font and colour are applied only now, after the countdown is already on the
        // canvas.
        OtherUtils.applyFontFromAssets(context, textPaint, item.getFontAt(1));
        textPaint.setColor(item.getColorAt(1));
        // Skipped for a null or empty note.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            TextRect txtBitmap = TextLayoutUtils.createTextRect(wh*item.getStepPhotoAtLeastOne(),
                    240f,textPaint,textPaint );
            String note = item.getNote();
            // layout gets 134/240 and 78/240 of wh and draw anchors at the middle, 91/240 down,
            // all in integer arithmetic; at wh 500 these are 279, 162 and 189.
            txtBitmap.layout(134 * wh / 240, 78 * wh / 240, note);
            txtBitmap.draw(canvas, wh / 2, 91 * wh / 240);
        }

        // Border drawn over everything.
        DrawUtils.drawBorderClip(context, wh, wh, canvas, item);

        return widgetBmp;
    }

    /**
     * Style 34: a square widget using the three-box row recipe sized from the width, pasted as a
     * small block 73/240 wide whose left edge lies right of centre at 113/240 and whose top is at
     * 127/240.
     */
    public static Bitmap drawSquareCountdown(Context context, ItemRemiWidget remiWidget) {
        int maxWidth, width, height;

            // The indented block only assigns the three sizes; height equals width, so the widget
            // is square.
            maxWidth = 1000;
            width = Helpers.screenFractionAtLeast(context, 7, 10, maxWidth);
            height = width;


        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(styledBitmap, context, width, height, remiWidget);
        // defaultColor 0 is the style slot handed to drawStyledText.
        int defaultColor = 0;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        TextLayoutUtils.drawStyledText(remiWidget, defaultColor, context, paint, 1);

        // horizontalPadding is the inset of the first box and also the top of every box;
        // numberSize is the box height, 66 px at width 240.
        float horizontalPadding = width * 40f / 240;
        float boxPadding = width * 11f / 240;
        float innerTextPadding = width * 37f / 240;
        float numberSize = width * 66f / 240; //height of number box
        // Index 0 is shown under the days label, index 1 under hours and index 2 under minutes.
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());

        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);

        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);

        Bitmap textBitmap = Bitmap.createBitmap(width*2, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        Rect hourBounds, minuteBounds, rect;
        // labelReferenceRect, the "20" fitted to innerTextPadding, sizes the first box; hourBounds
        // sizes the second; minuteBounds, refilled with the bounds of secondStr, sizes the third.
        Rect labelReferenceRect = TextLayoutUtils.fitTextRect(width, innerTextPadding, paint, "20");
        rect = TextLayoutUtils.measureTextBounds(hourStr, paint, hourStr, 0,labelReferenceRect);
        hourBounds = rect;
        rect = TextLayoutUtils.measureTextBounds(minuteStr, paint, minuteStr, 0,hourBounds);
        minuteBounds = rect  ;
        paint.getTextBounds(secondStr, 0, secondStr.length(), minuteBounds);

        // Box width is the text width plus boxPadding on each side.
        float boxPaddingTwice = 2 * boxPadding;
        float hourBoxWidth = boxPaddingTwice + labelReferenceRect.width();
        // boxHeight is used as the bottom coordinate, not as a height: with the top at
        // horizontalPadding each box is numberSize tall, y 40 to 106 at width 240.
        float boxHeight = numberSize + horizontalPadding;
        float betweenBoxsPadding = width * 10f / 240;

        // Boxes are placed left to right with betweenBoxsPadding (10/240) between them.
        RectF hourBox = new RectF(horizontalPadding, horizontalPadding, horizontalPadding + hourBoxWidth, boxHeight);
        RectF minuteBox = new RectF(hourBox.right + betweenBoxsPadding, horizontalPadding, hourBox.right + betweenBoxsPadding + boxPaddingTwice + hourBounds.width(), boxHeight);
        RectF secondBox = new RectF(minuteBox.right + betweenBoxsPadding, horizontalPadding, minuteBox.right + betweenBoxsPadding + boxPaddingTwice + minuteBounds.width(), boxHeight);

        paint.setColor(remiWidget.getColorAt(0));
        // These five values are the arguments of drawTextAtSum: box top, half box height, half the
        // digit height, and the horizontal middle formed from left plus half width.
        float centerXHour = hourBox.left;
        float centerXHour2 = hourBox.width() / 2;
        float  centerXHour3 = hourBox.top;
        float  centerXHour4 = hourBox.height() / 2;
        float  centerXHour5 = innerTextPadding / 2;
        Helpers.drawTextAtSum(centerXHour3,centerXHour4,centerXHour5,textCanvas,hourStr,centerXHour+centerXHour2,paint);
        // hourLeft is the middle of minuteBox, used as the x for the hour digits.
        float hourLeft = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);

        float textHeightHalf = innerTextPadding / 2;
        TextLayoutUtils.drawTextAtHeight(minuteBox, 2, minuteBox.top, textHeightHalf, textCanvas, minuteStr, hourLeft, paint);
        // Explicit baseline for the third value: box top plus half box height plus half the digit
        // height; at width 240 this is 40 + 33 + 18.5 = 91.5.
        float textHeight = secondBox.height() / 2 + innerTextPadding / 2 + secondBox.top;
        float secondLeft =  TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);
        textCanvas.drawText(secondStr,secondLeft,textHeight,paint);

        Rect colonRect = new Rect();
        paint.getTextBounds(":", 0, 1, colonRect);
        // Both colons share one baseline: the value from scaledRectHeight for hourBox plus half
        // the colon's own height.
        float colonHalfHeight = colonRect.height() / 2f;
        float colonTextHeight = TextLayoutUtils.scaledRectHeight(hourBox, 2, hourBox.top) +  colonHalfHeight;

        // Each colon sits at the midpoint of the gap between two boxes.
        float colonLeft = hourBox.right + (minuteBox.left - hourBox.right) / 2;
        textCanvas.drawText(":", colonLeft, colonTextHeight, paint);

        float colonLeft2 = minuteBox.right + (secondBox.left - minuteBox.right) / 2;
        textCanvas.drawText(":", colonLeft2, colonTextHeight, paint);

        // Draw labels
        float labelMargin = width * 3f / 240;

        // hourLabel comes from the day count; minuteLabel and secondLabel are fixed strings for
        // hours and minutes.
        String hourLabel = TimeUtils.getHoursLabel(context, timeUnits[0]);
        String minuteLabel = context.getString(R.string.hours);
        String secondLabel = context.getString(R.string.minutes);

        // width * 14 together with the 240 below fits the label size from a 14/240 start, measured
        // on the day label and reused for all three.
        int fontSize = width * 14;
        TextLayoutUtils.setFittedTextSize(fontSize, 240 , width, paint, hourLabel);

        float leftHour = TextLayoutUtils.scaledRectWidth(hourBox, 2, hourBox.left);
        // Labels sit labelMargin, 3/240 of width, below each box bottom.
        textCanvas.drawText(hourLabel, leftHour, hourBox.bottom + labelMargin, paint);
        float leftMinute = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);
        textCanvas.drawText(minuteLabel, leftMinute, minuteBox.bottom + labelMargin, paint);
        float leftSecond = TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);

        textCanvas.drawText(secondLabel, leftSecond, secondBox.bottom + labelMargin, paint);
        paint.setStyle(Paint.Style.FILL);

        // trimTransparent yields only the drawn area of textBitmap; its aspect ratio sets the
        // pasted height.
        Bitmap trimmedText = BitmapUtils.trimTransparent(textBitmap);

        // setFlags replaces all flags, so the paste uses bitmap filtering without anti-aliasing.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The block is scaled to 73/240 of the width with its height from the crop's aspect ratio.
        // At width 240 a 200 by 50 crop becomes 73 by 18.25 with its top-left corner at (113,
        // 127).
        float bitmapWidth = width * 73f / 240;
        float bitmapHeight = bitmapWidth * trimmedText.getHeight() / trimmedText.getWidth();
        float bitmapLeft = width * 113f / 240;
        float bitmapTop = width * 127f / 240;
        canvas.drawBitmap(trimmedText, null, new RectF(bitmapLeft, bitmapTop, bitmapLeft + bitmapWidth, bitmapTop + bitmapHeight), paint);

        // Both scratch bitmaps are recycled after the paste.
        textBitmap.recycle();
        trimmedText.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);

        return styledBitmap;

    }

    /**
     * Style 35: a wide widget whose box geometry is scaled by height, with smaller 25/240 digits,
     * labels inside the boxes just above their bottom edge, and the unscaled crop centred
     * horizontally near the lower edge.
     */
    public static Bitmap drawRectCountdown(Context context, ItemRemiWidget remiWidget) {

        int width = Helpers.screenFractionAtLeast(context, 7, 10,  1000);
        // Style 35 is in the wide list, so height is 15/32 of width; 512 gives 240.
        int height = adjustHeight(width, remiWidget.getStyle());
        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(styledBitmap, context, width, height, remiWidget);

        int defaultColor = 0;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.drawStyledText(remiWidget, defaultColor, context, paint, 1);

        // All constants are 240ths of height, so at height 240 the first box starts at (40, 40)
        // and every box is 66 px tall.
        float horizontalPadding = height * 40f / 240;
        float boxPadding = height * 11f / 240;
        float innerTextPadding = height * 25f / 240;
        float numberSize = height * 66f / 240;

        // Index 0 is days, 1 hours and 2 minutes, so hourStr, minuteStr and secondStr hold those
        // values in that order.
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());

        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);
        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);

        // The scratch bitmap is twice the height wide, not twice the width, because this layout is
        // height-scaled.
        Bitmap textBitmap = Bitmap.createBitmap(height*2, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        Rect rect,hourBounds, minuteBounds;
        // The reference "20" fitted to innerTextPadding sizes the first box; the bounds returned
        // for hourStr size the second; minuteBounds, refilled with the bounds of secondStr, sizes
        // the third.
        Rect labelReferenceRect = TextLayoutUtils.fitTextRect(height, innerTextPadding, paint, "20");

        rect = TextLayoutUtils.measureTextBounds(hourStr, paint, hourStr, 0,labelReferenceRect);
        hourBounds = rect;
        rect = TextLayoutUtils.measureTextBounds(minuteStr, paint, minuteStr, 0,hourBounds);

        minuteBounds = rect  ;
        paint.getTextBounds(secondStr, 0, secondStr.length(), minuteBounds);

        float boxPaddingTwice = 2 * boxPadding;
        float hourBoxWidth = boxPaddingTwice + labelReferenceRect.width();
        // As in drawSquareCountdown, boxHeight is the shared bottom coordinate, so every box is
        // numberSize tall.
        float boxHeight = numberSize + horizontalPadding;
        float betweenBoxsPadding = height * 10f / 240;

        RectF hourBox = new RectF(horizontalPadding, horizontalPadding, horizontalPadding + hourBoxWidth, boxHeight);
        RectF minuteBox = new RectF(hourBox.right + betweenBoxsPadding, horizontalPadding, hourBox.right + betweenBoxsPadding + boxPaddingTwice + hourBounds.width(), boxHeight);
        RectF secondBox = new RectF(minuteBox.right + betweenBoxsPadding, horizontalPadding, minuteBox.right + betweenBoxsPadding + boxPaddingTwice + minuteBounds.width(), boxHeight);

        paint.setColor(remiWidget.getColorAt(0));
        float centerXHour = hourBox.left;
        float centerXHour2 = hourBox.width() / 2;
        float  centerXHour3 = hourBox.top;
        float  centerXHour4 = hourBox.height() / 2;
        float  centerXHour5 = innerTextPadding / 2;
        // Centres the day digits in hourBox from its top, half its height and half the digit size.
        Helpers.drawTextAtSum(centerXHour3,centerXHour4,centerXHour5,textCanvas,hourStr,centerXHour+centerXHour2,paint);
        float hourLeft = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);

        float textHeightHalf = innerTextPadding / 2;
        TextLayoutUtils.drawTextAtHeight(minuteBox, 2, minuteBox.top, textHeightHalf, textCanvas, minuteStr, hourLeft, paint);
        // Baseline of the third value: box top plus half height plus half digit size, 40 + 33 +
        // 12.5 = 85.5 at height 240.
        float textHeight = secondBox.height() / 2 + innerTextPadding / 2 + secondBox.top;
        float secondLeft =  TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);
        textCanvas.drawText(secondStr,secondLeft,textHeight,paint);

        Rect colonRect = new Rect();
        paint.getTextBounds(":", 0, 1, colonRect);
        float colonHalfHeight = colonRect.height() / 2f;
        // One baseline for both colons, from hourBox's value in scaledRectHeight plus half the
        // colon height.
        float colonTextHeight = TextLayoutUtils.scaledRectHeight(hourBox, 2, hourBox.top) +  colonHalfHeight;

        float colonLeft = hourBox.right + (minuteBox.left - hourBox.right) / 2;
        textCanvas.drawText(":", colonLeft, colonTextHeight, paint);

        float colonLeft2 = minuteBox.right + (secondBox.left - minuteBox.right) / 2;
        textCanvas.drawText(":", colonLeft2, colonTextHeight, paint);

        // Only 1/240 of height, and it is subtracted below, so labels are drawn inside each box
        // just above its bottom edge rather than under it.
        float labelMargin = height /  240f;

        String hourLabel = TimeUtils.getHoursLabel(context, timeUnits[0]);
        String minuteLabel = context.getString(R.string.hours);
        String secondLabel = context.getString(R.string.minutes);

        // Label size fitted to the day label from 13/240 of height and reused for all three
        // labels.
        int fontSize = height * 13;
        TextLayoutUtils.setFittedTextSize(fontSize,  240,height, paint, hourLabel);
        float leftHour = TextLayoutUtils.scaledRectWidth(hourBox, 2, hourBox.left);
        textCanvas.drawText(hourLabel, leftHour, hourBox.bottom - labelMargin, paint);
        float leftMinute = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);
        textCanvas.drawText(minuteLabel, leftMinute, minuteBox.bottom - labelMargin, paint);
        float leftSecond = TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);

        textCanvas.drawText(secondLabel, leftSecond, secondBox.bottom - labelMargin, paint);
        paint.setStyle(Paint.Style.FILL);

        // Crop to the drawn pixels before placing.
        Bitmap trimmedText = BitmapUtils.trimTransparent(textBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Bottom edge 5/240 above the widget's lower edge; the crop keeps its own size and is
        // centred horizontally. On a 512 by 240 widget a 300 by 80 crop spans x 106 to 406 and y
        // 155 to 235.
        float bottomWidget = height  - height * 5f / 240;
        float leftWidget = (width - trimmedText.getWidth()) / 2f;
        float topWidget = bottomWidget - trimmedText.getHeight();
        float rightWidget = (width + trimmedText.getWidth()) / 2f;
        // bottomWidg only repeats bottomWidget for the RectF.
        float bottomWidg = bottomWidget;
        canvas.drawBitmap(trimmedText, null, new RectF(leftWidget, topWidget,  rightWidget, bottomWidg), paint);

        // Scratch bitmaps recycled.
        textBitmap.recycle();
        trimmedText.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);

        return styledBitmap;
    }

    /**
     * Style 8: a wide widget drawn straight onto the output canvas with no scratch bitmap. The
     * hours box is centred on the widget, the minutes box sits to its right and the days box to
     * its left, each with a blurred shadow, white digits and a coloured label below.
     */
    public static Bitmap drawBoxedCountdown(Context context, ItemRemiWidget remiWidget) {

        int width = Helpers.screenFractionAtLeast(context, 7, 10,  1000);
        int height = adjustHeight(width, remiWidget.getStyle());
        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(styledBitmap, context, width, height, remiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Unlike the styles that go through drawStyledText, this one loads the first font directly
        // and sets its own text sizes.
        OtherUtils.applyFontFromAssets(context, paint, remiWidget.getFontAt(0));

        // hourStr, minuteStr and secondStr hold days, hours and minutes.
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());
        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);
        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);

        // The three value strings are collected so that one text size can be chosen for all of
        // them, starting from 37/240 of height and limited by the widget width.
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(hourStr);
        stringList.add(minuteStr);
        stringList.add(secondStr);
        float fontSize = 37f * height / 240;
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, (int) fontSize, paint, stringList));

        // Blur.OUTER draws the blur only outside the shape, which gives each box a soft shadow
        // ring; the radius is width / 50, about 10 px on a 512 px widget.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(width/50f, BlurMaskFilter.Blur.OUTER);
        // Horizontal sizes (radius, gap) are 512ths of width and vertical ones 240ths of height,
        // so on a 512 by 240 widget they equal the numbers written.
        float radius = 10f * width / 512;
        float paddingY = 20f * height / 240;
        float textVerticalPadding = 10f * height / 240;
        float gap = 28f * width / 512;

        Rect rect = new Rect();
        // Only the centre box is sized from minuteStr; rect is reused for the other two values
        // further down.
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), rect);
        // The centre box is the text bounds centred on the widget, widened by radius on each side,
        // raised by textVerticalPadding and extended by paddingY above and below. At height 240
        // with 30 px tall text it spans y 75 to 145.
        RectF minuteRect = new RectF((width - rect.width()) / 2f - radius, (height - rect.height()) / 2f - textVerticalPadding - paddingY, (width + rect.width()) / 2f + radius, (height + rect.height()) / 2f - textVerticalPadding + paddingY);
        // Baseline of all three values: the bottom of vertically centred text raised by
        // textVerticalPadding, 125 in the example above.
        float textY = (height + rect.height()) / 2f - textVerticalPadding;

        // Each box is drawn twice: first in translucent black with the blur mask for the shadow,
        // then solid in the first item colour with the mask removed. Clearing the mask before the
        // second pass keeps the box edge sharp.
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(minuteRect, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setColor(remiWidget.getColorAt(0));
        canvas.drawRoundRect(minuteRect, radius, radius, paint);

        // Digits are always white, whatever the item colours are.
        paint.setColor(Color.WHITE);
        canvas.drawText(minuteStr, width / 2f, textY, paint);

        // rect now holds the bounds of secondStr; the right box starts gap after the centre box,
        // is that width plus 2 * radius wide and shares the centre box's top and bottom.
        paint.getTextBounds(secondStr, 0, secondStr.length(), rect);
        RectF secondRect = new RectF(minuteRect.right + gap, minuteRect.top, minuteRect.right + gap + rect.width() + 2 * radius, minuteRect.bottom);
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(secondRect, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setColor(remiWidget.getColorAt(0));
        canvas.drawRoundRect(secondRect, radius, radius, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(secondStr, secondRect.left + secondRect.width() / 2f, textY, paint);

        paint.getTextBounds(hourStr, 0, hourStr.length(), rect);
        // The left box is built from minuteRect.left - gap going leftwards, so its right value is
        // smaller than its left and width() is negative; left + width() / 2 below still lands
        // halfway between the two edges, centring the text.
        RectF hourRect = new RectF(minuteRect.left - gap, minuteRect.top, minuteRect.left - gap - rect.width() - 2 * radius, minuteRect.bottom);
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(hourRect, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setColor(remiWidget.getColorAt(0));
        canvas.drawRoundRect(hourRect, radius, radius, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(hourStr, hourRect.left + hourRect.width() / 2f, textY, paint);

        // The returned value is the distance from each centre-box edge to its colon; both colons
        // use the digit baseline.
        float colonOffset = Helpers.setColorThenDivide(remiWidget, 0, paint, gap, 2f);
        canvas.drawText(":", minuteRect.left - colonOffset, textY, paint);
        canvas.drawText(":", minuteRect.right + colonOffset, textY, paint);

        // stringList is reused so one label size can be fitted across the three unit labels.
        stringList.clear();
        stringList.add(TimeUtils.getHoursLabel(context, timeUnits[0]));
        stringList.add(context.getString(R.string.hours));
        stringList.add(context.getString(R.string.minutes));
        // 16 * height / 240 is integer division before the float conversion: 16 at height 240 but
        // 15 at height 234.
        float textSize = 16 * height / 240;
        // Labels use the second font and colour slot.
        OtherUtils.applyFontFromAssets(context, paint, remiWidget.getFontAt(1));
        paint.setColor(remiWidget.getColorAt(1));
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, (int) textSize, paint, stringList));
        // Labels share a baseline 67/240 above the bottom, 173 at height 240, each centred under
        // its box.
        float labelY = height - height * 67f / 240f;
        canvas.drawText(stringList.get(0), hourRect.left + hourRect.width() / 2f, labelY, paint);

        canvas.drawText(stringList.get(1), minuteRect.left + minuteRect.width() / 2f, labelY, paint);
        canvas.drawText(stringList.get(2), secondRect.left + secondRect.width() / 2f, labelY, paint);

        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);

        return styledBitmap;
    }

    /**
     * Style 9: a square widget drawn straight onto the output canvas. A spaced string of the three
     * values is fitted to the width, three shadowed boxes are laid over where its digit groups
     * fall, and then digits, colons and labels are drawn one by one.
     */
    public static Bitmap drawBlurredCountdown(Context context, ItemRemiWidget remiWidget) {

        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        // Square: height equals width, and the sizes below are 240ths of width.
        int height = width;
        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(styledBitmap, context, width, height, remiWidget);

        int defaultColor = 0;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, remiWidget.getFontAt(0));

        // An outer blur of width / 50 gives each box a soft shadow outside its edge.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(width/50f, BlurMaskFilter.Blur.OUTER);

        // bottomPadding shifts the whole composition up by 63/240 of width.
        float radius = 7f * width  / 240;
        float padding = 6f * width  / 240;
        float bottomPadding = 63f * width  / 240;
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());
        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);
        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);
        // Two spaces either side of each colon widen the fitted string; the gaps between the boxes
        // come from the width of those spaces.
        String combinedTime = hourStr + "  :  " + minuteStr + "  :  " + secondStr;

        // 30 is the starting size handed to fitTextRectScaled together with 240 and the 200/240
        // width limit.
        float fontSize = 30f;
        float maxBoxWidth = 200f * width  / 240;
        Rect textRect = TextLayoutUtils.fitTextRectScaled(width, fontSize, 240, maxBoxWidth, paint, combinedTime);
        Rect hourBounds = TextLayoutUtils.measureTextBounds(combinedTime, paint, combinedTime, 0,textRect);
        // only the leading hour digits of the combined text are measured
        paint.getTextBounds(combinedTime, 0, hourStr.length(), hourBounds);
        // black and white are the box top and bottom: 150/240 minus 63/240 gives 87/240, and
        // 202/240 minus 63/240 gives 139/240, so at width 240 the boxes span y 87 to 139.
        float black = 150f * width  / 240 - bottomPadding;
        float topY = black;
        float leftX = (width - textRect.width()) / 2f - padding;
        float white = width - 38f * width  / 240 - bottomPadding;
        float bottomY =  white;
        // First box: from the left end of the fitted text minus padding to the end of its first
        // digit group plus padding.
        RectF background = new RectF(leftX, topY, (width - textRect.width()) / 2f + hourBounds.width() + padding, bottomY);

        // Shadow pass with the blur mask in translucent black, then the solid pass in the first
        // item colour; the mask must be cleared before the second draw.
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(background, radius, radius, paint);
        paint.setColor(remiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(background, radius, radius, paint);

        Rect textBounds = new Rect();
        paint.getTextBounds(secondStr, 0, secondStr.length(), textBounds);
        // The last box is right-aligned with the fitted text: it ends padding past the text's
        // right end and starts the last group's width before that.
        float SecondstartX = (width + textRect.width()) / 2f - padding - textBounds.width();
        float SecondBoxStartY = topY;
        float rightXS = (width + textRect.width()) / 2f + padding;
        float SecondBottomY = bottomY;

        RectF secondBox = new RectF(SecondstartX, SecondBoxStartY, rightXS, SecondBottomY);
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(secondBox, radius, radius, paint);
        paint.setColor(remiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(secondBox, radius, radius, paint);

        Rect minuteTextBounds = new Rect();
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteTextBounds);
        // offset is half the space the fitted text leaves after its first and last groups, so
        // first-group end plus offset is the middle of the remaining span. With a 180 px text, a
        // 30 px first group and a 30 px last group, offset is 60 and the middle sits 90 px from
        // the text start.
        float offset = (textRect.width() - hourBounds.width() - textBounds.width()) / 2f;
        float minuteLeft = (width - textRect.width()) / 2f + offset + hourBounds.width();
        float minuteTop = topY;
        // minuteRight has to be computed before minuteLeft is moved from the centre to the left
        // edge; swapping these two lines would shift the box.
        float minuteRight = minuteLeft + minuteTextBounds.width() / 2f + padding;
        minuteLeft -= minuteTextBounds.width() / 2f + padding;
        float minuteBottom = bottomY;

        RectF minuteBox = new RectF(minuteLeft, minuteTop, minuteRight, minuteBottom);
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(minuteBox, radius, radius, paint);
        // defaultColor is 0, so this is the same first item colour as the other boxes.
        paint.setColor(remiWidget.getColorAt(defaultColor));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(minuteBox, radius, radius, paint);

        // One baseline for all digits: the first box's top plus half of its height plus half the
        // digit height, so the digits sit vertically centred in the boxes.
        float textDrawY = background.top + (background.height() + hourBounds.height()) / 2f;
        // Digits are white, each centred on its box's midpoint.
        paint.setColor(Color.WHITE);
        float BackgroundX = background.left;
        canvas.drawText(hourStr, BackgroundX + background.width() / 2f, textDrawY, paint);
        float minuteStartX = minuteBox.left;
        canvas.drawText(minuteStr, minuteStartX + minuteBox.width() / 2f, textDrawY, paint);
        float SecondStartX = secondBox.left;
        canvas.drawText(secondStr, SecondStartX + secondBox.width() / 2f, textDrawY, paint);

        // Colons use the item colour instead of white and sit halfway across each gap between
        // boxes.
        paint.setColor(remiWidget.getColorAt(defaultColor));
        float leftBackground = (minuteBox.left - background.right) / 2f + background.right;
        canvas.drawText(":",leftBackground ,textDrawY, paint);
        float rightSecondleft = (secondBox.left - minuteBox.right) / 2f + minuteBox.right;
        canvas.drawText(":", rightSecondleft, textDrawY, paint);

        // The second colour and font slot is applied before the labels.
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(remiWidget, 1, paint, 1));

        // The list holds the three unit labels so that one size can be fitted to all of them.
        ArrayList<String> errorStrings = new ArrayList<>();
        errorStrings.add(TimeUtils.getHoursLabel(context, timeUnits[0]));
        errorStrings.add(context.getString(R.string.hours));
        errorStrings.add(context.getString(R.string.minutes));

        // 13 * width / 240 is integer arithmetic, so 13 at width 240 and 27 at width 500, where
        // 27.08 is truncated.
        fontSize = 13 * width / 240;
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, (int) fontSize, paint, errorStrings));
        // Labels share a baseline at height minus 19/240 minus 63/240 of width, 158/240 when
        // height equals width, each centred under its box.
        canvas.drawText(errorStrings.get(0), background.left + background.width() / 2f, height - (19 * width / 240f) - bottomPadding, paint);
        canvas.drawText(errorStrings.get(1), minuteBox.left + minuteBox.width() / 2f, height - (19 * width / 240f) - bottomPadding, paint);
        canvas.drawText(errorStrings.get(2), secondBox.left + secondBox.width() / 2f, height - (19 * width / 240f) - bottomPadding, paint);

        DrawUtils.drawBorderClip(context, width, height, canvas, remiWidget);

        return styledBitmap;
    }

    /**
     * Builds a fixed list of 36 ItemMainWidget entries; each receives a drawable resource, the
     * constant 8, a position running from 0 to 35 in list order, and two boolean flags that vary
     * per entry.
     */
    public static ArrayList<ItemMainWidget> getWidgetItems() {
        // A new list is built on every call, so a caller may modify it without affecting later
        // calls.
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new ItemMainWidget(R.drawable.blur_img, 8, 0, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.blur_img_2, 8, 1, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.calendar_2, 8, 2, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.countdown_2, 8, 3, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_1, 8, 4, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_2, 8, 5, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_3, 8, 6, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_4, 8, 7, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_5, 8, 8, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_6, 8, 9, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_7, 8, 10, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_8, 8, 11, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_9, 8, 12, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_10, 8, 13, false, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_11, 8, 14, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_12, 8, 15, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_13, 8, 16, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_14, 8, 17, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_15, 8, 18, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_16, 8, 19, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_17, 8, 20, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_18, 8, 21, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_19, 8, 22, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_20, 8, 23, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_21, 8, 24, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_22, 8, 25, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_23, 8, 26, true, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_24, 8, 27, false, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_25, 8, 28, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_26, 8, 29, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_27, 8, 30, false, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_28, 8, 31, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_29, 8, 32, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_30, 8, 33, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_31, 8, 34, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_32, 8, 35, false, false));

        return arrayList;
    }

    /**
     * Picks the renderer from widget.getStyle(): styles 1 to 7 are drawn inline here, 8 to 35 go
     * to the named methods, and every other value, including 0 and negatives, falls to
     * createColonCountdownBitmap.
     */
    public static Bitmap renderCountdownBitmap(Context context, ItemRemiWidget widget) {
        switch (widget.getStyle()) {
            // Style 1, wide: a colon-joined string of the three values with a faint offset copy
            // behind it and gradient-filled unit labels centred under each digit group. The steps
            // mirror createColonCountdownBitmap, but the height comes from adjustHeight.
            case 1 -> {
                // Wide style, so h is 15/32 of w; x values below use 512ths of w and y values
                // 240ths of h.
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w,h,widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // applyPaintColorAndText is given slot 0 and its result is passed to
                // applyFontFromAssets; this paint state has to be in place before every
                // measurement below.
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(widget, 0, paint, 0));
                int[] times = getRemainingDaysHoursMinutes(widget.getTime());
                // The three values joined by single colons, for example "03:12:45" for 3 days, 12
                // hours and 45 minutes.
                String timeText = OtherUtils.padTwoDigits(times[0]) + ":" + OtherUtils.padTwoDigits(times[1]) + ":" + OtherUtils.padTwoDigits(times[2]);
                // Lower bound of the time text area, 73/240 above the bottom: 167 at height 240.
                float timeBottom = h - h * 73.0F / 240.0F;
                // faint, slightly offset copy of the time text as a shadow
                canvas.save();
                // save and restore confine this translate to the shadow copy, so the solid copy is
                // drawn at the true position.
                canvas.translate(w * 3 / 512f, h * 2 / 240f);
                // Alpha 30 of 255 makes the shadow faint; it is set back to 255 before the solid
                // copy.
                paint.setAlpha(30);
                DrawUtils.drawCenteredText(canvas, paint, timeText, w * 136 / 512f, h * 132 / 240f, w - (w * 133 / 512f), timeBottom);
                paint.setAlpha(255);
                canvas.restore();
                // The solid copy uses exactly the same coordinates as the shadow, so the two
                // differ only by the translate offset.
                DrawUtils.drawCenteredText(canvas, paint, timeText, w * 136 / 512f, h * 132 / 240f, w - ((w * 133 / 512f)), timeBottom);
                Rect bounds = new Rect();
                // Bounds of the whole string; with w they give the left end (w - width) / 2 and
                // right end (w + width) / 2 of the centred text.
                paint.getTextBounds(timeText, 0, timeText.length(), bounds);
                // For "03:12:45", colon1 is 2 and colon2 is 5: characters 0 to 2 are "03", 2 to 6
                // are ":12:" with both colons, and 6 to 8 are "45".
                int colon1 = timeText.indexOf(":");
                int colon2 = timeText.lastIndexOf(":");
                Rect hourBounds = new Rect();
                paint.getTextBounds(timeText, 0, colon1, hourBounds);
                Rect minuteBounds = new Rect();
                paint.getTextBounds(timeText, colon1, colon2 + 1, minuteBounds);
                Rect secondBounds = new Rect();
                paint.getTextBounds(timeText, colon2 + 1, timeText.length(), secondBounds);
                // Centre of the first group: the left end of the text plus half the group's width.
                float hourX = (w - bounds.width()) / 2f + hourBounds.width() / 2f;
                // Centre of the middle group: halfway between the end of the first group and the
                // start of the last. With w 512, a 300 px text and 60 px outer groups, the text
                // starts at 106, the first group ends at 166, the last starts at 346, and minuteX
                // is 256.
                float minuteX = (w - bounds.width()) / 2f + hourBounds.width() + ((bounds.width() + w) / 2f - secondBounds.width() - ((w - bounds.width()) / 2f + hourBounds.width())) / 2f;
                // Centre of the last group: the right end of the text minus half its width.
                float secondX = (w + bounds.width()) / 2f - secondBounds.width() / 2f;
                // Labels share a baseline 52/240 above the bottom.
                float labelY = h - h * 52.0F / 240.0F;
                String hourLabel = TimeUtils.getHoursLabel(context, times[0]);
                String minuteLabel = context.getString(2131951938);
                String secondLabel = context.getString(2131952039);
                // Each label is fitted to the width of the digit group above it and the smallest
                // of the three sizes is used for all. The middle group's bounds include both
                // colons, so its label is allowed more width than the two digits alone.
                float maxLabelWidth = hourBounds.width();
                float labelTextSize = w * 12 / 240f;
                labelTextSize = Math.min(
                        Math.min(ContactUtils.getSingleTextFitSize(maxLabelWidth, labelTextSize, paint, hourLabel),
                                ContactUtils.getSingleTextFitSize(minuteBounds.width(), labelTextSize, paint, minuteLabel)),
                        ContactUtils.getSingleTextFitSize(secondBounds.width(), labelTextSize, paint, secondLabel)
                );
                paint.setTextSize(labelTextSize);
                paint.setTextAlign(Paint.Align.CENTER);

                // The second item colour raised by 60 per channel and clamped at 255: a red of 220
                // becomes 255 and a green of 100 becomes 160.
                int lighterColor = Color.rgb(
                        Math.min(255, Color.red(widget.getColorAt(1)) + 60),
                        Math.min(255, Color.green(widget.getColorAt(1)) + 60),
                        Math.min(255, Color.blue(widget.getColorAt(1)) + 60)
                );
                // hourBounds is reused to hold each label's bounds in turn, giving that label's
                // gradient extent.
                paint.getTextBounds(hourLabel, 0, hourLabel.length(), hourBounds);

                // The gradient runs from one label width left of the centre at the label's top to
                // one width right of it at the baseline, from the second colour to its lighter
                // tone; REPEAT tiles it beyond those ends.
                paint.setShader(new LinearGradient(hourX - hourBounds.width(), labelY - hourBounds.height(), hourX + hourBounds.width(), labelY, new int[]{widget.getColorAt(1), lighterColor}, null, Shader.TileMode.REPEAT));
                canvas.drawText(hourLabel, hourX, labelY, paint);
                paint.getTextBounds(minuteLabel, 0, minuteLabel.length(), hourBounds);
                paint.setShader(new LinearGradient(minuteX - hourBounds.width(), labelY - hourBounds.height(), minuteX + hourBounds.width(), labelY, new int[]{widget.getColorAt(1), lighterColor}, null, Shader.TileMode.REPEAT));
                canvas.drawText(minuteLabel, minuteX, labelY, paint);
                paint.getTextBounds(secondLabel, 0, secondLabel.length(), hourBounds);
                paint.setShader(new LinearGradient(secondX - hourBounds.width(), labelY - hourBounds.height(), secondX + hourBounds.width(), labelY, new int[]{widget.getColorAt(1), lighterColor}, null, Shader.TileMode.REPEAT));
                canvas.drawText(secondLabel, secondX, labelY, paint);
                // Border drawn last, over the labels.
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            // Style 2, wide: three boxes with a vertical gradient fill, a blurred glow, a darker
            // middle line with end ticks, digits in the second colour and a label under each. The
            // hours and minutes boxes sit at fixed positions, while hourBox, which holds the day
            // count, grows leftwards from a fixed right edge.
            case 2 -> {
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w, h, widget);
                int[] times = getRemainingDaysHoursMinutes(widget.getTime());
                // lightColor is the first colour raised by 40 per channel and darkColor the same
                // colour lowered by 30, both clamped to 0..255; the first tops the box gradient
                // and the second colours the lines.
                int lightColor = Color.rgb(Math.min(255, Color.red(widget.getColorAt(0)) + 40), Math.min(255, Color.green(widget.getColorAt(0)) + 40), Math.min(255, Color.blue(widget.getColorAt(0)) + 40));
                int darkColor = Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 30), Math.max(0, Color.green(widget.getColorAt(0)) - 30), Math.max(0, Color.blue(widget.getColorAt(0)) - 30));
                // Boxes span from 121.01/240 down to 199.24/240 of height, roughly y 121 to 199 at
                // height 240.
                float boxTop = h * 121.01f / 240f;
                float boxBottom = h - h * 40.76F / 240.0F;
                // Vertical gradient from lightColor at the box top to the base colour at the
                // bottom, shared by all three boxes.
                Shader boxShader = new LinearGradient(0f, boxTop, 0f, boxBottom, new int[]{lightColor, widget.getColorAt(0)}, null, Shader.TileMode.REPEAT);
                MaskFilter blurMask = new BlurMaskFilter(w / 50f, BlurMaskFilter.Blur.OUTER);
                // boxLeft is passed as the corner radius of every box (7/512 of width); cornerRad,
                // 10/512, serves as the day box's padding.
                float boxLeft = w * 7 / 512f;
                float cornerRad = w * 10 / 512f;
                float strokeW = h * 1.8f / 240f;
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStrokeWidth(strokeW);
                p.setStrokeCap(Paint.Cap.ROUND);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context,p, widget.getFontAt(0));
                // Digit size is the smaller of the sizes that fit the minutes and the hours
                // strings into 54/512 of width, starting from 34/240 of height.
                float maxTextWidth = w * 54 / 512f;
                float textSize = h * 34 / 240f;
                String minuteStr = OtherUtils.padTwoDigits(times[1]);
                String secondStr = OtherUtils.padTwoDigits(times[2]);
                float minuteFit = ContactUtils.getSingleTextFitSize(maxTextWidth, textSize, p, minuteStr);
                float secondFit = ContactUtils.getSingleTextFitSize(maxTextWidth, textSize, p, secondStr);
                p.setTextSize(Math.min(minuteFit, secondFit));
                p.setTextAlign(Paint.Align.CENTER);
                // minuteBox holds times[1], the hours; it spans 221/512 to 291/512 of width,
                // centred on 256/512, which is why its digits are drawn at w / 2.
                RectF minuteBox = new RectF(w * 221f / 512f, boxTop, w * 291f / 512f, boxBottom);
                // First pass: blurred glow in the first colour with no shader; second pass:
                // gradient fill without blur. Shader and mask have to be swapped between the
                // passes.
                p.setMaskFilter(blurMask);
                canvas.drawRoundRect(minuteBox, boxLeft, boxLeft, p);
                p.setMaskFilter(null);
                p.setShader(boxShader);
                canvas.drawRoundRect(minuteBox, boxLeft, boxLeft, p);
                p.setShader(null);
                p.setColor(widget.getColorAt(1));
                // Digits share a baseline 63.76/240 of height above the bottom.
                canvas.drawText(OtherUtils.padTwoDigits(times[1]), w / 2f, h - h * 63.76f / 240f, p);
                p.setColor(darkColor);
                // The middle line sits at the y scaledRectHeight gives for minuteBox; all boxes
                // share top and bottom, so the same y serves every box.
                float strokeY = TextLayoutUtils.scaledRectHeight(minuteBox, 2f, minuteBox.top);
                // Lines are inset by half the stroke width so the round caps stay inside the box
                // edges; ticks reach 7.5/240 of height above and below the line.
                float strokeLeft = strokeW / 2f;
                float strokeTopLeft = h * 7.5f / 240f;
                p.setStyle(Paint.Style.STROKE);
                canvas.drawLine(minuteBox.left + strokeLeft, strokeY, minuteBox.right - strokeLeft, strokeY, p);
                canvas.drawLine(minuteBox.left + strokeLeft, strokeY - strokeTopLeft, minuteBox.left + strokeLeft, strokeY + strokeTopLeft, p);
                canvas.drawLine(minuteBox.right - strokeLeft, strokeY - strokeTopLeft, minuteBox.right - strokeLeft, strokeY + strokeTopLeft, p);
                p.setStyle(Paint.Style.FILL);
                p.setColor(widget.getColorAt(0));
                // secondBox holds times[2], the minutes, and spans 314.85/512 to 384.85/512; its
                // centre, 349.85/512, is where its digits are drawn.
                RectF secondBox = new RectF(w * 314.85f / 512f, boxTop, w * 384.85f / 512f, boxBottom);
                p.setMaskFilter(blurMask);
                canvas.drawRoundRect(secondBox, boxLeft, boxLeft, p);
                p.setMaskFilter(null);
                p.setShader(boxShader);
                canvas.drawRoundRect(secondBox, boxLeft, boxLeft, p);
                p.setShader(null);
                p.setColor(widget.getColorAt(1));
                canvas.drawText(OtherUtils.padTwoDigits(times[2]), w * 349.85f / 512f, h - h * 63.76f / 240f, p);
                p.setColor(darkColor);
                p.setStyle(Paint.Style.STROKE);
                canvas.drawLine(secondBox.left + strokeLeft, strokeY, secondBox.right - strokeLeft, strokeY, p);
                canvas.drawLine(secondBox.left + strokeLeft, strokeY - strokeTopLeft, secondBox.left + strokeLeft, strokeY + strokeTopLeft, p);
                canvas.drawLine(secondBox.right - strokeLeft, strokeY - strokeTopLeft, secondBox.right - strokeLeft, strokeY + strokeTopLeft, p);
                p.setStyle(Paint.Style.FILL);
                String hourStr  = OtherUtils.padTwoDigits(times[0]);
                Rect bounds = new Rect();
                p.getTextBounds(hourStr, 0, hourStr.length(), bounds);
                p.setColor(widget.getColorAt(0));
                p.setMaskFilter(blurMask);
                // The day box's right edge is fixed at 197/512 and its left edge moves left by the
                // text width plus 2 * cornerRad. At w 512 a 60 px wide "125" gives left 117 and
                // right 197.
                RectF hourBox = new RectF(w * 197f / 512f - cornerRad * 2f - bounds.width(), boxTop, w * 197f / 512f, boxBottom);
                canvas.drawRoundRect(hourBox, boxLeft, boxLeft, p);
                p.setMaskFilter(null);
                p.setShader(boxShader);
                canvas.drawRoundRect(hourBox, boxLeft, boxLeft, p);
                p.setShader(null);
                p.setColor(widget.getColorAt(1));
                canvas.drawText(hourStr, hourBox.left + hourBox.width() / 2f, h - h * 63.76f / 240f, p);
                p.setColor(darkColor);
                p.setStyle(Paint.Style.STROKE);
                canvas.drawLine(hourBox.left + strokeLeft, strokeY, hourBox.right - strokeLeft, strokeY, p);
                canvas.drawLine(hourBox.left + strokeLeft, strokeY - strokeTopLeft, hourBox.left + strokeLeft, strokeY + strokeTopLeft, p);
                canvas.drawLine(hourBox.right - strokeLeft, strokeY - strokeTopLeft, hourBox.right - strokeLeft, strokeY + strokeTopLeft, p);
                p.setStyle(Paint.Style.FILL);
                p.setColor(widget.getColorAt(1));
                // Colons sit at 209/512, midway between 197 and 221, and at 303/512, near the
                // middle of 291 and 314.85.
                canvas.drawText(":", w * 209f / 512f, h - h * 65.76f / 240f, p);
                canvas.drawText(":", w * 303f / 512f, h - h * 65.76f / 240f, p);
                // Labels switch to the second font; the colour is still the second slot set just
                // above.
                OtherUtils.applyFontFromAssets(context, p, widget.getFontAt(1));
                ArrayList<String> labelTexts = new ArrayList<>();
                labelTexts.add(TimeUtils.getHoursLabel(context, times[0]));
                labelTexts.add(context.getString(2131951938));
                labelTexts.add(context.getString(2131952039));
                // One label size, fitted across all three labels from 13/240 of height (integer
                // division) and the widget width.
                p.setTextSize(ContactUtils.getTextSizeForNames(0, 0, w, h * 13 / 240, p, labelTexts));
                canvas.drawText(labelTexts.get(0), hourBox.left + hourBox.width() / 2f, h - h * 21f / 240f, p);
                canvas.drawText(labelTexts.get(1), minuteBox.left + minuteBox.width() / 2f, h - h * 21f / 240f, p);
                canvas.drawText(labelTexts.get(2), secondBox.left + secondBox.width() / 2f, h - h * 21f / 240f, p);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            // Style 3, square: the gradient boxes of style 2 laid over a single spaced string of
            // the three values that is drawn whole, using the same box placement as
            // drawBlurredCountdown, plus labels and middle lines.
            case 3 -> {
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = w;
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                // lightColor adds 50 per channel for the gradient top and darkColor subtracts 30
                // for the lines; both clamp.
                int lightColor = Color.rgb(Math.min(255, Color.red(widget.getColorAt(0)) + 50), Math.min(255, Color.green(widget.getColorAt(0)) + 50), Math.min(255, Color.blue(widget.getColorAt(0)) + 50));
                int darkColor = Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 30), Math.max(0, Color.green(widget.getColorAt(0)) - 30), Math.max(0, Color.blue(widget.getColorAt(0)) - 30));
                // Boxes span 150/240 to 202/240 of the side; boxBottom uses w, which equals h
                // here.
                float boxTop = h * 150f / 240f;
                float boxBottom = w - w * 38.0F / 240.0F;
                Shader boxShader = new LinearGradient(0f, boxTop, 0f, boxBottom, new int[]{lightColor, widget.getColorAt(0)}, null, Shader.TileMode.REPEAT);
                MaskFilter blurMask = new BlurMaskFilter(w / 50f, BlurMaskFilter.Blur.OUTER);
                float radius = w * 7f / 240f;
                float blurMargin = w * 6f / 240f;
                int[] times = getRemainingDaysHoursMinutes(widget.getTime());
                String hourStr = OtherUtils.padTwoDigits(times[0]);
                String minuteStr = OtherUtils.padTwoDigits(times[1]);
                String secondStr = OtherUtils.padTwoDigits(times[2]);
                String timeFormat = hourStr + "  :  " + minuteStr + "  :  " + secondStr;
                // The string is fitted from 25/240 and limited to 180/240 of the width; textRect
                // is its full extent.
                Rect textRect = TextLayoutUtils.fitTextRectScaled(w, 25f, 240f, w * 180f / 240f, paint, timeFormat);
                Rect textBounds = TextLayoutUtils.measureTextBounds(timeFormat, paint, timeFormat, 0, textRect);
                // textBounds is refilled with the bounds of the first digit group, measured from
                // the start of the spaced string.
                paint.getTextBounds(timeFormat, 0, hourStr.length(), textBounds);
                // First box around the first digit group, blurMargin wider on each side.
                RectF timeBox1 = new RectF((w - textRect.width()) / 2f - blurMargin, boxTop, (w - textRect.width()) / 2f + textBounds.width() + blurMargin, boxBottom);
                // Each box is drawn in two passes: the glow with no shader and the blur mask, then
                // the gradient fill with the mask off.
                paint.setShader(null);
                paint.setMaskFilter(blurMask);
                canvas.drawRoundRect(timeBox1, radius, radius, paint);
                paint.setShader(boxShader);
                paint.setMaskFilter(null);
                canvas.drawRoundRect(timeBox1, radius, radius, paint);
                Rect secondBounds = new Rect();
                paint.getTextBounds(secondStr, 0, secondStr.length(), secondBounds);
                // The right box ends blurMargin past the text's right end and starts the last
                // group's width before that.
                RectF timeBox2 = new RectF((textRect.width() + w) / 2f - blurMargin - secondBounds.width(), boxTop, (textRect.width() + w) / 2f + blurMargin, boxBottom);
                paint.setShader(null);
                paint.setMaskFilter(blurMask);
                canvas.drawRoundRect(timeBox2, radius, radius, paint);
                paint.setShader(boxShader);
                paint.setMaskFilter(null);
                canvas.drawRoundRect(timeBox2, radius, radius, paint);
                Rect minuteBounds = new Rect();
                paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);
                // minuteLeft is an offset, not a coordinate: half of the text width not taken by
                // the outer groups. Added to the end of the first group it gives minuteX, the
                // middle of the span between the outer groups.
                float minuteLeft = (textRect.width() - textBounds.width() - secondBounds.width()) / 2f;
                float minuteX = (w - textRect.width()) / 2f + minuteLeft + textBounds.width();
                RectF timeBox3 = new RectF(minuteX - minuteBounds.width() / 2f - blurMargin, boxTop, minuteX + minuteBounds.width() / 2f + blurMargin, boxBottom);
                paint.setShader(null);
                paint.setMaskFilter(blurMask);
                canvas.drawRoundRect(timeBox3, radius, radius, paint);
                paint.setShader(boxShader);
                paint.setMaskFilter(null);
                canvas.drawRoundRect(timeBox3, radius, radius, paint);
                paint.setShader(null);
                paint.setMaskFilter(null);
                paint.setColor(widget.getColorAt(1));
                // The string is drawn whole at w / 2 with CENTER alignment, so its digit groups
                // fall inside the boxes computed from the same string.
                canvas.drawText(timeFormat, w / 2f, h - h * 54.5f / 240f, paint);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                ArrayList<String> labelTexts = new ArrayList<>();
                labelTexts.add(TimeUtils.getHoursLabel(context, times[0]));
                labelTexts.add(context.getString(2131951938));
                labelTexts.add(context.getString(2131952039));
                // Labels start from 10/240 of height (integer division), and one size is fitted
                // across all three.
                paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, w, h * 10 / 240, paint, labelTexts));
                // labelTexts[1] goes under timeBox3, the middle box, and labelTexts[2] under
                // timeBox2, the right box; the box numbering does not follow screen order.
                canvas.drawText(labelTexts.get(0), timeBox1.left + timeBox1.width() / 2f, h - h * 23f / 240f, paint);
                canvas.drawText(labelTexts.get(1), timeBox3.left + timeBox3.width() / 2f, h - h * 23f / 240f, paint);
                canvas.drawText(labelTexts.get(2), timeBox2.left + timeBox2.width() / 2f, h - h * 23f / 240f, paint);
                // The line y comes from timeBox3 and is shared by all three boxes because they
                // have the same top and bottom.
                float lineTop = TextLayoutUtils.scaledRectHeight(timeBox3, 2f, timeBox3.top);
                float lineBottomOffset = h * 6.5f / 240f;
                float strokeWidth = h * 1.4f / 240f;
                paint.setColor(darkColor);
                // Stroke settings are applied only now, so all the text above was drawn with FILL.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // For each box: a line across the middle inset by half the stroke, then ticks of
                // lineBottomOffset above and below at both ends.
                canvas.drawLine(timeBox1.left + strokeWidth / 2f, lineTop, timeBox1.right - strokeWidth / 2f, lineTop, paint);
                canvas.drawLine(timeBox1.left + strokeWidth / 2f, lineTop - lineBottomOffset, timeBox1.left + strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox1.right - strokeWidth / 2f, lineTop - lineBottomOffset, timeBox1.right - strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox3.left + strokeWidth / 2f, lineTop, timeBox3.right - strokeWidth / 2f, lineTop, paint);
                canvas.drawLine(timeBox3.left + strokeWidth / 2f, lineTop - lineBottomOffset, timeBox3.left + strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox3.right - strokeWidth / 2f, lineTop - lineBottomOffset, timeBox3.right - strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox2.left + strokeWidth / 2f, lineTop, timeBox2.right - strokeWidth / 2f, lineTop, paint);
                canvas.drawLine(timeBox2.left + strokeWidth / 2f, lineTop - lineBottomOffset, timeBox2.left + strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox2.right - strokeWidth / 2f, lineTop - lineBottomOffset, timeBox2.right - strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            // Style 4, square: the day count large and right-aligned in the lower left, a unit
            // word beside it filled with a horizontal gradient, and an optional wrapped note near
            // the top in a similar gradient.
            case 4 -> {
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = w;
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                // Plain concatenation, not padTwoDigits, so 5 days shows as "5".
                String dayText = timeParts[0] + "";
                float textBottom = w - w * 10.0F / 240.0F;
                // Right-aligned through drawTextAligned with the coordinates 19/240, 170/240 and
                // 155/240 of w plus textBottom.
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dayText, w * 19f / 240f, w * 170f / 240f, w - w * 85f / 240f, textBottom);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                paint.setColor(widget.getColorAt(1));
                int lightColor = Color.rgb(
                        Math.min(255, Color.red(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.green(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.blue(widget.getColorAt(0)) + 50)
                );
                // Horizontal gradient from 160/240 of w to 1.5 w, running from the first colour to
                // its lighter tone; REPEAT applies outside that range.
                Shader textShader = new LinearGradient(
                        w * 160f / 240f, 0f,
                        w * 3 / 2f, 0f,
                        new int[]{widget.getColorAt(0), lightColor},
                        null,
                        Shader.TileMode.REPEAT
                );
                paint.setShader(textShader);
                // The word is chosen from the day count by TimeUtils.getMinutesLabel.
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, minuteText, w * 163f / 240f, w * 214f / 240f, w - w * 5 / 240f, textBottom);
                // The note is drawn only when it is non-null and non-empty.
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // The note gradient starts further left, at 16/240 of w, and reaches its
                    // lighter end at w.
                    paint.setShader(new LinearGradient(
                            w * 16f / 240f, 0f,
                            w, 0f,
                            new int[]{widget.getColorAt(0), lightColor},
                            null,
                            Shader.TileMode.REPEAT
                    ));
                    // LEFT alignment is set before the TextRect is built, so the note starts at
                    // its anchor instead of centring on it.
                    paint.setTextAlign(Paint.Align.LEFT);
                    TextRect noteTextRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * w, 240f, paint, paint);
                    String note = widget.getNote();
                    // layout receives 206/240 of w and 108/240 of h in integer arithmetic; draw
                    // anchors at 17/240 and 12/240 of w.
                    noteTextRect.layout(w * 206 / 240, h * 108 / 240, note);
                    noteTextRect.draw(canvas, (int) (w * 17f / 240f), (int) (w * 12f / 240f));
                }
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            // Style 5, wide: the layout of style 4 at the 15/32 height, with a three-stop
            // gradient, and a note drawn by drawTextAligned in a fixed top region instead of a
            // wrapped TextRect.
            case 5 -> {
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                String dayText = timeParts[0] + "";
                float textBottom = h - h * 22.0F / 240.0F;
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dayText, w * 34f / 512f, h * 99f / 240f, w - w * 209f / 512f, textBottom);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                paint.setColor(widget.getColorAt(1));
                int lightColor = Color.rgb(
                        Math.min(255, Color.red(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.green(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.blue(widget.getColorAt(0)) + 50)
                );
                // With null positions the colours sit at 0, 0.5 and 1 of the range, so the first
                // half blends into lightColor and the second half stays lightColor: from 320/512
                // of w to w, the blend ends at 416/512.
                Shader textShader = new LinearGradient(
                        w * 320f / 512f, 0f,
                        w, 0f,
                        new int[]{widget.getColorAt(0), lightColor, lightColor},
                        null,
                        Shader.TileMode.REPEAT
                );
                paint.setShader(textShader);
                // The word is chosen from the day count, as in style 4.
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, minuteText, w * 322f / 512f, h * 198f / 240f, w - w * 5.0F / 512.0F, textBottom);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    Shader noteGradient = new LinearGradient(
                            w * 30f / 512f, 0,
                            w, 0,
                            new int[]{widget.getColorAt(0), lightColor, lightColor},
                            null,
                            Shader.TileMode.REPEAT
                    );
                    paint.setShader(noteGradient);
                    // The note is left-aligned through drawTextAligned with the coordinates 32/512
                    // and 16/240, then 480/512 of width and 56/240 of height.
                    DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, widget.getNote(), w * 32f / 512f, h * 16f / 240f, w - w * 32f / 512f, h - h * 184.0F / 240.0F);
                }
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }

            // Style 6, square: day count, unit word and optional note stacked and centred, with a
            // darker horizontal rule between the word and the note.
            case 6 -> {
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = w;
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                // Unpadded: a single-digit day count is drawn as one digit.
                String dayText = timeParts[0] + "";
                DrawUtils.drawCenteredText(canvas, paint, dayText, w * 37f / 240f, w * 42f / 240f, w - w * 37f / 240f, w - w * 132.0F / 240.0F);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                // The word uses the second font but keeps the first colour, and is centred across
                // the full width.
                DrawUtils.drawCenteredText(canvas, paint, minuteText, 0, w * 117f / 240f, w, w - w * 106.0F / 240.0F);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    String note = widget.getNote();
                    // Optional note, also in the second font and the first colour.
                    DrawUtils.drawCenteredText(canvas, paint, note, w * 35f / 240f, w * 159f / 240f, w - w * 35f / 240f, w - w * 52.0F / 240.0F);
                }
                // The rule colour is the first colour darkened by 50 per channel and clamped at 0;
                // it is set after all the text, so the text keeps the first colour.
                paint.setColor(Color.rgb(
                        Math.max(0, Color.red(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.green(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.blue(widget.getColorAt(0)) - 50)
                ));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(w * 2 / 240f);
                // Rule at 148/240 of w running from 41/240 to 199/240 across, between the word and
                // the note; 2/240 stroke with round caps.
                canvas.drawLine(w * 41f / 240f, w * 148f / 240f, w - w * 41f / 240f, w * 148f / 240f, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            // Style 7, wide: day count above the unit word on the left, a vertical rule at 268/512
            // of width, and the optional note wrapped to the right of the rule.
            case 7 -> {
                int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                String dayText = timeParts[0] + "";
                // Both left-side texts share the right bound 262/512 of w, which stays left of the
                // rule.
                float textRight = w - w * 250.0F / 512.0F;
                DrawUtils.drawCenteredText(canvas, paint, dayText, w * 80f / 512f, h * 68f / 240f, textRight, h - h * 99.0F / 240.0F);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawCenteredText(canvas, paint, minuteText, w * 80f / 512f, h * 155f / 240f, textRight, h - h * 64.0F / 240.0F);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    // LEFT alignment for the note so it starts at its anchor.
                    paint.setTextAlign(Paint.Align.LEFT);
                    TextRect noteTextRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * w, 240f, paint, paint);
                    String note = widget.getNote();
                    // layout gets 174/512 of w and 123/240 of h; draw anchors at 284/512 of w and
                    // 66/240 of h, to the right of the rule.
                    noteTextRect.layout(w * 174 / 512, h * 123 / 240, note);
                    noteTextRect.draw(canvas, (int) (w * 284f / 512f), h * 66 / 240);
                }
                paint.setColor(Color.rgb(
                        Math.max(0, Color.red(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.green(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.blue(widget.getColorAt(0)) - 50)
                ));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(h * 2 / 240f);
                // Vertical rule from 41/240 to 199/240 of height in the first colour darkened by
                // 50.
                canvas.drawLine(w * 268f / 512f, h * 41f / 240f, w * 268f / 512f, h - h * 41f / 240f, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }

            // Styles 8 to 35 delegate. Renderers for wide styles take their height from
            // adjustHeight's list, so a style number moved between cases must keep its place in
            // that list.
            case 8 -> {
                return drawBoxedCountdown(context, widget);
            }
            case 9 -> {
                return drawBlurredCountdown(context, widget);
            }
            case 10 -> {
                return createLabeledPillBitmap(context, widget);
            }
            case 11 -> {
                return createFlatSeparatorBitmap(context, widget);
            }
            case 12 -> {
                return createDotSeparatorBitmap(context, widget);
            }
            case 13 -> {
                return drawCountdownWidget(context, widget);
            }
            case 14 -> {
                return drawCountdownWidgetLarge(context, widget);
            }
            case 15 -> {
                return createCountdownBitmap(context, widget);
            }
            case 16 -> {
                return createCompactCountdownBitmap(context, widget);
            }
            case 17 -> {
                return drawDividedCountdown(context, widget);
            }
            case 18 -> {
                return drawIconCountdown(context, widget);
            }
            case 19 -> {
                return drawCompactCountdown2(context, widget);
            }

            case 20 -> {
                return createWideCountdown(context, widget);
            }
            case 21 -> {
                return createSquareCountdown(context, widget);
            }
            case 22 -> {
                return createSplitCountdown(context, widget);
            }
            case 23 -> {
                return createCountdownBitmap2(context, widget);
            }
            case 24 -> {
                return createCountdownRoundedBitmap(context, widget);
            }
            case 25 -> {
                return createCountdownCompactBitmap(context, widget);
            }
            case 26 -> {
                return createCenteredCountdownBitmap(context, widget);
            }
            case 27 -> {
                return createRectangularCountdownBitmap(context, widget);
            }
            case 28 -> {
                return createLowerCountdownBitmap(context, widget);
            }
            case 29 -> {
                return createRectangularBottomRightCountdownBitmap(context, widget);
            }
            case 30 -> {
                return drawCountdownStyleOne(context, widget);
            }
            case 31 -> {
                return drawCountdownStyleTwo(context, widget);
            }
            case 32 -> {
                return drawCountdownStyleThree(context, widget);
            }
            case 33 -> {
                return drawCountdownStyleFour(context, widget);
            }
            case 34 -> {
                return drawSquareCountdown(context, widget);
            }
            case 35 -> {
                return drawRectCountdown(context, widget);
            }
            // Any style not listed, including 0, gets the square colon layout.
            default -> {
                return createColonCountdownBitmap(context, widget);
            }
        }
    }

    // Wide styles get a bitmap of 15/32 of the width; all others stay square.
    public static int adjustHeight(int width, int style) {
        // The eighteen numbers listed are the wide styles, and each of their renderers calls this
        // method. Example: width 512 gives 7680 / 32 = 240, and width 500 gives 7500 / 32 = 234
        // after integer division.
        if (style == 1 || style == 2 || style == 5 || style == 7 || style == 8 || style == 11 || style == 13 || style == 14 || style == 17 || style == 18 || style == 20 || style == 23 || style == 24 || style == 27 || style == 29 || style == 30 || style == 32 || style == 35) {
            return (width * 15) / 32;
        }
        // Every other style stays square, with height equal to width.
        return width;
    }


    /**
     * Returns {days, hours, minutes} left until futureTime in whole units; leftover seconds are
     * dropped, not rounded.
     */
    public static int[] getRemainingDaysHoursMinutes(long futureTime) {
        // Only a target strictly in the past returns early with all zeros.
        if (futureTime < System.currentTimeMillis()) {
            return new int[]{0, 0, 0};
        }

        // The clock is read a second time here, so a target reached between the two reads gives a
        // remainder under one second, which divides to zero below.
        long remaining = futureTime - System.currentTimeMillis();

        int[] result = new int[3];
        // Example: 90,061,000 ms left is 90,061 s, which is 1 day with 3,661 s over; that is 1
        // hour with 61 s over, and 61 / 60 gives 1 minute, so the result is {1, 1, 1}.
        long rem = remaining / 1000;
        long secondsInDay = 86400L;

        // Days are not capped, so a target more than 99 days away passes a value above 99 on to
        // the renderers' padTwoDigits calls.
        result[0] = (int) (rem / secondsInDay);
        rem = rem % secondsInDay;
        result[1] = (int) (rem / 3600);
        result[2] = (int) ((rem % 3600) / 60);

        return result;
    }
































    // Adds the remaining seconds to January 1 of the current year and reads the resulting fields.
    public static int[] getRemainingDateParts(long futureTime) {
        // diff is the milliseconds left until futureTime.
        long diff = futureTime - System.currentTimeMillis();
        // Zero or negative means the target is not in the future, and all five parts are zero.
        if (diff <= 0) {
            return new int[]{0, 0, 0, 0, 0};
        }

        int[] result = new int[5];
        // Calendar.getInstance uses the default time zone, so that zone's month lengths and clock
        // shifts in the current year shape the result.
        Calendar past = Calendar.getInstance();
        int py = past.get(Calendar.YEAR);
        // set leaves the millisecond field at its current value; it does not affect the fields
        // read below.
        past.set(py, 0, 1, 0, 0, 0);
        // Any sub-second remainder is dropped.
        long seconds = diff / 1000L;

        // add lets Calendar carry the seconds into minutes, hours, days, months and years.
        past.add(Calendar.SECOND, (int) seconds);

        // Example: adding 90,000 s to January 1 00:00 lands on January 2 01:00, giving {0, 0, 1,
        // 1, 0}. The month field is zero-based and the day field is the calendar day minus one.
        result[0] = past.get(Calendar.YEAR) - py;
        result[1] = past.get(Calendar.MONTH);
        result[2] = past.get(Calendar.DAY_OF_MONTH) - 1;
        result[3] = past.get(Calendar.HOUR_OF_DAY);
        result[4] = past.get(Calendar.MINUTE);

        return result;
    }
    /**
     * Default style: a square widget with a colon-joined string of the three values, a faint
     * offset shadow copy, and a label under each digit group filled with a gradient from the
     * second colour to a lighter tone. The measuring and label steps match style 1 in
     * renderCountdownBitmap.
     */
    public static Bitmap createColonCountdownBitmap(Context context, ItemRemiWidget item) {

        int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bmp, context, w, w, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // applyPaintColorAndText is given slot 0 and its return value names the font to load;
        // every measurement below relies on this paint state.
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item, 0, paint, 0));

        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());
        // Days, hours and minutes joined with single colons.
        String timeStr1 = OtherUtils.padTwoDigits(remaining[0]) + ":" + OtherUtils.padTwoDigits(remaining[1]) + ":" + OtherUtils.padTwoDigits(remaining[2]);

        canvas.save();
        // Offset of 3/240 and 2/240 of w for the shadow copy, undone by the restore.
        canvas.translate(3f * w / 240f, 2f * w / 240f);
        // Alpha 30 for the shadow, set back to 255 before the solid copy.
        paint.setAlpha(30);

        float left1 = w / 25f;

        // top1, 166/240 of w, is passed last and bottom1, 131/240, second; drawCenteredText
        // receives them in that order, the same arrangement as style 1's 132/240 and timeBottom.
        float top1 = w - w * 74f / 240f;

        float right1 = w - left1;

        float bottom1 = 131f * w / 240f;

        DrawUtils.drawCenteredText(canvas, paint, timeStr1, left1, bottom1, right1, top1);
        paint.setAlpha(255);
        canvas.restore();
        // Solid copy at the same coordinates, without the offset.
        DrawUtils.drawCenteredText(canvas, paint, timeStr1, left1, bottom1, right1, top1);

        Rect scaled = new Rect();
        paint.getTextBounds(timeStr1, 0, timeStr1.length(), scaled);
        // factor is the index of the first colon and firstIndex the index of the last one.
        int factor = timeStr1.indexOf(":");
        int firstIndex = timeStr1.lastIndexOf(":");

        Rect b1 = new Rect();
        paint.getTextBounds(timeStr1, 0, factor, b1);
        Rect b2 = new Rect();
        // b2 covers the first colon through the last one, so the middle label's width limit
        // includes both colons.
        paint.getTextBounds(timeStr1, factor, firstIndex + 1, b2);
        Rect b3 = new Rect();
        paint.getTextBounds(timeStr1, firstIndex + 1, timeStr1.length(), b3);

        // Centre of the first group: the left end of the centred text plus half the group width.
        float xDay = ((float) (w - scaled.width()) / 2) + ((float) b1.width() / 2);
        // Centre of the middle group: halfway between where the first group ends and where the
        // last group starts.
        float xHour = (((float) (w - scaled.width()) / 2) + b1.width()) + (((((float) (w + scaled.width()) / 2) - b3.width()) - (((float) (w - scaled.width()) / 2) + b1.width())) / 2);
        // Centre of the last group: the right end of the text minus half its width.
        float xMin = (float) (w + scaled.width()) / 2 - ((float) b3.width() / 2);
        String word1 = TimeUtils.getHoursLabel(context, remaining[0]);
        String word2 = context.getString(2131951938);
        String word3 = context.getString(2131952039);

        float tw1 = b1.width();

        // Labels are fitted starting from 12/240 of w.
        float th1 = 12f * w / 240f;
        float s1 = ContactUtils.getSingleTextFitSize(tw1, th1, paint, word1);
        float s2 = ContactUtils.getSingleTextFitSize(b2.width(), th1, paint, word2);
        float s3 = ContactUtils.getSingleTextFitSize(b3.width(), th1, paint, word3);
        // The smallest of the three fitted sizes is used for all labels, so each fits above-group
        // width.
        float optimalTextSize = Math.min(Math.min(s1, s2), s3);
        paint.setTextSize(optimalTextSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // The second colour raised by 60 per channel and clamped at 255; the gradients run from
        // the second colour to this tone.
        int brightGreen = Color.rgb(
                Math.min(255, Color.red(item.getColorAt(1)) + 60),
                Math.min(255, Color.green(item.getColorAt(1)) + 60),
                Math.min(255, Color.blue(item.getColorAt(1)) + 60)
        );
        // Labels share a baseline 52/240 of w above the bottom.
        float yBelow = w - w * 52f / 240f;
        // b1, b2 and b3 are refilled with each label's own bounds to size its gradient.
        paint.getTextBounds(word1, 0, word1.length(), b1);

        // Gradient from one label width left of the centre at the label's top to one width right
        // of it at the baseline; REPEAT tiles outside that span.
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
    /**
     * Style 10, square: three white pills with a translucent halo, the spaced string of the three
     * values drawn whole across them, and labels beneath. The pill positions are derived from the
     * digit groups inside the fitted string.
     */
    public static Bitmap createLabeledPillBitmap(Context context, ItemRemiWidget item) {

        int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bmp, context, w, w, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        // cornerRadius rounds the pills and pillExpand widens each pill beyond its digits on both
        // sides; pillHeight also shifts the whole composition upwards.
        float cornerRadius = 7f * w / 240f;
        float pillExpand = 6f * w / 240f;

        float pillHeight = 63f * w / 240f;
        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());

        String day = OtherUtils.padTwoDigits(remaining[0]);

        String hour = OtherUtils.padTwoDigits(remaining[1]);

        String min = OtherUtils.padTwoDigits(remaining[2]);
        // Two spaces around each colon, so the gaps between the pills come from the string's own
        // spacing.
        String timeStr = day + "  :  " + hour + "  :  " + min;

        float maxHeight = 200f * w / 240f;
        // Fitted from 30/240 of w and limited to 200/240 of w; textScaled is the full string's
        // extent.
        Rect textScaled = TextLayoutUtils.fitTextRectScaled(w, 30f, 240f, maxHeight, paint, timeStr);
        Rect dayRect = TextLayoutUtils.measureTextBounds(timeStr, paint, timeStr, 0, textScaled);
        // dayRect is refilled with the bounds of the first day.length() characters, the first
        // digit group.
        paint.getTextBounds(timeStr, 0, day.length(), dayRect);
        // The pills are white; the digits are recoloured later.
        paint.setColor(Color.WHITE);

        float b1Width = dayRect.width();
        // Pill top is 150/240 - 63/240 = 87/240 of w and bottom 202/240 - 63/240 = 139/240; at w
        // 240 the pills span y 87 to 139.
        float b1Height = 150f * w / 240f;
        float b1XStart = (w - textScaled.width()) / 2f - pillExpand;
        float b1YStart = b1Height - pillHeight;

        float b1XEnd = (w - textScaled.width()) / 2f + b1Width + pillExpand;
        float b1YEnd = w - 38f * w / 240f - pillHeight;
        RectF dayPill = new RectF(b1XStart, b1YStart, b1XEnd, b1YEnd);


        // Halo: the pill is drawn at alpha 113 scaled 1.2 times about a point from scaledRectWidth
        // and the pill's vertical middle; restore undoes the scale before the opaque pill is drawn
        // at normal size on top.
        paint.setAlpha(113);
        canvas.save();
        float scale = 1.2f;
        canvas.scale(scale, scale, TextLayoutUtils.scaledRectWidth(dayPill, 2f, dayPill.left), dayPill.top + dayPill.height() / 2);
        canvas.drawRoundRect(dayPill, cornerRadius, cornerRadius, paint);
        canvas.restore();

        paint.setAlpha(255);
        // Alpha back to 255 for the solid pill.
        canvas.drawRoundRect(dayPill, cornerRadius, cornerRadius, paint);
        Rect minRect = new Rect();
        paint.getTextBounds(min, 0, min.length(), minRect);
        // The minutes pill is right-aligned with the string: it ends pillExpand past the text's
        // right end.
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

        // Half of the string width left after removing the outer groups; added to the end of the
        // first group it gives the middle of the remaining span.
        float offsetX = (textScaled.width() - dayRect.width() - minRect.width()) / 2f;

        // Horizontal centre of the hour pill, halfway between the day and minute digits
        float b2XCenter = (w - textScaled.width()) / 2f + offsetX + dayRect.width();
        float b2YStart = b1Height - pillHeight;
        float b2YEnd = w - 38f * w / 240f - pillHeight;
        // The hours pill is centred on b2XCenter and is as wide as the hour digits plus pillExpand
        // on each side.
        RectF hourPill = new RectF(b2XCenter - hourRect.width() / 2f - pillExpand, b2YStart, hourRect.width() / 2f + b2XCenter + pillExpand, b2YEnd);


        paint.setAlpha(113);
        canvas.save();
        float scale3 = 1.2f;
        canvas.scale(scale3, scale3, TextLayoutUtils.scaledRectWidth(hourPill, 2f, hourPill.left), hourPill.top + hourPill.height() / 2);
        canvas.drawRoundRect(hourPill, cornerRadius, cornerRadius, paint);
        canvas.restore();

        paint.setAlpha(255);
        canvas.drawRoundRect(hourPill, cornerRadius, cornerRadius, paint);

        // The string is drawn whole; its x comes from setColorThenDivide on slot 0, and the
        // baseline is 122.5/240 of w once pillHeight is subtracted.
        canvas.drawText(timeStr, Helpers.setColorThenDivide(item, 0, paint, w, 2f), w - 54.5f * w / 240f - pillHeight, paint);

        // The second slot is applied for the labels.
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item, 1, paint, 1));

        ArrayList<String> units = new ArrayList<>();
        units.add(TimeUtils.getHoursLabel(context, remaining[0]));
        units.add(context.getString(2131951938));
        units.add(context.getString(2131952039));

        // Labels are fitted together from 13/240 of w (integer division).
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, w, w * 13 / 240, paint, units));
        // Labels sit on 162/240 of w, which is w minus 15/240 minus the pill height, each centred
        // under its pill.
        canvas.drawText(units.get(0), dayPill.left + dayPill.width() / 2f, w - w * 15 / 240f - pillHeight, paint);
        canvas.drawText(units.get(1), hourPill.left + hourPill.width() / 2f, w - w * 15 / 240f - pillHeight, paint);
        canvas.drawText(units.get(2), minPill.left + minPill.width() / 2f, w - w * 15 / 240f - pillHeight, paint);
        DrawUtils.drawBorderClip(context, w, w, canvas, item);
        return bmp;
    }

    /**
     * Style 11, wide: three white rounded boxes with a translucent halo, coloured digits centred
     * in each, colons between them and labels below. The hours box is centred on the widget, with
     * the minutes box to its right and the days box to its left.
     */
    public static Bitmap createFlatSeparatorBitmap(Context context, ItemRemiWidget item) {

        int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int h = adjustHeight(w, item.getStyle());

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bmp, context, w, h, item);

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

        // One size fits all three values, starting from 41/240 of h and limited by the width.
        float sizeWithError = ContactUtils.getTextSizeForNames(0, 0, w, (int) (41f * h / 240f), paint, items);
        paint.setTextSize(sizeWithError);
        // Horizontal padding and gaps use 512ths of width, vertical ones 240ths of height; padX
        // also serves as the corner radius.
        float padX = 10f * w / 512f;
        float padY = 20f * h / 240f;
        float padC = 10f * h / 240f;

        float spaceX = 48f * w / 512f;
        Rect textBounds = new Rect();
        // The centre box is sized from hourStr; textBounds is refilled for the other two boxes
        // later.
        paint.getTextBounds(hourStr, 0, hourStr.length(), textBounds);

        // Centre box: the digits centred on the widget, widened by padX on each side, extended
        // padY above and below, and raised by padC. At h 240 with 40 px tall digits it spans y 70
        // to 150.
        float xStart = (w - textBounds.width()) / 2f - padX;
        float yStart = (h - textBounds.height()) / 2f - padC - padY;
        float xEnd = (w + textBounds.width()) / 2f + padX;
        float yEnd = (h + textBounds.height()) / 2f - padC + padY;

        // Shared baseline of all digits: the bottom of vertically centred digits raised by padC,
        // 130 in the example above.
        float textY = (h + textBounds.height()) / 2f - padC;
        RectF aaRectF = new RectF(xStart, yStart, xEnd, yEnd);

        paint.setColor(Color.WHITE);
        // Halo at alpha 113, scaled 1.15 across and 1.2 down about the box's middle; restore drops
        // the scale before the opaque box.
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
        // The right box starts spaceX after the centre box and is the minutes' width plus padX on
        // each side.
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
        // The left box ends spaceX before the centre box and extends left by the days' width plus
        // padding.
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

        // Colons in the first colour, at the middle of each gap.
        canvas.drawText(":", xStart - spaceX / 2f, textY, paint);
        canvas.drawText(":", xEnd + spaceX / 2f, textY, paint);

        items.clear();
        items.add(TimeUtils.getHoursLabel(context, remaining[0]));
        items.add(context.getString(2131951938));
        items.add(context.getString(2131952039));
        // Labels use the second font and colour.
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        paint.setColor(item.getColorAt(1));

        // One label size from 16/240 of h (integer division) across the three labels.
        sizeWithError = ContactUtils.getTextSizeForNames(0, 0, w, h * 16 / 240, paint, items);
        paint.setTextSize(sizeWithError);

        // Labels sit 60/240 above the bottom: the day label under the left box, hours under the
        // centre box and minutes under the right box.
        float cy = h - h * 60f / 240f;
        canvas.drawText(items.get(0), cxRectF.left + cxRectF.width() / 2f, cy, paint);
        canvas.drawText(items.get(1), aaRectF.left + aaRectF.width() / 2f, cy, paint);
        canvas.drawText(items.get(2), bbRectF.left + bbRectF.width() / 2f, cy, paint);

        DrawUtils.drawBorderClip(context, w, h, canvas, item);
        return bmp;
    }

    /**
     * Style 12, square: two boxes in fixed colours with a soft shadow, holding days and hours, a
     * label under each, and two small outlined circles between them as a separator, built on a
     * scratch bitmap and scaled to 190/240 of the width.
     */
    public static Bitmap createDotSeparatorBitmap(Context context, ItemRemiWidget item) {

        int w = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        Bitmap bmp = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bmp, context, w, w, item);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        // cornerR serves as the shadow radius and as the inset of the first box; boxH is passed as
        // the corner radius of both boxes.
        float cornerR = 7f * w / 240f;
        float boxH = 11f * w / 240f;

        // Digit height of 36/240 of w, used for fitting the reference and for vertical centring.
        float textS1 = 36f * w / 240f;
        int[] remaining = getRemainingDaysHoursMinutes(item.getTime());

        String dayStr = OtherUtils.padTwoDigits(remaining[0]);
        String hourStr = OtherUtils.padTwoDigits(remaining[1]);
        Bitmap boxesBmp = Bitmap.createBitmap(w * 2, w, Bitmap.Config.ARGB_8888);
        Canvas boxesCanvas = new Canvas(boxesBmp);
        // xxRect, the "20" fitted to textS1, sizes the first box; dayRect, refilled with the
        // bounds of hourStr, sizes the second.
        Rect xxRect = TextLayoutUtils.fitTextRect(w, textS1, paint, "20");
        Rect dayRect = TextLayoutUtils.measureTextBounds(dayStr, paint, dayStr, 0, xxRect);
        paint.getTextBounds(hourStr, 0, hourStr.length(), dayRect);
        int shadowColor = Color.parseColor("#42000000");

        // Shadow layer with radius cornerR and no offset, in translucent black; it stays on for
        // both boxes and is cleared before the digits.
        paint.setShadowLayer(cornerR, 0f, 0f, shadowColor);
        // Both box colours are fixed and do not come from the item.
        paint.setColor(Color.parseColor("#BF08FF"));

        // Total horizontal padding of one box: 10/240 of w on each side.
        float boxWidthPadding = 10f * w / 240f * 2;
        float b1RightEnd = cornerR + boxWidthPadding + xxRect.width();
        // Box bottom at 80/240 of w plus the inset; both boxes share top and bottom.
        float yEndOval1 = 80f * w / 240f + cornerR;
        RectF day1Rect = new RectF(cornerR, cornerR, b1RightEnd, yEndOval1);

        boxesCanvas.drawRoundRect(day1Rect, boxH, boxH, paint);
        paint.setColor(Color.parseColor("#FFBA08"));
        // Gap of 28/240 between the boxes; the separator circles are centred 14/240 past the first
        // box, midway across the gap.
        float b2Space = 28f * w / 240f;
        float b2LeftStart1 = b1RightEnd + b2Space;
        RectF dayRect1 = new RectF(b2LeftStart1, cornerR, b2LeftStart1 + boxWidthPadding + dayRect.width(), yEndOval1);

        boxesCanvas.drawRoundRect(dayRect1, boxH, boxH, paint);
        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));

        float xStartOval1 = day1Rect.left + day1Rect.width() / 2f;

        float alignOvals2 = textS1 / 2f;
        // Days centred in the first box and hours in the second, in the first item colour.
        Helpers.drawTextAtSum(day1Rect.top, day1Rect.height() / 2f, alignOvals2, boxesCanvas, dayStr, xStartOval1, paint);
        float xPosOval2 = TextLayoutUtils.scaledRectWidth(dayRect1, 2f, dayRect1.left);

        float yPosOval2 = dayRect1.top;
        TextLayoutUtils.drawTextAtHeight(dayRect1, 2f, yPosOval2, alignOvals2, boxesCanvas, hourStr, xPosOval2, paint);

        paint.setColor(item.getColorAt(1));
        // 13 * w together with the 240 below gives a label size fitted to the day label from
        // 13/240.
        int textTitle1 = 13 * w;
        String enTitles = TimeUtils.getHoursLabel(context, remaining[0]);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));

        TextLayoutUtils.setFittedTextSize(textTitle1, 240f, w, paint, enTitles);
        float title1LeftRight1 = day1Rect.left + day1Rect.width() / 2f;
        float title1LeftStart2 = day1Rect.top;
        float title1LeftEnd2 = day1Rect.height();
        float title1LeftBottom2 = w * 22f / 240;

        // Day label under its box: box top plus its full height plus 22/240 of w.
        Helpers.drawTextAtSum(title1LeftStart2, title1LeftEnd2, title1LeftBottom2, boxesCanvas, enTitles, title1LeftRight1, paint);

        String chTitles = context.getString(2131951938);

        float title2LeftEnd1 = TextLayoutUtils.scaledRectWidth(dayRect1, 2f, dayRect1.left);
        float title2Distance = dayRect1.top;
        float title2Space = dayRect1.height() + title1LeftBottom2;

        // Hours label on the same offset under the second box.
        boxesCanvas.drawText(chTitles, title2LeftEnd1, title2Distance + title2Space, paint);
        // Outlined circles of radius 5/240 with a stroke of 1/240 of w, in the second colour,
        // 9/240 above and below the first box's middle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 240f);

        float cl21 = day1Rect.left + day1Rect.width() + w * 14 / 240f;
        float cl22 = day1Rect.top + day1Rect.height() / 2f - w * 9f / 240f;

        float cl21Start1 = w * 5f / 240f;

        boxesCanvas.drawCircle(cl21, cl22, cl21Start1, paint);
        float cr21 = day1Rect.left + day1Rect.width() + w * 14 / 240f;
        float cr22 = day1Rect.top + day1Rect.height() / 2f + w * 9 / 240f;

        boxesCanvas.drawCircle(cr21, cr22, cl21Start1, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmedWrapper = BitmapUtils.trimTransparent(boxesBmp);
        // setFlags leaves only bitmap filtering for the scaled paste.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The crop is scaled to 190/240 of w and centred both ways. At w 240 a 400 by 100 crop
        // becomes 190 by 47.5, centred on (120, 120).
        float d2width = w * 190f / 240f;
        float d2ratio = trimmedWrapper.getHeight() * d2width / trimmedWrapper.getWidth();
        RectF dstRect = new RectF((w - d2width) / 2, (w - d2ratio) / 2, (w + d2width) / 2, (w + d2ratio) / 2);

        canvas.drawBitmap(trimmedWrapper, null, dstRect, paint);
        // Scratch bitmaps recycled.
        boxesBmp.recycle();
        trimmedWrapper.recycle();
        DrawUtils.drawBorderClip(context, w, w, canvas, item);
        return bmp;
    }

    /**
     * Countdown widget with two boxes (days and hours) separated by a colon.
     */
    public static Bitmap drawCountdownWidget(Context ctx, ItemRemiWidget item) {

        // Style 13 is wide, so reqHeight is 15/32 of reqWidth, and the sizes below follow the
        // height.
        int reqWidth = Helpers.screenFractionAtLeast(ctx, 7, 10, 1000);
        int reqHeight = adjustHeight(reqWidth, item.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, ctx, reqWidth, reqHeight, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(0));

        // All sizes are scaled relative to a 240px reference height
        float height = reqHeight;
        // shadow is both the shadow radius and the first box's inset; corner is the corner radius.
        float shadow = 7.0F * height / 240.0F;
        float corner = 11.0F * height / 240.0F;
        float padding = 13.0F * height / 240.0F;
        // reqHeight * 36 is integer multiplication before the float division; the result is 36 at
        // height 240.
        float textSize = reqHeight * 36 / 240.0F;

        int[] units = getRemainingDaysHoursMinutes(item.getTime());

        // Only days and hours are shown.
        String d = OtherUtils.padTwoDigits(units[0]);
        String h = OtherUtils.padTwoDigits(units[1]);

        // Work bitmap, trimmed to its content afterwards
        Bitmap bmp = Bitmap.createBitmap(reqHeight * 2, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        float width = reqWidth;
        // The reference "20" is fitted against reqWidth here, while the other sizes follow
        // reqHeight.
        Rect box = TextLayoutUtils.fitTextRect(width, textSize, paint, "20");
        Rect box2 = TextLayoutUtils.measureTextBounds(d, paint, d, 0, box);
        // box sizes the days box and box2, refilled with the bounds of h, the hours box.
        paint.getTextBounds(h, 0, h.length(), box2);

        // Shadow with radius shadow and no offset, in translucent black, for both boxes; the box
        // colours are fixed, not taken from the item.
        paint.setShadowLayer(shadow, 0.0F, 0.0F, Color.parseColor("#42000000"));
        paint.setColor(Color.parseColor("#BF08FF"));
        float padding2 = padding * 2.0F;
        // First box: inset by shadow, text width plus padding on each side, bottom at 80/240 of
        // height plus the inset.
        float right = shadow + padding2 + box.width();
        float bottom = reqHeight * 80 / 240.0F + shadow;
        RectF rect = new RectF(shadow, shadow, right, bottom);
        c.drawRoundRect(rect, corner, corner, paint);

        paint.setColor(Color.parseColor("#FFBA08"));
        float gap = reqHeight * 28 / 240.0F;
        // secondsLeft is the left edge of the hours box, gap after the first box.
        float secondsLeft = right + gap;
        RectF rect2 = new RectF(secondsLeft, shadow, padding2 + secondsLeft + box2.width(), bottom);
        c.drawRoundRect(rect2, corner, corner, paint);

        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));
        float halfText = textSize / 2.0F;
        // Digits are drawn in the first colour with the shadow cleared, centred on each box.
        Helpers.drawTextAtSum(rect.top, rect.height() / 2.0F, halfText, c, d, rect.left + rect.width() / 2.0F, paint);

        float centerX2 = TextLayoutUtils.scaledRectWidth(rect2, 2.0F, rect2.left);
        TextLayoutUtils.drawTextAtHeight(rect2, 2.0F, rect2.top, halfText, c, h, centerX2, paint);

        // Labels use the second colour and font.
        paint.setColor(item.getColorAt(1));

        String m1 = TimeUtils.getHoursLabel(ctx, units[0]);

        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(1));

        // Label size fitted to the day label from 15/240 of height.
        TextLayoutUtils.setFittedTextSize(reqHeight * 15, 240.0F, width, paint, m1);
        // Label baselines sit gap (28/240) below each box bottom.
        c.drawText(m1, TextLayoutUtils.scaledRectWidth(rect, 2.0F, rect.left), rect.height() + rect.top + gap, paint);

        String string = ctx.getString(2131951938);
        c.drawText(string, TextLayoutUtils.scaledRectWidth(rect2, 2.0F, rect2.left), rect2.height() + rect2.top + gap, paint);

        // Colon between the two boxes
        paint.setStyle(Paint.Style.STROKE); // outline

        // Stroke width of 1/240 of height for the outlined circles.
        paint.setStrokeWidth(height / 240.0F);
        float colonOffsetX = reqHeight * 14 / 240.0F;
        float colonOffsetY = reqHeight * 9 / 240.0F;
        float dotRadius = reqHeight * 5 / 240.0F;
        // Two outlined circles of radius 5/240, 14/240 right of the first box, midway across the
        // 28/240 gap, and 9/240 above and below its middle.
        c.drawCircle(rect.left + rect.width() + colonOffsetX, rect.top + rect.height() / 2.0F - colonOffsetY, dotRadius, paint);
        c.drawCircle(rect.width() + rect.left + colonOffsetX, rect.height() / 2.0F + rect.top + colonOffsetY, dotRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        Bitmap trimmedBitmap = BitmapUtils.trimTransparent(bmp);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The crop is pasted at its own size, centred in both directions.
        canvas.drawBitmap(trimmedBitmap, (reqWidth - trimmedBitmap.getWidth()) / 2.0F, (reqHeight - trimmedBitmap.getHeight()) / 2.0F, paint);

        bmp.recycle();
        trimmedBitmap.recycle();
        DrawUtils.drawBorderClip(ctx, reqWidth, reqHeight, canvas, item);

        return bitmap;
    }

    /**
     * Countdown widget with three glowing outlined boxes (days, hours and minutes).
     */
    public static Bitmap drawCountdownWidgetLarge(Context ctx, ItemRemiWidget item) {

        // Style 14 is wide, so reqHeight is 15/32 of reqWidth.
        int reqWidth = Helpers.screenFractionAtLeast(ctx, 7, 10, 1000);
        int reqHeight = adjustHeight(reqWidth, item.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, ctx, reqWidth, reqHeight, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(0));

        // All sizes are scaled relative to a 240px reference height
        float height = reqHeight;
        // shadow is the unit for insets and glow; padding, 8/240, sits on each side of the digits.
        float shadow = 7.0F * height / 240.0F;
        float corner = 11.0F * height / 240.0F;
        float padding = 8.0F * height / 240.0F;
        // 42/240 of height, used for fitting the reference and centring the digits vertically.
        float textSize = reqHeight * 42 / 240.0F;

        int[] units = getRemainingDaysHoursMinutes(item.getTime());

        String d = OtherUtils.padTwoDigits(units[0]);
        String h = OtherUtils.padTwoDigits(units[1]);
        String m = OtherUtils.padTwoDigits(units[2]);

        // Work bitmap, trimmed to its content afterwards
        Bitmap bmp = Bitmap.createBitmap(reqWidth * 2, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        float width = reqWidth;
        // box, box2 and box3 size the three boxes; box3 is refilled with the bounds of m.
        Rect box = TextLayoutUtils.fitTextRect(width, textSize, paint, "20");
        Rect box2 = TextLayoutUtils.measureTextBounds(d, paint, d, 0, box);
        Rect box3 = TextLayoutUtils.measureTextBounds(h, paint, h, 0, box2);

        paint.getTextBounds(m, 0, m.length(), box3);

        // First box: translucent fill, then glowing outline
        float inset = shadow + shadow;
        float padding2 = padding * 2.0F;
        float right = inset + padding2 + box.width();
        paint.setStrokeWidth(1.2F * height / 240.0F);
        paint.setColor(item.getColorAt(0));
        // setColor resets alpha to opaque, so alpha 48 has to follow it to make the fill
        // translucent.
        paint.setAlpha(48);
        float boxHeight = reqHeight * 90 / 240.0F;
        float bottom = inset + boxHeight;
        // The translucent fill is inset 2 * shadow from the scratch edge; the outline frame drawn
        // next sits one shadow further out on every side.
        RectF rect = new RectF(inset, inset, right, bottom);
        c.drawRoundRect(rect, corner, corner, paint);
        float outerRight = right + shadow;
        float shadow2 = shadow * 2.0F;
        // The outline bottom is one shadow below the fill bottom (3 * shadow + boxHeight against 2
        // * shadow + boxHeight); the right edge likewise extends one shadow.
        float outerBottom = shadow + shadow2 + boxHeight;
        rect.set(shadow, shadow, outerRight, outerBottom);
        // The glow radius is 0.7 of shadow.
        float glow = 7.0F * shadow / 10.0F;
        paint.setShadowLayer(glow, 0.0F, 0.0F, Color.parseColor("#4481FF"));
        paint.setColor(Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        // Four identical strokes with the glow shadow build up its intensity; a white stroke
        // without shadow then draws a bright core on the same outline.
        c.drawRoundRect(rect, corner, corner, paint);
        c.drawRoundRect(rect, corner, corner, paint);
        c.drawRoundRect(rect, corner, corner, paint);
        c.drawRoundRect(rect, corner, corner, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        c.drawRoundRect(rect, corner, corner, paint);

        // Second box
        float spacing = reqHeight * 34 / 240.0F;
        // The second outline starts spacing (34/240) after the first outline's right edge; its
        // fill starts one shadow further right.
        float rect2Left = outerRight + spacing;
        float rect2InnerLeft = rect2Left + shadow;
        RectF rect2 = new RectF(rect2InnerLeft, inset, rect2InnerLeft + padding2 + box2.width(), bottom);
        paint.setColor(item.getColorAt(0));
        paint.setAlpha(48);
        // FILL must be restored because the previous outline left the paint in STROKE style.
        paint.setStyle(Paint.Style.FILL);
        c.drawRoundRect(rect2, corner, corner, paint);
        // Outline width beyond the text: one shadow plus the padding on each side.
        float outerExtra = shadow2 + padding2;
        float rect2Right = outerExtra + box2.width() + rect2Left;
        rect2.set(rect2Left, shadow, rect2Right, outerBottom);
        paint.setShadowLayer(glow, 0.0F, 0.0F, Color.parseColor("#FF225D"));
        paint.setColor(Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        c.drawRoundRect(rect2, corner, corner, paint);
        c.drawRoundRect(rect2, corner, corner, paint);
        c.drawRoundRect(rect2, corner, corner, paint);
        c.drawRoundRect(rect2, corner, corner, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        c.drawRoundRect(rect2, corner, corner, paint);

        // Third box
        float rect3Left = rect2Right + spacing;
        // The third box is built the same way: fill inset by shadow and an outline around it in
        // its own fixed glow colour.
        float rect3InnerLeft = rect3Left + shadow;
        RectF rect3 = new RectF(rect3InnerLeft, inset, padding2 + rect3InnerLeft + box3.width(), bottom);
        paint.setColor(item.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        c.drawRoundRect(rect3, corner, corner, paint);
        rect3.set(rect3Left, shadow, rect3Left + outerExtra + box3.width(), outerBottom);
        paint.setShadowLayer(glow, 0.0F, 0.0F, Color.parseColor("#EF7F11"));
        paint.setColor(Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        c.drawRoundRect(rect3, corner, corner, paint);
        c.drawRoundRect(rect3, corner, corner, paint);
        c.drawRoundRect(rect3, corner, corner, paint);
        c.drawRoundRect(rect3, corner, corner, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        c.drawRoundRect(rect3, corner, corner, paint);

        // Shadow cleared and FILL restored before the digits, so they are neither outlined nor
        // glowing.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));
        float halfText = textSize / 2.0F;
        // Days in the first box, hours in the second, minutes in the third, all centred.
        Helpers.drawTextAtSum(rect.top, rect.height() / 2.0F, halfText, c, d, rect.left + rect.width() / 2.0F, paint);

        float centerX2 = TextLayoutUtils.scaledRectWidth(rect2, 2.0F, rect2.left);
        TextLayoutUtils.drawTextAtHeight(rect2, 2.0F, rect2.top, halfText, c, h, centerX2, paint);
        float centerX3 = TextLayoutUtils.scaledRectWidth(rect3, 2.0F, rect3.left);
        TextLayoutUtils.drawTextAtHeight(rect3, 2.0F, rect3.top, halfText, c, m, centerX3, paint);

        String m1 = TimeUtils.getHoursLabel(ctx, units[0]);

        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(1));

        // Label size fitted to the day label from 18/240 of height.
        TextLayoutUtils.setFittedTextSize(reqHeight * 18, 240.0F, width, paint, m1);
        float labelOffset = reqHeight * 28 / 240.0F;
        // Labels sit 28/240 below each outline.
        Helpers.drawTextAtSum(rect.top, rect.height(), labelOffset, c, m1, rect.left + rect.width() / 2.0F, paint);

        String string = ctx.getString(2131951938);
        c.drawText(string, TextLayoutUtils.scaledRectWidth(rect2, 2.0F, rect2.left), rect2.height() + rect2.top + labelOffset, paint);

        String string1 = ctx.getString(2131952039);
        c.drawText(string1, TextLayoutUtils.scaledRectWidth(rect3, 2.0F, rect3.left), rect3.height() + rect3.top + labelOffset, paint);

        // Horizontal divider with end dots across the middle of each box
        float lineInset = reqWidth * 8 / 512.0F;
        // dotRadius is 3.5/512 of width and lineInset, 8/512, keeps the dots and line away from
        // the box ends.
        float dotRadius = 3.5F * width / 512.0F;
        paint.setColor(Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        // For each box: a dot at each end of the middle line, then the line between them in the
        // same fixed colour.
        c.drawCircle(rect.left + lineInset, rect.height() / 2.0F + rect.top, dotRadius, paint);
        c.drawCircle(rect.width() + rect.left - lineInset, rect.height() / 2.0F + rect.top, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(rect.left + lineInset, rect.height() / 2.0F + rect.top, rect.left + rect.width() - lineInset,
                TextLayoutUtils.scaledRectHeight(rect, 2.0F, rect.top), paint);

        paint.setColor(Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(rect2.left + lineInset, rect2.height() / 2.0F + rect2.top, dotRadius, paint);
        c.drawCircle(rect2.width() + rect2.left - lineInset, rect2.height() / 2.0F + rect2.top, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(rect2.left + lineInset, TextLayoutUtils.scaledRectHeight(rect2, 2.0F, rect2.top),
                rect2.width() + rect2.left - lineInset, TextLayoutUtils.scaledRectHeight(rect2, 2.0F, rect2.top), paint);

        paint.setColor(Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(rect3.left + lineInset, rect3.height() / 2.0F + rect3.top, dotRadius, paint);
        c.drawCircle(rect3.width() + rect3.left - lineInset, rect3.height() / 2.0F + rect3.top, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(rect3.left + lineInset, TextLayoutUtils.scaledRectHeight(rect3, 2.0F, rect3.top),
                rect3.width() + rect3.left - lineInset, TextLayoutUtils.scaledRectHeight(rect3, 2.0F, rect3.top), paint);

        Bitmap trimmedBitmap = BitmapUtils.trimTransparent(bmp);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Scale down to fit the widget width and anchor near the bottom
        float scaledWidth = Math.min(trimmedBitmap.getWidth(), reqWidth - reqWidth * 40 / 512);
        // scaledWidth is the crop width capped at reqWidth minus 40/512 of it, in integer
        // arithmetic: 472 on a 512 px widget, so a 600 px crop shrinks to 472 while a 400 px crop
        // keeps its size.
        float scaledHeight = trimmedBitmap.getHeight() * scaledWidth / trimmedBitmap.getWidth();
        // The crop's bottom sits 24/240 of height above the widget bottom, centred horizontally.
        float baseline = height - reqHeight * 24 / 240.0F;
        canvas.drawBitmap(trimmedBitmap, null,
                new RectF((width - scaledWidth) / 2.0F, baseline - scaledHeight, (scaledWidth + width) / 2.0F, baseline), paint);

        bmp.recycle();
        trimmedBitmap.recycle();
        DrawUtils.drawBorderClip(ctx, reqWidth, reqHeight, canvas, item);

        return bitmap;
    }

    // Builds countdown widget bitmaps.
    public static Bitmap createCountdownBitmap(Context context, ItemRemiWidget info) {
        // Style 15, square: three translucent boxes with glowing outlines in fixed colours,
        // digits, labels and a dotted middle line in each, like drawCountdownWidgetLarge but sized
        // from the width and stretched to a fixed width near the bottom.
        int maxWidth = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int maxHeight = maxWidth;

        Bitmap outputBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = Helpers.canvasWithBackground(outputBitmap, context, maxWidth, maxHeight, info);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, info.getFontAt(0));

        float size = maxWidth;
        // All sizes are 240ths of the side.
        float spacing = 7f * size / 240f;
        float roundness = 11f * size / 240f;
        float textPadding = 8f * size / 240f;
        float textSize = maxWidth * 42 / 240f;
        int[] values = getRemainingDaysHoursMinutes(info.getTime());
        String days = OtherUtils.padTwoDigits(values[0]);
        String hours = OtherUtils.padTwoDigits(values[1]);
        String minutes = OtherUtils.padTwoDigits(values[2]);

        Bitmap blockBitmap = Bitmap.createBitmap(maxWidth * 2, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas blockCanvas = new Canvas(blockBitmap);

        // bounds, dayBounds and hourBounds set the three box widths; hourBounds is refilled with
        // the minutes' bounds.
        Rect bounds = TextLayoutUtils.fitTextRect(size, textSize, paint, "20");
        Rect dayBounds = TextLayoutUtils.measureTextBounds(days, paint, days, 0, bounds);
        Rect hourBounds = TextLayoutUtils.measureTextBounds(hours, paint, hours, 0, dayBounds);
        paint.getTextBounds(minutes, 0, minutes.length(), hourBounds);

        float shadowInset = spacing + spacing;
        float paddingWidth = textPadding * 2f;
        float rightInset = shadowInset + paddingWidth + bounds.width();
        paint.setStrokeWidth(1.2f * size / 240f);
        paint.setColor(info.getColorAt(0));
        // Alpha is set after setColor, since setColor resets it.
        paint.setAlpha(48);
        float boxHeight = maxWidth * 90 / 240f;
        // bottomInset is the fill's bottom; the fill spans shadowInset to shadowInset + boxHeight.
        float bottomInset = shadowInset + boxHeight;

        // Shadow box behind the days frame
        RectF dayRect = new RectF(shadowInset, shadowInset, rightInset, bottomInset);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);

        float dayRight = rightInset + spacing;
        float doubleSpacing = spacing * 2f;
        float frameBottom = spacing + doubleSpacing + boxHeight;
        // dayRect is reused for the outline, one spacing outside the fill on each side.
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
        // White stroke without glow over the glowing strokes.
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);

        float gap = maxWidth * 34 / 240f;
        float hourLeft = dayRight + gap;
        float hourShadowLeft = hourLeft + spacing;
        // The hours fill starts one spacing inside its outline's left edge, which lies gap
        // (34/240) after the days outline.
        RectF hourRect = new RectF(hourShadowLeft, shadowInset, hourShadowLeft + paddingWidth + dayBounds.width(), bottomInset);

        paint.setColor(info.getColorAt(0));
        paint.setAlpha(48);
        // FILL again, because the outline above left STROKE set.
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);

        float framePadding = doubleSpacing + paddingWidth;
        // Outline right edge: text width plus padding and one spacing on each side.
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

        paint.setColor(info.getColorAt(0));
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
        // Shadow cleared and FILL set before the digits.
        paint.clearShadowLayer();
        paint.setColor(info.getColorAt(0));

        float dayLeft = dayRect.left;
        float dayHalfWidth = dayRect.width() / 2f;
        float dayTop = dayRect.top;
        float dayHalfHeight = dayRect.height() / 2f;
        float lineHeight = textSize / 2f;
        Helpers.drawTextAtSum(dayTop, dayHalfHeight, lineHeight, blockCanvas, days, dayLeft + dayHalfWidth, paint);
        float hoursCenterX = TextLayoutUtils.scaledRectWidth(hourRect, 2f, hourRect.left);
        TextLayoutUtils.drawTextAtHeight(hourRect, 2f, hourRect.top, lineHeight, blockCanvas, hours, hoursCenterX, paint);
        float minutesCenterX = TextLayoutUtils.scaledRectWidth(minuteRect, 2f, minuteRect.left);
        TextLayoutUtils.drawTextAtHeight(minuteRect, 2f, minuteRect.top, lineHeight, blockCanvas, minutes, minutesCenterX, paint);

        // Label from the day count; the second font is applied for the labels.
        String daysLabel = TimeUtils.getHoursLabel(context, values[0]);
        OtherUtils.applyFontFromAssets(context, paint, info.getFontAt(1));

        // Label size fitted to the day label from 18/240.
        TextLayoutUtils.setFittedTextSize(maxWidth * 18, 240f, size, paint, daysLabel);
        float daysLabelLeft = dayRect.left;
        float daysLabelHalfWidth = dayRect.width() / 2f;
        float daysLabelTop = dayRect.top;
        float dayHeight = dayRect.height();
        // Labels sit 28/240 below each outline.
        float labelOffset = maxWidth * 28 / 240f;
        Helpers.drawTextAtSum(daysLabelTop, dayHeight, labelOffset, blockCanvas, daysLabel, daysLabelLeft + daysLabelHalfWidth, paint);
        String hoursLabel = context.getString(2131951938);
        float hoursLabelX = TextLayoutUtils.scaledRectWidth(hourRect, 2f, hourRect.left);
        float hourTop = hourRect.top;
        blockCanvas.drawText(hoursLabel, hoursLabelX, hourRect.height() + hourTop + labelOffset, paint);
        String minutesLabel = context.getString(2131952039);
        float minutesLabelX = TextLayoutUtils.scaledRectWidth(minuteRect, 2f, minuteRect.left);
        float minuteTop = minuteRect.top;
        blockCanvas.drawText(minutesLabel, minutesLabelX, minuteRect.height() + minuteTop + labelOffset, paint);

        // A line with a dot at each end across the middle of every frame
        float dotHSpace = maxWidth * 8 / 240f;
        // Dot radius 3.5/240 and end inset 8/240 of the side.
        float dotRadius = 3.5f * size / 240f;

        paint.setColor(Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawCircle(dayRect.left + dotHSpace, dayRect.height() / 2f + dayRect.top, dotRadius, paint);
        blockCanvas.drawCircle(dayRect.width() + dayRect.left - dotHSpace, dayRect.height() / 2f + dayRect.top, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawLine(dayRect.left + dotHSpace, dayRect.height() / 2f + dayRect.top, dayRect.left + dayRect.width() - dotHSpace,
                TextLayoutUtils.scaledRectHeight(dayRect, 2f, dayRect.top), paint);

        paint.setColor(Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawCircle(hourRect.left + dotHSpace, hourRect.height() / 2f + hourRect.top, dotRadius, paint);
        blockCanvas.drawCircle(hourRect.width() + hourRect.left - dotHSpace, hourRect.height() / 2f + hourRect.top, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        float hourLineStart = hourRect.left + dotHSpace;
        float hourLineY = TextLayoutUtils.scaledRectHeight(hourRect, 2f, hourRect.top);
        blockCanvas.drawLine(hourLineStart, hourLineY, hourRect.width() + hourRect.left - dotHSpace,
                TextLayoutUtils.scaledRectHeight(hourRect, 2f, hourRect.top), paint);

        paint.setColor(Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawCircle(minuteRect.left + dotHSpace, minuteRect.height() / 2f + minuteRect.top, dotRadius, paint);
        blockCanvas.drawCircle(minuteRect.width() + minuteRect.left - dotHSpace, minuteRect.height() / 2f + minuteRect.top, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        float minuteLineStart = minuteRect.left + dotHSpace;
        float minuteLineY = TextLayoutUtils.scaledRectHeight(minuteRect, 2f, minuteRect.top);
        blockCanvas.drawLine(minuteLineStart, minuteLineY, minuteRect.width() + minuteRect.left - dotHSpace,
                TextLayoutUtils.scaledRectHeight(minuteRect, 2f, minuteRect.top), paint);

        // Crop to the drawn pixels before scaling.
        Bitmap bitmap = BitmapUtils.trimTransparent(blockBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Width is fixed at 222/240 of the side whatever the crop width, and height follows the
        // crop's aspect ratio. At side 240 a 480 by 120 crop is drawn 222 by 55.5, ending at y
        // 200.
        float height = maxWidth * 222 / 240f * bitmap.getHeight() / bitmap.getWidth();
        float start = maxWidth * 9 / 240f;
        float bottom = size - size * 40f / 240f;

        RectF bottomRect = new RectF(start, bottom - height, size - start, bottom);
        outputCanvas.drawBitmap(bitmap, null, bottomRect, paint);

        blockBitmap.recycle();
        bitmap.recycle();
        DrawUtils.drawBorderClip(context, maxWidth, maxHeight, outputCanvas, info);

        return outputBitmap;
    }
    public static Bitmap createCompactCountdownBitmap(Context context, ItemRemiWidget info) {
        int maxWidth = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int maxHeight = maxWidth;
        Bitmap outputBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(outputBitmap, context, maxWidth, maxHeight, info);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, info.getFontAt(0));

        float size = maxWidth;
        float spacing = 9f * size / 240f;
        float roundness = 5f * size / 240f;
        float textSize = maxWidth * 57 / 240f;

        int[] values = getRemainingDaysHoursMinutes(info.getTime());
        String days = OtherUtils.padTwoDigits(values[0]);
        String hours = OtherUtils.padTwoDigits(values[1]);

        Bitmap blockBitmap = Bitmap.createBitmap(maxWidth * 2, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas blockCanvas = new Canvas(blockBitmap);

        Rect dayBounds = TextLayoutUtils.fitTextRect(size, textSize, paint, "20");
        Rect hourBounds = TextLayoutUtils.measureTextBounds(days, paint, days, 0, dayBounds);
        paint.getTextBounds(hours, 0, hours.length(), hourBounds);

        float doubleSpacing = 2f * spacing;
        float rightInset = spacing + doubleSpacing + dayBounds.width();
        float bottomInset = Helpers.setColorThenMultiply(info, 1, paint, maxWidth, 77) / 240f + spacing;
        RectF dayRect = new RectF(spacing, spacing, rightInset, bottomInset);
        blockCanvas.drawRoundRect(dayRect, roundness, roundness, paint);
        float hourLeft = maxWidth * 24 / 240f + rightInset;
        RectF hourRect = new RectF(hourLeft, spacing, doubleSpacing + hourLeft + hourBounds.width(), bottomInset);
        blockCanvas.drawRoundRect(hourRect, roundness, roundness, paint);

        paint.clearShadowLayer();

        paint.setColor(info.getColorAt(0));

        float dayLeft = dayRect.left;
        float dayHalfWidth = dayRect.width() / 2f;
        float dayTop = dayRect.top;
        float dayHalfHeight = dayRect.height() / 2f;
        float lineHeight = textSize / 2f;
        Helpers.drawTextAtSum(dayTop, dayHalfHeight, lineHeight, blockCanvas, days, dayLeft + dayHalfWidth, paint);
        float hoursCenterX = TextLayoutUtils.scaledRectWidth(hourRect, 2f, hourRect.left);
        TextLayoutUtils.drawTextAtHeight(hourRect, 2f, hourRect.top, lineHeight, blockCanvas, hours, hoursCenterX, paint);

        String daysLabel = TimeUtils.getHoursLabel(context, values[0]);
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(info, 1, paint, 1));

        TextLayoutUtils.setFittedTextSize(maxWidth * 18, 240f, size, paint, daysLabel);
        float daysLabelLeft = dayRect.left;
        float daysLabelHalfWidth = dayRect.width() / 2f;
        float daysLabelTop = dayRect.top;
        float dayHeight = dayRect.height();
        float labelOffset = maxWidth * 34 / 240f;
        Helpers.drawTextAtSum(daysLabelTop, dayHeight, labelOffset, blockCanvas, daysLabel, daysLabelLeft + daysLabelHalfWidth, paint);
        String hoursLabel = context.getString(2131951938);
        float hoursLabelX = TextLayoutUtils.scaledRectWidth(hourRect, 2f, hourRect.left);
        float hourTop = hourRect.top;
        blockCanvas.drawText(hoursLabel, hoursLabelX, hourRect.height() + hourTop + labelOffset, paint);

        int darkColor = Color.rgb(
                Math.max(0, Color.red(info.getColorAt(0)) - 40),
                Math.max(0, Color.green(info.getColorAt(0)) - 40),
                Math.max(0, Color.blue(info.getColorAt(0)) - 40)
        );
        float tickLength = maxWidth * 3 / 240f;
        float centerY = TextLayoutUtils.scaledRectHeight(dayRect, 2f, dayRect.top);
        paint.setStrokeWidth(1.6f * size / 240f);
        paint.setColor(info.getColorAt(0));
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
        paint.setColor(info.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        float hourRectLeft = hourRect.left;
        blockCanvas.drawRect(hourRectLeft, tickTop, hourRectLeft + tickLength, tickBottom, paint);
        float hourRectRight = hourRect.right;
        blockCanvas.drawRect(hourRectRight, tickTop, hourRectRight - tickLength, tickBottom, paint);
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.STROKE);
        blockCanvas.drawLine(hourRect.left, centerY, hourRect.right, centerY, paint);

        int lightColor = Color.rgb(
                Math.min(255, Color.red(info.getColorAt(0)) + 40),
                Math.min(255, Color.green(info.getColorAt(0)) + 40),
                Math.min(255, Color.blue(info.getColorAt(0)) + 40)
        );

        float borderInset = 6.5f * size / 240f;
        float wholeRoundness = maxWidth * 10 / 240f;

        // Background plate drawn behind the existing content
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.FILL);
        blockCanvas.drawRoundRect(dayRect.left - borderInset, dayRect.top - borderInset, hourRect.right + borderInset, dayRect.bottom + borderInset, wholeRoundness, wholeRoundness, paint);
        paint.setXfermode(null);
        int baseColor = info.getColorAt(0);
        paint.setShader(new LinearGradient(0f, size, size, 0f, new int[]{baseColor, lightColor}, null, Shader.TileMode.REPEAT));
        paint.setStyle(Paint.Style.STROKE);
        float outlineInset = size * 0.5f / 240f + borderInset;
        blockCanvas.drawRoundRect(dayRect.left - outlineInset, dayRect.top - outlineInset, hourRect.right + outlineInset, dayRect.bottom + outlineInset, wholeRoundness, wholeRoundness, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        Bitmap bitmap = BitmapUtils.trimTransparent(blockBitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float bitmapWidth = Math.min(bitmap.getWidth(), maxWidth - maxWidth * 20 / 240);
        float bitmapHeight = bitmap.getHeight() * bitmapWidth / bitmap.getWidth();
        RectF dst = new RectF((size - bitmapWidth) / 2f, (size - bitmapHeight) / 2f, (bitmapWidth + size) / 2f, (size + bitmapHeight) / 2f);
        canvas.drawBitmap(bitmap, null, dst, paint);
        blockBitmap.recycle();
        bitmap.recycle();
        DrawUtils.drawBorderClip(context, maxWidth, maxHeight, canvas, info);
        return outputBitmap;
    }

    public static Bitmap drawDividedCountdown(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = adjustHeight(width, itemRemiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, itemRemiWidget);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(0));

        float boxPaddingX = 9f * height / 240f;
        float boxPaddingY = 9f * height / 240f;
        float boxRadius = 5f * height / 240f;
        float digitSize = (57f * height/ 240f);
        String content;

        int[] d = getRemainingDaysHoursMinutes(itemRemiWidget.getTime());
        String day = OtherUtils.padTwoDigits(d[0]);
        String hour = OtherUtils.padTwoDigits(d[1]);
        String minute = OtherUtils.padTwoDigits(d[2]);
        Bitmap layerBitmap = Bitmap.createBitmap(width * 2, height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layerBitmap);
        Rect rect = TextLayoutUtils.fitTextRect((float) width, digitSize, textPaint, "20");
        Rect rectt = TextLayoutUtils.measureTextBounds(day, textPaint, day, 0, rect);
        Rect rectz = TextLayoutUtils.measureTextBounds(hour, textPaint, hour, 0, rectt);
        textPaint.getTextBounds(minute,  0, minute.length(), rectz);

        float dayBoxRight = boxPaddingX + boxPaddingX * 2 + rect.width();
        float hourBoxWidth = boxPaddingX * 2 + rectt.width();
        float minuteBoxWidth = boxPaddingX * 2 + rectz.width();

        float boxBottom = Helpers.setColorThenMultiply(itemRemiWidget, 1, textPaint, height, 77) / 240f + boxPaddingY;

        RectF dayRectF = new RectF(boxPaddingX, boxPaddingY, dayBoxRight, boxBottom);
        layerCanvas.drawRoundRect(dayRectF, boxRadius, boxRadius, textPaint);

        float hourBoxXStart = dayBoxRight + (24f * height/ 240f);
        RectF hourRectF = new RectF(hourBoxXStart, boxPaddingY, hourBoxXStart + hourBoxWidth, boxBottom);
        layerCanvas.drawRoundRect(hourRectF, boxRadius, boxRadius, textPaint);

        float minuteBoxXStart = hourBoxXStart + (24f * height/ 240f) + hourBoxWidth;
        RectF minuteRectF = new RectF(minuteBoxXStart, boxPaddingY, minuteBoxXStart + minuteBoxWidth, boxBottom);
        layerCanvas.drawRoundRect(minuteRectF, boxRadius, boxRadius, textPaint);

        textPaint.clearShadowLayer();

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        Helpers.drawTextAtSum(dayRectF.top, dayRectF.height() / 2f, digitSize / 2f, layerCanvas, day, dayRectF.left + dayRectF.width() / 2f, textPaint);
        float xHourBox = TextLayoutUtils.scaledRectWidth(hourRectF, 2f, hourRectF.left);
        content = hour;
        TextLayoutUtils.drawTextAtHeight(hourRectF, 2f, hourRectF.top, digitSize / 2f, layerCanvas, content, xHourBox, textPaint);

        float xMinuteBox = TextLayoutUtils.scaledRectWidth(minuteRectF, 2f, minuteRectF.left);
        TextLayoutUtils.drawTextAtHeight(minuteRectF, 2f, minuteRectF.top, digitSize / 2f, layerCanvas, minute, xMinuteBox, textPaint);

        content = TimeUtils.getHoursLabel(context, d[0]);

        OtherUtils.applyFontFromAssets(context, textPaint, TextLayoutUtils.applyPaintColorAndText(itemRemiWidget, 1, textPaint, 1));
        TextLayoutUtils.setFittedTextSize(18 * height,240f,  width, textPaint, content );
        Helpers.drawTextAtSum(dayRectF.top, dayRectF.height(), (34 * height / 240f) , layerCanvas, content, dayRectF.left + dayRectF.width() / 2f, textPaint);

        content = context.getString(R.string.hours);
        float xDayBox2 = TextLayoutUtils.scaledRectWidth(hourRectF, 2f, hourRectF.left);
        float yDayBox2 = hourRectF.top;

        layerCanvas.drawText(content, xDayBox2, hourRectF.height() + yDayBox2 + (34 * height / 240f), textPaint);
        content = context.getString(R.string.minutes);
        float xDayBox3 = TextLayoutUtils.scaledRectWidth(minuteRectF, 2f, minuteRectF.left);
        float yDayBox3 = minuteRectF.top;
        layerCanvas.drawText(content, xDayBox3, minuteRectF.height() + yDayBox3 + (34 * height / 240f), textPaint);

        int dividerColor = Color.rgb(
                Math.max(0, Color.red(itemRemiWidget.getColorAt(0)) - 40),
                Math.max(0, Color.green(itemRemiWidget.getColorAt(0)) - 40),
                Math.max(0, Color.blue(itemRemiWidget.getColorAt(0)) - 40)
        );

        float dividerThickness = 3f * height/ 240f;
        float verticalYCenterDayBox1 = TextLayoutUtils.scaledRectHeight(dayRectF, 2f, dayRectF.top);
        float lineHeightOffset = 15f * height/ 240f / 2f;

        textPaint.setStrokeWidth(1.6f * height/ 240f);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        textPaint.setStyle(Paint.Style.FILL);

        layerCanvas.drawRect(dayRectF.left, verticalYCenterDayBox1 - lineHeightOffset, dayRectF.left + dividerThickness, verticalYCenterDayBox1 + lineHeightOffset, textPaint);
        layerCanvas.drawRect(dayRectF.right, verticalYCenterDayBox1 - lineHeightOffset,  dayRectF.right - dividerThickness, verticalYCenterDayBox1 + lineHeightOffset, textPaint);

        textPaint.setColor(dividerColor);
        textPaint.setStyle(Paint.Style.STROKE);
        layerCanvas.drawLine(dayRectF.left, verticalYCenterDayBox1, dayRectF.right, verticalYCenterDayBox1, textPaint );

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        textPaint.setStyle(Paint.Style.FILL);
        layerCanvas.drawRect(hourRectF.left, verticalYCenterDayBox1 - lineHeightOffset, hourRectF.left + dividerThickness, verticalYCenterDayBox1 + lineHeightOffset, textPaint);
        layerCanvas.drawRect(hourRectF.right, verticalYCenterDayBox1 - lineHeightOffset,  hourRectF.right - dividerThickness, verticalYCenterDayBox1 + lineHeightOffset, textPaint);
        textPaint.setColor(dividerColor);
        textPaint.setStyle(Paint.Style.STROKE);
        layerCanvas.drawLine(hourRectF.left, verticalYCenterDayBox1, hourRectF.right, verticalYCenterDayBox1, textPaint );

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        textPaint.setStyle(Paint.Style.FILL);
        layerCanvas.drawRect(minuteRectF.left, verticalYCenterDayBox1 - lineHeightOffset, minuteRectF.left + dividerThickness, verticalYCenterDayBox1 + lineHeightOffset, textPaint);
        layerCanvas.drawRect(minuteRectF.right, verticalYCenterDayBox1 - lineHeightOffset,  minuteRectF.right - dividerThickness, verticalYCenterDayBox1 + lineHeightOffset, textPaint);
        textPaint.setColor(dividerColor);
        textPaint.setStyle(Paint.Style.STROKE);
        layerCanvas.drawLine(minuteRectF.left, verticalYCenterDayBox1, minuteRectF.right, verticalYCenterDayBox1, textPaint );

        int neonColor = Color.rgb(
                Math.min(255, Color.red(itemRemiWidget.getColorAt(0)) + 40),
                Math.min(255, Color.green(itemRemiWidget.getColorAt(0)) + 40),
                Math.min(255, Color.blue(itemRemiWidget.getColorAt(0)) + 40)
        );
        float glowSize = 6.5f * height/ 240f;
        float glowRadius = 10f * height/ 240f;

        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        textPaint.setColor(dividerColor);
        textPaint.setStyle(Paint.Style.FILL);
        layerCanvas.drawRoundRect(
                dayRectF.left - glowSize, dayRectF.top - glowSize,
                minuteRectF.right + glowSize, dayRectF.bottom + glowSize,
                glowRadius, glowRadius, textPaint
        );
        textPaint.setXfermode(null);

        textPaint.setShader(new LinearGradient(
                0, height, width, 0,
                new int[]{itemRemiWidget.getColorAt(0), neonColor}, null,
                Shader.TileMode.REPEAT
        ));

        textPaint.setStyle(Paint.Style.STROKE);
        float breathingRoom = height * 0.5f / 240f + glowSize;
        layerCanvas.drawRoundRect(
                dayRectF.left - breathingRoom,
                dayRectF.top - breathingRoom,
                minuteRectF.right + breathingRoom,
                dayRectF.bottom + breathingRoom,
                glowRadius, glowRadius, textPaint
        );
        textPaint.setShader(null);
        textPaint.setStyle(Paint.Style.FILL);

        Bitmap contentBitmap = BitmapUtils.trimTransparent(layerBitmap);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        int maxContentWidth = width - (width * 40 / 512);

        float targetWidth = Math.min(contentBitmap.getWidth(), maxContentWidth);
        float targetHeight = contentBitmap.getHeight() * targetWidth / contentBitmap.getWidth();

        float targetRectLeft = (width - targetWidth) / 2f;
        float targetRectTop = (height - targetHeight) / 2f;
        float targetRectRight = (targetWidth + width) / 2f;
        float targetRectBottom = (targetHeight + height) / 2f;
        RectF targetRectF = new RectF(targetRectLeft, targetRectTop, targetRectRight, targetRectBottom);
        canvas.drawBitmap(contentBitmap, null, targetRectF, textPaint);

        layerBitmap.recycle();
        contentBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    public static Bitmap drawIconCountdown(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = adjustHeight(width, itemRemiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, itemRemiWidget);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(0));

        float boxPaddingX = 40f * height/ 240f;
        float boxPaddingY = 40f * height/ 240f;
        float boxRadius = 5f * height/ 240f;
        float digitSize = (26f + 1f) * height / 240f;
        float iconSafeWidth = 8f * height/ 240f;
        String content;

        int[] d = getRemainingDaysHoursMinutes(itemRemiWidget.getTime());
        String day = OtherUtils.padTwoDigits(d[0]);
        String hour = OtherUtils.padTwoDigits(d[1]);
        String minute = OtherUtils.padTwoDigits(d[2]);

        int topColor = Color.rgb(
                Math.max(0, Color.red(itemRemiWidget.getColorAt(0)) - 30),
                Math.max(0, Color.green(itemRemiWidget.getColorAt(0)) - 30),
                Math.max(0, Color.blue(itemRemiWidget.getColorAt(0)) - 30)
        );

        Bitmap layerBitmap = Bitmap.createBitmap(width * 2, height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layerBitmap);

        Rect rect = TextLayoutUtils.fitTextRect((float) width, digitSize, textPaint, "20");
        Rect rectt = TextLayoutUtils.measureTextBounds(day, textPaint, day, 0, rect);
        Rect rectz = TextLayoutUtils.measureTextBounds(hour, textPaint, hour, 0, rectt);
        textPaint.getTextBounds(minute,  0, minute.length(), rectz);

        float dayBoxRight = boxPaddingX + iconSafeWidth * 2 + rect.width();
        float hourBoxWidth = iconSafeWidth * 2 + rectt.width();
        float minuteBoxWidth = iconSafeWidth * 2 + rectz.width();

        // Dashed box outlines with a gingerbread man icon at the top left and a snowman at the bottom right
        textPaint.setColor(topColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1.3f * height/240f);
        textPaint.setPathEffect(new DashPathEffect(new float[]{height * 8 / 240f, height * 4 / 240f}, 0));

        Drawable gingerbreadManIconTl = context.getDrawable(R.drawable.gingerbread_man);
        Drawable snowmanIconBr = context.getDrawable(R.drawable.snowman);

        int dayIconWidthTopLeft = (int)(36.96f * height / 240f);
        int dayIconHeightTopLeft = (int)(height * 47.63f / 240f);

        float boxBottom = height * 72 / 240f + boxPaddingY;

        RectF dayRectF = new RectF(boxPaddingX, boxPaddingY, dayBoxRight, boxBottom);
        layerCanvas.drawRoundRect(dayRectF, boxRadius, boxRadius, textPaint);

        float dayIconWidthGingerbreadManIconTl = (int)(29.43f * height / 240f);
        float dayIconHeightGingerbreadManIconTl = (int)(48.31f * height / 240f);

        gingerbreadManIconTl.setBounds(
                (int)(dayRectF.left - 12 * height / 240),
                (int)(dayRectF.top - 24 * height / 240),
                (int)(dayRectF.left - 12 * height / 240 + dayIconWidthGingerbreadManIconTl),
                (int)(dayRectF.top - 24 * height / 240 + dayIconHeightGingerbreadManIconTl)
        );
        gingerbreadManIconTl.draw(layerCanvas);

        snowmanIconBr.setBounds(
                (int)(dayRectF.right - 23 * height / 240),
                (int)(dayRectF.bottom - 29 * height / 240),
                (int)(dayRectF.right - 23 * height / 240 + dayIconWidthTopLeft),
                (int)(dayRectF.bottom - 29 * height / 240 + dayIconHeightTopLeft)
        );
        snowmanIconBr.draw(layerCanvas);

        float hourBoxXStart = dayBoxRight + (43f * height/ 240f);
        RectF hourRectF = new RectF(hourBoxXStart, boxPaddingY, hourBoxXStart + hourBoxWidth, boxBottom);
        layerCanvas.drawRoundRect(hourRectF, boxRadius, boxRadius, textPaint);

        gingerbreadManIconTl.setBounds(
                (int)(hourRectF.left - 12 * height / 240),
                (int)(hourRectF.top - 24 * height / 240),
                (int)(hourRectF.left - 12 * height / 240 + dayIconWidthGingerbreadManIconTl),
                (int)(hourRectF.top - 24 * height / 240 + dayIconHeightGingerbreadManIconTl)
        );
        gingerbreadManIconTl.draw(layerCanvas);

        snowmanIconBr.setBounds(
                (int)(hourRectF.right - 23 * height / 240),
                (int)(hourRectF.bottom - 29 * height / 240),
                (int)(hourRectF.right - 23 * height / 240 + dayIconWidthTopLeft),
                (int)(hourRectF.bottom - 29 * height / 240 + dayIconHeightTopLeft)
        );
        snowmanIconBr.draw(layerCanvas);

        float minuteBoxXStart = hourBoxXStart + hourBoxWidth + (43f * height/ 240f);
        RectF minuteRectF = new RectF(minuteBoxXStart, boxPaddingY, minuteBoxXStart + minuteBoxWidth, boxBottom);
        layerCanvas.drawRoundRect(minuteRectF, boxRadius, boxRadius, textPaint);

        gingerbreadManIconTl.setBounds(
                (int)(minuteRectF.left - 12 * height / 240),
                (int)(minuteRectF.top - 24 * height / 240),
                (int)(minuteRectF.left - 12 * height / 240 + dayIconWidthGingerbreadManIconTl),
                (int)(minuteRectF.top - 24 * height / 240 + dayIconHeightGingerbreadManIconTl)
        );
        gingerbreadManIconTl.draw(layerCanvas);

        snowmanIconBr.setBounds(
                (int)(minuteRectF.right - 23 * height / 240),
                (int)(minuteRectF.bottom - 29 * height / 240),
                (int)(minuteRectF.right - 23 * height / 240 + dayIconWidthTopLeft),
                (int)(minuteRectF.bottom - 29 * height / 240 + dayIconHeightTopLeft)
        );
        snowmanIconBr.draw(layerCanvas);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setPathEffect(null);

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        Helpers.drawTextAtSum(dayRectF.top, dayRectF.height() / 2f, digitSize / 2f, layerCanvas, day, dayRectF.left + dayRectF.width() / 2f, textPaint);
        float xHourBox = TextLayoutUtils.scaledRectWidth(hourRectF, 2f, hourRectF.left);
        content = hour;
        TextLayoutUtils.drawTextAtHeight(hourRectF, 2f, hourRectF.top, digitSize / 2f, layerCanvas, content, xHourBox, textPaint);

        float xMinuteBox = TextLayoutUtils.scaledRectWidth(minuteRectF, 2f, minuteRectF.left);
        TextLayoutUtils.drawTextAtHeight(minuteRectF, 2f, minuteRectF.top, digitSize / 2f, layerCanvas, minute, xMinuteBox, textPaint);

        content = TimeUtils.getHoursLabel(context, d[0]);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(13 * height,240f,  width, textPaint, content );
        Helpers.drawTextAtSum(dayRectF.top, dayRectF.height(), (31 * height / 240f) , layerCanvas, content, dayRectF.left + dayRectF.width() / 2f, textPaint);

        content = context.getString(R.string.hours);
        float xDayBox2 = TextLayoutUtils.scaledRectWidth(hourRectF, 2f, hourRectF.left);
        float yDayBox2 = hourRectF.top;

        layerCanvas.drawText(content, xDayBox2, hourRectF.height() + yDayBox2 + (31 * height / 240f), textPaint);
        content = context.getString(R.string.minutes);
        float xDayBox3 = TextLayoutUtils.scaledRectWidth(minuteRectF, 2f, minuteRectF.left);
        float yDayBox3 = minuteRectF.top;
        layerCanvas.drawText(content, xDayBox3, minuteRectF.height() + yDayBox3 + (31 * height / 240f), textPaint);

        Bitmap contentBitmap = BitmapUtils.trimTransparent(layerBitmap);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float targetW = Math.min(contentBitmap.getWidth(), height * 295 / 240);
        float targetH = contentBitmap.getHeight() * targetW / contentBitmap.getWidth();

        float centerX = height * 346 / 240f;
        float halfW = targetW / 2f;
        float centerY = height * 74 / 240f;
        float halfH = targetH / 2f;
        RectF targetRectF = new RectF(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
        canvas.drawBitmap(contentBitmap, null, targetRectF, textPaint);

        layerBitmap.recycle();
        contentBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    public static Bitmap drawCompactCountdown2(Context context, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, itemRemiWidget);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(0));

        float boxPaddingX = 40f * width/ 240f;
        float boxPaddingY = 40f * width/ 240f;
        float boxRadius = 5f * width/ 240f;
        float digitSize = (26f + 1f) * width / 240f;
        String content;

        int[] d = getRemainingDaysHoursMinutes(itemRemiWidget.getTime());
        String day = OtherUtils.padTwoDigits(d[0]);
        String hour = OtherUtils.padTwoDigits(d[1]);

        int topColor = Color.rgb(
                Math.max(0, Color.red(itemRemiWidget.getColorAt(0)) - 30),
                Math.max(0, Color.green(itemRemiWidget.getColorAt(0)) - 30),
                Math.max(0, Color.blue(itemRemiWidget.getColorAt(0)) - 30)
        );

        Bitmap layerBitmap = Bitmap.createBitmap(width * 2, height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layerBitmap);

        Rect rect = TextLayoutUtils.fitTextRect((float) width, digitSize, textPaint, "20");
        Rect rectt = TextLayoutUtils.measureTextBounds(day, textPaint, day, 0, rect);
        textPaint.getTextBounds(hour,  0, hour.length(), rectt);

        float iconSafeWidth = 8f * width / 240f * 2f;
        float dayBoxRight = boxPaddingX + iconSafeWidth + rect.width();

        // Dashed box outlines with a gingerbread man icon at the top left and a snowman at the bottom right
        textPaint.setColor(topColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1.3f * width/240f);
        textPaint.setPathEffect(new DashPathEffect(new float[]{width * 8 / 240f, width * 4 / 240f}, 0));

        Drawable gingerbreadManIconTl = context.getDrawable(R.drawable.gingerbread_man);
        Drawable snowmanIconBr = context.getDrawable(R.drawable.snowman);

        int dayIconWidthTopLeft = (int)(36.96f * width / 240f);
        int dayIconHeightTopLeft = (int)(47.63f * width / 240f);

        float boxBottom = width * 72 / 240f + boxPaddingY;

        RectF dayRectF = new RectF(boxPaddingX, boxPaddingY, dayBoxRight, boxBottom);
        layerCanvas.drawRoundRect(dayRectF, boxRadius, boxRadius, textPaint);

        float dayIconWidthGingerbreadManIconTl = (int)(29.43f * width / 240f);
        float dayIconHeightGingerbreadManIconTl = (int)(48.31f * width / 240f);

        gingerbreadManIconTl.setBounds(
                (int)(dayRectF.left - 12 * width / 240),
                (int)(dayRectF.top - 24 * width / 240),
                (int)(dayRectF.left - 12 * width / 240 + dayIconWidthGingerbreadManIconTl),
                (int)(dayRectF.top - 24 * width / 240 + dayIconHeightGingerbreadManIconTl)
        );
        gingerbreadManIconTl.draw(layerCanvas);

        snowmanIconBr.setBounds(
                (int)(dayRectF.right - 23 * width / 240),
                (int)(dayRectF.bottom - 29 * width / 240),
                (int)(dayRectF.right - 23 * width / 240 + dayIconWidthTopLeft),
                (int)(dayRectF.bottom - 29 * width / 240 + dayIconHeightTopLeft)
        );
        snowmanIconBr.draw(layerCanvas);

        float hourBoxXStart = width * 43 / 240f + dayBoxRight;
        RectF hourRectF = new RectF(hourBoxXStart, boxPaddingY, iconSafeWidth + hourBoxXStart + rectt.width(), boxBottom);
        layerCanvas.drawRoundRect(hourRectF, boxRadius, boxRadius, textPaint);

        gingerbreadManIconTl.setBounds(
                (int)(hourRectF.left - 12 * width / 240),
                (int)(hourRectF.top - 24 * width / 240),
                (int)(hourRectF.left - 12 * width / 240 + dayIconWidthGingerbreadManIconTl),
                (int)(hourRectF.top - 24 * width / 240 + dayIconHeightGingerbreadManIconTl)
        );
        gingerbreadManIconTl.draw(layerCanvas);

        snowmanIconBr.setBounds(
                (int)(hourRectF.right - 23 * width / 240),
                (int)(hourRectF.bottom - 29 * width / 240),
                (int)(hourRectF.right - 23 * width / 240 + dayIconWidthTopLeft),
                (int)(hourRectF.bottom - 29 * width / 240 + dayIconHeightTopLeft)
        );
        snowmanIconBr.draw(layerCanvas);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setPathEffect(null);

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        Helpers.drawTextAtSum(dayRectF.top, dayRectF.height() / 2f, digitSize / 2f, layerCanvas, day, dayRectF.left + dayRectF.width() / 2f, textPaint);
        float xHourBox = TextLayoutUtils.scaledRectWidth(hourRectF, 2f, hourRectF.left);
        content = hour;
        TextLayoutUtils.drawTextAtHeight(hourRectF, 2f, hourRectF.top, digitSize / 2f, layerCanvas, content, xHourBox, textPaint);

        content = TimeUtils.getHoursLabel(context, d[0]);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(13 * width,240f,  width, textPaint, content );
        Helpers.drawTextAtSum(dayRectF.top, dayRectF.height(), (31 * width / 240f) , layerCanvas, content, dayRectF.left + dayRectF.width() / 2f, textPaint);

        content = context.getString(R.string.hours);
        float xDayBox2 = TextLayoutUtils.scaledRectWidth(hourRectF, 2f, hourRectF.left);
        float yDayBox2 = hourRectF.top;

        layerCanvas.drawText(content, xDayBox2, hourRectF.height() + yDayBox2 + (31 * width / 240f), textPaint);

        Bitmap contentBitmap = BitmapUtils.trimTransparent(layerBitmap);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float targetW = Math.min(contentBitmap.getWidth(), width - width * 20 / 240);
        float targetH = contentBitmap.getHeight() * targetW / contentBitmap.getWidth();

        float cTop = width * 10 / 240f;
        RectF targetRectF = new RectF((width - targetW) / 2f, cTop, (targetW + width) / 2f, targetH + cTop);
        canvas.drawBitmap(contentBitmap, null, targetRectF, textPaint);

        layerBitmap.recycle();
        contentBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    public static Bitmap createWideCountdown(Context context, ItemRemiWidget iw){
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        int Height = adjustHeight(size, iw.getStyle());
        Bitmap bm = Bitmap.createBitmap(size, Height, Bitmap.Config.ARGB_8888);
        Canvas cv = Helpers.canvasWithBackground(bm, context,size, Height, iw);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(0));

        float pad = 4*Height/240f, r = 9*Height/240f;
        float ghs = 12.5f *Height/240;

        float textSize = 36 * Height / 240f;
        int[] time = getRemainingDaysHoursMinutes(iw.getTime());

        String one = OtherUtils.padTwoDigits(time[0]);
        String two = OtherUtils.padTwoDigits(time[1]);
        String three = OtherUtils.padTwoDigits(time[2]);

        Bitmap timeBitmap = Bitmap.createBitmap(size*2, Height, Bitmap.Config.ARGB_8888);
        Canvas timeCanvas = new Canvas(timeBitmap);

        Rect b1 = TextLayoutUtils.fitTextRect(size, textSize, p, "20");
        Rect b2 = TextLayoutUtils.measureTextBounds(one, p, one, 0, b1);
        Rect b3 = TextLayoutUtils.measureTextBounds(two, p, two, 0, b2);
        p.getTextBounds(three, 0, three.length(), b3);

        float bw = ghs * 2f + b1.width();
        float bh = Helpers.setColorThenMultiply(iw, 0,p, Height, 91)/240f;

        RectF r1 = new RectF(pad, pad, pad + bw, pad + bh);
        timeCanvas.drawRoundRect(r1, r, r, p);

        float xNum = 45*Height/240f;
        float Num = pad + bw + xNum;
        RectF r2 = new RectF(Num, pad, Num + ghs * 2 + b2.width(), pad + bh);
        timeCanvas.drawRoundRect(r2, r, r, p);

        float Num2 = pad + bw + xNum + ghs * 2 + b2.width() + xNum;
        RectF r3 = new RectF(Num2, pad, Num2 + ghs * 2 + b3.width(), pad + bh);
        timeCanvas.drawRoundRect(r3, r, r, p);

        p.setColor(iw.getColorAt(1));
        Helpers.drawTextAtSum(r1.top, r1.height() / 2f ,textSize/2f, timeCanvas, one, r1.left + r1.width() / 2f, p);

        float ax = TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left);
        TextLayoutUtils.drawTextAtHeight(r2, 2f, r2.top, textSize/2f, timeCanvas, two, ax, p);

        float bx = TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left);
        TextLayoutUtils.drawTextAtHeight(r3, 2f, r3.top, textSize/2f, timeCanvas, three, bx, p);

        String l1 = TimeUtils.getHoursLabel(context, time[0]);
        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(14 * Height, 240f, size, p, l1);

        Helpers.drawTextAtSum(r1.top, r1.height() ,24 * Height /240f, timeCanvas, l1, r1.left + r1.width() / 2f, p);
        timeCanvas.drawText(context.getString(R.string.hours), TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left), r2.top + r2.height()  + 24 * Height /240f, p);
        timeCanvas.drawText(context.getString(R.string.minutes), TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left), r3.top + r3.height()  + 24 * Height /240f, p);

        float shadowRadius = 1.5f * Height /240f;
        float shadowVertical = 9 * Height /240f;
        float shadowLineY = TextLayoutUtils.scaledRectHeight(r1, 2f, r1.top);

        // DST_OVER paints these bands behind what is already on the canvas
        p.setStyle(Paint.Style.FILL);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        timeCanvas.drawRoundRect(r1.left - shadowRadius, shadowLineY - shadowVertical,
                r1.right + shadowRadius, shadowLineY + shadowVertical, shadowRadius, shadowRadius, p);
        timeCanvas.drawRoundRect(r2.left - shadowRadius, shadowLineY - shadowVertical,
                r2.right + shadowRadius, shadowLineY + shadowVertical, shadowRadius, shadowRadius, p);
        timeCanvas.drawRoundRect(r3.left - shadowRadius, shadowLineY - shadowVertical,
                r3.right + shadowRadius, shadowLineY + shadowVertical, shadowRadius, shadowRadius, p);
        p.setXfermode(null);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.6f * Height /240f);
        p.setAlpha(130);
        timeCanvas.drawLine(r1.left, shadowLineY, r1.right, shadowLineY, p);
        timeCanvas.drawLine(r2.left, shadowLineY, r2.right, shadowLineY, p);
        timeCanvas.drawLine(r3.left, shadowLineY, r3.right, shadowLineY, p);

        p.setStyle(Paint.Style.FILL);
        p.setAlpha(255);

        Bitmap timeTrimmed = BitmapUtils.trimTransparent(timeBitmap);
        p.setFlags(Paint.FILTER_BITMAP_FLAG);

        float drawWidth = Math.min(timeTrimmed.getWidth(), 452f * Height/240f);
        float drawHeight = drawWidth * timeTrimmed.getHeight() / timeTrimmed.getWidth();
        float centerY = 167f * Height/240f;
        cv.drawBitmap(timeTrimmed, null, new RectF(
                (size - drawWidth) / 2f,
                centerY - drawHeight / 2f,
                (size + drawWidth) / 2f,
                centerY + drawHeight / 2f), p);

        timeBitmap.recycle();
        timeTrimmed.recycle();
        DrawUtils.drawBorderClip(context, size, Height, cv,iw);
        return bm;
    }

    public static Bitmap createSquareCountdown(Context context, ItemRemiWidget iw){
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = Helpers.canvasWithBackground(bm, context,size, size, iw);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(0));

        float pad = 4 * size / 240f, r = 9 * size / 240f;
        float ghs = 12.5f * size /240;

        float textSize = 36 * size / 240f;
        int[] time = getRemainingDaysHoursMinutes(iw.getTime());

        String one = OtherUtils.padTwoDigits(time[0]);
        String two = OtherUtils.padTwoDigits(time[1]);
        String three = OtherUtils.padTwoDigits(time[2]);

        Bitmap timeBitmap = Bitmap.createBitmap(size*2, size, Bitmap.Config.ARGB_8888);
        Canvas timeCanvas = new Canvas(timeBitmap);

        Rect b1 = TextLayoutUtils.fitTextRect(size, textSize, p, "20");
        Rect b2 = TextLayoutUtils.measureTextBounds(one, p, one, 0, b1);
        Rect b3 = TextLayoutUtils.measureTextBounds(two, p, two, 0, b2);
        p.getTextBounds(three, 0, three.length(), b3);

        float xWN = 0*textSize/240f + ghs*2f;
        float bh = Helpers.setColorThenMultiply(iw, 0,p, size, 91)/240f;

        RectF r1 = new RectF(pad, pad, pad + xWN + b1.width(), pad + bh);
        timeCanvas.drawRoundRect(r1, r, r, p);

        float xNum = 20*size/240f;
        float Num = pad + xWN + b1.width() + xNum;
        RectF r2 = new RectF(Num, pad, Num + ghs * 2f + b2.width(), pad + bh);
        timeCanvas.drawRoundRect(r2, r, r, p);

        float Num2 = pad + xWN + b1.width() + xNum + ghs * 2f + b2.width() + xNum;
        RectF r3 = new RectF(Num2, pad, Num2 + ghs * 2f + b3.width(), pad + bh);
        timeCanvas.drawRoundRect(r3, r, r, p);

        p.setColor(iw.getColorAt(1));
        Helpers.drawTextAtSum(r1.top, r1.height() / 2f ,textSize/2f, timeCanvas, one, r1.left + r1.width() / 2f, p);

        float ax = TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left);
        TextLayoutUtils.drawTextAtHeight(r2, 2f, r2.top, textSize/2f, timeCanvas, two, ax, p);

        float bx = TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left);
        TextLayoutUtils.drawTextAtHeight(r3, 2f, r3.top, textSize/2f, timeCanvas, three, bx, p);

        String l1 = TimeUtils.getHoursLabel(context, time[0]);
        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(16 * size, 240f, size, p, l1);

        Helpers.drawTextAtSum(r1.top, r1.height() ,24 * size /240f, timeCanvas, l1, r1.left + r1.width() / 2f, p);
        timeCanvas.drawText(context.getString(R.string.hours), TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left), r2.top + r2.height()  + 24 * size /240f, p);
        timeCanvas.drawText(context.getString(R.string.minutes), TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left), r3.top + r3.height()  + 24 * size /240f, p);

        float shadowRadius = 1.5f * size /240f;
        float shadowVertical = 9 * size /240f;
        float shadowLineY = TextLayoutUtils.scaledRectHeight(r1, 2f, r1.top);

        // DST_OVER paints these bands behind what is already on the canvas
        p.setStyle(Paint.Style.FILL);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        timeCanvas.drawRoundRect(r1.left - shadowRadius, shadowLineY - shadowVertical,
                r1.right + shadowRadius, shadowLineY + shadowVertical, shadowRadius, shadowRadius, p);
        timeCanvas.drawRoundRect(r2.left - shadowRadius, shadowLineY - shadowVertical,
                r2.right + shadowRadius, shadowLineY + shadowVertical, shadowRadius, shadowRadius, p);
        timeCanvas.drawRoundRect(r3.left - shadowRadius, shadowLineY - shadowVertical,
                r3.right + shadowRadius, shadowLineY + shadowVertical, shadowRadius, shadowRadius, p);
        p.setXfermode(null);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.6f * size /240f);
        p.setAlpha(130);
        timeCanvas.drawLine(r1.left, shadowLineY, r1.right, shadowLineY, p);
        timeCanvas.drawLine(r2.left, shadowLineY, r2.right, shadowLineY, p);
        timeCanvas.drawLine(r3.left, shadowLineY, r3.right, shadowLineY, p);

        p.setStyle(Paint.Style.FILL);
        p.setAlpha(255);

        Bitmap timeTrimmed = BitmapUtils.trimTransparent(timeBitmap);
        p.setFlags(Paint.FILTER_BITMAP_FLAG);

        float drawWidth = Math.min(timeTrimmed.getWidth(), (float) size - xNum);
        float drawHeight = drawWidth * timeTrimmed.getHeight() / timeTrimmed.getWidth();
        cv.drawBitmap(timeTrimmed, null, new RectF(
                (size - drawWidth) / 2f,
                (size - drawHeight) / 2f + xNum,
                (size + drawWidth) / 2f,
                (size + drawHeight) / 2f + xNum), p);

        timeBitmap.recycle();
        timeTrimmed.recycle();
        DrawUtils.drawBorderClip(context, size, size, cv,iw);
        return bm;
    }

    public static Bitmap createSplitCountdown(Context context, ItemRemiWidget iw){
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = Helpers.canvasWithBackground(bm, context,size, size, iw);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(0));
        p.setColor(iw.getColorAt(0));

        float pad = 16f * size / 240f;
        float textSize = 35f * size / 240f;
        int[] time = getRemainingDateParts(iw.getTime());

        String one = OtherUtils.padTwoDigits(time[0]);
        String two = OtherUtils.padTwoDigits(time[1]);
        String three = OtherUtils.padTwoDigits(time[2]);
        String four = OtherUtils.padTwoDigits(time[3]);
        String five = OtherUtils.padTwoDigits(time[4]);

        Rect bOne = TextLayoutUtils.fitTextRect(size, textSize, p, "20");
        Rect bTwo = TextLayoutUtils.measureTextBounds(one, p, one, 0, bOne);
        Rect bThree = TextLayoutUtils.measureTextBounds(two, p, two, 0, bTwo);
        Rect bFour = TextLayoutUtils.measureTextBounds(three, p, three, 0, bThree);
        Rect bFive = TextLayoutUtils.measureTextBounds(four, p, four, 0, bFour);
        p.getTextBounds(five, 0, five.length(), bFive);

        float b1h = 64f * size / 240f;
        RectF r1 = new RectF(0, 0, 2 * pad +  bOne.width(), b1h);
        RectF r2 = new RectF(r1.right, 0,  r1.right + 2 * pad +  bTwo.width(), b1h);
        RectF r3 = new RectF(r2.right, 0,  r2.right + 2 * pad + bThree.width(), b1h);

        RectF r4 = new RectF(0, 0, 2 * pad +  bOne.width(), b1h);
        RectF r5 = new RectF(r4.right, 0,  r4.right + 2 * pad +  bFive.width(), b1h);

        Bitmap timeBitmap = Bitmap.createBitmap(2*size, size, Bitmap.Config.ARGB_8888);
        Canvas timeCanvas = new Canvas(timeBitmap);

        Bitmap labelBitmap = Bitmap.createBitmap(2*size, size, Bitmap.Config.ARGB_8888);
        Canvas labelCanvas = new Canvas(labelBitmap);

        Helpers.drawTextAtSum(r1.top, r1.height() / 2f ,textSize/2f, timeCanvas, one, r1.left + r1.width() / 2f, p);

        float ax = TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left);
        TextLayoutUtils.drawTextAtHeight(r2, 2f, r2.top, textSize/2f, timeCanvas, two, ax, p);

        float bx = TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left);
        TextLayoutUtils.drawTextAtHeight(r3, 2f, r3.top, textSize/2f, timeCanvas, three, bx, p);

        float cx = TextLayoutUtils.scaledRectWidth(r4, 2f, r4.left);
        TextLayoutUtils.drawTextAtHeight(r4, 2f, r4.top, textSize/2f, labelCanvas, four, cx, p);

        float dx = TextLayoutUtils.scaledRectWidth(r5, 2f, r5.left);
        labelCanvas.drawText(five, dx, r5.top + r5.height() / 2f  + textSize/2f, p);

        float textMargin = 10 * size/240f;

        String str2d = context.getString(time[0] < 2 ? R.string.year : R.string.years);
        String strhh = context.getString(time[1] < 2 ? R.string.month : R.string.months);
        String strmm = TimeUtils.getHoursLabel(context, time[2]);
        String strdate = context.getString(R.string.hours);
        String strtime = context.getString(R.string.minutes);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(1));
        p.setTextSize(ContactUtils.getSingleTextFitSize(size, textMargin, p, strmm));

        timeCanvas.drawText(str2d, TextLayoutUtils.scaledRectWidth(r1, 2f, r1.left), r1.bottom + textMargin, p);
        timeCanvas.drawText(strhh, TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left), r2.bottom + textMargin, p);
        timeCanvas.drawText(strmm, TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left), r3.bottom + textMargin, p);
        labelCanvas.drawText(strdate, TextLayoutUtils.scaledRectWidth(r4, 2f, r4.left), r4.bottom + textMargin, p);
        labelCanvas.drawText(strtime, TextLayoutUtils.scaledRectWidth(r5, 2f, r5.left), r5.bottom + textMargin, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(size/240f);

        timeCanvas.drawLine(r1.right, 0, r1.right, (size*82/240f), p);
        timeCanvas.drawLine(r2.right, 0, r2.right, (size*82/240f), p);
        labelCanvas.drawLine(r4.right, 0, r4.right, (size*82/240f), p);

        p.setStyle(Paint.Style.FILL);

        float gap = size * 8 / 240f;

        Bitmap timeTrimmed = BitmapUtils.trimTransparent(timeBitmap);
        p.setFlags(Paint.FILTER_BITMAP_FLAG);

        float drawWidth = Math.min(timeTrimmed.getWidth(), (float) size * 220f/240f);
        float drawHeight = drawWidth * timeTrimmed.getHeight() / timeTrimmed.getWidth();
        cv.drawBitmap(timeTrimmed, null, new RectF(
                (size - drawWidth) / 2f,
                (size / 2f - drawHeight) / 2f + gap,
                (size + drawWidth) / 2f,
                (drawHeight + size / 2f) / 2f + gap), p);

        timeBitmap.recycle();
        timeTrimmed.recycle();

        Bitmap labelTrimmed = BitmapUtils.trimTransparent(labelBitmap);

        float labelDrawWidth = Math.min(labelTrimmed.getWidth(), (float) size * 220f/240f);
        float labelDrawHeight = labelDrawWidth * labelTrimmed.getHeight() / labelTrimmed.getWidth();
        cv.drawBitmap(labelTrimmed, null, new RectF(
                (size - labelDrawWidth) / 2f,
                (size / 2f - labelDrawHeight) / 2f + size / 2f - gap,
                (size + labelDrawWidth) / 2f,
                (labelDrawHeight + size / 2f) / 2f + size / 2f - gap), p);

        labelBitmap.recycle();
        labelTrimmed.recycle();
        DrawUtils.drawBorderClip(context, size, size, cv,iw);
        return bm;
    }

    /**
     * Flat layout with five columns (years, months, days, hours, minutes), labels under the
     * digits, and thin vertical dividers between columns.
     */
    public static Bitmap createCountdownBitmap2(Context context, ItemRemiWidget item){
        // =========================
        // Render Surface
        // =========================

        int widgetSize = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int heightCountdown = adjustHeight(widgetSize, item.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(widgetSize, heightCountdown, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, widgetSize, heightCountdown, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // =========================
        // Typography
        // =========================

        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));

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

        Rect boundsTextLabel = TextLayoutUtils.fitTextRect(
                (float) widgetSize,     // widgetWidth
                labelTextSize,
                paint,
                "20"
        );

        Rect boundsDay = TextLayoutUtils.measureTextBounds(day, paint, day, 0, boundsTextLabel);

        Rect boundsHour = TextLayoutUtils.measureTextBounds(hour, paint, hour, 0, boundsDay);

        Rect boundsMinute = TextLayoutUtils.measureTextBounds(minute, paint, minute, 0, boundsHour);

        Rect boundsSecond = TextLayoutUtils.measureTextBounds(second, paint, second, 0, boundsMinute);

        paint.getTextBounds(millis, 0, millis.length(), boundsSecond);

        float totalContentHeight = 64f * heightCountdown / 240;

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

        Helpers.drawTextAtSum(rectDay.top, yAxe, yAxe2, offCanvas, day, rectDay.left + (rectDay.width()/2), paint);

        float xAxisHour = TextLayoutUtils.scaledRectWidth(rectHour, 2, rectHour.left);
        TextLayoutUtils.drawTextAtHeight(rectHour, 2, rectHour.top, labelTextSize/2, offCanvas, hour, xAxisHour, paint);

        float xAxisMinute = TextLayoutUtils.scaledRectWidth(rectMinute, 2, rectMinute.left);
        TextLayoutUtils.drawTextAtHeight(rectMinute, 2, rectMinute.top, labelTextSize/2, offCanvas, minute, xAxisMinute, paint);

        float xAxisSecond = TextLayoutUtils.scaledRectWidth(rectSecond, 2, rectSecond.left);
        TextLayoutUtils.drawTextAtHeight(rectSecond, 2, rectSecond.top, labelTextSize/2, offCanvas, second, xAxisSecond, paint);

        float xAxisMilliSecond = TextLayoutUtils.scaledRectWidth(rectMillisecond, 2, rectMillisecond.left);
        TextLayoutUtils.drawTextAtHeight(rectMillisecond, 2, rectMillisecond.top, labelTextSize/2, offCanvas, millis, xAxisMilliSecond, paint);

        // =========================
        // Labels
        // =========================

        String dayLabel = context.getString(
                time[0] < 2 ? R.string.year : R.string.years
        );

        String hourLabel = context.getString(
                time[1] < 2 ? R.string.month : R.string.months
        );

        String minuteLabel = TimeUtils.getHoursLabel(
                context,
                time[2]
        );

        String secondLabel = context.getString(R.string.hours);
        String millisLabel = context.getString(R.string.minutes);

        float labelSize = 10f * heightCountdown / 240;

        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        paint.setTextSize(ContactUtils.getSingleTextFitSize(widgetSize, labelSize, paint, minuteLabel));

        offCanvas.drawText(dayLabel, TextLayoutUtils.scaledRectWidth(rectDay, 2, rectDay.left), rectDay.bottom + labelSize, paint);
        offCanvas.drawText(hourLabel, TextLayoutUtils.scaledRectWidth(rectHour, 2, rectHour.left), rectHour.bottom + labelSize, paint);
        offCanvas.drawText(minuteLabel, TextLayoutUtils.scaledRectWidth(rectMinute, 2, rectMinute.left), rectMinute.bottom + labelSize, paint);
        offCanvas.drawText(secondLabel, TextLayoutUtils.scaledRectWidth(rectSecond, 2, rectSecond.left), rectSecond.bottom + labelSize, paint);
        offCanvas.drawText(millisLabel, TextLayoutUtils.scaledRectWidth(rectMillisecond, 2, rectMillisecond.left), rectMillisecond.bottom + labelSize, paint);

        // =========================
        // Segment dividers
        // =========================

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f * heightCountdown / 240);

        float dividerY = 82f * heightCountdown / 240;

        offCanvas.drawLine(rectDay.right, 0, rectDay.right, dividerY, paint);

        offCanvas.drawLine(rectHour.right, 0, rectHour.right, dividerY, paint);

        offCanvas.drawLine(rectMinute.right, 0, rectMinute.right, dividerY, paint);

        offCanvas.drawLine(rectSecond.right, 0, rectSecond.right, dividerY, paint);

        paint.setStyle(Paint.Style.FILL);

        // =========================
        // Trim Empty Space
        // =========================

        Bitmap finalBitmap = BitmapUtils.trimTransparent(offBitmap);

        // =========================
        // Centered Draw
        // =========================

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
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

        DrawUtils.drawBorderClip(context, widgetSize, heightCountdown, canvas, item);

        return bitmap;
    }

    public static Bitmap createCountdownRoundedBitmap(Context context, ItemRemiWidget i) {

        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int heightCountdown = adjustHeight(width, i.getStyle());

        // =========================
        // Surface Creation
        // =========================

        Bitmap bitmap = Bitmap.createBitmap(width, heightCountdown, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, heightCountdown, i);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        TextLayoutUtils.drawStyledText(i, 0, context, paint, 1);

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

        Rect boundsTextLabel = TextLayoutUtils.fitTextRect((float) width, labelTextSize, paint, "20");

        Rect boundsDay = TextLayoutUtils.measureTextBounds(day, paint, day, 0, boundsTextLabel);

        Rect boundsHour = TextLayoutUtils.measureTextBounds(hour, paint, hour, 0, boundsDay);

        Rect boundsMinute = TextLayoutUtils.measureTextBounds(minute, paint, minute, 0, boundsHour);

        Rect boundsSecond = TextLayoutUtils.measureTextBounds(second, paint, second, 0, boundsMinute);

        paint.getTextBounds(millis, 0, millis.length(), boundsSecond);

        // Soft glow behind the boxes
        paint.setShadowLayer(3f * boxRadius, 0f, 0f, Color.parseColor("#50ffffff"));

        // =========================
        // UNIFORM CAPSULE HEIGHT
        // =========================

        float rect1y2 = digitY + contentPadding;

        // =========================
        // BOX 1 — YEARS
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
        // BOX 2 — MONTHS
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
        // BOX 3 — DAYS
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
        // BOX 4 — HOURS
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
        // BOX 5 — MINUTES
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

        Helpers.drawTextAtSum(rect1.top, rect1.height()/2, labelTextSize/2, offCanvas, day, rect1.left + (rect1.width()/2), paint);

        float xAxisDigit1 = TextLayoutUtils.scaledRectWidth(rect2, 2, rect2.left);
        TextLayoutUtils.drawTextAtHeight(rect2, 2, rect2.top, labelTextSize/2, offCanvas, hour, xAxisDigit1, paint);

        float xAxisDigit2 = TextLayoutUtils.scaledRectWidth(rect3, 2, rect3.left);
        TextLayoutUtils.drawTextAtHeight(rect3, 2, rect3.top, labelTextSize/2, offCanvas, minute, xAxisDigit2, paint);

        float xAxisDigit3 = TextLayoutUtils.scaledRectWidth(rect4, 2, rect4.left);
        TextLayoutUtils.drawTextAtHeight(rect4, 2, rect4.top, labelTextSize/2, offCanvas, second, xAxisDigit3, paint);

        float xAxisDigit4 = TextLayoutUtils.scaledRectWidth(rect5, 2, rect5.left);
        offCanvas.drawText(millis, xAxisDigit4, rect5.height()/2 + rect5.top + labelTextSize/2, paint); //Milli second

        // =========================
        // Labels
        // =========================

        boxPaddingHorizontal = 14f * heightCountdown / 240;

        String daysLabel1 = context.getString(time[0] < 2 ? R.string.year : R.string.years);

        String hoursLabel1 = context.getString(time[1] < 2 ? R.string.month : R.string.months);

        String minutesLabel1 = TimeUtils.getHoursLabel(context, time[2]);

        String secondLabel = context.getString(R.string.hours);
        String millisLabel = context.getString(R.string.minutes);

        OtherUtils.applyFontFromAssets(context, paint, i.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(12*heightCountdown, 240f, width, paint, minutesLabel1);

        offCanvas.drawText(daysLabel1, TextLayoutUtils.scaledRectWidth(rect1, 2, rect1.left), rect3.top - boxPaddingHorizontal, paint);
        offCanvas.drawText(hoursLabel1, TextLayoutUtils.scaledRectWidth(rect2, 2, rect2.left), rect2.top - boxPaddingHorizontal, paint);

        offCanvas.drawText(minutesLabel1, TextLayoutUtils.scaledRectWidth(rect3, 2, rect3.left), rect3.top - boxPaddingHorizontal, paint);

        offCanvas.drawText(secondLabel, TextLayoutUtils.scaledRectWidth(rect4, 2, rect4.left), rect4.top - boxPaddingHorizontal, paint);
        offCanvas.drawText(millisLabel, TextLayoutUtils.scaledRectWidth(rect5, 2, rect5.left), rect5.top - boxPaddingHorizontal, paint);


        // =========================
        // Structural Divider
        // =========================

        /**
         * Divider line Y position
         * Vertical center of the boxes
         */
        float radius = 1.5f*heightCountdown / 240;
        float bandThicknessPx = 6f * heightCountdown / 240;
        float dividerY = TextLayoutUtils.scaledRectHeight(rect3, 2, rect3.top);

        paint.setStyle(Paint.Style.FILL);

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
        paint.setAlpha(60);

        offCanvas.drawLine(rect1.left, dividerY, rect1.right, dividerY, paint);

            offCanvas.drawLine(rect2.left, dividerY, rect2.right, dividerY, paint);

            offCanvas.drawLine(rect3.left, dividerY, rect3.right, dividerY, paint);

            offCanvas.drawLine(rect4.left, dividerY, rect4.right, dividerY, paint);

            offCanvas.drawLine(rect5.left, dividerY, rect5.right, dividerY, paint);

// back to normal fill mode
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);

        // =========================
        // Trim + Centered Draw
        // =========================

        Bitmap finalBitmap = BitmapUtils.trimTransparent(offBitmap);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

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
        finalBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, heightCountdown, canvas, i);
        return bitmap;
    }

    public static Bitmap createCountdownCompactBitmap(Context context, ItemRemiWidget i) {

        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);

        // =========================
        // Render Surface
        // =========================

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, i);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        TextLayoutUtils.drawStyledText(i, 0, context, paint, 1);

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

        Rect boundsDay = TextLayoutUtils.fitTextRect((float) size, labelTextSize, paint, "20");

        Rect boundsHour = TextLayoutUtils.measureTextBounds(day, paint, day, 0, boundsDay);

        Rect boundsMinute = TextLayoutUtils.measureTextBounds(hour, paint, hour, 0, boundsHour);

        paint.getTextBounds(minute, 0, minute.length(), boundsMinute);

        // Soft glow behind the boxes
        paint.setShadowLayer(3f * boxRadius, 0f, 0f, Color.parseColor("#50ffffff"));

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

        paint.setColor(i.getColorAt(0));

        float hoursLabel = TextLayoutUtils.scaledRectWidth(rect2, 2, rect2.left);

        float minutesLabel = TextLayoutUtils.scaledRectWidth(rect3, 2, rect3.left);

        Helpers.drawTextAtSum(rect1.top, rect1.height()/2, labelTextSize/2, offCanvas, day, rect1.left + (rect1.width()/2), paint);

        TextLayoutUtils.drawTextAtHeight(rect2, 2, rect2.top, labelTextSize/2, offCanvas, hour, hoursLabel, paint);

        float minutesLabelY = rect3.height()/2 + rect3.top + labelTextSize/2;
        offCanvas.drawText(minute, minutesLabel, minutesLabelY, paint);

        // =========================
        // Labels
        // =========================

        boxPadding = 14f * size / 240;

        String daysLabel = TimeUtils.getHoursLabel(context, time[0]);

        String hoursLabel3 = context.getString(R.string.hours);

        String minutesLabel1 = context.getString(R.string.minutes);

        OtherUtils.applyFontFromAssets(context, paint, i.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(12*size, 240f, size, paint, daysLabel);

        offCanvas.drawText(daysLabel, TextLayoutUtils.scaledRectWidth(rect1, 2, rect1.left), rect1.top - boxPadding, paint);

        offCanvas.drawText(hoursLabel3, TextLayoutUtils.scaledRectWidth(rect2, 2, rect2.left), rect2.top - boxPadding, paint);

        offCanvas.drawText(minutesLabel1, TextLayoutUtils.scaledRectWidth(rect3, 2, rect3.left), rect3.top - boxPadding, paint);

        // =========================
        // Structural Divider Line
        // =========================

        /**
         * Divider line Y position
         * Vertical center of the boxes
         */
        float radius = 1.5f*size / 240;
        float bandThicknessPx = 6f * size / 240;
        float dividerY = TextLayoutUtils.scaledRectHeight(rect1, 2, rect1.top);

        paint.setStyle(Paint.Style.FILL);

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
        float maxWidth = size - space;
        float finalWidth = Math.min(finalBitmap.getWidth(), maxWidth);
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

    public static Bitmap createCenteredCountdownBitmap(Context context, ItemRemiWidget widget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width; // Symmetrical layout

        // Create bitmap for rendering
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, widget);

        // Initialize Paint object
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set font parameters
        TextLayoutUtils.drawStyledText(widget, 0, context, paint, 1);

        // Sizes scaled to the widget width
        float baseWidth = width;
        float upSize = width * 40 / 240f;
        float space = width * 6 / 240f;
        float textSize = width * 27 / 240f;
        float squareSize = width * 66 / 240f;
        float gap = width * 10 / 240f;

        // Countdown time from the widget
        long remainingTimeMillis = widget.getTime();
        int[] remainingTime = getRemainingDaysHoursMinutes(remainingTimeMillis);

        // Convert time values to strings
        String hourStr = OtherUtils.padTwoDigits(remainingTime[0]);
        String minStr = OtherUtils.padTwoDigits(remainingTime[1]);
        String secStr = OtherUtils.padTwoDigits(remainingTime[2]);

        // Create a temp bitmap for drawing the countdown content
        int contentWidth = width * 2;
        Bitmap newbitmap = Bitmap.createBitmap(contentWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(newbitmap);

        // Measure text dimensions; each call fills the given rect and returns a fresh one
        Rect rect0 = TextLayoutUtils.fitTextRect(baseWidth, textSize, paint, "20");
        Rect rect1 = TextLayoutUtils.measureTextBounds(hourStr, paint, hourStr, 0, rect0);
        Rect rect2 = TextLayoutUtils.measureTextBounds(minStr, paint, minStr, 0, rect1);
        paint.getTextBounds(secStr, 0, secStr.length(), rect2); // Ensure correct width for secStr

        // Calculate the positioning for the countdown squares
        RectF rectF_hour = new RectF(upSize, upSize, upSize + space * 2 + rect0.width(), upSize + squareSize);
        RectF rectF_min = new RectF(rectF_hour.right + gap, upSize, rectF_hour.right + gap + space * 2 + rect1.width(), upSize + squareSize);
        RectF rectF_sec = new RectF(rectF_min.right + gap, upSize, rectF_min.right + gap + space * 2 + rect2.width(), upSize + squareSize);

        // Set color for the countdown text
        paint.setColor(widget.getColorAt(0));

        float textVerticalOffset = textSize / 2; // Calculate vertical center adjustment
        Helpers.drawTextAtSum(rectF_hour.top, rectF_hour.height() / 2, textVerticalOffset, canvas1, hourStr, rectF_hour.left + rectF_hour.width() / 2, paint);  // Center hourStr
        TextLayoutUtils.drawTextAtHeight(rectF_min, 2, rectF_min.top, textVerticalOffset, canvas1, minStr, TextLayoutUtils.scaledRectWidth(rectF_min, 2, rectF_min.left), paint);
        canvas1.drawText(secStr, TextLayoutUtils.scaledRectWidth(rectF_sec, 2, rectF_sec.left), rectF_sec.top + rectF_sec.height() / 2 + textVerticalOffset, paint); // Center secStr

        // Draw separator ":"
        Rect rect5 = new Rect();
        paint.getTextBounds(":", 0, 1, rect5);
        float mm = TextLayoutUtils.scaledRectHeight(rectF_hour, 2, rectF_hour.top);
        float gatemm = rect5.height() / 2f + mm;

        canvas1.drawText(":", (rectF_min.left - rectF_hour.right) / 2 + rectF_hour.right, gatemm, paint);  // After hour
        canvas1.drawText(":", (rectF_sec.left - rectF_min.right) / 2 + rectF_min.right, gatemm, paint);  // After min

        // Draw the "days", "hours", "minutes" labels
        float tipsSpace = width * 3 / 240f;
        String alarmDaysHours = TimeUtils.getHoursLabel(context, remainingTime[0]);
        String alarmHours = context.getString(R.string.hours);
        String alarmMin = context.getString(R.string.minutes);

        // Set the text size for labels like "days"
        TextLayoutUtils.setFittedTextSize(width * 12, 240f, baseWidth, paint, alarmDaysHours);

        // Draw labels under each value
        canvas1.drawText(alarmDaysHours, TextLayoutUtils.scaledRectWidth(rectF_hour, 2, rectF_hour.left), rectF_hour.bottom - tipsSpace, paint);
        canvas1.drawText(alarmHours, TextLayoutUtils.scaledRectWidth(rectF_min, 2, rectF_min.left), rectF_min.bottom - tipsSpace, paint);
        canvas1.drawText(alarmMin, TextLayoutUtils.scaledRectWidth(rectF_sec, 2, rectF_sec.left), rectF_sec.bottom - tipsSpace, paint);

        // Trim the content and draw it scaled onto the widget
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimBitmap = BitmapUtils.trimTransparent(newbitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float newWidth = width * 130 / 240f;
        float newHeight = trimBitmap.getHeight() * newWidth / trimBitmap.getWidth();
        float offsetY = width * 127 / 240f;
        canvas.drawBitmap(trimBitmap, null, new RectF((width - newWidth) / 2f, offsetY, (width + newWidth) / 2f, newHeight + offsetY), paint);

        // Clean up
        newbitmap.recycle();
        trimBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, widget);

        // Return the final bitmap with the countdown
        return bitmap;
    }

    public static Bitmap createRectangularCountdownBitmap(Context context, ItemRemiWidget widget) {
        // Get the widget width and calculate the height based on the style
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = CountdownUtils.adjustHeight(width, widget.getStyle()); // Calculate height based on the width

        // Create the bitmap for the rectangular countdown timer
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, widget);

        // Initialize Paint for text drawing
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set custom font parameters
        TextLayoutUtils.drawStyledText(widget, 0, context, paint, 1);

        // Base dimensions for text and squares
        float rectHeight = height; // Base the design on the height
        float upSize = rectHeight * 40 / 240f; // Up spacing
        float space = rectHeight * 11 / 240f; // Inner text spacing
        float textSize = rectHeight * 36 / 240f; // Text size
        float rectSize = rectHeight * 66 / 240f; // Size of square boxes
        float gap = rectHeight * 10 / 240f; // Gap between boxes

        // Parse time for countdown display
        long timeRemaining = widget.getTime();
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(timeRemaining);

        // Format time values with two digits
        String hourText = OtherUtils.padTwoDigits(timeUnits[0]);
        String minText = OtherUtils.padTwoDigits(timeUnits[1]);
        String secText = OtherUtils.padTwoDigits(timeUnits[2]);

        // Create a temporary bitmap for drawing the text (length double the height)
        int tempWidth = height * 2; // Temporary bitmap width is double the height
        Bitmap tempBitmap = Bitmap.createBitmap(tempWidth, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);

        // Measure the text bounds; each call fills the given rect and returns a fresh one
        Rect hourBounds = TextLayoutUtils.fitTextRect(rectHeight, textSize, paint, "20");
        Rect hourValueBounds = TextLayoutUtils.measureTextBounds(hourText, paint, hourText, 0, hourBounds);
        Rect minValueBounds = TextLayoutUtils.measureTextBounds(minText, paint, minText, 0, hourValueBounds);
        paint.getTextBounds(secText, 0, secText.length(), minValueBounds);

        // Define the positions for hour, min, and sec rectangles
        RectF hourRect = new RectF(upSize, upSize, upSize + space * 2 + hourBounds.width(), upSize + rectSize);
        RectF minRect = new RectF(hourRect.right + gap, upSize, hourRect.right + gap + space * 2 + hourValueBounds.width(), upSize + rectSize);
        RectF secRect = new RectF(minRect.right + gap, upSize, minRect.right + gap + space * 2 + minValueBounds.width(), upSize + rectSize);

        // Set text color
        paint.setColor(widget.getColorAt(0));

        // Draw the three time values
        float textOffsetY = textSize / 2;
        Helpers.drawTextAtSum(hourRect.top, hourRect.height() / 2, textOffsetY, tempCanvas, hourText, hourRect.left + hourRect.width() / 2, paint);
        TextLayoutUtils.drawTextAtHeight(minRect, 2, minRect.top, textOffsetY, tempCanvas, minText, TextLayoutUtils.scaledRectWidth(minRect, 2, minRect.left), paint);
        tempCanvas.drawText(secText, TextLayoutUtils.scaledRectWidth(secRect, 2, secRect.left), secRect.top + secRect.height() / 2 + textOffsetY, paint);

        // Draw colons between the values
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float yMarkAlign = TextLayoutUtils.scaledRectHeight(hourRect, 2, hourRect.top);
        float colonY = yMarkAlign + colonBounds.height() / 2f;

        tempCanvas.drawText(":", (minRect.left - hourRect.right) / 2 + hourRect.right, colonY, paint);  // Between first and second
        tempCanvas.drawText(":", (secRect.left - minRect.right) / 2 + minRect.right, colonY, paint);    // Between second and third

        // Draw labels below the values
        float labelOffsetY = rectHeight * 4 / 240f;
        String labelHours = TimeUtils.getHoursLabel(context, timeUnits[0]);
        String labelMin = context.getString(R.string.hours);
        String labelSec = context.getString(R.string.minutes);

        TextLayoutUtils.setFittedTextSize(height * 15, 240f, rectHeight, paint, labelHours);

        tempCanvas.drawText(labelHours, TextLayoutUtils.scaledRectWidth(hourRect, 2, hourRect.left), hourRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelMin, TextLayoutUtils.scaledRectWidth(minRect, 2, minRect.left), minRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelSec, TextLayoutUtils.scaledRectWidth(secRect, 2, secRect.left), secRect.bottom + labelOffsetY, paint);

        // Prepare for final drawing
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimmedBitmap = BitmapUtils.trimTransparent(tempBitmap); // Trim the temp bitmap to fit the content
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Draw the trimmed bitmap at the bottom-left of the original canvas
        float bitmapWidth = height * 21 / 240f; // Left offset as a ratio of height
        float bottom = rectHeight - height * 8 / 240f; // Bottom padding adjusted by height ratio
        RectF targetRectF = new RectF(bitmapWidth, bottom - trimmedBitmap.getHeight(), bitmapWidth + trimmedBitmap.getWidth(), bottom);

        // Draw the bitmap onto the canvas
        canvas.drawBitmap(trimmedBitmap, null, targetRectF, paint);

        // Clean up bitmaps to free memory
        tempBitmap.recycle();
        trimmedBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, widget);

        // Return the final bitmap
        return bitmap;
    }

    public static Bitmap createLowerCountdownBitmap(Context context, ItemRemiWidget widget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width; // Symmetrical layout

        // Create bitmap for rendering
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, widget);

        // Initialize Paint object
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set font parameters
        TextLayoutUtils.drawStyledText(widget, 0, context, paint, 1);

        // Sizes scaled to the widget width
        float baseWidth = width;
        float upSize = width * 40 / 240f;
        float space = width * 11 / 240f;
        float textSize = width * 37 / 240f;
        float squareSize = width * 66 / 240f;
        float gap = width * 10 / 240f;

        // Countdown time from the widget
        long remainingTimeMillis = widget.getTime();
        int[] remainingTime = getRemainingDaysHoursMinutes(remainingTimeMillis);

        // Convert time values to strings
        String hourStr = OtherUtils.padTwoDigits(remainingTime[0]);
        String minStr = OtherUtils.padTwoDigits(remainingTime[1]);
        String secStr = OtherUtils.padTwoDigits(remainingTime[2]);

        // Create a temp bitmap for drawing the countdown content
        int contentWidth = width * 2;
        Bitmap newbitmap = Bitmap.createBitmap(contentWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(newbitmap);

        // Measure text dimensions; each call fills the given rect and returns a fresh one
        Rect rect0 = TextLayoutUtils.fitTextRect(baseWidth, textSize, paint, "20");
        Rect rect1 = TextLayoutUtils.measureTextBounds(hourStr, paint, hourStr, 0, rect0);
        Rect rect2 = TextLayoutUtils.measureTextBounds(minStr, paint, minStr, 0, rect1);
        paint.getTextBounds(secStr, 0, secStr.length(), rect2); // Ensure correct width for secStr

        // Calculate the positioning for the countdown squares
        RectF rectF_hour = new RectF(upSize, upSize, upSize + space * 2 + rect0.width(), upSize + squareSize);
        RectF rectF_min = new RectF(rectF_hour.right + gap, upSize, rectF_hour.right + gap + space * 2 + rect1.width(), upSize + squareSize);
        RectF rectF_sec = new RectF(rectF_min.right + gap, upSize, rectF_min.right + gap + space * 2 + rect2.width(), upSize + squareSize);

        // Set color for the countdown text
        paint.setColor(widget.getColorAt(0));

        // Calculate vertical text centering
        float textVerticalOffset = textSize / 2;

        Helpers.drawTextAtSum(rectF_hour.top, rectF_hour.height() / 2, textVerticalOffset, canvas1, hourStr, rectF_hour.left + rectF_hour.width() / 2, paint);  // Center hourStr
        TextLayoutUtils.drawTextAtHeight(rectF_min, 2, rectF_min.top, textVerticalOffset, canvas1, minStr, TextLayoutUtils.scaledRectWidth(rectF_min, 2, rectF_min.left), paint);  // Center minStr
        canvas1.drawText(secStr, TextLayoutUtils.scaledRectWidth(rectF_sec, 2, rectF_sec.left), rectF_sec.top + rectF_sec.height() / 2 + textVerticalOffset, paint);  // Center secStr

        // Draw separator ":"
        Rect rect5 = new Rect();
        paint.getTextBounds(":", 0, 1, rect5);
        float mm = TextLayoutUtils.scaledRectHeight(rectF_hour, 2, rectF_hour.top);
        float gatemm = rect5.height() / 2f + mm;

        canvas1.drawText(":", (rectF_min.left - rectF_hour.right) / 2 + rectF_hour.right, gatemm, paint);  // After hour
        canvas1.drawText(":", (rectF_sec.left - rectF_min.right) / 2 + rectF_min.right, gatemm, paint);  // After min

        // Draw the "days", "hours", "minutes" labels
        float tipsSpace = width * 3 / 240f;
        String alarmDaysHours = TimeUtils.getHoursLabel(context, remainingTime[0]);
        String alarmHours = context.getString(R.string.hours);
        String alarmMin = context.getString(R.string.minutes);

        // Set the text size for labels like "days"
        TextLayoutUtils.setFittedTextSize(width * 14, 240f, baseWidth, paint, alarmDaysHours);

        // Draw labels under each value
        canvas1.drawText(alarmDaysHours, TextLayoutUtils.scaledRectWidth(rectF_hour, 2, rectF_hour.left), rectF_hour.bottom + tipsSpace, paint);
        canvas1.drawText(alarmHours, TextLayoutUtils.scaledRectWidth(rectF_min, 2, rectF_min.left), rectF_min.bottom + tipsSpace, paint);
        canvas1.drawText(alarmMin, TextLayoutUtils.scaledRectWidth(rectF_sec, 2, rectF_sec.left), rectF_sec.bottom + tipsSpace, paint);

        // Trim the content and draw it scaled onto the widget
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimBitmap = BitmapUtils.trimTransparent(newbitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float newWidth = width * 195 / 240f;
        float nH = trimBitmap.getHeight() * newWidth / trimBitmap.getWidth();
        float offsetY = width * 160 / 240f;
        canvas.drawBitmap(trimBitmap, null, new RectF((width - newWidth) / 2f, offsetY, (width + newWidth) / 2f, nH + offsetY), paint);

        // Clean up
        newbitmap.recycle();
        trimBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, widget);

        // Return the final bitmap with the countdown
        return bitmap;
    }

    public static Bitmap createRectangularBottomRightCountdownBitmap(Context context, ItemRemiWidget widget) {
        // Get the widget width and calculate the height based on the style
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = CountdownUtils.adjustHeight(width, widget.getStyle()); // Calculate height based on the width

        // Create the bitmap for the rectangular countdown timer
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, widget);

        // Initialize Paint for text drawing
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set custom font parameters
        TextLayoutUtils.drawStyledText(widget, 0, context, paint, 1);

        // Base dimensions for text and squares
        float rectHeight = height; // Base the design on the height
        float upSize = rectHeight * 40 / 240f; // Up spacing
        float space = rectHeight * 11 / 240f; // Inner text spacing
        float textSize = rectHeight * 36 / 240f; // Text size
        float rectSize = rectHeight * 66 / 240f; // Size of square boxes
        float gap = rectHeight * 10 / 240f; // Gap between boxes

        // Parse time for countdown display
        long timeRemaining = widget.getTime();
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(timeRemaining);

        // Format time values with two digits
        String hourText = OtherUtils.padTwoDigits(timeUnits[0]);
        String minText = OtherUtils.padTwoDigits(timeUnits[1]);
        String secText = OtherUtils.padTwoDigits(timeUnits[2]);

        // Create a temporary bitmap for drawing the text (length double the height)
        int tempWidth = height * 2; // Temporary bitmap width is double the height
        Bitmap tempBitmap = Bitmap.createBitmap(tempWidth, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);

        // Measure the text bounds; each call fills the given rect and returns a fresh one
        Rect hourBounds = TextLayoutUtils.fitTextRect(rectHeight, textSize, paint, "20");
        Rect hourValueBounds = TextLayoutUtils.measureTextBounds(hourText, paint, hourText, 0, hourBounds);
        Rect minValueBounds = TextLayoutUtils.measureTextBounds(minText, paint, minText, 0, hourValueBounds);
        paint.getTextBounds(secText, 0, secText.length(), minValueBounds);

        // Define the positions for hour, min, and sec rectangles
        RectF hourRect = new RectF(upSize, upSize, upSize + space * 2 + hourBounds.width(), upSize + rectSize);
        RectF minRect = new RectF(hourRect.right + gap, upSize, hourRect.right + gap + space * 2 + hourValueBounds.width(), upSize + rectSize);
        RectF secRect = new RectF(minRect.right + gap, upSize, minRect.right + gap + space * 2 + minValueBounds.width(), upSize + rectSize);

        // Set text color
        paint.setColor(widget.getColorAt(0));

        // Draw the three time values
        float textOffsetY = textSize / 2;
        Helpers.drawTextAtSum(hourRect.top, hourRect.height() / 2, textOffsetY, tempCanvas, hourText, hourRect.left + hourRect.width() / 2, paint);
        TextLayoutUtils.drawTextAtHeight(minRect, 2, minRect.top, textOffsetY, tempCanvas, minText, TextLayoutUtils.scaledRectWidth(minRect, 2, minRect.left), paint);
        tempCanvas.drawText(secText, TextLayoutUtils.scaledRectWidth(secRect, 2, secRect.left), secRect.top + secRect.height() / 2 + textOffsetY, paint);

        // Draw colons between the values
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float yMarkAlign = TextLayoutUtils.scaledRectHeight(hourRect, 2, hourRect.top);
        float colonY = yMarkAlign + colonBounds.height() / 2f;

        tempCanvas.drawText(":", (minRect.left - hourRect.right) / 2 + hourRect.right, colonY, paint);  // Between first and second
        tempCanvas.drawText(":", (secRect.left - minRect.right) / 2 + minRect.right, colonY, paint);    // Between second and third

        // Draw labels below the values
        float labelOffsetY = rectHeight * 4 / 240f;
        String labelHours = TimeUtils.getHoursLabel(context, timeUnits[0]);
        String labelMin = context.getString(R.string.hours);
        String labelSec = context.getString(R.string.minutes);

        TextLayoutUtils.setFittedTextSize(height * 15, 240f, rectHeight, paint, labelHours);

        tempCanvas.drawText(labelHours, TextLayoutUtils.scaledRectWidth(hourRect, 2, hourRect.left), hourRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelMin, TextLayoutUtils.scaledRectWidth(minRect, 2, minRect.left), minRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelSec, TextLayoutUtils.scaledRectWidth(secRect, 2, secRect.left), secRect.bottom + labelOffsetY, paint);

        // Prepare for final drawing
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimmedBitmap = BitmapUtils.trimTransparent(tempBitmap); // Trim the temp bitmap to fit the content
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Draw the trimmed bitmap onto the bottom right corner of the original canvas
        float right = width - height * 24 / 240f; // Right padding as a ratio of height
        float bottom = rectHeight - height * 8 / 240f; // Keep the bottom padding based on height-to-height ratio

        // Draw at the bottom-right corner with dynamic padding
        RectF targetRectF = new RectF(right - trimmedBitmap.getWidth(), bottom - trimmedBitmap.getHeight(), right, bottom);
        canvas.drawBitmap(trimmedBitmap, null, targetRectF, paint);

        // Clean up bitmaps to free memory
        tempBitmap.recycle();
        trimmedBitmap.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, widget);

        // Return the final bitmap
        return bitmap;
    }
}
