package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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

public class CountdownUtils{

    /**
     * Draws three rounded boxes of two-digit countdown values with a label under each, on a canvas
     * sized by size and the style-adjusted height.
     */
    public static Bitmap createWideCountdown(Context context, ItemRemiWidget iw){
        int size = f.d(context, 7, 10, 1000);

        int Height = adjustHeight(size, iw.getStyle());
        Bitmap bm = Bitmap.createBitmap(size, Height, Bitmap.Config.ARGB_8888);
        Canvas cv = f.h(bm, context,size, Height, iw);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(0));

        // Every measure is in units of a 240-tall design, scaled by the real height. At Height
        // 480, pad is 8, the corner radius is 18 and the side inset is 25.
        float pad = 4*Height/240f, r = 9*Height/240f;
        float ghs = 12.5f *Height/240;

        float textSize = 36 * Height / 240f;
        int[] time = getRemainingDaysHoursMinutes(iw.getTime());

        String one = OtherUtils.padTwoDigits(time[0]);
        String two = OtherUtils.padTwoDigits(time[1]);
        String three = OtherUtils.padTwoDigits(time[2]);

        // Digits, boxes and labels are drawn at full scale into this double-width scratch bitmap.
        // It is then trimmed of transparent margins and scaled into the widget, so the block stays
        // centred whatever the text widths turn out to be.
        Bitmap timeBitmap = Bitmap.createBitmap(size*2, Height, Bitmap.Config.ARGB_8888);
        Canvas timeCanvas = new Canvas(timeBitmap);

        Rect b1 = TextLayoutUtils.fitTextRect(size, textSize, p, "20");
        Rect b2 = TextLayoutUtils.measureTextBounds(one, p, one, 0, b1);
        Rect b3 = TextLayoutUtils.measureTextBounds(two, p, two, 0, b2);
        // getTextBounds overwrites b3 in place with the bounds of the third value, so r3's width
        // follows that text.
        p.getTextBounds(three, 0, three.length(), b3);

        float bw = ghs * 2f + b1.width();
        float bh = f.e(iw, 0,p, Height, 91)/240f;

        RectF r1 = new RectF(pad, pad, pad + bw, pad + bh);
        timeCanvas.drawRoundRect(r1, r, r, p);

        float xNum = 45*Height/240f;
        // Each box starts xNum after the previous box's right edge. Num2 repeats r2's right edge
        // plus xNum, so both formulas must change together.
        float Num = pad + bw + xNum;
        RectF r2 = new RectF(Num, pad, Num + ghs * 2 + b2.width(), pad + bh);
        timeCanvas.drawRoundRect(r2, r, r, p);

        float Num2 = pad + bw + xNum + ghs * 2 + b2.width() + xNum;
        RectF r3 = new RectF(Num2, pad, Num2 + ghs * 2 + b3.width(), pad + bh);
        timeCanvas.drawRoundRect(r3, r, r, p);

        // The boxes are filled before this switch, so they keep the paint's earlier colour while
        // digits and labels take colour 1.
        p.setColor(iw.getColorAt(1));
        f.w(r1.top, r1.height() / 2f ,textSize/2f, timeCanvas, one, r1.left + r1.width() / 2f, p);

