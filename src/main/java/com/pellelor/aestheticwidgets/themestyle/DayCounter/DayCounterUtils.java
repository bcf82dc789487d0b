/*
 * Builds the bitmaps for a day-counting widget: each of the 21 numbered styles draws the whole
 * days elapsed since the item's start time, the item's note, a label from TimeUtils.getHoursLabel
 * and, in some styles, the start date or a photo, all onto a newly created ARGB_8888 bitmap.
 * drawWidgetBitmap picks the style from item.getStyle(), drawing ten styles inline and handing the
 * rest to the draw*Style methods, with drawDefaultStyle as the fallback for unknown values. Each
 * style runs the same sequence: size from Helpers.screenFractionAtLeast and scaleHeightForStyle, a
 * background canvas, paint colour and font from the item, text placed at fixed fractions (of 240
 * or 512) of the bitmap, in most styles a rounded label box cut out on a small temporary bitmap,
 * and DrawUtils.drawBorderClip last. Nothing is kept between calls, so every call measures and
 * draws from scratch and hands the finished bitmap to the caller. createDefaultWidgets separately
 * supplies a fixed list of 21 ItemMainWidget entries.
 */
package com.pellelor.aestheticwidgets.themestyle.DayCounter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Static helpers only; the class has no fields, so all drawing state comes from the Context and
 * ItemRemiWidget passed into each call.
 */
public class DayCounterUtils {

