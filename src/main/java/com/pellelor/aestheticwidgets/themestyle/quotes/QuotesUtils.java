/*
 * Renders quote-style widgets as bitmaps and supplies the list of quote widget entries.
 * createWidgetBitmap switches on the widget's style to pick a canvas shape and a text box. It then
 * draws the background, lays out the note through createCenteredTextBitmap and createTextBitmap,
 * places the result inside that box, and finishes with DrawUtils.drawBorderClip. Wide styles get
 * their height from getScaledHeight, square ones reuse the side length, and styles without their
 * own layout go to createDefaultBitmap. All methods are static and keep no state between calls,
 * and each returned bitmap is new and belongs to the caller.
 */
package com.pellelor.aestheticwidgets.themestyle.quotes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextRect;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;

import java.util.ArrayList;

/**
 * The box fractions used below are written as parts of 240 (square side or height) or 512 (wide
 * width), so every layout scales with whatever side length is computed at run time.
 */
public class QuotesUtils {

    /**
     * Builds a new list of 32 entries on each call, so a caller can change it without affecting
     * later calls. Every entry passes 9 as its first integer. The second integer takes each value
     * from 0 through 31 exactly once, in an order that differs from the drawable numbering. The
     * two booleans vary per entry.
     */
    public static ArrayList<ItemMainWidget> createQuoteWidgets() {
        final ArrayList<ItemMainWidget> widgetList = new ArrayList<>();
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_0, 9, 31, false, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_1, 9, 4, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_2, 9, 5, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_3, 9, 6, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_4, 9, 7, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_5, 9, 8, false, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_6, 9, 9, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_7, 9, 10, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_8, 9, 11, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_9, 9, 12, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_10, 9, 13, false, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_11, 9, 14, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_12, 9, 15, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_13, 9, 16, false, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_14, 9, 17, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_15, 9, 18, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_16, 9, 19, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_18, 9, 20, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_19, 9, 21, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_20, 9, 0, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_21, 9, 1, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_22, 9, 22, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_23, 9, 23, false, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_24, 9, 2, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_25, 9, 24, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_26, 9, 25, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_27, 9, 26, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_28, 9, 27, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_29, 9, 28, false, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_30, 9, 29, true, false));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_32, 9, 30, true, true));
        widgetList.add(new ItemMainWidget(R.drawable.bg_style_quote_31, 9, 3, false, true));
        return widgetList;
    }

    /**
     * Every branch returns a newly created ARGB_8888 bitmap whose width comes from
     * Helpers.screenFractionAtLeast(context, 7, 10, 1000). Only the text box size and its offsets
     * differ between styles. When the note is null or empty, the text step is skipped and the
     * bitmap holds only the background and the border clip.
     */
    public static Bitmap createWidgetBitmap(Context context, ItemRemiWidget settingWidget) {
        Bitmap bitmap ;
        Bitmap textBitmap ;
        // Styles 15, 19, 25, 26 and 30, and any style value with no case here, get the square
        // layout from createDefaultBitmap.
        switch (settingWidget.getStyle()) {
            case 1:
                // Every branch computes the side length with identical arguments, so all styles
                // render at the same width for a given context.
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // The text and the border below are drawn onto the canvas returned here, after
                // canvasWithBackground has had the target bitmap and its dimensions.
                final Canvas canvas1 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // For a side of 1000 pixels the text box is 1000*110/240 = 458 wide and
                    // 1000*176/240 = 733 tall, since integer division truncates both.
                    textBitmap = createCenteredTextBitmap(context, size, size * 110 / 240, size * 176 / 240, settingWidget);
                    // The size of the returned bitmap comes from BitmapUtils.trimTransparent and
                    // can differ from the box, so the offsets use its actual width and height to
                    // centre it on the whole square.
                    canvas1.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size - textBitmap.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    // Its pixels are already drawn into bitmap, so recycling it here frees its
                    // memory at once without changing the result.
                    textBitmap.recycle();
                }
                // Runs after the text is drawn, so whatever it paints lies over the text.
                DrawUtils.drawBorderClip(context, size, size, canvas1, settingWidget);
                return bitmap;

            case 2:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                // getScaledHeight returns size unchanged for style 2, so heightScale equals size
                // here, and for size 1000 the box is 634 by 500.
                int heightScale = getScaledHeight(size, settingWidget.getStyle());
                bitmap = Bitmap.createBitmap(size, heightScale, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = Helpers.canvasWithBackground(bitmap, context, size, heightScale, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    textBitmap = createCenteredTextBitmap(context, size, size * 325 / 512, heightScale * 120 / 240, settingWidget);
                    // Centres the text within the 634 by 500 box, then shifts it right by
                    // size*23/523 (about 44 pixels for size 1000) and down by heightScale*23/240
                    // (about 96).
                    canvas3.drawBitmap(textBitmap, ((size * 325 / 512) - textBitmap.getWidth()) / 2f + (size * 23f / 523), ((heightScale * 120 / 240) - textBitmap.getHeight()) / 2f + (heightScale * 23 / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, heightScale, canvas3, settingWidget);
                return bitmap;

            case 12:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                // Style 12 is one of the wide styles in getScaledHeight, so for size 1000
                // heightScale is 1000*15/32 = 468.
                heightScale = getScaledHeight(size, settingWidget.getStyle());
                bitmap = Bitmap.createBitmap(size, heightScale, Bitmap.Config.ARGB_8888);
                canvas3 = Helpers.canvasWithBackground(bitmap, context, size, heightScale, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Same 325/512 width as style 2 but 155/240 of the height: 634 by 302 for size
                    // 1000 (468*155/240 = 302.25, truncated).
                    textBitmap = createCenteredTextBitmap(context, size, size * 325 / 512, heightScale * 155 / 240, settingWidget);
                    // The offsets match style 2, so the box keeps the same top-left corner and
                    // only its height changes.
                    canvas3.drawBitmap(textBitmap, ((size * 325 / 512) - textBitmap.getWidth()) / 2f + (size * 23f / 523), ((heightScale * 155 / 240) - textBitmap.getHeight()) / 2f + (heightScale * 23 / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, heightScale, canvas3, settingWidget);
                return bitmap;

            // These 14 styles share one wide layout. getScaledHeight lists all of them, plus 12
            // and 16, so each gets the shorter wide height.
            case 3:
            case 5:
            case 8:
            case 9:
            case 13:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 27:
            case 28:
            case 31:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                heightScale = getScaledHeight(size, settingWidget.getStyle());
                bitmap = Bitmap.createBitmap(size, heightScale, Bitmap.Config.ARGB_8888);
                canvas3 = Helpers.canvasWithBackground(bitmap, context, size, heightScale, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // For size 1000 and heightScale 468 the box is 902 by 386 pixels (462000/512
                    // and 92664/240, truncated).
                    textBitmap = createCenteredTextBitmap(context, size, size * 462 / 512, heightScale * 198 / 240, settingWidget);
                    // Centring uses the full canvas dimensions, so the text sits in the middle of
                    // the wide canvas whatever size it was trimmed to.
                    canvas3.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (heightScale - textBitmap.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, heightScale, canvas3, settingWidget);
                return bitmap;

            case 4:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas2 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Box of 533 by 658 for size 1000.
                    textBitmap = createCenteredTextBitmap(context, size, size * 128 / 240, size * 158 / 240, settingWidget);
                    // Centred on the square, then raised by size*30/240, which is 125 pixels for
                    // size 1000.
                    canvas2.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size - textBitmap.getHeight()) / 2f - (size * 30f) / 240f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas2, settingWidget);
                return bitmap;

            case 6:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas4 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // A wider but shorter box than style 4, 616 by 450 for size 1000, raised by
                    // the same 125 pixels.
                    textBitmap = createCenteredTextBitmap(context, size, size * 148 / 240, size * 108 / 240, settingWidget);
                    canvas4.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size - textBitmap.getHeight()) / 2f - (size * 30f) / 240f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas4, settingWidget);
                return bitmap;

            case 7:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas6 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // A single-band box of 816 by 233 for size 1000 (196000/240 and 56000/240,
                    // truncated).
                    textBitmap = createCenteredTextBitmap(context, size, size * 196 / 240, size * 56 / 240, settingWidget);
                    // Centred vertically within that band, whose top is at size*170/240 (about 708
                    // pixels for size 1000), so the text sits in the lower part of the square.
                    canvas6.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size * 56 / 240 - textBitmap.getHeight()) / 2f + (size * 170f / 240), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas6, settingWidget);
                return bitmap;

            case 10:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas5 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Same box as style 7.
                    textBitmap = createCenteredTextBitmap(context, size, size * 196 / 240, size * 56 / 240, settingWidget);
                    // Here the band starts at size*53/240 instead (about 221 pixels for size
                    // 1000), which places the text near the top.
                    canvas5.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size * 56 / 240 - textBitmap.getHeight()) / 2f + (size * 53f / 240), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas5, settingWidget);
                return bitmap;

            case 11:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas7 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Box of 841 by 616 for size 1000, centred on the whole square with no shift.
                    textBitmap = createCenteredTextBitmap(context, size, size * 202 / 240, size * 148 / 240, settingWidget);
                    canvas7.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size - textBitmap.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas7, settingWidget);
                return bitmap;

            case 14:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas8 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Box of 841 by 725 for size 1000.
                    textBitmap = createCenteredTextBitmap(context, size, size * 202 / 240, size * 174 / 240, settingWidget);
                    // Centred within a 725-pixel band starting at size*41/240 (about 171 pixels),
                    // so its vertical centre lies below the middle of the square.
                    canvas8.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size * 174 / 240 - textBitmap.getHeight()) / 2f + (size * 41f / 240), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas8, settingWidget);
                return bitmap;

            case 15:
            case 19:
            case 25:
            case 26:
            case 30:
                // These styles have no layout of their own and use the square default.
                return createDefaultBitmap(context, settingWidget);

            case 16:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                // Style 16 is a wide style, so heightScale is size*15/32, for example 468 for size
                // 1000.
                heightScale = getScaledHeight(size, settingWidget.getStyle());
                bitmap = Bitmap.createBitmap(size, heightScale, Bitmap.Config.ARGB_8888);
                canvas3 = Helpers.canvasWithBackground(bitmap, context, size, heightScale, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // A box spanning 448/512 of the width and 126/240 of the height, which is 875
                    // by 245 for size 1000.
                    textBitmap = createCenteredTextBitmap(context, size, size * 448 / 512, heightScale * 126 / 240, settingWidget);
                    // Centred horizontally on the canvas and vertically in a band that starts at
                    // heightScale*25/240, about 49 pixels when heightScale is 468.
                    canvas3.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, ((heightScale * 126 / 240) - textBitmap.getHeight()) / 2f + (heightScale * 25 / 240f), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, heightScale, canvas3, settingWidget);
                return bitmap;

            case 18:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas9 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Box of 837 by 633 for size 1000.
                    textBitmap = createCenteredTextBitmap(context, size, size * 201 / 240, size * 152 / 240, settingWidget);
                    // The band starts at size*14/240 (about 58 pixels), so its centre (about 374)
                    // lies above the middle of the square.
                    canvas9.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size * 152 / 240 - textBitmap.getHeight()) / 2f + (size * 14f / 240), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas9, settingWidget);
                return bitmap;

            case 29:
                size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                final Canvas canvas10 = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

                if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
                    // Box of 891 by 420 for size 1000 (214000/240 and 101000/240, truncated).
                    textBitmap = createCenteredTextBitmap(context, size, size * 214 / 240, size * 101 / 240, settingWidget);
                    // The band starts at size*124/240 (about 517 pixels), so the text sits in the
                    // lower half of the square.
                    canvas10.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size * 101 / 240 - textBitmap.getHeight()) / 2f + (size * 124f / 240), new Paint(Paint.FILTER_BITMAP_FLAG));
                    textBitmap.recycle();
                }
                DrawUtils.drawBorderClip(context, size, size, canvas10, settingWidget);
                return bitmap;

            default:
                // Unknown style values land here too, so every path returns a bitmap rather than
                // null.
                return createDefaultBitmap(context, settingWidget);
        }
    }

    // Wide styles use a 32:15 canvas; all others are square.
    public static int getScaledHeight(int size, int style) {
        // The multiplication happens before the division, so size 1000 gives 15000/32 = 468,
        // truncated from 468.75. Styles not listed, including 1, 2 and unknown values, return size
        // unchanged.
        return (style == 3
                || style == 5
                || style == 8
                || style == 9
                || style == 12
                || style == 13
                || style == 16
                || style == 17
                || style == 20
                || style == 21
                || style == 22
                || style == 23
                || style == 24
                || style == 27
                || style == 28
                || style == 31) ? (size * 15 / 32) : size;
    }

    /**
     * Uses the widget's first colour and first font and centres the note. Every call site in this
     * file reaches it only after checking that the note is non-null and non-empty.
     */
    public static Bitmap createCenteredTextBitmap(Context context, int size, int maxWidth, int maxHeight, ItemRemiWidget settingWidget) {
        return createTextBitmap(context, size, maxWidth, maxHeight, settingWidget, settingWidget.getColorAt(0), settingWidget.getFontAt(0), Paint.Align.CENTER, settingWidget.getNote());
    }

    /**
     * Draws text into a transparent bitmap of maxWidth by maxHeight and returns what
     * BitmapUtils.trimTransparent makes of it. The caller owns the result, and the callers here
     * recycle it after drawing. Bitmap.createBitmap throws for a width or height that is not
     * positive, so both limits must be at least 1.
     */
    public static Bitmap createTextBitmap(Context context, int size, int maxWidth, int maxHeight, ItemRemiWidget settingWidget, int color, String fontName, Paint.Align align, String text) {
        Bitmap bitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        paint.setColor(color);
        // Applied before setTextSize, so the paint passed to measureFontHeight already carries the
        // chosen font.
        OtherUtils.applyFontFromAssets(context, paint, fontName);
        // The base text size is given in units of a 240-pixel canvas. A value of 20 on a 480-pixel
        // canvas becomes 40 before measureFontHeight adjusts it.
        paint.setTextSize(NoteUtils.measureFontHeight(settingWidget.getStepPhotoAtLeastOne() * size / 240f, paint));
        final TextRect textRect = new TextRect(paint);
        // layout gets the same box size as the working bitmap, so the text is fitted to the area
        // it is drawn into.
        textRect.layout(maxWidth, maxHeight, text);
        // With Align.CENTER, Paint draws each line centred on the given x, so the anchor is the
        // middle of the box at maxWidth/2. Other alignments are drawn from x = 0.
        if (align == Paint.Align.CENTER) {
            textRect.draw(canvas, maxWidth / 2, 0);
        } else {
            textRect.draw(canvas, 0, 0);
        }
        // trimTransparent works on the full working bitmap, and that bitmap is recycled only
        // afterwards, once widgetBitmap exists.
        final Bitmap widgetBitmap = BitmapUtils.trimTransparent(bitmap);
        bitmap.recycle();

        return widgetBitmap;
    }

    /**
     * The square layout for styles 15, 19, 25, 26, 30 and any unlisted style, with the text
     * centred on the whole square.
     */
    public static Bitmap createDefaultBitmap(Context context, ItemRemiWidget settingWidget) {
        final int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, settingWidget);

        if (settingWidget.getNote() != null && !settingWidget.getNote().isEmpty()) {
            // The box is 200/240 of the side in both directions, which is 833 by 833 for size
            // 1000.
            Bitmap textBitmap = createCenteredTextBitmap(context, size, size * 200 / 240, size * 200 / 240, settingWidget);
            canvas.drawBitmap(textBitmap, (size - textBitmap.getWidth()) / 2f, (size - textBitmap.getHeight()) / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));
            textBitmap.recycle();
        }
        // Drawn last, as in every branch of createWidgetBitmap, so it lies over both the
        // background and the text.
        DrawUtils.drawBorderClip(context, size, size, canvas, settingWidget);
        return bitmap;
    }
}