        float ax = TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left);
        TextLayoutUtils.drawTextAtHeight(r2, 2f, r2.top, textSize/2f, timeCanvas, two, ax, p);

        float bx = TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left);
        TextLayoutUtils.drawTextAtHeight(r3, 2f, r3.top, textSize/2f, timeCanvas, three, bx, p);

        String l1 = TimeUtils.getHoursLabel(context, time[0]);
        // The paint is shared, so the label font must be applied only after all digits are drawn.
        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(14 * Height, 240f, size, p, l1);

        f.w(r1.top, r1.height() ,24 * Height /240f, timeCanvas, l1, r1.left + r1.width() / 2f, p);
        timeCanvas.drawText(context.getString(R.string.day2s), TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left), r2.top + r2.height()  + 24 * Height /240f, p);
        timeCanvas.drawText(context.getString(R.string.hours_label), TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left), r3.top + r3.height()  + 24 * Height /240f, p);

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
        // Clearing the xfermode before the divider lines makes them draw over the boxes instead of
        // behind them.
        p.setXfermode(null);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.6f * Height /240f);
        // Setting alpha after the colour dims only the divider lines. Alpha is reset to 255 below;
        // otherwise the trimmed bitmap would also be drawn translucent.
        p.setAlpha(130);
        timeCanvas.drawLine(r1.left, shadowLineY, r1.right, shadowLineY, p);
        timeCanvas.drawLine(r2.left, shadowLineY, r2.right, shadowLineY, p);
        timeCanvas.drawLine(r3.left, shadowLineY, r3.right, shadowLineY, p);

        p.setStyle(Paint.Style.FILL);
        p.setAlpha(255);

        Bitmap timeTrimmed = BitmapUtils.trimTransparent(timeBitmap);
        // setFlags replaces every flag, so ANTI_ALIAS_FLAG is dropped here. Only bitmap draws with
        // filtering follow; restore anti-aliasing before drawing any text or shape with p after
        // this point.
        p.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Width is capped at 452/240 of the height, and the height follows the trimmed aspect
        // ratio. At Height 240, a 600x150 trim draws as 452x113, centred on y 167.
        float drawWidth = Math.min(timeTrimmed.getWidth(), 452f * Height/240f);
        float drawHeight = drawWidth * timeTrimmed.getHeight() / timeTrimmed.getWidth();
        float centerY = 167f * Height/240f;
        cv.drawBitmap(timeTrimmed, null, new RectF(
                (size - drawWidth) / 2f,
                centerY - drawHeight / 2f,
                (size + drawWidth) / 2f,
                centerY + drawHeight / 2f), p);

        // Both scratch bitmaps are recycled once copied into cv and must not be touched after
        // this.
        timeBitmap.recycle();
        timeTrimmed.recycle();
        DrawUtils.drawBorderClip(context, size, Height, cv,iw);
        return bm;
    }

    /**
     * Same layout as the wide variant, but on a square canvas with narrower gaps and the block set
     * below centre.
     */
    public static Bitmap createSquareCountdown(Context context, ItemRemiWidget iw){
        int size = f.d(context, 7, 10, 1000);

        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = f.h(bm, context,size, size, iw);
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
        float bh = f.e(iw, 0,p, size, 91)/240f;

        RectF r1 = new RectF(pad, pad, pad + xWN + b1.width(), pad + bh);
        timeCanvas.drawRoundRect(r1, r, r, p);

        // The gap between boxes here is 20/240 of size, against 45/240 in the wide layout; at size
        // 240 that is 20 px.
        float xNum = 20*size/240f;
        float Num = pad + xWN + b1.width() + xNum;
        RectF r2 = new RectF(Num, pad, Num + ghs * 2f + b2.width(), pad + bh);
        timeCanvas.drawRoundRect(r2, r, r, p);

        float Num2 = pad + xWN + b1.width() + xNum + ghs * 2f + b2.width() + xNum;
        RectF r3 = new RectF(Num2, pad, Num2 + ghs * 2f + b3.width(), pad + bh);
        timeCanvas.drawRoundRect(r3, r, r, p);

        p.setColor(iw.getColorAt(1));
        f.w(r1.top, r1.height() / 2f ,textSize/2f, timeCanvas, one, r1.left + r1.width() / 2f, p);

        float ax = TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left);
        TextLayoutUtils.drawTextAtHeight(r2, 2f, r2.top, textSize/2f, timeCanvas, two, ax, p);

        float bx = TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left);
        TextLayoutUtils.drawTextAtHeight(r3, 2f, r3.top, textSize/2f, timeCanvas, three, bx, p);

        String l1 = TimeUtils.getHoursLabel(context, time[0]);
        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(1));
        TextLayoutUtils.setFittedTextSize(16 * size, 240f, size, p, l1);

        f.w(r1.top, r1.height() ,24 * size /240f, timeCanvas, l1, r1.left + r1.width() / 2f, p);
        timeCanvas.drawText(context.getString(R.string.day2s), TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left), r2.top + r2.height()  + 24 * size /240f, p);
        timeCanvas.drawText(context.getString(R.string.hours_label), TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left), r3.top + r3.height()  + 24 * size /240f, p);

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

        // Width is capped at size minus xNum, leaving xNum/2 on each side. The bottom edge is
        // pushed down by xNum so the block sits below centre. At size 240, the cap is 220.
        float drawWidth = Math.min(timeTrimmed.getWidth(), (float) size - xNum);
        float drawHeight = drawWidth * timeTrimmed.getHeight() / timeTrimmed.getWidth();
        cv.drawBitmap(timeTrimmed, null, new RectF(
                (size - drawWidth) / 2f,
                android.support.v4.media.a_2.D(size, drawHeight, 2f, xNum),
                (size + drawWidth) / 2f,
                (size + drawHeight) / 2f + xNum), p);

        timeBitmap.recycle();
        timeTrimmed.recycle();
        DrawUtils.drawBorderClip(context, size, size, cv,iw);
        return bm;
    }

    /**
     * Splits five countdown values into two rows of boxes: three on top and two below. Each row
     * has its own scratch bitmap.
     */
    public static Bitmap createSplitCountdown(Context context, ItemRemiWidget iw){
        int size = f.d(context, 7, 10, 1000);

        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas cv = f.h(bm, context,size, size, iw);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(0));
        p.setColor(iw.getColorAt(0));

        float pad = 16f * size / 240f;
        float textSize = 35f * size / 240f;
        // The first three values go in the top row and the last two in the bottom row.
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

        // r4 reuses bOne's width, so the first bottom box is as wide as the first top box. Rows
        // start at x 0 with no outer pad; the empty margins are trimmed later.
        RectF r4 = new RectF(0, 0, 2 * pad +  bOne.width(), b1h);
        RectF r5 = new RectF(r4.right, 0,  r4.right + 2 * pad +  bFive.width(), b1h);

        Bitmap timeBitmap = Bitmap.createBitmap(2*size, size, Bitmap.Config.ARGB_8888);
        Canvas timeCanvas = new Canvas(timeBitmap);

        Bitmap labelBitmap = Bitmap.createBitmap(2*size, size, Bitmap.Config.ARGB_8888);
        Canvas labelCanvas = new Canvas(labelBitmap);

        f.w(r1.top, r1.height() / 2f ,textSize/2f, timeCanvas, one, r1.left + r1.width() / 2f, p);

        float ax = TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left);
        TextLayoutUtils.drawTextAtHeight(r2, 2f, r2.top, textSize/2f, timeCanvas, two, ax, p);

        float bx = TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left);
        TextLayoutUtils.drawTextAtHeight(r3, 2f, r3.top, textSize/2f, timeCanvas, three, bx, p);

        float cx = TextLayoutUtils.scaledRectWidth(r4, 2f, r4.left);
        TextLayoutUtils.drawTextAtHeight(r4, 2f, r4.top, textSize/2f, labelCanvas, four, cx, p);

        float dx = TextLayoutUtils.scaledRectWidth(r5, 2f, r5.left);
        labelCanvas.drawText(five, dx, r5.top + r5.height() / 2f  + textSize/2f, p);

        float textMargin = 10 * size/240f;

        // Counts of 0 and 1 take the singular string; 2 and up take the plural.
        String str2d = context.getString(time[0] < 2 ? R.string.day : R.string.early_days);
        String strhh = context.getString(time[1] < 2 ? R.string.hour : R.string.hours);
        String strmm = TimeUtils.getHoursLabel(context, time[2]);
        String strdate = context.getString(R.string.day2s);
        String strtime = context.getString(R.string.hours_label);

        OtherUtils.applyFontFromAssets(context, p, iw.getFontAt(1));
        // One text size, fitted to the third label, is shared by all five labels.
        p.setTextSize(ContactUtils.getSingleTextFitSize(size, textMargin, p, strmm));

        timeCanvas.drawText(str2d, TextLayoutUtils.scaledRectWidth(r1, 2f, r1.left), r1.bottom + textMargin, p);
        timeCanvas.drawText(strhh, TextLayoutUtils.scaledRectWidth(r2, 2f, r2.left), r2.bottom + textMargin, p);
        timeCanvas.drawText(strmm, TextLayoutUtils.scaledRectWidth(r3, 2f, r3.left), r3.bottom + textMargin, p);
        labelCanvas.drawText(strdate, TextLayoutUtils.scaledRectWidth(r4, 2f, r4.left), r4.bottom + textMargin, p);
        labelCanvas.drawText(strtime, TextLayoutUtils.scaledRectWidth(r5, 2f, r5.left), r5.bottom + textMargin, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(size/240f);

        // Dividers are drawn only between boxes: after r1 and r2 on top, and after r4 below. Each
        // is 82/240 of size tall.
        timeCanvas.drawLine(r1.right, 0, r1.right, (size*82/240f), p);
        timeCanvas.drawLine(r2.right, 0, r2.right, (size*82/240f), p);
        labelCanvas.drawLine(r4.right, 0, r4.right, (size*82/240f), p);

        p.setStyle(Paint.Style.FILL);

        float gap = size * 8 / 240f;

        Bitmap timeTrimmed = BitmapUtils.trimTransparent(timeBitmap);
        p.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Each row is capped at 220/240 of size and keeps its own trimmed aspect ratio. Because
        // the rows are scaled separately, their digit sizes can differ.
        float drawWidth = Math.min(timeTrimmed.getWidth(), (float) size * 220f/240f);
        float drawHeight = drawWidth * timeTrimmed.getHeight() / timeTrimmed.getWidth();
        // The top row is centred in the upper half and then shifted down by gap. The bottom row is
        // centred in the lower half and raised by gap, so the rows sit 2*gap closer together. At
        // size 240, gap is 8.
        cv.drawBitmap(timeTrimmed, null, new RectF(
                (size - drawWidth) / 2f,
                android.support.v4.media.a_2.D(size / 2f, drawHeight, 2f, gap),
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
}