    /**
     * Returns a new raw ArrayList on every call, so callers may modify it freely; the second
     * argument is 10 for every entry and the third counts 0 to 20, the same range drawWidgetBitmap
     * handles explicitly.
     */
    public static ArrayList createDefaultWidgets() {
        ArrayList arrayList = new ArrayList<>();

        // Entries are ordered by the third argument, not by the ascending value of the first, so a
        // new entry goes at the end with the next index rather than by its first argument.
        arrayList.add(new ItemMainWidget(2131231338, 10, 0, false, false));
        arrayList.add(new ItemMainWidget(2131231339, 10, 1, true, true));
        arrayList.add(new ItemMainWidget(2131231350, 10, 2, true, true));
        arrayList.add(new ItemMainWidget(2131231352, 10, 3, false, true));
        arrayList.add(new ItemMainWidget(2131231353, 10, 4, true, false));
        arrayList.add(new ItemMainWidget(2131231354, 10, 5, false, true));
        arrayList.add(new ItemMainWidget(2131231355, 10, 6, false, false));
        arrayList.add(new ItemMainWidget(2131231356, 10, 7, true, true));
        arrayList.add(new ItemMainWidget(2131231357, 10, 8, true, false));
        arrayList.add(new ItemMainWidget(2131231358, 10, 9, false, true));
        arrayList.add(new ItemMainWidget(2131231340, 10, 10, false, false));
        arrayList.add(new ItemMainWidget(2131231341, 10, 11, true, true));
        arrayList.add(new ItemMainWidget(2131231342, 10, 12, true, true));
        arrayList.add(new ItemMainWidget(2131231343, 10, 13, false, false));
        arrayList.add(new ItemMainWidget(2131231344, 10, 14, false, false));
        arrayList.add(new ItemMainWidget(2131231345, 10, 15, true, false));
        arrayList.add(new ItemMainWidget(2131231346, 10, 16, true, false));
        arrayList.add(new ItemMainWidget(2131231347, 10, 17, false, true));
        arrayList.add(new ItemMainWidget(2131231348, 10, 18, false, true));
        arrayList.add(new ItemMainWidget(2131231349, 10, 19, true, false));
        arrayList.add(new ItemMainWidget(2131231351, 10, 20, false, true));

        return arrayList;
    }
    /**
     * Dispatches on item.getStyle(); styles 1 to 9 and 16 are drawn inline, 10 to 15 and 17 to 20
     * call named methods, and 0 plus any value outside 0..20 go to drawDefaultStyle. Every branch
     * creates its own bitmap and returns it unrecycled, so the caller owns it.
     */
    public static Bitmap drawWidgetBitmap(Context context, ItemRemiWidget item) {

        // Any value not listed, including negatives, reaches the default branch, which renders the
        // style-0 layout; because scaleHeightForStyle only shortens listed styles, an unknown
        // style gets a square canvas there.
        switch (item.getStyle()) {
            case 0: return drawDefaultStyle(context, item);
            case 1: {
                // The same call sizes every style; style 1 is square, so this value is used for
                // both dimensions and every coordinate below is a fraction of it, written as n/240
                // so the layout scales with the bitmap.
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                // The background canvas must exist before any text is drawn, since everything
                // after paints on top of it.
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The value returned by TextLayoutUtils.applyPaintColorAndText for slot 0 is used
                // as the font argument, so the paint's colour and its font both come from the
                // item's first slot before the note is drawn.
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // note
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // At width 240 the arguments come to 24, 17, 216 and 35, a strip near the top,
                    // above the day number.
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width / 10f, width * 17f / 240f, width * 9 / 10f, width - width * 205f / 240f);
                }
                // رقم
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                // daysSince clamps to zero, so a start time in the future still shows 0 and
                // TimeUtils.getHoursLabel receives 0.
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // At width 240 the day text receives 24, 60, 216 and 117, the middle of the
                // square.
                DrawUtils.drawCenteredText(canvas, paint, dayText, width / 10f, width * 60f / 240f, width * 9 / 10f, width - width * 123f / 240f);
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                // The returned Rect is overwritten on the next line, so what matters from this
                // call is whatever it leaves on the paint; the next measurement uses that paint
                // state.
                Rect rect = TextLayoutUtils.fitTextRectScaled(width, 15, 240, width, paint, hoursStr);
                // getTextBounds fills rect with the tight bounds of hoursStr at the paint's
                // current size and font, and the box size below is derived from those bounds.
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                // Example at width 1000: padding is 16.67, the box is the text width plus 58.33
                // (padding times 7/4 on each side) and the text height plus 33.33.
                float padding = width * 4 / 240f;
                float widthBox = rect.width() + 2 * padding * 7 / 4;
                float height = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, height);
                // The int casts truncate, so a box computed as 158.9 by 49.7 becomes a 158 by 49
                // bitmap; a label with zero-width bounds would still get a positive width from the
                // padding.
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 10 / 512f;
                // The box is filled with the paint's current colour, the same one used for the day
                // number, so the label box matches the text colour.
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                // With SRC_OUT each glyph pixel becomes source times (1 minus destination alpha);
                // over the opaque box that is zero, so the label is punched out as transparent
                // holes and the background shows through once the box is composited.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                // The baseline sits 4/3 of the padding above the box bottom, e.g. 22.22 px up at
                // width 1000, leaving room under the baseline inside the box.
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
                // The transfer mode must be cleared before the next draw, otherwise drawing the
                // box onto the main canvas would also cut holes there.
                paint.setXfermode(null);
                // setFlags replaces the whole flag set, so from here the paint carries only bitmap
                // filtering and no longer the anti-alias flag set at construction.
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Centred horizontally; the top edge is at 132/240 of the width, 550 px at width
                // 1000, just under the day number's area.
                canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, width * 132 / 240f, paint);
                // The box's pixels have already been copied onto the main canvas, so the temporary
                // bitmap can be freed; moving this above drawBitmap would draw a recycled bitmap.
                bitmap1.recycle();

                // Runs after all content in every style, so anything DrawUtils.drawBorderClip
                // draws or clips applies to the finished picture.
                DrawUtils.drawBorderClip(context, width, width, canvas, item);
                return bitmap;
            }
            case 2: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // day
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // At width 240 the number gets 24, 79, 216 and 127, with the note above it at
                // 41..58 and the date below at 185..199.
                DrawUtils.drawCenteredText(canvas, paint, dayText, width / 10f, width * 79f / 240f, width * 9 / 10f, width - width * 113f / 240f);
                //notes
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width / 10f, width * 41f / 240f, width * 9 / 10f, width - width * 182f / 240f);
                }
                // date
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(item.getTime());
                // Calendar.MONTH is zero-based, hence the +1; day and month go through
                // OtherUtils.padTwoDigits while the year is appended unpadded, giving a
                // day/month/year string after the fixed "From: " prefix.
                String dateStr = "From: " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
                DrawUtils.drawCenteredText(canvas, paint, dateStr, width / 10f, width * 185f / 240f, width * 9 / 10f, width - width * 41f / 240f);
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                Rect rect = TextLayoutUtils.fitTextRectScaled(width, 15, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                float padding = width * 4 / 240f;
                float widthBox = rect.width() + 2 * padding * 7 / 4;
                float height = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, height);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 10 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // The label box sits at 144/240 of the width, lower than in style 1 because the
                // number above it starts lower.
                canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, width * 144 / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, width, canvas, item);
                return bitmap;
            }
            case 3: {

                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                // Style 3 is in the shortened list, so height is width*15/32; at width 512 that is
                // exactly 240, and vertical positions below are written as n/240 of height,
                // horizontal ones as n/512 of width.
                int height = scaleHeightForStyle(width, item.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // note
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // At 512 by 240 the note receives 114, 41, 398 and 72, narrower than the
                    // number below, which spans 51.2 to 460.8.
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 114 / 512f, height * 41f / 240f, width - width * 114 / 512f, height - height * 168f / 240f);
                }
                // رقم
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                DrawUtils.drawCenteredText(canvas, paint, dayText, width / 10f, height * 99f / 240f, width * 9 / 10f, height - height * 80f / 240f);
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                // Unlike the square styles, the fitting call here is given the height as its first
                // argument together with 20, so the label is fitted against the shorter dimension.
                Rect rect = TextLayoutUtils.fitTextRectScaled(height, 20, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                float padding = height * 4 / 240f;
                // Horizontal padding comes from width (6/512 per side) while vertical padding
                // comes from height (4/240 per side); at 512 by 240 the box is the text plus 12 by
                // the text plus 8.
                float widthBox = rect.width() + width * 6f / 512f * 2;
                float heightBox = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, heightBox);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 6 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                // The baseline here sits 5/3 of the padding above the bottom, 6.67 px at height
                // 240, compared with 4/3 in the square styles.
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // The box top is at 175/240 of height, 175 px at 512 by 240, below the number's
                // area that ends at 160.
                canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, height * 175 / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, height, canvas, item);
                return bitmap;
            }
            case 4: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // day
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // Style 4 left-aligns the number in x 17..223 and y 67..122 at width 240; the
                // label box is later placed at x 17 so its left edge lines up with the number.
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, dayText, width * 17 / 240f, width * 67f / 240f, width - width * 17 / 240f, width - width * 118f / 240f);
                // note
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // The note uses the same left edge (17) and sits in y 18..37 at width 240.
                    DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, item.getNote(), width * 17 / 240f, width * 18f / 240f, width - width * 17 / 240f, width - width * 203f / 240f);
                }
                // date
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(item.getTime());
                String dateStr = "From: " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
                // The date is right-aligned in x 14..226 at the bottom (y 213..228 at width 240),
                // so it hugs the opposite side from the number and note.
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dateStr, width * 14 / 240f, width * 213f / 240f, width - width * 14 / 240f, width - width * 12f / 240f);
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                // The fit argument here is 16 instead of the 15 used in styles 1 and 2.
                Rect rect = TextLayoutUtils.fitTextRectScaled(width, 16, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                float padding = width * 4 / 240f;
                float widthBox = rect.width() + 2 * padding * 7 / 4;
                float height = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, height);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 10 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Placed at a fixed left edge rather than centred, unlike the square styles before
                // it.
                canvas.drawBitmap(bitmap1, width * 17f / 240f, width * 136f / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, width, canvas, item);
                return bitmap;
            }
            case 5: {

                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int height = scaleHeightForStyle(width, item.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // day
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // Style 5 right-aligns the number inside x 159..389 and y 141..216 at 512 by 240,
                // on the lower right side of the strip.
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dayText, width * 159 / 512f, height * 141f / 240f, width - width * 123 / 512f, height - height * 24f / 240f);
                // note
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // The note is right-aligned in x 245..487, y 26..58, so it ends further right
                    // than the number.
                    DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, item.getNote(), width * 245 / 512f, height * 26f / 240f, width - width * 25 / 512f, height - height * 182f / 240f);
                }
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                // Fitted with 22 against the height, a larger target than the 20 used by style 3.
                Rect rect = TextLayoutUtils.fitTextRectScaled(height, 22, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                float padding = height * 4 / 240f;
                float widthBox = rect.width() + width * 6f / 512f * 2;
                float heightBox = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, heightBox);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 6 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // The box's left edge is fixed at 404/512 of the width, not centred, placing it at
                // the right end below the number.
                canvas.drawBitmap(bitmap1, width * 404f / 512f, height * 185f / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, height, canvas, item);
                return bitmap;
            }
            case 6: {

                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int height = scaleHeightForStyle(width, item.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // day
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // Style 6 keeps the content to the left part of the strip: at 512 by 240 the
                // number gets x 16..300, y 85..157.
                DrawUtils.drawCenteredText(canvas, paint, dayText, width * 16 / 512f, height * 85f / 240f, width - width * 212 / 512f, height - height * 83f / 240f);
                // note
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // The note's area (x 10..317, y 34..65) is slightly wider than the number's
                    // column.
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 10 / 512f, height * 34f / 240f, width - width * 195 / 512f, height - height * 175f / 240f);
                }
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                Rect rect = TextLayoutUtils.fitTextRectScaled(height, 22, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                float widthBox;
                float padding = height * 4 / 240f;
                widthBox = rect.width() + width * 6f / 512f * 2;
                float heightBox = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, heightBox);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 6 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // Centres the box inside the number's column: (width minus 212/512 minus 16/512
                // minus box width) / 2 plus the 16/512 left edge. At width 512 a 60 px box lands
                // at 112, centred on 158, the middle of 16..300.
                canvas.drawBitmap(bitmap1, (width - width * 212 / 512f - width * 16 / 512f - bitmap1.getWidth()) / 2 + width * 16 / 512f, height * 178f / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, height, canvas, item);
                return bitmap;
            }
            case 7: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // رقم
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // Style 7 gives the number almost the full width (5..235 at width 240) and y
                // 90..148.
                DrawUtils.drawCenteredText(canvas, paint, dayText, width * 5f / 240f, width * 90 / 240f, width - width * 5 / 240f, width - width * 92f / 240f);
                // note
                OtherUtils.applyFontFromAssets(context, paint,TextLayoutUtils.applyPaintColorAndText(item,1,paint,1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // At width 240 the note gets 10, 47, 230 and 68.
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 10 / 240f, width * 47f / 240f, width - width * 10 / 240f, width - width * 172f / 240f);
                }
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                Rect rect = TextLayoutUtils.fitTextRectScaled(width, 16, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                // Padding here is 5/240 of width, and the horizontal allowance is 7/240 per side,
                // e.g. text plus 14 by text plus 10 at width 240.
                float padding = width * 5 / 240f;
                float widthBox = rect.width() + width * 7f / 240f * 2;
                float height = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, height);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 10 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // The box top is at 169/240 of the width, centred horizontally.
                canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, width * 169 / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, width, canvas, item);
                return bitmap;
            }
            // Style 8 repeats style 7 step for step; the only difference is the box's top position
            // further down.
            case 8: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // رقم
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                DrawUtils.drawCenteredText(canvas, paint, dayText, width * 5f / 240f, width * 90 / 240f, width - width * 5 / 240f, width - width * 92f / 240f);
                // note
                OtherUtils.applyFontFromAssets(context, paint,TextLayoutUtils.applyPaintColorAndText(item,1,paint,1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 10 / 240f, width * 47f / 240f, width - width * 10 / 240f, width - width * 172f / 240f);
                }
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                Rect rect = TextLayoutUtils.fitTextRectScaled(width, 16, 240, width, paint, hoursStr);
                paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
                float padding = width * 5 / 240f;
                float widthBox = rect.width() + width * 7f / 240f * 2;
                float height = rect.height() + 2 * padding;
                RectF rectF = new RectF(0, 0, widthBox, height);
                Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap1);
                float roundRadius = width * 10 / 512f;
                canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
                paint.setXfermode(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // 162/240 instead of style 7's 169/240, moving the box 7 units higher at width
                // 240.
                canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, width * 162 / 240f, paint);
                bitmap1.recycle();

                DrawUtils.drawBorderClip(context, width, width, canvas, item);
                return bitmap;
            }
            case 9: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                // Style 9 is a shortened style, so height is width*15/32 and vertical positions
                // are fractions of that height.
                int height = scaleHeightForStyle(width, item.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // day
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // At 512 by 240 the number gets x 16..496, y 120..221, nearly the whole width of
                // the lower part.
                DrawUtils.drawCenteredText(canvas, paint, dayText, width * 16 / 512f, height * 120f / 240f, width - width * 16 / 512f, height - height * 19f / 240f);
                Rect rectDay = new Rect();
                // Measured after the number is drawn, so rectDay reflects the size the number was
                // drawn at, assuming the draw call leaves that size on the paint; its width
                // positions the label below.
                paint.getTextBounds(dayText, 0, dayText.length(), rectDay);
                // note
                OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // The note sits between y 76 and 99 at 512 by 240, directly above the number.
                    DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 10 / 512f, height * 76f / 240f, width - width * 10 / 512f, height - height * 141f / 240f);
                }
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                // No cutout box in this style: the label is sized to fit the full width and 22/240
                // of the height, then drawn as plain text in the slot-0 colour.
                float textSize = ContactUtils.getSingleTextFitSize(width, height * 22 / 240f, paint, hoursStr);
                paint.setTextSize(textSize);
                // x = 40/512 of width plus the midpoint of (day width + width), i.e. half the day
                // width right of centre plus a 40/512 gap; at width 512 with a 200 px number that
                // is 40 + 356 = 396. The baseline is 20/240 of height above the bottom.
                canvas.drawText(hoursStr, width * 40 / 512f + (rectDay.width() + width) / 2f, height - height * 20f / 240f, paint);

                DrawUtils.drawBorderClip(context, width, height, canvas, item);
                return bitmap;
            }
            // Styles 10 to 15 and 17 to 20 are handled by the named methods below; their layouts
            // are independent of the inline cases.
            case 10: return drawCenteredStyle(context, item);

            case 11: return drawPlainLeftStyle(context, item);

            case 12: return drawCompactStyle(context, item);

            case 13: return drawColoredStyle(context, item);

            case 14: return drawGradientStyle(context, item);

            case 15: return drawPhotoLeftStyle(context, item);

            case 16: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
                // day
                int days = daysSince(item.getTime());
                String dayText = Helpers.numberAndText(days, "");
                // Style 16 left-aligns the number at the bottom (x 18..222, y 187..222 at width
                // 240) and measures it afterwards for the label's x position.
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, dayText, width * 18 / 240f, width * 187f / 240f, width - width * 18 / 240f, width - width * 18f / 240f);
                Rect rectDay = new Rect();
                paint.getTextBounds(dayText, 0, dayText.length(), rectDay);
                // note
                if (item.getNote() != null && !item.getNote().isEmpty()) {
                    // No font switch before the note, so it keeps the slot-0 font and colour; it
                    // is right-aligned at the top in y 17..33.
                    DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, item.getNote(), width * 18 / 240f, width * 17f / 240f, width - width * 18 / 240f, width - width * 207f / 240f);
                }
                // date
                paint.setAlpha(150);
                // formatStartDate gives the month-name form here rather than the padded "From:"
                // form.
                String dateStr = formatStartDate(item.getTime(), context);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dateStr, width * 18 / 240f, width * 41f / 240f, width - width * 18 / 240f, width - width * 187f / 240f);
                // ساعات
                String hoursStr = TimeUtils.getHoursLabel(context, days);
                paint.setTextAlign(Paint.Align.LEFT);
                // Left-aligned so the label starts 12/240 of width after the number's right edge
                // (the number starts at 18/240), with its baseline 20/240 above the bottom.
                canvas.drawText(hoursStr, width * 30 / 240f + rectDay.width(), width - width * 20f / 240f, paint);

                DrawUtils.drawBorderClip(context, width, width, canvas, item);
                return bitmap;
            }
            case 17: return drawRightAlignedStyle(context, item);

            case 18: return drawColorTextStyle(context, item);

            case 19: return drawPhotoCenterStyle(context, item);

            case 20: return drawBottomStyle(context, item);

            // Covers style 0 as well as every unknown style value.
            default: return drawDefaultStyle(context, item);
        }
    }

    /**
     * Whole days between startMillis and now, using the device clock.
     */
    public static int daysSince(long startMillis) {
        long diff = System.currentTimeMillis() - startMillis;
        // Integer division truncates partial days: 36 hours is 129,600,000 ms, divided by
        // 86,400,000 gives 1. The divisor fits in an int, and diff is a long, so the division is
        // done in long.
        long days = diff / (1000 * 60 * 60 * 24);
        // A start time in the future gives a negative diff and a start time equal to now gives 0;
        // both return 0. The cast to int only happens for positive values.
        return days > 0 ? (int) days : 0;
    }

    /**
     * Returns the bitmap height for a style: 15/32 of the width for the listed styles, otherwise
     * the full width for a square.
     */
    public static int scaleHeightForStyle(int width, int style) {
        // Eleven styles are in this list; 15, 16 and 19, the photo and bottom-left layouts, stay
        // square, as does any unknown value passed here.
        boolean isShorterStyle = (style == 0 || style == 3 || style == 5 || style == 6 || style == 9 ||
                style == 10 || style == 13 || style == 14 || style == 17 || style == 18 || style == 20);
        // Integer arithmetic truncates: width 1000 gives 15000/32 = 468, while width 512 gives
        // exactly 240, the grid the shortened styles' n/240 heights are written against.
        return isShorterStyle ? (width * 15 / 32) : width;
    }

    // Start date text shared by several styles
    public static String formatStartDate(long timeMillis, Context context) {
        // Calendar.getInstance applies the default time zone before the fields are read, so the
        // printed day follows the device's current zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar.MONTH is zero-based and is passed as-is to TimeUtils.getFullMonthName; the day
        // is not padded here, unlike the "From:" format, and the text ends with " - In".
        return TimeUtils.getFullMonthName(context, calendar.get(Calendar.MONTH)) + " " +
                calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR) + " - In";
    }

    /**
     * Style 0 and the fallback for unknown styles; for style 0 the canvas is a shortened strip,
     * for an unknown style it is square because scaleHeightForStyle does not shorten it.
     */
    public static Bitmap drawDefaultStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
        // note
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // At 512 by 240 the note gets 51.2, 48, 460.8 and 74, above the number at 99..160.
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width / 10f, height * 48f / 240f, width * 9 / 10f, height - height * 166f / 240f);
        }
        // رقم
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        DrawUtils.drawCenteredText(canvas, paint, dayText, width / 10f, height * 99f / 240f, width * 9 / 10f, height - height * 80f / 240f);
        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        // Fitted against the height with 29, the largest target among the boxed labels.
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 29, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        // Horizontal allowance is 11/256 of width in total (11/512 per side) and vertical 5/120 of
        // height (5/240 per side); at 512 by 240 the box is text plus 22 by text plus 10.
        float widthBox = rect.width() + width * 11f / 256f;
        float heightBox = rect.height() + height * 5f / 120f;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 10 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Unlike the other boxed styles, the cut-out text is placed with
        // DrawUtils.drawCenteredText inside margins of 11/512 left and right, 5/240 at the top and
        // 9/240 at the bottom, instead of a manual baseline.
        DrawUtils.drawCenteredText(canvas1, paint, hoursStr, width * 11f / 512f, height * 5f / 240f, rectF.width() - width * 11f / 512f, rectF.height() - height * 9f / 240f);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred horizontally, top at 185/240 of the height.
        canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, height * 185f / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Style 10 draws the number with a fitted size and a fixed centre point, then anchors the
     * label box to the number's right end and baseline.
     */
    public static Bitmap drawCenteredStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour and centre alignment are set by hand here rather than through
        // applyPaintColorAndText, so the number is drawn centred on the x passed below.
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // The number's size is fitted to the full width and 92/240 of the height, 92 px at 512 by
        // 240.
        float textSize = ContactUtils.getSingleTextFitSize(width, height * 92 / 240f, paint, dayText);
        paint.setTextSize(textSize);
        // Centred on x 142/512 of width (277 px at width 1000), baseline 74/240 of height above
        // the bottom.
        canvas.drawText(dayText, width * 142 / 512f, height - height * 74f / 240f, paint);
        Rect rectDay = new Rect();
        // The measured width locates the label box so it follows the number whatever its digit
        // count.
        paint.getTextBounds(dayText, 0, dayText.length(), rectDay);

        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // Note left-aligned in x 30..482 and y 24..47 at 512 by 240.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, item.getNote(), width * 30 / 512f, height * 24f / 240f, width - width * 30 / 512f, height - height * 193f / 240f);
        }

        // date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getTime());
        String dateStr = "From: " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
        // The date uses the same left edge as the note, in y 197..214.
        DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, dateStr, width * 30 / 512f, height * 197f / 240f, width - width * 30 / 512f, height - height * 26f / 240f);

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 22, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = height * 4 / 240f;
        float widthBox = rect.width() + width * 6f / 512f * 2;
        float heightBox = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 6 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // x = half the number's width plus 160/512: the number's centre (142/512) plus half its
        // width reaches its right edge, leaving an 18/512 gap. y subtracts the box height so the
        // box's bottom sits on the number's baseline.
        canvas.drawBitmap(bitmap1, rectDay.width() / 2f + width * 160f / 512f, height - height * 74f / 240f - bitmap1.getHeight(), paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Style 11 is square, with a wide number, a left-aligned note and a centred label box.
     */
    public static Bitmap drawPlainLeftStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
        // رقم
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // At width 240 the number gets 5, 80, 235 and 146.
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 5f / 240f, width * 80 / 240f, width - width * 5 / 240f, width - width * 94f / 240f);
        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // The note is left-aligned in x 20..220, y 18..38.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, item.getNote(), width * 20 / 240f, width * 18f / 240f, width - width * 20 / 240f, width - width * 202f / 240f);
        }
        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(width, 16, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = width * 5 / 240f;
        float widthBox = rect.width() + width * 7f / 240f * 2;
        float height = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, height);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 10 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The box is centred with its top at 165/240 of the width.
        canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, width * 165 / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, width, canvas, item);
        return bitmap;
    }

    /**
     * Style 12 lines the number, the note and the label box up on one left edge at 20/240 of the
     * width.
     */
    public static Bitmap drawCompactStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // Number left-aligned in x 20..235 and y 74..140 at width 240; the right limit is 5/240
        // from the edge while the note's is 20/240.
        DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, dayText, width * 20 / 240f, width * 74f / 240f, width - width * 5f / 240f, width - width * 100f / 240f);
        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, item.getNote(), width * 20 / 240f, width * 18f / 240f, width - width * 20 / 240f, width - width * 200f / 240f);
        }
        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(width, 16, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = width * 5 / 240f;
        float widthBox = rect.width() + width * 7f / 240f * 2;
        float height = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, height);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 10 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 4f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Fixed left edge at 20/240 matches the text's left edge; top at 183/240.
        canvas.drawBitmap(bitmap1, width * 20f / 240f, width * 183 / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, width, canvas, item);
        return bitmap;
    }

    /**
     * Style 13 keeps all text in a left column from 12/512 to 235/512 of the width, with the
     * number, note, date and a box centred in it.
     */
    public static Bitmap drawColoredStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Colour and centre alignment are set directly rather than through applyPaintColorAndText.
        paint.setColor(item.getColorAt(0));
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));

        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // At 512 by 240 the number gets 12, 72, 235 and 131; note and date use the same column at
        // y 20..41 and 205..223.
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 12 / 512f, height * 72f / 240f, width - width * 277 / 512f, height - height * 109f / 240f);

        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 12 / 512f, height * 20f / 240f, width - width * 277 / 512f, height - height * 199f / 240f);
        }

        // date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getTime());
        String dateStr = "From: " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
        DrawUtils.drawCenteredText(canvas, paint, dateStr, width * 12 / 512f, height * 205f / 240f, width - width * 277 / 512f, height - height * 17f / 240f);

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 20, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = height * 4 / 240f;
        float widthBox = rect.width() + width * 6f / 512f * 2;
        float heightBox = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 6 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // (width minus 289/512 minus box) / 2 plus 12/512 centres the box in the 223/512-wide
        // column starting at 12/512, i.e. on 123.5/512, the column's middle; top at 153/240 of the
        // height.
        canvas.drawBitmap(bitmap1, (width - width * 289 / 512f - bitmap1.getWidth()) / 2 + width * 12f / 512f, height * 153f / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Same layout as style 13, but every fill comes from a linear gradient between a lightened
     * copy of the slot-0 colour and the colour itself.
     */
    public static Bitmap drawGradientStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));
        // Each channel is raised by 70 and capped at 255: (200, 100, 20) becomes (255, 170, 90).
        // Color.rgb makes the lighter stop fully opaque regardless of the original alpha.
        int lighterColor = Color.rgb(
                Math.min(255, Color.red(item.getColorAt(0)) + 70),
                Math.min(255, Color.green(item.getColorAt(0)) + 70),
                Math.min(255, Color.blue(item.getColorAt(0)) + 70)
        );
        // At 512 by 240 the gradient runs from (10, 0) to (237, 60); MIRROR repeats it back and
        // forth beyond those points. The shader is never removed, so the number, note, date and
        // label box all use it.
        paint.setShader(new LinearGradient(
                width * 10 / 512f, 0,
                width - width * 275 / 512f, height * 60 / 240f,
                new int[]{lighterColor, item.getColorAt(0)}, null, Shader.TileMode.MIRROR
        ));

        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // Same coordinates as style 13's number; only the fill differs.
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 12 / 512f, height * 72f / 240f, width - width * 277 / 512f, height - height * 109f / 240f);

        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 12 / 512f, height * 20f / 240f, width - width * 277 / 512f, height - height * 199f / 240f);
        }

        // date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.getTime());
        String dateStr = "From: " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + "/" + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
        DrawUtils.drawCenteredText(canvas, paint, dateStr, width * 12 / 512f, height * 205f / 240f, width - width * 277 / 512f, height - height * 17f / 240f);

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 20, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = height * 4 / 240f;
        float widthBox = rect.width() + width * 6f / 512f * 2;
        float heightBox = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 6 / 512f;
        // The label box is filled through the same gradient shader, and the SRC_OUT cutout then
        // removes the label from it as in the other boxed styles.
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap1, (width - width * 289 / 512f - bitmap1.getWidth()) / 2 + width * 12f / 512f, height * 153f / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Style 15 is square: text in the lower part, a photo or placeholder in the top-left corner.
     */
    public static Bitmap drawPhotoLeftStyle(Context context, ItemRemiWidget item) {
        // Reused as the measured bounds of the number, which set the x position of the label
        // later.
        Rect rect = new Rect();
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // Number left-aligned in x 18..235, y 187..222 at width 240, then measured into rect.
        DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, dayText, width * 18 / 240f, width * 187f / 240f, width - width * 5f / 240f, width - width * 18f / 240f);
        paint.getTextBounds(dayText, 0, dayText.length(), rect);
        // note
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // The note keeps the slot-0 font and colour and sits in y 105..121, under the photo
            // area.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, item.getNote(), width * 18 / 240f, width * 105f / 240f, width - width * 18 / 240f, width - width * 119f / 240f);
        }
        // date
        paint.setAlpha(150);
        String dateStr = formatStartDate(item.getTime(), context);
        DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, dateStr, width * 18 / 240f, width * 129f / 240f, width - width * 18 / 240f, width - width * 97f / 240f);
        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        // Drawn with the paint as left by the date call; x is 30/240 of width plus the number's
        // width, i.e. 12/240 after the number's end since it starts at 18/240.
        canvas.drawText(hoursStr, width * 30 / 240f + rect.width(), width - width * 18f / 240f, paint);
        // Restores full opacity so the photo, mask and placeholder are not dimmed by the text's
        // alpha.
        paint.setAlpha(255);
        // An empty or null path skips decoding; BitmapFactory.decodeFile also returns null for a
        // file it cannot read or decode, so both cases fall through to the placeholder drawable.
        Bitmap bitmap1 = (item.getStr() != null && !item.getStr().isEmpty()) ? BitmapFactory.decodeFile(item.getStr()) : null;
        // photo
        float size = width * 82 / 240f;
        float left = width * 15f / 240f;
        float top = width * 15f / 240f;
        float right = size + left;
        float bottom = size + top;
        if (bitmap1 != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // A non-empty mask list clips the photo to the union of its paths; an empty or null
            // list draws the photo unclipped.
            if (item.getArrMask() != null && item.getArrMask().size() > 0) {
                // تطبيق الـ mask
                Bitmap processedBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(processedBitmap);

                // دمج الـ paths
                Path path = new Path();
                // Each entry is parsed as SVG path data by PathParser; a malformed string makes
                // the parser throw, and nothing here catches it.
                for (String pathStr : (ArrayList<String>) item.getArrMask()) {
                    Path p = PathParser.createPathFromPathData(pathStr);
                    path.addPath(p);
                }

                RectF pathRect = new RectF();
                path.computeBounds(pathRect, true);
                // The divisor treats the paths' bounds plus an equal margin on each side (2 times
                // left or top) as the full mask size, and the larger of width and height wins.
                // Example: bounds left 2, width 20 give 24; a 480 px wide photo gives scale 20.
                float scaleX = bitmap1.getWidth() / Math.max(pathRect.width() + 2 * pathRect.left, pathRect.height() + 2 * pathRect.top);
                float scaleY = scaleX;  // يتمشى مع الـ aspect
                // Scaling, clipping and unscaling in this order leaves the clip at the scaled size
                // in device space while the photo below is drawn at its own pixel scale.
                maskCanvas.scale(scaleX, scaleY);
                maskCanvas.clipPath(path);
                maskCanvas.scale(1 / scaleX, 1 / scaleY);
                // Draws the photo at its native size; only pixels inside the scaled clip land in
                // processedBitmap, the rest stays transparent.
                maskCanvas.drawBitmap(bitmap1, 0, 0, paint);
                bitmap1.recycle();  // تنظيف الـ original

                // Draws the clipped result into the photo square; the recycle after it is safe
                // only because the pixels are already on the main canvas.
                canvas.drawBitmap(processedBitmap, null, new RectF(left, top, right, bottom), paint);
                processedBitmap.recycle();  // تنظيف الـ processed
            } else {
                // لو ما في mask، ارسم عادي
                canvas.drawBitmap(bitmap1, null, new RectF(left, top, right, bottom), paint);
                bitmap1.recycle();
            }
        } else {
            // Placeholder drawn from a drawable resource when no photo could be decoded.
            Drawable drawable = context.getDrawable(2131231367);
            int s = width * 15 / 240;
            // At width 240 the bounds are 15, 15, 97, 97, the same 82-unit square as the photo;
            // integer division here may shift edges by a pixel at other widths.
            Rect rect1 = new Rect(s, s, width - width * 143 / 240, width - width * 143 / 240);
            drawable.setBounds(rect1);
            drawable.draw(canvas);
        }

        DrawUtils.drawBorderClip(context, width, width, canvas, item);
        return bitmap;
    }

    /**
     * Style 17 places all content in a right column from 264/512 to 499/512 of the width on a
     * shortened strip.
     */
    public static Bitmap drawRightAlignedStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));

        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // At 512 by 240 the number gets 264, 69, 499 and 127.
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 264 / 512f, height * 69f / 240f, width - width * 13 / 512f, height - height * 113f / 240f);

        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            // The note uses the same column at y 27..48.
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 264 / 512f, height * 27f / 240f, width - width * 13 / 512f, height - height * 192f / 240f);
        }

        // date
        String dateStr = formatStartDate(item.getTime(), context);
        // The month-name date sits at y 201..216 in the same column, in the slot-1 font.
        DrawUtils.drawCenteredText(canvas, paint, dateStr, width * 264 / 512f, height * 201f / 240f, width - width * 13 / 512f, height - height * 24f / 240f);

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 20, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = height * 4 / 240f;
        float widthBox = rect.width() + width * 6f / 512f * 2;
        float heightBox = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 6 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // (width minus 277/512 minus box) / 2 plus 264/512 centres the box in the 235/512-wide
        // right column; top at 149/240 of the height.
        canvas.drawBitmap(bitmap1, (width - width * 277 / 512f - bitmap1.getWidth()) / 2 + width * 264f / 512f, height * 149f / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Same layout and coordinates as style 17; only the order of the colour calls differs.
     */
    public static Bitmap drawColorTextStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));
        paint.setColor(Color.WHITE);

        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // The colour set here replaces the one set a few lines above before anything is drawn, so
        // all text and the box use slot 0's colour.
        paint.setColor(item.getColorAt(0));
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 264 / 512f, height * 69f / 240f, width - width * 13 / 512f, height - height * 113f / 240f);

        // note
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 264 / 512f, height * 27f / 240f, width - width * 13 / 512f, height - height * 192f / 240f);
        }

        // date
        String dateStr = formatStartDate(item.getTime(), context);
        // Date in the right column at y 201..216, as in style 17.
        DrawUtils.drawCenteredText(canvas, paint, dateStr, width * 264 / 512f, height * 201f / 240f, width - width * 13 / 512f, height - height * 24f / 240f);

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 20, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = height * 4 / 240f;
        float widthBox = rect.width() + width * 6f / 512f * 2;
        float heightBox = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 6 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap1, (width - width * 277 / 512f - bitmap1.getWidth()) / 2 + width * 264f / 512f, height * 149f / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }

    /**
     * Style 19 is square with a centred photo or placeholder at the top and centred text below it.
     */
    public static Bitmap drawPhotoCenterStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, width, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,0,paint,0));
        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // At width 240 the number gets 18, 145, 222 and 203.
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 18 / 240f, width * 145f / 240f, width - width * 18f / 240f, width - width * 37f / 240f);
        // note
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,1,paint,1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 18 / 240f, width * 100f / 240f, width - width * 18f / 240f, width - width * 127f / 240f);
        }

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        // Plain text with no cutout box, at x = half the width and baseline 12/240 above the
        // bottom, using the paint's alignment as left by the previous draws.
        canvas.drawText(hoursStr, width / 2f, width - width * 12f / 240f, paint);
        // Alpha 180 dims only the date; it is set after the label is drawn and reset to 255 before
        // the photo.
        paint.setAlpha(180);
        String dateStr = formatStartDate(item.getTime(), context);
        DrawUtils.drawCenteredText(canvas, paint, dateStr, width * 18 / 240f, width * 120f / 240f, width - width * 18f / 240f, width - width * 109f / 240f);
        paint.setAlpha(255);
        Bitmap bitmap1 = (item.getStr() != null && !item.getStr().isEmpty()) ? BitmapFactory.decodeFile(item.getStr()) : null;
        // photo
        float size = width * 80 / 240f;
        float left = (width - size) / 2f;
        float top = width * 11f / 240f;
        float right = (width + size) / 2f;
        float bottom = size + top;
        if (bitmap1 != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            if (item.getArrMask() != null && item.getArrMask().size() > 0) {
                // تطبيق الـ mask
                Bitmap processedBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(processedBitmap);

                // دمج الـ paths
                Path path = new Path();
                for (String pathStr : (ArrayList<String>) item.getArrMask()) {
                    Path p = PathParser.createPathFromPathData(pathStr);
                    path.addPath(p);
                }

                RectF pathRect = new RectF();
                path.computeBounds(pathRect, true);
                // Same scale rule as style 15: the paths' bounds plus equal margins on each side
                // map onto the photo's width.
                float scaleX = bitmap1.getWidth() / Math.max(pathRect.width() + 2 * pathRect.left, pathRect.height() + 2 * pathRect.top);
                float scaleY = scaleX;  // يتمشى مع الـ aspect
                maskCanvas.scale(scaleX, scaleY);
                maskCanvas.clipPath(path);
                maskCanvas.scale(1 / scaleX, 1 / scaleY);
                maskCanvas.drawBitmap(bitmap1, 0, 0, paint);
                bitmap1.recycle();  // تنظيف الـ original

                // The clipped photo is scaled into the centred square; non-square photos are
                // stretched.
                canvas.drawBitmap(processedBitmap, null, new RectF(left, top, right, bottom), paint);
                processedBitmap.recycle();  // تنظيف الـ processed
            } else {
                // لو ما في mask، ارسم عادي
                canvas.drawBitmap(bitmap1, null, new RectF(left, top, right, bottom), paint);
                bitmap1.recycle();
            }
        } else {
            // A different drawable resource from style 15's placeholder.
            Drawable drawable = context.getDrawable(2131231368);
            int s = width * 80 / 240;
            // At width 240 the bounds are 80, 11, 160, 91, matching the photo square.
            Rect rect1 = new Rect(s, width * 11 / 240, width - s, width - width * 149 / 240);
            drawable.setBounds(rect1);
            drawable.draw(canvas);
        }

        DrawUtils.drawBorderClip(context, width, width, canvas, item);
        return bitmap;
    }

    /**
     * Style 20 centres a number, the note and a label box on a shortened strip.
     */
    public static Bitmap drawBottomStyle(Context context, ItemRemiWidget item) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = scaleHeightForStyle(width, item.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, item.getFontAt(0));
        paint.setColor(item.getColorAt(0));

        // day
        int days = daysSince(item.getTime());
        String dayText = Helpers.numberAndText(days, "");
        // At 512 by 240 the number gets 15, 96, 497 and 154.
        DrawUtils.drawCenteredText(canvas, paint, dayText, width * 15 / 512f, height * 96f / 240f, width - width * 15 / 512f, height - height * 86f / 240f);

        // note
        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(item,1,paint,1));
        if (item.getNote() != null && !item.getNote().isEmpty()) {
            DrawUtils.drawCenteredText(canvas, paint, item.getNote(), width * 15 / 512f, height * 43f / 240f, width - width * 15 / 512f, height - height * 168f / 240f);
        }

        // ساعات
        String hoursStr = TimeUtils.getHoursLabel(context, days);
        Rect rect = TextLayoutUtils.fitTextRectScaled(height, 20, 240, width, paint, hoursStr);
        paint.getTextBounds(hoursStr, 0, hoursStr.length(), rect);
        float padding = height * 4 / 240f;
        float widthBox = rect.width() + width * 6f / 512f * 2;
        float heightBox = rect.height() + 2 * padding;
        RectF rectF = new RectF(0, 0, widthBox, heightBox);
        Bitmap bitmap1 = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        float roundRadius = width * 6 / 512f;
        canvas1.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas1.drawText(hoursStr, rectF.width() / 2, rectF.height() - padding * 5f / 3f, paint);
        paint.setXfermode(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Centred horizontally, top at 175/240 of the height, below the number that ends at 154.
        canvas.drawBitmap(bitmap1, (width - bitmap1.getWidth()) / 2f, height * 175f / 240f, paint);
        bitmap1.recycle();

        DrawUtils.drawBorderClip(context, width, height, canvas, item);
        return bitmap;
    }
}
