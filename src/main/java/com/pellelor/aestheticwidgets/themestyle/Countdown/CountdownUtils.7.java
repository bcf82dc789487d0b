package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;

/**
 * Every size is given in units of a 240-unit reference, scaled by the height (or by the width in
 * the square variant). For example, at height 480 a 57-unit digit size becomes 114 px.
 */
public class CountdownUtils {
    /**
     * Draws days, hours and minutes in three rounded boxes with midline dividers, a glow behind
     * them and a gradient outline. The result is built on an oversized layer, trimmed, then fitted
     * and centered in the widget bitmap.
     */
    public static Bitmap drawDividedCountdown(Context context, ItemRemiWidget itemRemiWidget) {
        int width = f.d(context, 7, 10, 1000);
        int height = adjustHeight(width, itemRemiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, itemRemiWidget);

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
        // The layer is twice the widget width so a row of boxes wider than the widget is not
        // clipped. It is trimmed and scaled down into the widget afterwards.
        Bitmap layerBitmap = Bitmap.createBitmap(width * 2, height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layerBitmap);
        Rect rect = TextLayoutUtils.measureTextBounds((float) width, digitSize, textPaint, "20");
        Rect rectt = TextLayoutUtils.fillBoundsAndCreateRect(day, textPaint, day, 0, rect);
        Rect rectz = TextLayoutUtils.fillBoundsAndCreateRect(hour, textPaint, hour, 0, rectt);
        // getTextBounds overwrites rectz with the minute string's bounds, and those bounds size
        // the minute box below.
        textPaint.getTextBounds(minute,  0, minute.length(), rectz);

        // The left padding also offsets the box from the layer edge, so the day box is 2 ×
        // boxPaddingX wider than its digits. At height 240 it spans 9 to 27 + digit width.
        float dayBoxRight = boxPaddingX + boxPaddingX * 2 + rect.width();
        float hourBoxWidth = boxPaddingX * 2 + rectt.width();
        float minuteBoxWidth = boxPaddingX * 2 + rectz.width();

        float boxBottom = f.e(itemRemiWidget, 1, textPaint, height, 77) / 240f + boxPaddingY;

        RectF dayRectF = new RectF(boxPaddingX, boxPaddingY, dayBoxRight, boxBottom);
        layerCanvas.drawRoundRect(dayRectF, boxRadius, boxRadius, textPaint);

        float hourBoxXStart = dayBoxRight + (24f * height/ 240f);
        RectF hourRectF = new RectF(hourBoxXStart, boxPaddingY, hourBoxXStart + hourBoxWidth, boxBottom);
        layerCanvas.drawRoundRect(hourRectF, boxRadius, boxRadius, textPaint);

        float minuteBoxXStart = hourBoxXStart + (24f * height/ 240f) + hourBoxWidth;
        RectF minuteRectF = new RectF(minuteBoxXStart, boxPaddingY, minuteBoxXStart + minuteBoxWidth, boxBottom);
        layerCanvas.drawRoundRect(minuteRectF, boxRadius, boxRadius, textPaint);

        // Digits and labels are drawn without any shadow layer left on the paint.
        textPaint.clearShadowLayer();

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        f.w(dayRectF.top, dayRectF.height() / 2f, digitSize / 2f, layerCanvas, day, dayRectF.left + dayRectF.width() / 2f, textPaint);
        float xHourBox = TextLayoutUtils.centerX(hourRectF, 2f, hourRectF.left);
        content = hour;
        TextLayoutUtils.drawTextInBox(hourRectF, 2f, hourRectF.top, digitSize / 2f, layerCanvas, content, xHourBox, textPaint);

        float xMinuteBox = TextLayoutUtils.centerX(minuteRectF, 2f, minuteRectF.left);
        TextLayoutUtils.drawTextInBox(minuteRectF, 2f, minuteRectF.top, digitSize / 2f, layerCanvas, minute, xMinuteBox, textPaint);

        content = TimeUtils.getDayLabel(context, d[0]);

        OtherUtils.applyFontFromAssets(context, textPaint, TextLayoutUtils.applyColorAndGetFont(itemRemiWidget, 1, textPaint, 1));
        TextLayoutUtils.fitTextSize(18 * height,240f,  width, textPaint, content );
        // The hours and minutes labels below reuse the font, size and color left here, so changing
        // this label's styling changes all three.
        f.w(dayRectF.top, dayRectF.height(), (34 * height / 240f) , layerCanvas, content, dayRectF.left + dayRectF.width() / 2f, textPaint);

        content = context.getString(R.string.hours);
        float xDayBox2 = TextLayoutUtils.centerX(hourRectF, 2f, hourRectF.left);
        float yDayBox2 = hourRectF.top;

        layerCanvas.drawText(content, xDayBox2, hourRectF.height() + yDayBox2 + (34 * height / 240f), textPaint);
        content = context.getString(R.string.minutes);
        float xDayBox3 = TextLayoutUtils.centerX(minuteRectF, 2f, minuteRectF.left);
        float yDayBox3 = minuteRectF.top;
        layerCanvas.drawText(content, xDayBox3, minuteRectF.height() + yDayBox3 + (34 * height / 240f), textPaint);

        // Each channel is darkened by 40 and clamped at 0, and the result is always opaque. For
        // example, (30, 120, 200) becomes (0, 80, 160).
        int dividerColor = Color.rgb(
                Math.max(0, Color.red(itemRemiWidget.getColorAt(0)) - 40),
                Math.max(0, Color.green(itemRemiWidget.getColorAt(0)) - 40),
                Math.max(0, Color.blue(itemRemiWidget.getColorAt(0)) - 40)
        );

        float dividerThickness = 3f * height/ 240f;
        float verticalYCenterDayBox1 = TextLayoutUtils.centerY(dayRectF, 2f, dayRectF.top);
        float lineHeightOffset = 15f * height/ 240f / 2f;

        // This stroke width only matters for the drawLine calls. The single paint is switched
        // between FILL for the edge tabs and STROKE for the lines, so each block resets both color
        // and style.
        textPaint.setStrokeWidth(1.6f * height/ 240f);
        textPaint.setColor(itemRemiWidget.getColorAt(0));
        textPaint.setStyle(Paint.Style.FILL);

        // Each tab is 2 × lineHeightOffset, 15 units tall, centered on the day box's midline. All
        // three boxes share the same top and bottom, so this midline works for every box.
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

        // Each channel is brightened by 40 and clamped at 255, always opaque. For example, (230,
        // 120, 200) becomes (255, 160, 240).
        int neonColor = Color.rgb(
                Math.min(255, Color.red(itemRemiWidget.getColorAt(0)) + 40),
                Math.min(255, Color.green(itemRemiWidget.getColorAt(0)) + 40),
                Math.min(255, Color.blue(itemRemiWidget.getColorAt(0)) + 40)
        );
        float glowSize = 6.5f * height/ 240f;
        float glowRadius = 10f * height/ 240f;

        // DST_OVER puts the glow behind everything already on the layer, so it must come after the
        // boxes, digits and dividers. The mode is cleared right after so later strokes paint on
        // top again.
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        textPaint.setColor(dividerColor);
        textPaint.setStyle(Paint.Style.FILL);
        layerCanvas.drawRoundRect(
                dayRectF.left - glowSize, dayRectF.top - glowSize,
                minuteRectF.right + glowSize, dayRectF.bottom + glowSize,
                glowRadius, glowRadius, textPaint
        );
        textPaint.setXfermode(null);

        // The gradient runs from the bottom-left to the top-right of the widget width. With REPEAT
        // it restarts past that span on the wider layer.
        textPaint.setShader(new LinearGradient(
                0, height, width, 0,
                new int[]{itemRemiWidget.getColorAt(0), neonColor}, null,
                Shader.TileMode.REPEAT
        ));

        textPaint.setStyle(Paint.Style.STROKE);
        // The outline sits half a unit outside the glow. At height 240 that is 7 units beyond each
        // box edge against the glow's 6.5.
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

        Bitmap contentBitmap = BitmapUtils.trimBitmap(layerBitmap);
        // setFlags replaces every flag, so anti-aliasing is dropped and only bitmap filtering
        // applies when the trimmed layer is scaled.
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Integer division leaves a margin of about 40/512 of the width. For example, width 1000
        // gives 922.
        int maxContentWidth = width - (width * 40 / 512);

        // Content is only ever shrunk, never enlarged. The height follows the same ratio to keep
        // the aspect.
        float targetWidth = Math.min(contentBitmap.getWidth(), maxContentWidth);
        float targetHeight = contentBitmap.getHeight() * targetWidth / contentBitmap.getWidth();

        // This centers the content both ways. The right edge, (targetWidth + width) / 2, equals
        // left + targetWidth.
        float targetRectLeft = (width - targetWidth) / 2f;
        float targetRectTop = (height - targetHeight) / 2f;
        float targetRectRight = (targetWidth + width) / 2f;
        float targetRectBottom = (targetHeight + height) / 2f;
        RectF targetRectF = new RectF(targetRectLeft, targetRectTop, targetRectRight, targetRectBottom);
        canvas.drawBitmap(contentBitmap, null, targetRectF, textPaint);

        // Both intermediate bitmaps are released here and must not be touched after this point.
        layerBitmap.recycle();
        contentBitmap.recycle();

        // Decorations are drawn last so they sit above the countdown content.
        DrawUtils.drawDecorations(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * Draws days, hours and minutes in dashed boxes, each with a gingerbread man at its top-left
     * and a snowman at its bottom-right. The content is placed at a fixed point right of center
     * near the top.
     */
    public static Bitmap drawIconCountdown(Context context, ItemRemiWidget itemRemiWidget) {
        int width = f.d(context, 7, 10, 1000);
        int height = adjustHeight(width, itemRemiWidget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, itemRemiWidget);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(0));

        // The 40-unit offset keeps the gingerbread man, which starts 12 units left and 24 units
        // above each box corner, at positive layer coordinates.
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

        Rect rect = TextLayoutUtils.measureTextBounds((float) width, digitSize, textPaint, "20");
        Rect rectt = TextLayoutUtils.fillBoundsAndCreateRect(day, textPaint, day, 0, rect);
        Rect rectz = TextLayoutUtils.fillBoundsAndCreateRect(hour, textPaint, hour, 0, rectt);
        textPaint.getTextBounds(minute,  0, minute.length(), rectz);

        // Inside each box the padding is iconSafeWidth on each side. boxPaddingX only offsets the
        // day box from the layer edge.
        float dayBoxRight = boxPaddingX + iconSafeWidth * 2 + rect.width();
        float hourBoxWidth = iconSafeWidth * 2 + rectt.width();
        float minuteBoxWidth = iconSafeWidth * 2 + rectz.width();

        // Dashed box outlines with a gingerbread man icon at the top left and a snowman at the bottom right
        textPaint.setColor(topColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(1.3f * height/240f);
        // The dash pattern is 8 units drawn, then 4 units skipped.
        textPaint.setPathEffect(new DashPathEffect(new float[]{height * 8 / 240f, height * 4 / 240f}, 0));

        Drawable gingerbreadManIconTl = context.getDrawable(R.drawable.gingerbread_man);
        Drawable snowmanIconBr = context.getDrawable(R.drawable.snowman);

        int dayIconWidthTopLeft = (int)(36.96f * height / 240f);
        int dayIconHeightTopLeft = (int)(height * 47.63f / 240f);

        // Box height is a fixed 72 units here rather than derived from the text.
        float boxBottom = height * 72 / 240f + boxPaddingY;

        RectF dayRectF = new RectF(boxPaddingX, boxPaddingY, dayBoxRight, boxBottom);
        layerCanvas.drawRoundRect(dayRectF, boxRadius, boxRadius, textPaint);

        // The int cast truncates these sizes to whole pixels before they are stored as float.
        float dayIconWidthGingerbreadManIconTl = (int)(29.43f * height / 240f);
        float dayIconHeightGingerbreadManIconTl = (int)(48.31f * height / 240f);

        // One Drawable is reused for every box and only its last bounds persist, so each draw must
        // follow its own setBounds. 12 * height / 240 is integer division; for example, height 250
        // gives 12.
        gingerbreadManIconTl.setBounds(
                (int)(dayRectF.left - 12 * height / 240),
                (int)(dayRectF.top - 24 * height / 240),
                (int)(dayRectF.left - 12 * height / 240 + dayIconWidthGingerbreadManIconTl),
                (int)(dayRectF.top - 24 * height / 240 + dayIconHeightGingerbreadManIconTl)
        );
        gingerbreadManIconTl.draw(layerCanvas);

        // The snowman starts 23 units inside the right edge and 29 units above the bottom, so it
        // overhangs the box corner.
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
        // The style and dash effect are reset before the digits; otherwise the text would be drawn
        // as dashed outlines.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setPathEffect(null);

        textPaint.setColor(itemRemiWidget.getColorAt(0));
        f.w(dayRectF.top, dayRectF.height() / 2f, digitSize / 2f, layerCanvas, day, dayRectF.left + dayRectF.width() / 2f, textPaint);
        float xHourBox = TextLayoutUtils.centerX(hourRectF, 2f, hourRectF.left);
        content = hour;
        TextLayoutUtils.drawTextInBox(hourRectF, 2f, hourRectF.top, digitSize / 2f, layerCanvas, content, xHourBox, textPaint);

        float xMinuteBox = TextLayoutUtils.centerX(minuteRectF, 2f, minuteRectF.left);
        TextLayoutUtils.drawTextInBox(minuteRectF, 2f, minuteRectF.top, digitSize / 2f, layerCanvas, minute, xMinuteBox, textPaint);

        content = TimeUtils.getDayLabel(context, d[0]);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(1));
        TextLayoutUtils.fitTextSize(13 * height,240f,  width, textPaint, content );
        f.w(dayRectF.top, dayRectF.height(), (31 * height / 240f) , layerCanvas, content, dayRectF.left + dayRectF.width() / 2f, textPaint);

        content = context.getString(R.string.hours);
        float xDayBox2 = TextLayoutUtils.centerX(hourRectF, 2f, hourRectF.left);
        float yDayBox2 = hourRectF.top;

        layerCanvas.drawText(content, xDayBox2, hourRectF.height() + yDayBox2 + (31 * height / 240f), textPaint);
        content = context.getString(R.string.minutes);
        float xDayBox3 = TextLayoutUtils.centerX(minuteRectF, 2f, minuteRectF.left);
        float yDayBox3 = minuteRectF.top;
        layerCanvas.drawText(content, xDayBox3, minuteRectF.height() + yDayBox3 + (31 * height / 240f), textPaint);

        Bitmap contentBitmap = BitmapUtils.trimBitmap(layerBitmap);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The width is capped at 295 units (integer arithmetic) and the center is fixed at (346,
        // 74) units. At height 240 a 295-wide block spans x 198.5 to 493.5.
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

        DrawUtils.drawDecorations(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

    /**
     * A square variant with only days and hours boxes, scaled by width.
     */
    public static Bitmap drawCompactCountdown2(Context context, ItemRemiWidget itemRemiWidget) {
        int width = f.d(context, 7, 10, 1000);
        int height = width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, itemRemiWidget);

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

        Rect rect = TextLayoutUtils.measureTextBounds((float) width, digitSize, textPaint, "20");
        Rect rectt = TextLayoutUtils.fillBoundsAndCreateRect(day, textPaint, day, 0, rect);
        // getTextBounds overwrites rectt with the hour string's bounds, which sizes the hour box.
        textPaint.getTextBounds(hour,  0, hour.length(), rectt);

        // iconSafeWidth is already doubled here, giving the same 16 units of total horizontal
        // padding as 2 × 8 in the icon variant.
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
        f.w(dayRectF.top, dayRectF.height() / 2f, digitSize / 2f, layerCanvas, day, dayRectF.left + dayRectF.width() / 2f, textPaint);
        float xHourBox = TextLayoutUtils.centerX(hourRectF, 2f, hourRectF.left);
        content = hour;
        TextLayoutUtils.drawTextInBox(hourRectF, 2f, hourRectF.top, digitSize / 2f, layerCanvas, content, xHourBox, textPaint);

        content = TimeUtils.getDayLabel(context, d[0]);
        OtherUtils.applyFontFromAssets(context, textPaint, itemRemiWidget.getFontAt(1));
        TextLayoutUtils.fitTextSize(13 * width,240f,  width, textPaint, content );
        f.w(dayRectF.top, dayRectF.height(), (31 * width / 240f) , layerCanvas, content, dayRectF.left + dayRectF.width() / 2f, textPaint);

        content = context.getString(R.string.hours);
        float xDayBox2 = TextLayoutUtils.centerX(hourRectF, 2f, hourRectF.left);
        float yDayBox2 = hourRectF.top;

        layerCanvas.drawText(content, xDayBox2, hourRectF.height() + yDayBox2 + (31 * width / 240f), textPaint);

        Bitmap contentBitmap = BitmapUtils.trimBitmap(layerBitmap);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // The width is capped at width minus 20 units, with integer division. For example, width
        // 1000 gives 917.
        float targetW = Math.min(contentBitmap.getWidth(), width - width * 20 / 240);
        float targetH = contentBitmap.getHeight() * targetW / contentBitmap.getWidth();

        // The content is centered horizontally but pinned 10 units from the top, not centered
        // vertically.
        float cTop = width * 10 / 240f;
        RectF targetRectF = new RectF((width - targetW) / 2f, cTop, (targetW + width) / 2f, targetH + cTop);
        canvas.drawBitmap(contentBitmap, null, targetRectF, textPaint);

        layerBitmap.recycle();
        contentBitmap.recycle();

        DrawUtils.drawDecorations(context, width, height, canvas, itemRemiWidget);
        return bitmap;
    }

}
