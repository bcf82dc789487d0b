package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextRect;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;

/**
 * Renders the countdown widget styles into bitmaps. Each style draws the three numbers, colons and
 * labels onto a scratch bitmap, crops it, then places it on the widget canvas.
 */
public class CountdownUtils {

    /**
     * Style one is widgetRound wide and widgetHeight tall. The countdown block is placed unscaled
     * toward the bottom-left. The caller owns the returned bitmap.
     */
    public static Bitmap drawCountdownStyleOne(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        int widgetRound = f.d(context, 7, min, max);
        int widgetHeight = adjustHeight(widgetRound, item.getStyle());
        Bitmap widgetBmp = Bitmap.createBitmap(widgetRound, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(widgetBmp, context, widgetRound, widgetHeight, item);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.applyTextStyle(item, 0, context, textPaint, 1);
        // 2. Start countdown

        float fontsize = widgetHeight * 40f / 240f;
        // Together with fontsize above, every size is a fraction of a 240-unit reference height,
        // so the layout scales with widgetHeight. At 240 the first box spans y 40 to 106 and boxes
        // sit 10 apart. Here fontsize is only the top-left offset of the first box, not a text
        // size.
        float padding = widgetHeight * 11f / 240f;
        float boxTxtHeight = widgetHeight * 36f / 240f;
        float boxHeight = widgetHeight * 66f / 240f;
        float gapBoxs = widgetHeight * 10 / 240f;


        // Index 0 fills the first box (hh), 1 the second (mm) and 2 the third (ss). The labels
        // below follow the same order.
        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.addNumber(dHM[0]);
        String mm = OtherUtils.addNumber(dHM[1]);
        String ss = OtherUtils.addNumber(dHM[2]);


        // The scratch canvas is twice as wide as it is tall, leaving room for three boxes side by
        // side. trimTransparent later crops it to the drawn pixels, and placement uses that
        // cropped size.
        int widthCanvas = widgetHeight * 2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);

        // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(widgetHeight, boxTxtHeight, textPaint, "20");
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh, 0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        // getTextBounds overwrites rectMinute in place. From here on it holds the bounds of ss, so
        // the third box is sized to the ss text, not to mm.
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding * 2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right + gapBoxs, fontsize, boxDate.right + gapBoxs + padding * 2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right + gapBoxs, fontsize, boxHour.right + gapBoxs + padding * 2 + rectMinute.width(),
                fontsize + boxHeight);

        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        f.w(boxDate.top, boxDate.height() / 2, boxTxtHeight / 2, canvasT, hh,
                boxDate.left + boxDate.width() / 2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);
        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight / 2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        // Baseline is the box's vertical centre plus half of boxTxtHeight, so the digits sit
        // centred. At height 240 that is 40 + 33 + 18 = 91.
        canvasT.drawText(ss, xMS, boxMinuS.top + boxMinuS.height() / 2 + boxTxtHeight / 2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        // The colon is measured at the number size, before the labels resize the paint. Adding
        // half its glyph height to the baseline puts the colon's middle near the line from
        // scaledRectHeight.
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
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
        // This shrinks the paint for the labels. The numbers and colons were drawn earlier at the
        // measured size, so they must stay before this call.
        TextLayoutUtils.setFittedTextSize(widgetHeight * 15, 240f, widgetHeight, textPaint, TxtDay);
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);
        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        float xPositionTxt = widgetHeight * 43f / 240f;
        // The bottom edge of the block sits 20/240 of the height above the widget bottom. The left
        // edge is at 43/240, so at height 240 the block starts at x 43 and ends at y 220.
        float yPositionTxt = widgetHeight - widgetHeight * 20f / 240f;
        // The setFlags call above replaces the whole flag set, so only bitmap filtering applies to
        // this draw. The trimmed block is drawn at its own pixel size, with no scaling.
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt - trimmed.getHeight(),
                        xPositionTxt + trimmed.getWidth(), yPositionTxt), textPaint);
        // Both scratch bitmaps are recycled only after drawBitmap has painted into widgetBmp.
        // Recycling either one earlier would break that draw. widgetBmp itself is returned and
        // stays alive.
        bmp.recycle();
        trimmed.recycle();
        // This runs last so it applies after all content is on the canvas.
        DrawUtils.drawBorderClip(context, widgetRound, widgetHeight, canvas, item);
        return widgetBmp;
    }

    /**
     * Style two is a square wh by wh over the light frame. The countdown is scaled to 115/240 of
     * the width and centred, with an optional note above it.
     */
    public static Bitmap drawCountdownStyleTwo(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        int wh = f.d(context, 7, min, max);
        Bitmap widgetBmp = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(widgetBmp, context, wh, wh, item);
        // The frame is painted before any text, so the countdown and note end up on top of it.
        Drawable drawable = context.getDrawable(R.drawable.ic_frame_widget_light);
        drawable.setBounds(0, 0, wh, wh);
        drawable.draw(canvas);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.applyTextStyle(item, 0, context, textPaint, 1);
        // 2. Start countdown
        float fontsize = wh*40f/240f;
        float padding = wh*11f/240f;
        float boxTxtHeight = wh*37f/240f;
        float boxHeight = wh*66f/240f;
        float gapBoxs = wh*10/240f;

        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.addNumber(dHM[0]);
        String mm = OtherUtils.addNumber(dHM[1]);
        String ss = OtherUtils.addNumber(dHM[2]);
        int widthCanvas = wh*2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, wh, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);
         // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(wh, boxTxtHeight, textPaint, "20");
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh,0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        // From here rectMinute holds the bounds of ss, which sizes the third box.
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding*2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right+gapBoxs, fontsize, boxDate.right +gapBoxs+ padding*2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right+gapBoxs, fontsize, boxHour.right+gapBoxs + padding*2 + rectMinute.width(),
                fontsize + boxHeight);

        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        f.w(boxDate.top, boxDate.height()/2, boxTxtHeight/2, canvasT, hh,
                boxDate.left + boxDate.width()/2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);

        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight/2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        canvasT.drawText(ss, xMS, boxMinuS.top+ boxMinuS.height()/2+boxTxtHeight/2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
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
        TextLayoutUtils.setFittedTextSize(wh*14, 240f, wh, textPaint, TxtDay);
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);

        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // After the setFlags call above, only bitmap filtering is set on this paint for the scaled
        // draw and the note text.
        float scaleXrate = 115f/240f;
        float scaleX = wh*scaleXrate;
        // The height keeps the trimmed image's aspect ratio. At wh 240 the width is 115; a 300x100
        // trimmed image then becomes about 115x38.3.
        float scaleY = (scaleX*trimmed.getHeight())/trimmed.getWidth();
        float xPositionTxt = (wh-scaleX)/2;
        // The countdown's top edge is at 131/240 of wh, in the lower half. The note is placed
        // higher, around 53/240.
        float yPositionTxt = 131f*wh/240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt, xPositionTxt + scaleX,
                        yPositionTxt+ scaleY), textPaint);

        bmp.recycle();
        trimmed.recycle();



        // The note uses font and colour index 1, while the countdown uses index 0.
        OtherUtils.applyFontFromAssets(context, textPaint, item.getFontAt(1));
        textPaint.setColor(item.getColorAt(1));
        // Nothing is drawn for a null or empty note.
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            TextRect txtBitmap = TextLayoutUtils.createTextRect(wh*item.getStepPhotoAtLeastOne(),
                    240f,textPaint,textPaint );
            String note = item.getNote();
            // These sizes use integer math and truncate. At wh 300 they give 185 and 88.
            txtBitmap.layout(148 * wh / 240, 71 * wh / 240, note);
            // With CENTER alignment and x at wh/2, the note is centred horizontally.
            txtBitmap.draw(canvas, wh / 2, 53 * wh / 240);
        }

        DrawUtils.drawBorderClip(context, wh, wh, canvas, item);

        return widgetBmp;
    }
    /**
     * Style three uses the same layout as style one, but the block is centred horizontally.
     */
    public static Bitmap drawCountdownStyleThree(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        int widgetRound = f.d(context, 7, min, max);
        int widgetHeight = adjustHeight(widgetRound, item.getStyle());
        Bitmap widgetBmp = Bitmap.createBitmap(widgetRound, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(widgetBmp, context, widgetRound, widgetHeight, item);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.applyTextStyle(item, 0, context, textPaint, 1);
        // 2. Start countdown

        float fontsize = widgetHeight * 40f / 240f;
        float padding = widgetHeight * 11f / 240f;
        float boxTxtHeight = widgetHeight * 36f / 240f;
        float boxHeight = widgetHeight * 66f / 240f;
        float gapBoxs = widgetHeight * 10 / 240f;


        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.addNumber(dHM[0]);
        String mm = OtherUtils.addNumber(dHM[1]);
        String ss = OtherUtils.addNumber(dHM[2]);


        int widthCanvas = widgetHeight * 2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);

        // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(widgetHeight, boxTxtHeight, textPaint, "20");
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh, 0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        // From here rectMinute holds the bounds of ss, which sizes the third box.
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding * 2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right + gapBoxs, fontsize, boxDate.right + gapBoxs + padding * 2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right + gapBoxs, fontsize, boxHour.right + gapBoxs + padding * 2 + rectMinute.width(),
                fontsize + boxHeight);

        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        f.w(boxDate.top, boxDate.height() / 2, boxTxtHeight / 2, canvasT, hh,
                boxDate.left + boxDate.width() / 2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);
        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight / 2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        canvasT.drawText(ss, xMS, boxMinuS.top + boxMinuS.height() / 2 + boxTxtHeight / 2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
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
        TextLayoutUtils.setFittedTextSize(widgetHeight * 15, 240f, widgetHeight, textPaint, TxtDay);
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);

        textPaint.setStyle(Paint.Style.FILL);
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);
        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The block is centred horizontally on the widget width. At widgetRound 480 with a
        // 300-wide trimmed block, x is 90. Its bottom sits 22/240 of the height above the widget
        // bottom.
        float xPositionTxt = (widgetRound - trimmed.getWidth()) / 2f;
        float yPositionTxt = widgetHeight - widgetHeight * 22f / 240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt - trimmed.getHeight(),
                        xPositionTxt + trimmed.getWidth(), yPositionTxt), textPaint);
        bmp.recycle();
        trimmed.recycle();
        DrawUtils.drawBorderClip(context, widgetRound, widgetHeight, canvas, item);
        return widgetBmp;
    }
    /**
     * Style four is like style two but uses the dark frame. The countdown sits near the top and
     * the optional note is placed lower down.
     */
    public static Bitmap drawCountdownStyleFour(Context context, ItemRemiWidget item) {

        int min = 10, max = 1000;
        int wh = f.d(context, 7, min, max);
        Bitmap widgetBmp = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(widgetBmp, context, wh, wh, item);
        Drawable drawable = context.getDrawable(R.drawable.ic_frame_widget_dark);
        drawable.setBounds(0, 0, wh, wh);
        drawable.draw(canvas);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.applyTextStyle(item, 0, context, textPaint, 1);
        // 2. Start countdown
        float fontsize = wh*40f/240f;
        float padding = wh*11f/240f;
        float boxTxtHeight = wh*37f/240f;
        float boxHeight = wh*66f/240f;
        float gapBoxs = wh*10/240f;

        int[] dHM = getRemainingDaysHoursMinutes(item.getTime());
        String hh = OtherUtils.addNumber(dHM[0]);
        String mm = OtherUtils.addNumber(dHM[1]);
        String ss = OtherUtils.addNumber(dHM[2]);
        int widthCanvas = wh*2;
        Bitmap bmp = Bitmap.createBitmap(widthCanvas, wh, Bitmap.Config.ARGB_8888);
        Canvas canvasT = new Canvas(bmp);
        // Measure character heights
        Rect rect = TextLayoutUtils.fitTextRect(wh, boxTxtHeight, textPaint, "20");
        Rect rectHour = TextLayoutUtils.measureTextBounds(hh, textPaint, hh,0, rect);
        Rect rectMinute = TextLayoutUtils.measureTextBounds(mm, textPaint, mm, 0, rectHour);
        // From here rectMinute holds the bounds of ss, which sizes the third box.
        textPaint.getTextBounds(ss, 0, ss.length(), rectMinute);
        RectF boxDate = new RectF(fontsize, fontsize, fontsize + padding*2 + rect.width(),
                fontsize + boxHeight);
        RectF boxHour = new RectF(boxDate.right+gapBoxs, fontsize, boxDate.right +gapBoxs+ padding*2 + rectHour.width(),
                fontsize + boxHeight);
        RectF boxMinuS = new RectF(boxHour.right+gapBoxs, fontsize, boxHour.right+gapBoxs + padding*2 + rectMinute.width(),
                fontsize + boxHeight);
        // 3. Draw number + text on box
        textPaint.setColor(item.getColorAt(0));
        f.w(boxDate.top, boxDate.height()/2, boxTxtHeight/2, canvasT, hh,
                boxDate.left + boxDate.width()/2, textPaint);
        float xHour = TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left);
        TextLayoutUtils.drawTextAtHeight(boxHour, 2f, boxHour.top, boxTxtHeight/2, canvasT, mm, xHour, textPaint);
        float xMS = TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left);
        canvasT.drawText(ss, xMS, boxMinuS.top+ boxMinuS.height()/2+boxTxtHeight/2, textPaint);
        Rect rect1 = new Rect();
        String symbol = ":";
        textPaint.getTextBounds(symbol, 0, symbol.length(), rect1);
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
        TextLayoutUtils.setFittedTextSize(wh*14, 240f, wh, textPaint, TxtDay);
        canvasT.drawText(TxtDay, TextLayoutUtils.scaledRectWidth(boxDate, 2f, boxDate.left), boxDate.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtHour, TextLayoutUtils.scaledRectWidth(boxHour, 2f, boxHour.left), boxHour.bottom + textSizeTop, textPaint);
        canvasT.drawText(TxtMinute, TextLayoutUtils.scaledRectWidth(boxMinuS, 2f, boxMinuS.left), boxMinuS.bottom + textSizeTop, textPaint);
        Bitmap trimmed = BitmapUtils.trimTransparent(bmp);

        // 4. Draw text to Bitmap
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The countdown is scaled to 101/240 of the widget width and centred. Its height follows
        // the trimmed aspect ratio.
        float scaleXrate = 101f/240f;
        float scaleX = wh*scaleXrate;
        float scaleY = (scaleX*trimmed.getHeight())/trimmed.getWidth();
        float xPositionTxt = (wh-scaleX)/2;
        // The top edge is at 45/240 of wh. The note below is drawn starting around 91/240.
        float yPositionTxt = 45f*wh/240f;
        canvas.drawBitmap(trimmed, null,
                new RectF(xPositionTxt, yPositionTxt, xPositionTxt + scaleX,
                        yPositionTxt+ scaleY), textPaint);
        bmp.recycle();
        trimmed.recycle();
        OtherUtils.applyFontFromAssets(context, textPaint, item.getFontAt(1));
        textPaint.setColor(item.getColorAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            TextRect txtBitmap = TextLayoutUtils.createTextRect(wh*item.getStepPhotoAtLeastOne(),
                    240f,textPaint,textPaint );
            String note = item.getNote();
            // Integer math truncates here: at wh 300 these give 167 and 97.
            txtBitmap.layout(134 * wh / 240, 78 * wh / 240, note);
            txtBitmap.draw(canvas, wh / 2, 91 * wh / 240);
        }

        DrawUtils.drawBorderClip(context, wh, wh, canvas, item);

        return widgetBmp;
    }

}
