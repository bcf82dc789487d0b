/*
 * Renders one note widget as a Bitmap, chosen by the widget's style number; getMainWidgetList
 * supplies the sixteen catalogue entries that go with those styles. renderWidget draws styles 1 to
 * 8 inline and hands styles 0 and 9 to 15, plus any other value, to the drawXxxWidget methods.
 * Every renderer follows the same order: size the bitmap, paint the background, draw decorations
 * and the title string, draw the photo or a placeholder drawable, draw the note text if there is
 * any, then usually finish with DrawUtils.drawBorderClip. Coordinates are mostly design units over
 * 240 for square layouts and over 512 horizontally for wide ones.
 */
package com.pellelor.aestheticwidgets.themestyle.note;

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
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextRect;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds only static helpers and keeps no state, so each call builds its bitmaps, paints and paths
 * from scratch and returns a bitmap that the caller owns.
 */
public class NoteUtils {
    /**
     * Builds a new list on every call. The third constructor arguments cover 0 through 15 once
     * each, which is the same range that renderWidget switches on. The list order is not numeric:
     * it starts at 13, 14 and 15 and ends with 0, 1 and 2.
     */
    public static ArrayList getMainWidgetList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemMainWidget(2131231397, 5, 13, true, true));
        arrayList.add(new ItemMainWidget(2131231398, 5, 14, true, false));
        arrayList.add(new ItemMainWidget(2131231399, 5, 15, true, false));
        arrayList.add(new ItemMainWidget(2131231401, 5, 3, false, true));
        arrayList.add(new ItemMainWidget(2131231402, 5, 4, true, false));
        arrayList.add(new ItemMainWidget(2131231407, 5, 9, true, true));
        arrayList.add(new ItemMainWidget(2131231403, 5, 5, false, true));
        arrayList.add(new ItemMainWidget(2131231404, 5, 6, true, false));
        arrayList.add(new ItemMainWidget(2131231405, 5, 7, true, true));
        arrayList.add(new ItemMainWidget(2131231406, 5, 8, true, false));
        arrayList.add(new ItemMainWidget(2131231394, 5, 10, true, false));
        arrayList.add(new ItemMainWidget(2131231395, 5, 11, false, true));
        arrayList.add(new ItemMainWidget(2131231396, 5, 12, false, true));
        arrayList.add(new ItemMainWidget(2131231392, 5, 0, true, false));
        arrayList.add(new ItemMainWidget(2131231393, 5, 1, true, true));
        arrayList.add(new ItemMainWidget(2131231400, 5, 2, true, true));
        return arrayList;
    }

    /**
     * Returns a fresh ARGB_8888 bitmap for the widget's style. Every branch sizes itself from
     * Helpers.screenFractionAtLeast(context, 7, 10, 1000), so a preview and the real widget use
     * the same pixel grid. Wide styles take their height from getWidgetHeight.
     */
    public static Bitmap renderWidget(Context context, ItemRemiWidget widget) {
        // Style 0 and any value outside 1 to 15 both fall through to drawDefaultWidget, so an
        // unknown style still renders something instead of returning null.
        switch (widget.getStyle()) {
            case 0:
                return drawDefaultWidget(context, widget);
            case 1: {
                // The square side in pixels. Every coordinate below is a percentage of it, so the
                // layout scales with this value.
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // All later drawing in this branch goes to the canvas returned here, which is
                // bound to the bitmap that is returned at the end.
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Runs before the title is drawn, so whatever it sets on paint (slot 0) controls
                // how the title string looks.
                TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
                paint.setTextAlign(Paint.Align.CENTER);
                float sizeF = (float) size;
                // Draws the title string resource centered over the full width. The vertical
                // arguments are 7.5% and 15.5% of size, which is 75 and 155 when size is 1000.
                DrawUtils.drawCenteredText(canvas, paint, context.getString(2131952116), 0.0f, (7.5f * sizeF) / 100.0f, sizeF, (15.5f * sizeF) / 100.0f);
                // Returns null when no photo path is set or the file cannot be decoded, and the
                // else branch then draws a placeholder drawable instead.
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    float margin = (5.0f * sizeF) / 100.0f;
                    // With size 1000, margin is 50 and start is 1000 - 300 - 50 = 650, while end
                    // is 950. The photo therefore fills a 300-pixel square in the bottom-right
                    // corner.
                    float start = sizeF - (30.0f * sizeF) / 100.0f - margin;
                    float end = sizeF - margin;
                    RectF rectF = new RectF(start, start, end, end);
                    // setFlags replaces every flag, so anti-aliasing is dropped and bitmap
                    // filtering is turned on while the photo is scaled into rectF.
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(photo, (Rect) null, rectF, paint);
                    // loadMaskedBitmap returns a bitmap owned here, so it is recycled as soon as
                    // it has been drawn.
                    photo.recycle();
                } else {
                    Drawable drawable = context.getDrawable(2131231374);
                    // Bounds for the placeholder with size 1000: (657, 586) to (950, 950). This is
                    // about the same corner the photo would fill.
                    drawable.setBounds(new Rect((int) ((65.7f * sizeF) / 100.0f), (int) ((58.6f * sizeF) / 100.0f), (int) ((95.0f * sizeF) / 100.0f), (int) ((95.0f * sizeF) / 100.0f)));
                    drawable.draw(canvas);
                }
                // A null or empty note skips the whole text block, so no font is loaded and no
                // TextRect is built.
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    // The value returned by applyPaintColorAndText for slot 1 is passed as the
                    // font name to applyFontFromAssets, so the color and the font are set together
                    // before layout.
                    OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(widget, 1, paint, 1));
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
                    // The layout box is 84% of size wide and 53.5% tall. Because of the CENTER
                    // alignment set above, draw receives the horizontal center (size / 2) and a
                    // top at 23.1% of size.
                    noteRect.layout((size * 84) / 100, (int) ((53.5f * sizeF) / 100.0f), widget.getNote());
                    noteRect.draw(canvas, size / 2, (int) ((23.1f * sizeF) / 100.0f));
                }
                // Runs last so that whatever it does to the edges also covers the photo and the
                // note.
                DrawUtils.drawBorderClip(context, size, size, canvas, widget);
                return bitmap;
            }
            case 2: {
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
                paint.setTextAlign(Paint.Align.CENTER);
                // In this style the note is drawn before the photo. If the two overlap, the photo
                // covers the text.
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
                    int half = size / 2;
                    noteRect.layout((size * 84) / 100, half, widget.getNote());
                    // The note box is size / 2 tall, with its top at 43% of size and centered
                    // horizontally.
                    noteRect.draw(canvas, half, (int) ((((float) size) * 43.0f) / 100.0f));
                }
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    float sizeF = (float) size;
                    float photoSize = (36.5f * sizeF) / 100.0f;
                    // The top offset is truncated to whole pixels: with size 1000 it is (int) 8.0
                    // = 8.
                    float top = (float) ((int) ((0.8f * sizeF) / 100.0f));
                    // With size 1000, photoSize is 365 and the rect is (317.5, 8) to (682.5, 373),
                    // a square centered horizontally at the top.
                    RectF rectF = new RectF((sizeF - photoSize) / 2.0f, top, (sizeF + photoSize) / 2.0f, photoSize + top);
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(photo, (Rect) null, rectF, paint);
                    photo.recycle();
                } else {
                    float sizeF = (float) size;
                    int drawableWidth = (int) ((70.3f * sizeF) / 100.0f);
                    Drawable drawable = context.getDrawable(2131231379);
                    // The placeholder is 70.3% of size wide, centered horizontally, and runs from
                    // 0.3% to 31.3% of size vertically. With size 1000 that is (148, 3) to (851,
                    // 313).
                    drawable.setBounds(new Rect((size - drawableWidth) / 2, (int) ((sizeF * 0.3f) / 100.0f), (drawableWidth + size) / 2, (int) ((31.3f * sizeF) / 100.0f)));
                    drawable.draw(canvas);
                }
                DrawUtils.drawBorderClip(context, size, size, canvas, widget);
                return bitmap;
            }
            case 3: {
                Rect textBounds = new Rect();
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                // Style 3 is one of the wide styles, so height is 15/32 of width, for example 468
                // when width is 1000.
                int height = getWidgetHeight(width, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, width, height, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.WHITE);
                // An alpha of 40 out of 255 keeps the dots faint. setAlpha is applied after
                // setColor, so the white color keeps this alpha.
                paint.setAlpha(40);
                paint.setStyle(Paint.Style.FILL);
                // Scatter faint dots over the background.
                Random random = new Random();
                for (int i = 0; i < 80; i++) {
                    // Radius is 0.4% of width plus a random whole number below 2% of width. With
                    // width 1000 that is 4 + nextInt(20), so 4 to 23 pixels. nextInt needs a
                    // positive bound, so width must be at least 50.
                    canvas.drawCircle((float) random.nextInt(width), (float) random.nextInt(height), (width * 0.4f) / 100.0f + random.nextInt((width * 2) / 100), paint);
                }
                float widthF = (float) width;
                float cardWidth = (85.2f * widthF) / 100.0f;
                float heightF = (float) height;
                // The card is 85.2% of width by 70.8% of height and centered. With 1000 × 468 it
                // is about 852 × 331 pixels.
                float cardHeight = (70.8f * heightF) / 100.0f;
                // The value returned for cardHeight and 2 is used as both corner radii of the
                // card, and the card is filled with the paint passed into this call.
                float cornerRadius = Helpers.setColorThenDivide(widget, 1, paint, cardHeight, 2.0f);
                canvas.drawRoundRect((widthF - cardWidth) / 2.0f, (heightF - cardHeight) / 2.0f, (widthF + cardWidth) / 2.0f, (heightF + cardHeight) / 2.0f, cornerRadius, cornerRadius, paint);
                String string = context.getString(2131952116);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                // The text size is picked so that the title fits the full width and 7% of the
                // height. Its measured bounds then size the label pill below.
                paint.setTextSize(ContactUtils.getSingleTextFitSize(widthF, (heightF * 7.0f) / 100.0f, paint, string));
                paint.getTextBounds(string, 0, string.length(), textBounds);
                paint.setColor(widget.getColorAt(0));
                // The pill is the text width plus 6.2% of width (3.1/50) on the outside. With
                // width 1000 and text 200 wide, that gives 262.
                float labelWidth = ((widthF * 3.1f) / 50.0f) + ((float) textBounds.width());
                float labelCenterY = (heightF * 14.6f) / 100.0f;
                // The half height is half of (3.6% of width + text height). Using it as the corner
                // radius makes both ends of the pill fully round.
                float labelHalfHeight = (((widthF * 1.8f) / 50.0f) + ((float) textBounds.height())) / 2.0f;
                canvas.drawRoundRect((widthF - labelWidth) / 2.0f, labelCenterY - labelHalfHeight, (widthF + labelWidth) / 2.0f, labelCenterY + labelHalfHeight, labelHalfHeight, labelHalfHeight, paint);
                // The baseline is set half the text height below the pill's center, so the glyphs
                // sit roughly centered in the pill. The x value returned by the helper for widthF
                // and 2 fits the CENTER alignment set earlier.
                canvas.drawText(string, Helpers.setColorThenDivide(widget, 1, paint, widthF, 2.0f), ((float) textBounds.height()) / 2.0f + labelCenterY, paint);
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    float photoSize = (40.3f * heightF) / 100.0f;
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    // The photo is a square with a side of 40.3% of height, starting at 65.7% of
                    // width and centered vertically. With 1000 × 468 it covers (657, 139.7) to
                    // (845.6, 328.3).
                    float photoLeft = (widthF * 65.7f) / 100.0f;
                    canvas.drawBitmap(photo, (Rect) null, new RectF(photoLeft, (heightF - photoSize) / 2.0f, photoLeft + photoSize, (heightF + photoSize) / 2.0f), paint);
                    // Puts back the anti-alias flag that setFlags removed, because the note drawn
                    // next uses this paint.
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                } else {
                    Drawable drawable = context.getDrawable(2131231380);
                    // Placeholder bounds mix units: horizontal values are over 512 and vertical
                    // values over 240, matching the wide design grid.
                    drawable.setBounds(new Rect((width * 335) / 512, (height * 93) / 240, width - ((int) ((93.4f * widthF) / 512.0f)), height - ((int) ((35.11f * heightF) / 240.0f))));
                    drawable.draw(canvas);
                }
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    // Slot 1 styles the note here, which is different from the title text set up
                    // above.
                    TextLayoutUtils.drawStyledText(widget, 1, context, paint, 0);
                    paint.setTextAlign(Paint.Align.LEFT);
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * height, 240.0f, paint, paint);
                    // The note box is 46.9% of width by half the height. It is left-aligned at 17%
                    // of width, with its top at height / 25 + height / 4.
                    noteRect.layout((int) ((widthF * 46.9f) / 100.0f), height / 2, widget.getNote());
                    noteRect.draw(canvas, (width * 17) / 100, (height / 25) + (height / 4));
                }
                DrawUtils.drawBorderClip(context, width, height, canvas, widget);
                return bitmap;
            }
            case 4: {
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
                paint.setTextAlign(Paint.Align.CENTER);
                float sizeF = (float) size;
                DrawUtils.drawCenteredText(canvas, paint, context.getString(2131952116), 0.0f, (30.0f * sizeF) / 240.0f, sizeF, (sizeF - (sizeF * 191.0f) / 240.0f));
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    float start = (size * 167) / 240.0f;
                    float end = sizeF - (size * 21) / 240.0f;
                    RectF rectF = new RectF(start, start, end, end);
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(photo, (Rect) null, rectF, paint);
                    photo.recycle();
                } else {
                    Drawable drawable = context.getDrawable(2131231381);
                    drawable.setBounds(new Rect((size * 155) / 240, (size * 130) / 240, size - ((int) ((5.81f * sizeF) / 240.0f)), size - ((int) ((12.94f * sizeF) / 240.0f))));
                    drawable.draw(canvas);
                }
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                    paint.setColor(widget.getColorAt(1));
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
                    noteRect.layout((size * 80) / 100, (size * 64) / 100, widget.getNote());
                    noteRect.draw(canvas, size / 2, (int) ((sizeF * 26.0f) / 100.0f));
                }
                DrawUtils.drawBorderClip(context, size, size, canvas, widget);
                return bitmap;
            }
            case 5: {
                int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                int height = getWidgetHeight(width, widget.getStyle());
                // The background is painted into a separate bitmap first so that it can be pushed
                // through the torn-paper mask below instead of filling the whole rectangle.
                Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                ContactUtils.drawRoundRectBackground(context, width, height, new Canvas(background), widget);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                float widthF = (float) width;
                float heightF = (float) height;
                // The background is clipped to the torn paper shape.
                BitmapUtils.drawScaledPath(canvas, PathParser.createPathFromPathData("M111.33 1.43c-3.94 1.12-73.9 0.47-108.38 0v37.3c0 2.81-2.11 30.96-1.4 40.11 0.7 9.15 1.4 26.74 0.7 35.9-0.7 9.14-2.12 30.96-0.7 38 1.4 7.04 0 49.97 0 57.7 5.62 2.12 22.51 3.53 34.48 3.53 11.96 0 80.23-1.41 84.45-1.41 4.22 0 24.63 3.52 32.37 3.52 7.74 0 21.12-4.23 31.67-3.52 10.56 0.7 37.3 1.4 42.93 1.4 5.63 0 43.64-5.62 59.82-3.51 16.19 2.1 55.6 1.4 68.27 2.1 12.67 0.71 42.22 1.42 48.56 1.42 6.33 0 19.7-4.930 25.33-3.52 5.63 1.4 18.3 0 20.42-1.41 2.1-1.4 18.3-0.7 21.81-0.7v-40.12c0-13.37 0-26.74-1.4-33.78-1.41-7.04 0.7-34.49 0-45.75-0.71-11.26 4.22-20.4 4.92-30.26 0.7-9.85-4.22-18.3-2.81-35.89 1.4-17.6 0-20.41-2.82-21.820-2.81-1.4-14.78 4.23-26.04 2.11-11.26-2.1-9.85-3.51-16.19-2.1-6.33 1.4-10.55 2.8-25.33 1.4-14.78-1.4-45.04-1.4-65.45-1.4-20.41 0-66.86 2.1-75.3 2.1-8.45 0-44.34-1.4-49.98 0-5.63 1.41-64.04 0.7-68.97-1.4-4.92-2.11-26.03-1.41-30.96 0Z".replace("-4.930 ", "-4.93 ").replace("-21.820-", "-21.82-")), paint, (474.31f * widthF) / 512.0f, (30.94f * widthF) / 512.0f, (19.09f * heightF) / 240.0f);
                // With SRC_IN the background keeps only the pixels where the torn shape was drawn,
                // so the bitmap ends up as the shape filled with the background.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(background, 0.0f, 0.0f, paint);
                background.recycle();
                // The xfermode is cleared before the tabs so that they draw normally over the
                // paper.
                paint.setXfermode(null);
                float tabTop = (32.39f * heightF) / 240.0f;
                float tabStart = (45.62f * widthF) / 512.0f;
                float tabInnerWidth = (widthF * 9.85f) / 512.0f;
                // Each channel of color 0 is lowered by 50 and held at 0 or above. For example,
                // (40, 120, 200) becomes (0, 70, 150).
                int rgb = Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 50), Math.max(0, Color.green(widget.getColorAt(0)) - 50), Math.max(0, Color.blue(widget.getColorAt(0)) - 50));
                // Twenty tabs are drawn. Each one is a darker rect 12.67/512 wide and 16.89/240
                // tall, covered by a rect in the base color that is narrower (9.85/512) and
                // shorter (14.08/240). This leaves a darker edge on the right and bottom. The
                // helper computes where each tab starts.
                for (int i = 0; i < 20; i++) {
                    paint.setColor(rgb);
                    float tabWidth = (widthF * 12.67f) / 512.0f;
                    float tabLeft = Helpers.scaleSumAndOffset(tabWidth, tabInnerWidth, i, tabStart);
                    canvas.drawRect(tabLeft, tabTop, tabLeft + tabWidth, ((heightF * 16.89f) / 240.0f) + tabTop, paint);
                    paint.setColor(widget.getColorAt(0));
                    canvas.drawRect(tabLeft, tabTop, tabLeft + tabInnerWidth, ((heightF * 14.08f) / 240.0f) + tabTop, paint);
                }
                Drawable drawable = context.getDrawable(2131231382);
                // The drawable is placed in the top-left area, from (4/512, 6/240) to (144/512,
                // 138/240) of the widget.
                drawable.setBounds(new Rect((width * 4) / 512, (height * 6) / 240, (width * 144) / 512, (height * 138) / 240));
                drawable.draw(canvas);
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    // The photo rect is 83/512 of width by 83/240 of height, so it is only square
                    // when width and height keep the 512:240 proportion.
                    canvas.drawBitmap(photo, (Rect) null, new RectF((width * 412) / 512.0f, (108.0f * heightF) / 240.0f, (width * 495) / 512.0f, (191.0f * heightF) / 240.0f), paint);
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                } else {
                    Drawable placeholder = context.getDrawable(2131231383);
                    placeholder.setBounds(new Rect((int) ((420.03f * widthF) / 512.0f), (height * 75) / 240, (int) ((491.12f * widthF) / 512.0f), (int) ((203.09f * heightF) / 240.0f)));
                    placeholder.draw(canvas);
                }
                // The decoration is drawn after the photo or placeholder, so it sits on top of the
                // lower part of either one.
                Drawable decoration = context.getDrawable(2131231384);
                decoration.setBounds(new Rect((width * 375) / 512, (int) ((heightF * 160.16f) / 240.0f), (int) ((widthF * 472.82f) / 512.0f), (int) ((heightF * 226.31f) / 240.0f)));
                decoration.draw(canvas);
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    TextLayoutUtils.drawStyledText(widget, 0, context, paint, 1);
                    paint.setTextAlign(Paint.Align.LEFT);
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * height, 240.0f, paint, paint);
                    noteRect.layout((width * 322) / 512, (height * 124) / 240, widget.getNote());
                    // The note is left-aligned at 92/512 of width, with its top at 74/240 of
                    // height, inside a box of 322/512 by 124/240.
                    noteRect.draw(canvas, (width * 92) / 512, (height * 74) / 240);
                }
                // This style returns without drawBorderClip. Its outline comes only from the
                // torn-paper mask.
                return bitmap;
            }
            case 6: {
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                // paperSpan is size × 222, kept whole so it can be divided both as a float and as
                // an int. With size 1000 the path target is 925.0 and paperWidth is 925, while
                // paperHeight is 220000 / 240 = 916.
                int paperSpan = size * 222;
                float sizeF = (float) size;
                float paperLeft = (9.0f * sizeF) / 240.0f;
                float paperTop = (12.0f * sizeF) / 240.0f;
                // The white paper outline is drawn first so that the SRC_IN step below has a shape
                // to keep.
                BitmapUtils.drawScaledPath(canvas, PathParser.createPathFromPathData("M217.33 0.22L0.86 4.84l0.22 9.4 7.28 0.03 0.65 13.2-8.5 0.55-0.34 23.17 7.7-0.02 0.6 12.78-8.02 0.92L1.7 87.01l7.75 0.4 0.65 13.2-7.18 0.83-0.02 22.28 6.9 0.5-0.14 13.72-8.22-0.77 0.46 22.66 8.26 1.2-0.28 12.45-8.03 0.92 2.76 24.1 6.33-0.72 1.4 12.26-8.44 0.97 1.06 9.3 217.45-7.3-5.08-212.79Z"), paint, paperSpan / 240.0f, paperLeft, paperTop);
                int paperWidth = paperSpan / 240;
                int paperHeight = (size * 220) / 240;
                // The background bitmap matches the paper size in pixels and is drawn at the same
                // offset as the paper outline, so the two line up.
                Bitmap background = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888);
                ContactUtils.drawRoundRectBackground(context, paperWidth, paperHeight, new Canvas(background), widget);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // SRC_IN keeps the background only inside the white paper shape drawn just before.
                canvas.drawBitmap(background, paperLeft, paperTop, paint);
                background.recycle();
                Path path = PathParser.createPathFromPathData("M0.04 24.45l213.5-24.42 24.43 213.51-213.51 24.42z");
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                // The paint is still white. DST_OVER draws this tilted square only under pixels
                // that are still transparent, so it shows as a white card behind the paper.
                BitmapUtils.drawScaledPath(canvas, path, paint, sizeF, 0.0f, 0.0f);
                paint.setXfermode(null);
                TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.save();
                float center = sizeF / 2.0f;
                // The title is rotated by -6.52° around the center so that it follows the tilted
                // paper. save and restore keep the rotation away from everything drawn afterwards.
                canvas.rotate(-6.52f, center, center);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, context.getString(2131952116), (34.78f * sizeF) / 240.0f, (50.05f * sizeF) / 240.0f, sizeF, (sizeF - (sizeF * 172.0f) / 240.0f));
                canvas.restore();
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    // With size 1000 the photo rect is (608.3, 129.2) to (879.2, 400), a square in
                    // the upper right.
                    RectF rectF = new RectF((size * 146) / 240.0f, (size * 31) / 240.0f, sizeF - ((size * 29) / 240.0f), sizeF - ((size * 144) / 240.0f));
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(photo, (Rect) null, rectF, paint);
                    photo.recycle();
                } else {
                    Drawable drawable = context.getDrawable(2131231385);
                    // Two of these bounds are computed in double and two in float, and each result
                    // is truncated to an int.
                    drawable.setBounds(new Rect((int) ((((double) size) * 156.61d) / 240.0d), (int) ((17.32f * sizeF) / 240.0f), size - ((int) ((38.76f * sizeF) / 240.0f)), size - ((int) ((((double) size) * 145.04d) / 240.0d))));
                    drawable.draw(canvas);
                }
                Drawable decoration = context.getDrawable(2131231386);
                decoration.setBounds(new Rect((int) ((157.48f * sizeF) / 240.0f), (int) ((69.93f * sizeF) / 240.0f), size - ((int) ((12.57f * sizeF) / 240.0f)), size - ((int) ((sizeF * 131.8f) / 240.0f))));
                decoration.draw(canvas);
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                    paint.setColor(widget.getColorAt(1));
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
                    noteRect.layout((size * 176) / 240, (size * 100) / 240, widget.getNote());
                    // The note box is 176/240 by 100/240 of size, centered at x = 123/240 of size
                    // and starting at 115/240 of size.
                    noteRect.draw(canvas, (size * 123) / 240, (int) ((size * 115) / 240.0f));
                }
                return bitmap;
            }
            case 7: {
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
                paint.setTextAlign(Paint.Align.LEFT);
                Drawable drawable = context.getDrawable(2131231387);
                float sizeF = (float) size;
                // The same drawable is drawn twice with different bounds, which gives two copies
                // at different places near the top.
                drawable.setBounds(new Rect((int) ((28.0f * sizeF) / 240.0f), (int) ((7.0f * sizeF) / 240.0f), size - ((int) ((190.31f * sizeF) / 240.0f)), size - ((int) ((214.05f * sizeF) / 240.0f))));
                drawable.draw(canvas);
                drawable.setBounds(new Rect((int) ((106.26f * sizeF) / 240.0f), (int) ((31.59f * sizeF) / 240.0f), size - ((int) ((112.05f * sizeF) / 240.0f)), size - ((int) ((189.46f * sizeF) / 240.0f))));
                drawable.draw(canvas);
                float textLeft = (16.0f * sizeF) / 240.0f;
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, context.getString(2131952116), textLeft, (30.0f * sizeF) / 240.0f, sizeF, (sizeF - (sizeF * 191.0f) / 240.0f));
                // Paper sheet drawn once offscreen for its shadow, then again on top.
                Bitmap sheet = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas sheetCanvas = new Canvas(sheet);
                Drawable paper = context.getDrawable(2131231389);
                paper.setBounds(new Rect((int) ((19.0f * sizeF) / 240.0f), (int) ((sizeF * 65.0f) / 240.0f), size - ((int) ((14.0f * sizeF) / 240.0f)), size - ((int) ((22.0f * sizeF) / 240.0f))));
                paper.draw(sheetCanvas);
                Bitmap shadow = BitmapUtils.addShadow(sheet, 20);
                // The shadow bitmap is drawn shifted up and left by 2/35 of size. With size 1000
                // that is about -57.1 on both axes.
                float shadowOffset = -((size * 2) / 35.0f);
                canvas.drawBitmap(shadow, shadowOffset, shadowOffset, (Paint) null);
                shadow.recycle();
                // The same paper drawable is then drawn onto the main canvas with slightly
                // different bounds, starting at textLeft, so it sits over the shadow.
                paper.setBounds(new Rect((int) textLeft, (int) ((58.0f * sizeF) / 240.0f), size - ((int) ((17.0f * sizeF) / 240.0f)), size - ((int) ((29.0f * sizeF) / 240.0f))));
                paper.draw(canvas);
                Bitmap photo = loadMaskedBitmap(widget);
                if (photo != null) {
                    // With size 1000 the photo rect is (620.8, 41.7) to (904.2, 325), in the upper
                    // right.
                    RectF rectF = new RectF((size * 149) / 240.0f, (size * 10) / 240.0f, sizeF - ((size * 23) / 240.0f), sizeF - ((size * 162) / 240.0f));
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(photo, (Rect) null, rectF, paint);
                    photo.recycle();
                } else {
                    Drawable placeholder = context.getDrawable(2131231388);
                    placeholder.setBounds(new Rect((int) ((134.5f * sizeF) / 240.0f), (int) ((11.19f * sizeF) / 240.0f), size - ((int) ((17.38f * sizeF) / 240.0f)), size - ((int) ((164.5f * sizeF) / 240.0f))));
                    placeholder.draw(canvas);
                }
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                    paint.setColor(widget.getColorAt(1));
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
                    noteRect.layout((size * 175) / 240, (size * 115) / 240, widget.getNote());
                    // The note is left-aligned at 32/240 of size, with its top at 84/240 of size,
                    // inside a box of 175/240 by 115/240.
                    noteRect.draw(canvas, (size * 32) / 240, (int) ((size * 84) / 240.0f));
                }
                DrawUtils.drawBorderClip(context, size, size, canvas, widget);
                return bitmap;
            }
            case 8: {
                int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                // The frame path is drawn twice with the same scale and offset: first filled
                // white, then stroked. This gives the frame a thin brown outline.
                Path frame = PathParser.createPathFromPathData("M200.41 1H31.17L1 29v115l30.17 28h169.24L235 144V29L200.41 1Z");
                float sizeF = (float) size;
                float frameLeft = (sizeF * 0.0f) / 240.0f;
                float frameWidth = (234.0f * sizeF) / 240.0f;
                float frameTop = (67.0f * sizeF) / 240.0f;
                // frameLeft is always 0, because 0 × size is 0. The frame is placed 67/240 of size
                // from the top and is 234/240 of size wide.
                BitmapUtils.drawScaledPath(canvas, frame, paint, frameWidth, frameLeft, frameTop);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#936251"));
                // The stroke width is size / 480, which is about 2.08 pixels when size is 1000.
                paint.setStrokeWidth(sizeF / 480.0f);
                BitmapUtils.drawScaledPath(canvas, frame, paint, frameWidth, frameLeft, frameTop);
                // With size 1000, innerSize is 213000 / 240 = 887 after integer division. Both the
                // background and the mask bitmap use this square.
                int innerSize = (size * 213) / 240;
                Bitmap background = Bitmap.createBitmap(innerSize, innerSize, Bitmap.Config.ARGB_8888);
                ContactUtils.drawRoundRectBackground(context, innerSize, innerSize, new Canvas(background), widget);
                Bitmap inner = Bitmap.createBitmap(innerSize, innerSize, Bitmap.Config.ARGB_8888);
                Canvas innerCanvas = new Canvas(inner);
                paint.setStyle(Paint.Style.FILL);
                float innerSizeF = (float) innerSize;
                // The inner shape is 156/240 of size tall, which is 650 for size 1000. It is
                // centered vertically in the 887 square: innerTop = (887 - 650) / 2 = 118.5.
                float innerTop = (innerSizeF - ((size * 156) / 240.0f)) / 2.0f;
                BitmapUtils.drawScaledPath(innerCanvas, PathParser.createPathFromPathData("M181.52 0H27.46L0 25.55v104.9L27.46 156h154.06L213 130.45V25.55L181.52 0Z"), paint, innerSizeF, 0.0f, innerTop);
                // SRC_IN keeps the background only inside the inner shape drawn onto innerCanvas.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                innerCanvas.drawBitmap(background, 0.0f, 0.0f, paint);
                background.recycle();
                paint.setXfermode(null);
                // Subtracting innerTop cancels the vertical centering inside the bitmap. With size
                // 1000 the bitmap is drawn at (58.3, 308.3 - 118.5 = 189.8), so the shape's top
                // lands at 74/240 of size.
                canvas.drawBitmap(inner, (size * 14) / 240.0f, (size * 74) / 240.0f - innerTop, paint);
                inner.recycle();
                Drawable drawable = context.getDrawable(2131231390);
                int start = (int) frameLeft;
                // Because frameLeft is 0, the drawable starts at the top-left corner and ends
                // 13/240 of size from the right edge and 149/240 of size from the bottom.
                drawable.setBounds(new Rect(start, start, size - ((int) ((13.0f * sizeF) / 240.0f)), size - ((int) ((sizeF * 149.0f) / 240.0f))));
                drawable.draw(canvas);
                if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
                    TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
                    paint.setTextAlign(Paint.Align.CENTER);
                    TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
                    noteRect.layout((size * 174) / 240, (size * 117) / 240, widget.getNote());
                    noteRect.draw(canvas, size / 2, (int) ((94.0f * sizeF) / 240.0f));
                }
                DrawUtils.drawBorderClip(context, size, size, canvas, widget);
                return bitmap;
            }
            // Styles 9 to 15 are delegated to their own methods. Each one builds its own bitmap
            // the same way the inline cases do.
            case 9:
                return drawClipWidget(context, widget);
            case 10:
                return drawPlainWidget(context, widget);
            case 11:
                return drawLeafWidget(context, widget);
            case 12:
                return drawGridWidget(context, widget);
            case 13:
                return drawMinimalWidget(context, widget);
            case 14:
                return drawCornerWidget(context, widget);
            case 15:
                return drawLineWidget(context, widget);
            default:
                return drawDefaultWidget(context, widget);
        }
    }

    // Wide styles use a 32:15 aspect ratio, the others are square.
    public static int getWidgetHeight(int size, int style) {
        // Integer math truncates: a size of 1000 gives 15000 / 32 = 468 for styles 3, 5, 11 and
        // 12, and the size itself for every other style.
        return (style == 3 || style == 5 || style == 11 || style == 12) ? (size * 15) / 32 : size;
    }

    /**
     * Passes a single sample string containing tall and descending letters to
     * ContactUtils.getTextSizeForNames, with size as one of its limits, and returns that result.
     */
    public static float measureFontHeight(float size, Paint paint) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("AbphHPa");
        return ContactUtils.getTextSizeForNames(0, 0, 10000000, (int) size, paint, arrayList);
    }

    // Loads the chosen photo and clips it to the mask paths, if any.
    public static Bitmap loadMaskedBitmap(ItemRemiWidget widget) {
        Bitmap bitmap;
        // Decoding is attempted only when the widget has a non-empty file path. decodeFile gives
        // null for an unreadable file, and that null reaches the caller.
        if (widget.getStr() != null && !widget.getStr().isEmpty()) {
            bitmap = BitmapFactory.decodeFile(widget.getStr());
        } else {
            bitmap = null;
        }
        // With no photo, or with a null or empty mask list, the decoded bitmap is returned
        // unchanged and the caller must recycle it.
        if (bitmap == null || widget.getArrMask() == null || widget.getArrMask().size() <= 0) {
            return bitmap;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Path path = new Path();
        // All mask path strings are merged into one Path, so the clip is the union of their
        // shapes.
        for (String pathData : (ArrayList<String>) widget.getArrMask()) {
            path.addPath(PathParser.createPathFromPathData(pathData));
        }
        RectF bounds = new RectF(); path.computeBounds(bounds, true);
        // The mask's design space is taken as right + left wide and bottom + top high (width plus
        // twice the offset). For bounds left 10, top 10, size 80 × 80, and a 500-pixel photo, the
        // scale is 500 / 100 = 5.
        float width = ((float) bitmap.getWidth()) / Math.max(bounds.width() + (bounds.left * 2.0f), bounds.height() + (bounds.top * 2.0f));
        canvas.scale(width, width);
        // The clip is applied under the scaled matrix, so it covers the photo's pixel area.
        // Undoing the scale afterwards keeps that clip, and the photo is then drawn at its own
        // pixel size.
        canvas.clipPath(path);
        canvas.scale(1.0f / width, 1.0f / width);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The unmasked source is recycled, so only the returned masked copy stays alive.
        bitmap.recycle();
        return createBitmap;
    }

    /**
     * Header, dotted line, small photo and note style, also used for style 0 and unknown styles.
     */
    public static Bitmap drawDefaultWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
        // Each channel of color 0 is raised by 30 and held at 255 or below. For example, (240,
        // 100, 10) becomes (255, 130, 40).
        int rgb = Color.rgb(Math.min(255, Color.red(widget.getColorAt(0)) + 30), Math.min(255, Color.green(widget.getColorAt(0)) + 30), Math.min(255, Color.blue(widget.getColorAt(0)) + 30));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float sizeF = (float) size;
        float headerHeight = sizeF / 5.0f;
        // The header is the top fifth of the bitmap. The gradient runs from color 0 at the top to
        // the lighter color at the header's bottom.
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, headerHeight, new int[]{widget.getColorAt(0), rgb}, (float[]) null, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, 0.0f, sizeF, headerHeight, paint);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#9FC485"));
        paint.setStyle(Paint.Style.FILL);
        float margin = sizeF / 50.0f;
        // Dividing by 13 for 14 dots puts the first dot at margin and the last at size - margin.
        // With size 1000, dots run from 20 to 980 in steps of about 73.8, at y = 236 with radius
        // 10.
        float step = (sizeF - margin * 2.0f) / 13.0f;
        for (int i = 0; i < 14; i++) {
            canvas.drawCircle(i * step + margin, (23.6f * sizeF) / 100.0f, sizeF / 100.0f, paint);
        }
        Bitmap photo;
        if (widget.getStr() != null && !widget.getStr().isEmpty()) {
            photo = BitmapFactory.decodeFile(widget.getStr());
        } else {
            photo = null;
        }
        if (photo != null) {
            // With size 1000 the photo is a 133-pixel square whose top-left corner is at (53, 47),
            // inside the header.
            float photoSize = (13.3f * sizeF) / 100.0f;
            float photoLeft = (5.3f * sizeF) / 100.0f;
            float photoTop = (4.7f * sizeF) / 100.0f;
            RectF rectF = new RectF(photoLeft, photoTop, photoLeft + photoSize, photoSize + photoTop);
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            // Applies the same mask scaling as loadMaskedBitmap, but inline, and draws with the
            // filtering paint.
            if (widget.getArrMask() != null && widget.getArrMask().size() > 0) {
                Bitmap masked = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(masked);
                Path path = new Path();
                for (String pathData : (ArrayList<String>) widget.getArrMask()) {
                    path.addPath(PathParser.createPathFromPathData(pathData));
                }
                RectF bounds = new RectF(); path.computeBounds(bounds, true);
                float width = ((float) photo.getWidth()) / Math.max(bounds.left * 2.0f + bounds.width(), bounds.top * 2.0f + bounds.height());
                maskCanvas.scale(width, width);
                maskCanvas.clipPath(path);
                maskCanvas.scale(1.0f / width, 1.0f / width);
                maskCanvas.drawBitmap(photo, 0.0f, 0.0f, paint);
                photo.recycle();
                // The masked copy is scaled into rectF and then recycled. The original photo was
                // already recycled right after it was copied.
                canvas.drawBitmap(masked, (Rect) null, rectF, paint);
                masked.recycle();
            } else {
                canvas.drawBitmap(photo, (Rect) null, rectF, paint);
                photo.recycle();
            }
            // The anti-alias flag is restored because the note below is drawn with this paint.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(widget.getColorAt(1));
            OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
            // The note box is 84% by 60% of size, centered horizontally, with its top at 33.3% of
            // size.
            noteRect.layout((size * 84) / 100, (size * 60) / 100, widget.getNote());
            noteRect.draw(canvas, size / 2, (int) ((sizeF * 33.3f) / 100.0f));
        }
        DrawUtils.drawBorderClip(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * Photo at the bottom center with the note above it, and no separate title drawn.
     */
    public static Bitmap drawPlainWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FFD500"));
        paint.setStyle(Paint.Style.FILL);
        Bitmap photo = loadMaskedBitmap(widget);
        if (photo != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            float sizeF = (float) size;
            // With size 1000 the photo rect is (304.2, 575) to (691.7, 962.5), a square centered
            // low in the widget.
            canvas.drawBitmap(photo, (Rect) null, new RectF((73.0f * sizeF) / 240.0f, (138.0f * sizeF) / 240.0f, (166.0f * sizeF) / 240.0f, (231.0f * sizeF) / 240.0f), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable drawable = context.getDrawable(2131231375);
            float sizeF = (float) size;
            drawable.setBounds(new Rect((int) ((83.0f * sizeF) / 240.0f), (int) ((130.0f * sizeF) / 240.0f), size - ((int) ((82.38f * sizeF) / 240.0f)), size - ((int) ((9.0f * sizeF) / 240.0f))));
            drawable.draw(canvas);
        }
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 0, context, paint, 0);
            paint.setTextAlign(Paint.Align.CENTER);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
            // The note box is 204/240 by 121/240 of size, centered horizontally with its top at
            // 18/240 of size.
            noteRect.layout((size * 204) / 240, (size * 121) / 240, widget.getNote());
            noteRect.draw(canvas, size / 2, (int) ((size * 18.0f) / 240.0f));
        }
        DrawUtils.drawBorderClip(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * Wide style: faded leaf shapes, a rounded blob, a title pill and the note.
     */
    public static Bitmap drawLeafWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int widgetHeight = getWidgetHeight(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, widgetHeight, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(widget.getColorAt(1));
        // Alpha 90 out of 255 fades the leaf shapes. It is applied after setColor so that it is
        // not overwritten.
        paint.setAlpha(90);
        Path path = new Path();
        // All the leaf shapes are gathered into one path and filled in a single draw below, scaled
        // to the full width from the origin.
        path.addPath(PathParser.createPathFromPathData("M494.35 31.65c-2.83-1.12-12.69 9.04-17.75 13.57-1.81 1.66-4.3 5.73-1.48 6.84 2.83 1.12 10.73-2.3 13.63-6.27 2.9-3.98 8.42-13.02 5.6-14.14Z"));
        path.addPath(PathParser.createPathFromPathData("M500.22 73.31c-1.4-1.11-6.57 2-8.98 3.7-8.6 11.45-3.99 11.42 0.66 8.84 4.64-2.59 10.06-11.14 8.32-12.54Z"));
        path.addPath(PathParser.createPathFromPathData("M426.88 31.46c-1.96-0.42-6.6 2.16-9.09 4.19-3.45 2.32-4.89 6.1-4.82 8.16 0.07 2.06 3.49 2.8 8.56-1.74 5.06-4.53 7.3-10.19 5.35-10.6Z"));
        path.addPath(PathParser.createPathFromPathData("M372.7 7.54c2.12 1.99-5.14 9.63-9.13 13.89-3.07 2.4-6.53 4.22-8.87 3.2-2.34-1 2.76-8.1 5.35-10.6 2.58-2.52 10.52-8.48 12.65-6.5Z"));
        path.addPath(PathParser.createPathFromPathData("M508.87 144.01c-3-0.5-10.5 11.5-14.5 17-1.42 2-3 6.5 0 7s10-4.5 12-9 5.5-14.5 2.5-15Z"));
        path.addPath(PathParser.createPathFromPathData("M523.37 183.51c-1.6-0.8-6 3.34-8 5.5-6 13-1.5 12 2.5 8.5s7.5-13 5.5-14Z"));
        path.addPath(PathParser.createPathFromPathData("M442.87 158.01c-2 0-6 3.5-8 6-2.89 3-3.5 7-3 9s4 2 8-3.5 5-11.5 3-11.5Z"));
        path.addPath(PathParser.createPathFromPathData("M384.87 146.01c2.5 1.5-3 10.5-6 15.5-2.5 3-5.5 5.5-8 5s1-8.5 3-11.5 8.5-10.5 11-9Z"));
        path.addPath(PathParser.createPathFromPathData("M444.21 174.54c-2.92 0.84-4.49 14.9-5.72 21.6-0.41 2.41 0.1 7.15 3.03 6.3 2.92-0.84 7.07-8.38 6.93-13.3-0.14-4.92-1.31-15.45-4.24-14.6Z"));
        path.addPath(PathParser.createPathFromPathData("M474.37 203.88c-1.79-0.03-3.97 5.6-4.83 8.42 0.21 14.31 3.83 11.47 5.93 6.58 2.09-4.88 1.14-14.96-1.1-15Z"));
        path.addPath(PathParser.createPathFromPathData("M390.76 215.7c-1.8 0.87-3.9 5.75-4.62 8.87-1.3 3.96-0.13 7.83 1.2 9.42 1.3 1.58 4.46 0.07 5.69-6.62 1.23-6.69-0.47-12.53-2.27-11.67Z"));
        path.addPath(PathParser.createPathFromPathData("M333.28 229.97c2.9 0.27 1.83 10.76 1.29 16.57-0.96 3.78-2.58 7.34-5.05 7.97-2.47 0.63-2.77-8.1-2.27-11.67 0.5-3.57 3.12-13.14 6.03-12.87Z"));
        path.addPath(PathParser.createPathFromPathData("M226.08 188.94c-3.04 0.15-7.84 13.46-10.6 19.68-0.96 2.25-1.56 6.98 1.48 6.84 3.04-0.15 8.83-6.5 9.84-11.33 1-4.82 2.32-15.33-0.72-15.19Z"));
        path.addPath(PathParser.createPathFromPathData("M248.58 224.5c-1.74-0.44-5.17 4.52-6.67 7.06-3.12 13.97 1.07 12.05 4.24 7.79 3.17-4.27 4.6-14.3 2.43-14.85Z"));
        path.addPath(PathParser.createPathFromPathData("M164.51 216.53c-1.95 0.42-5.13 4.69-6.56 7.55-2.19 3.54-1.94 7.58-1.03 9.43 0.9 1.85 4.33 1.11 7.08-5.1 2.75-6.22 2.47-12.3 0.51-11.88Z"));
        path.addPath(PathParser.createPathFromPathData("M105.28 217.02c2.76 0.94-0.72 10.9-2.6 16.41-1.8 3.46-4.21 6.54-6.76 6.58-2.55 0.03-0.82-8.52 0.5-11.88 1.33-3.35 6.1-12.05 8.86-11.11Z"));
        path.addPath(PathParser.createPathFromPathData("M119.46 129.56c-2.64 1.52-0.84 15.55-0.45 22.34 0.17 2.45 1.8 6.93 4.43 5.42 2.64-1.51 4.9-9.82 3.59-14.56-1.3-4.75-4.93-14.7-7.57-13.2Z"));
        path.addPath(PathParser.createPathFromPathData("M155.7 150.94c-1.74 0.4-2.53 6.38-2.7 9.33 3.59 13.86 6.44 10.23 7.32 4.99 0.87-5.24-2.44-14.81-4.62-14.32Z"));
        path.addPath(PathParser.createPathFromPathData("M77.26 182.2c-1.55 1.27-2.42 6.52-2.39 9.72-0.33 4.15 1.73 7.63 3.38 8.86 1.66 1.23 4.36-0.99 3.97-7.78-0.38-6.78-3.41-12.06-4.96-10.8Z"));
        path.addPath(PathParser.createPathFromPathData("M24.78 209.66c2.89-0.42 4.33 10.03 5.18 15.8-0.04 3.9-0.78 7.73-3.03 8.93-2.25 1.2-4.6-7.2-4.96-10.8-0.35-3.59-0.07-13.5 2.81-13.93Z"));
        path.addPath(PathParser.createPathFromPathData("M184.31-24.96c-2.95 0.74-5.03 14.74-6.5 21.38-0.5 2.4-0.15 7.15 2.8 6.41 2.94-0.74 7.36-8.12 7.4-13.04 0.04-4.93-0.75-15.5-3.7-14.75Z"));
        path.addPath(PathParser.createPathFromPathData("M213.38 5.46c-1.78-0.1-4.17 5.45-5.13 8.23-0.31 14.32 3.41 11.6 5.68 6.8 2.27-4.8 1.69-14.92-0.55-15.03Z"));
        path.addPath(PathParser.createPathFromPathData("M129.4 14.24c-1.84 0.8-4.1 5.6-4.94 8.7-1.44 3.9-0.41 7.81 0.85 9.45 1.25 1.63 4.46 0.23 5.93-6.4 1.47-6.65 0-12.55-1.84-11.75Z"));
        path.addPath(PathParser.createPathFromPathData("M71.43 26.41c2.9 0.38 1.45 10.82 0.7 16.6-1.1 3.76-2.85 7.25-5.34 7.79-2.5 0.54-2.48-8.2-1.84-11.74 0.63-3.55 3.6-13.03 6.48-12.65Z"));
        path.addPath(PathParser.createPathFromPathData("M125.31 50.04c-2.95 0.74-5.03 14.74-6.5 21.38-0.5 2.4-0.15 7.15 2.8 6.41 2.95-0.74 7.36-8.12 7.4-13.04 0.04-4.93-0.75-15.5-3.7-14.75Z"));
        path.addPath(PathParser.createPathFromPathData("M154.38 80.46c-1.78-0.1-4.17 5.45-5.13 8.23-0.31 14.32 3.41 11.6 5.68 6.8 2.27-4.8 1.69-14.92-0.55-15.03Z"));
        path.addPath(PathParser.createPathFromPathData("M70.4 89.24c-1.83 0.8-4.1 5.6-4.94 8.7-1.45 3.9-0.41 7.81 0.85 9.45 1.25 1.63 4.46 0.23 5.93-6.4 1.47-6.65 0-12.55-1.84-11.75Z"));
        path.addPath(PathParser.createPathFromPathData("M12.43 101.41c2.9 0.38 1.45 10.82 0.7 16.6-1.1 3.75-2.85 7.25-5.34 7.79-2.5 0.54-2.48-8.2-1.84-11.74 0.63-3.55 3.6-13.03 6.48-12.65Z"));
        path.addPath(PathParser.createPathFromPathData("M-1.69-21.96c-2.95 0.74-5.03 14.74-6.5 21.38-0.5 2.4-0.15 7.15 2.8 6.41C-2.44 5.1 1.98-2.29 2-7.2c0.04-4.93-0.75-15.5-3.7-14.75Z"));
        path.addPath(PathParser.createPathFromPathData("M27.38 8.46c-1.78-0.1-4.17 5.45-5.13 8.23-0.31 14.32 3.42 11.6 5.68 6.8 2.27-4.8 1.69-14.92-0.55-15.03Z"));
        float sizeF = (float) size;
        BitmapUtils.drawScaledPath(canvas, path, paint, sizeF, 0.0f, 0.0f);
        // setColor also replaces alpha, so the blob and everything after it use color 0 at its own
        // alpha instead of the faded value.
        paint.setColor(widget.getColorAt(0));
        path.reset();
        path.addPath(PathParser.createPathFromPathData("M83.83 10.3c-36.4 1.75-55.7 7.89-65.8 10.51C4.89 29.58 4 38.34 4.89 58.5 5.75 78.64 3.12 81.7 0.49 90.03c-2.63 8.32 6.14 58.26 7.02 62.64 0.88 4.38 13.6 17.52 22.8 21.03 9.22 3.5 42.12 8.76 55.72 7 13.6-1.75 61.85-3.06 72.38-3.94 10.52-0.88 21.05 4.38 30.7 5.7 9.65 1.31 33.34 0 40.36-1.32 7.01-1.31 25.88 0.44 37.28 1.32 11.4 0.87 35.1-1.32 40.36-2.63 5.26-1.32 29.39-1.32 33.77-2.63 4.39-1.31 21.5 0 31.15-1.31 10.09 3.94 32.02 3.5 39.04 1.3 18.86 0.88 34.21-3.06 40.8-7.88 6.57-4.81 14.03-22.78 16.22-36.35 2.2-13.58 0-35.92-2.2-50.82-2.19-33.73-6.57-38.1-13.15-48.62-6.58-10.52-46.94-21.9-54.4-23.22C390.9 9 347.03 4.17 338.7 5.92c-8.33 1.75-28.95 1.75-32.9 0-3.95-1.75-70.62-4.38-88.6-5.7-18-1.3-77.65 3.51-82.91 3.95C129 4.6 115.86 8.55 111.03 8.1c-4.83-0.44-16.67 0-27.2 2.2Z"));
        float heightF = (float) widgetHeight;
        // The blob is reset into the same Path object, scaled to 469/512 of width and offset
        // 21/512 across and 28/240 down.
        BitmapUtils.drawScaledPath(canvas, path, paint, (size * 469) / 512.0f, (size * 21) / 512.0f, (28.0f * heightF) / 240.0f);
        paint.setColor(widget.getColorAt(1));
        path.reset();
        path.addPath(PathParser.createPathFromPathData("M60.05 0c-9.5 0-17.5 1.5-43.5 2.5-5.17 1.83-15.7 7.9-16.5 17.5-1 12 13 15.5 21.5 18s44.5 1.5 49.5 1.5 5.5-1.5 13-1.5 14.5 0 18-1 20.5 0 24.5 0 9.5 2.5 12 2.5 5.5-2.5 10-2.5c8.5 1.5 23-1.5 22-17s-14-17.5-20.5-17.5-28.5-2.5-38-2.5h-52Z"));
        // The pill behind the title is filled with color 1, scaled to 170.6/512 of width and
        // placed 171/512 across and 11/240 down.
        BitmapUtils.drawScaledPath(canvas, path, paint, (170.6f * sizeF) / 512.0f, (size * 171) / 512.0f, (11.0f * heightF) / 240.0f);
        paint.setColor(widget.getColorAt(0));
        OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
        // The title is drawn in color 0 across the full width, with vertical values in 240ths of
        // the height, so it sits on the pill.
        DrawUtils.drawCenteredText(canvas, paint, context.getString(2131952116), 0.0f, (heightF * 20.0f) / 240.0f, sizeF, (heightF - (heightF * 201.0f) / 240.0f));
        paint.setColor(widget.getColorAt(1));
        path.reset();
        BitmapUtils.drawScaledPath(canvas, path, paint, (size * 143) / 512.0f, (sizeF * 342.0f) / 512.0f, (heightF * 116.0f) / 240.0f);
        Drawable drawable = context.getDrawable(2131231376);
        // The drawable bounds use 512ths horizontally and 240ths of widgetHeight vertically,
        // placing it on the right side of the blob.
        drawable.setBounds(new Rect((int) ((sizeF * 366.0f) / 512.0f), (int) ((heightF * 125.0f) / 240.0f), size - ((int) ((sizeF * 32.0f) / 512.0f)), widgetHeight - ((int) ((46.52f * heightF) / 240.0f))));
        drawable.draw(canvas);
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 1, context, paint, 1);
            paint.setTextAlign(Paint.Align.LEFT);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * widgetHeight, 240.0f, paint, paint);
            noteRect.layout((size * 362) / 512, (widgetHeight * 109) / 240, widget.getNote());
            // The note is left-aligned at 57/512 of width and 65/240 of height, inside a box of
            // 362/512 by 109/240.
            noteRect.draw(canvas, (size * 57) / 512, (widgetHeight * 65) / 240);
        }
        DrawUtils.drawBorderClip(context, size, widgetHeight, canvas, widget);
        return bitmap;
    }

    /**
     * Wide style: gradient header, a fading shadow strip, a dotted line, an icon or photo, the
     * title and the note.
     */
    public static Bitmap drawGridWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int widgetHeight = getWidgetHeight(size, widget.getStyle());
        Bitmap bitmap = Bitmap.createBitmap(size, widgetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, widgetHeight, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        float heightF = (float) widgetHeight;
        float headerBottom = (68.0f * heightF) / 240.0f;
        // The lighter color is at the top and color 0 at the header's bottom (68/240 of height),
        // the reverse of drawDefaultWidget.
        int rgb = Color.rgb(Math.min(255, Color.red(widget.getColorAt(0)) + 30), Math.min(255, Color.green(widget.getColorAt(0)) + 30), Math.min(255, Color.blue(widget.getColorAt(0)) + 30));
        paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, headerBottom, new int[]{rgb, widget.getColorAt(0)}, (float[]) null, Shader.TileMode.CLAMP));
        float sizeF = (float) size;
        canvas.drawRect(0.0f, 0.0f, sizeF, headerBottom, paint);
        float shadowBottom = (78.0f * heightF) / 240.0f;
        // A 10/240-tall strip fades from a translucent black to fully transparent just below the
        // header, which reads as a soft shadow.
        paint.setShader(new LinearGradient(0.0f, headerBottom, 0.0f, shadowBottom, new int[]{Color.parseColor("#15000000"), 0}, (float[]) null, Shader.TileMode.CLAMP));
        canvas.drawRect(0.0f, headerBottom, sizeF, shadowBottom, paint);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#D9D9D9"));
        float dotStart = (size * 2) / 512.0f;
        float dotY = (80.0f * heightF) / 240.0f;
        float dotStep = (sizeF * 12.0f) / 512.0f;
        // Forty-three dots start at 2/512 of width and are 12/512 apart, so the last one is at
        // 506/512. Each has a radius of 2/512 of width.
        for (int i = 0; i < 43; i++) {
            canvas.drawCircle(i * dotStep + dotStart, dotY, (2.0f * sizeF) / 512.0f, paint);
        }
        paint.setColor(Color.WHITE);
        Bitmap photo = loadMaskedBitmap(widget);
        if (photo != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(photo, (Rect) null, new RectF((28.0f * sizeF) / 512.0f, (12.0f * heightF) / 240.0f, (72.0f * sizeF) / 512.0f, (56.0f * heightF) / 240.0f), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            // With no photo, a white path 44/512 of width wide is drawn where the photo would go.
            BitmapUtils.drawScaledPath(canvas, PathParser.createPathFromPathData("M39.88 5.57h-16.5L17.88 0H4.13C1.85 0 0 1.87 0 4.18v6.96h44V9.75c0-2.3-1.85-4.18-4.13-4.18ZM0 34.82C0 37.12 1.85 39 4.13 39h35.74c2.28 0 4.13-1.87 4.13-4.18v-20.9H0v20.9Z"), paint, (sizeF * 44.0f) / 512.0f, (28.0f * sizeF) / 512.0f, (14.0f * heightF) / 240.0f);
        }
        OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
        // The title is left-aligned at 100/512 of width, next to the photo or icon, in the white
        // paint set above.
        DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, context.getString(2131952116), (100.0f * sizeF) / 512.0f, (22.0f * heightF) / 240.0f, sizeF, (heightF * 45.0f) / 240.0f);
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 1, context, paint, 1);
            paint.setTextAlign(Paint.Align.LEFT);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * widgetHeight, 240.0f, paint, paint);
            noteRect.layout((size * 482) / 512, (widgetHeight * 130) / 240, widget.getNote());
            // The note is left-aligned at 15/512 of width and 97/240 of height, inside a box of
            // 482/512 by 130/240.
            noteRect.draw(canvas, (size * 15) / 512, (widgetHeight * 97) / 240);
        }
        DrawUtils.drawBorderClip(context, size, widgetHeight, canvas, widget);
        return bitmap;
    }

    /**
     * Title at the top left, photo or drawable at the bottom right, and the note between them.
     */
    public static Bitmap drawMinimalWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(widget.getColorAt(0));
        paint.setStyle(Paint.Style.FILL);
        OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
        float sizeF = (float) size;
        DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, context.getString(2131952116), (31.0f * sizeF) / 240.0f, (25.0f * sizeF) / 240.0f, sizeF, (47.0f * sizeF) / 240.0f);
        // save and restore around drawBorderClip undo any matrix or clip change it leaves on the
        // canvas, so the photo and note drawn afterwards are not affected by it.
        canvas.save();
        DrawUtils.drawBorderClip(context, size, size, canvas, widget);
        canvas.restore();
        Bitmap photo = loadMaskedBitmap(widget);
        if (photo != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            float start = (160.0f * sizeF) / 240.0f;
            float end = (226.0f * sizeF) / 240.0f;
            // With size 1000 the photo is a square from 666.7 to 941.7 on both axes.
            canvas.drawBitmap(photo, (Rect) null, new RectF(start, start, end, end), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable drawable = context.getDrawable(2131231377);
            drawable.setBounds(new Rect((int) ((165.0f * sizeF) / 240.0f), (int) ((153.0f * sizeF) / 240.0f), size - ((int) ((6.0f * sizeF) / 240.0f)), size - ((int) ((8.16f * sizeF) / 240.0f))));
            drawable.draw(canvas);
        }
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 1, context, paint, 1);
            paint.setTextAlign(Paint.Align.LEFT);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
            noteRect.layout((size * 178) / 240, (size * 142) / 240, widget.getNote());
            // The note is left-aligned at 31/240 of size, with its top at 66/240 of size, inside a
            // box of 178/240 by 142/240.
            noteRect.draw(canvas, (size * 31) / 240, (int) ((sizeF * 66.0f) / 240.0f));
        }
        return bitmap;
    }

    /**
     * Translucent diagonal band in the top-left corner carrying the rotated title, with the note
     * centered below.
     */
    public static Bitmap drawCornerWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Alpha 128 is set after the black color, so the band is drawn at about half opacity.
        paint.setAlpha(128);
        // Diagonal band across the top-left corner.
        Path path = new Path();
        // The band lies between the lines x + y = 14/240 of size and x + y = 84/240 of size. With
        // size 1000 those are 58.3 and 350, and the path closes back at its start point.
        float bandInner = (size * 14) / 240.0f;
        path.moveTo(0.0f, bandInner);
        path.lineTo(bandInner, 0.0f);
        float bandOuter = (size * 84) / 240.0f;
        path.lineTo(bandOuter, 0.0f);
        path.lineTo(0.0f, bandOuter);
        path.lineTo(0.0f, bandInner);
        canvas.drawPath(path, paint);
        paint.setColor(widget.getColorAt(0));
        OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
        canvas.save();
        float sizeF = (float) size;
        float center = sizeF / 2.0f;
        // After rotating -45° around the center, translating by -40/240 of size moves the text up
        // and to the left along the diagonal, into the band.
        canvas.rotate(-45.0f, center, center);
        canvas.translate(0.0f, (-size * 40) / 240.0f);
        DrawUtils.drawCenteredText(canvas, paint, context.getString(2131952116), 0.0f, (size * 24) / 240.0f, sizeF, (size * 42) / 240.0f);
        // restore removes both the rotation and the translation before the note is drawn.
        canvas.restore();
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 1, context, paint, 1);
            paint.setTextAlign(Paint.Align.CENTER);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
            // The note box is 188/240 by 158/240 of size, centered horizontally with its top at
            // 65/240 of size.
            noteRect.layout((size * 188) / 240, (size * 158) / 240, widget.getNote());
            noteRect.draw(canvas, size / 2, (int) ((sizeF * 65.0f) / 240.0f));
        }
        DrawUtils.drawBorderClip(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * Solid header with a thin line under it, a photo or drawable in the header, and the note
     * below.
     */
    public static Bitmap drawLineWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(widget.getColorAt(0));
        float sizeF = (float) size;
        float headerBottom = (68.0f * sizeF) / 240.0f;
        canvas.drawRect(0.0f, 0.0f, sizeF, headerBottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(sizeF / 480.0f);
        // A line of width size / 480 is stroked along the header's bottom edge in the same color
        // 0.
        canvas.drawLine(0.0f, headerBottom, sizeF, headerBottom, paint);
        paint.setStyle(Paint.Style.FILL);
        Bitmap photo = loadMaskedBitmap(widget);
        if (photo != null) {
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            float photoLeft = (87.0f * sizeF) / 240.0f;
            // The rect is symmetric left and right (87/240 in from each side) and runs from 3/240
            // to 68/240 vertically. With size 1000 that is (362.5, 12.5) to (637.5, 283.3).
            canvas.drawBitmap(photo, (Rect) null, new RectF(photoLeft, (3.0f * sizeF) / 240.0f, sizeF - photoLeft, (sizeF - (sizeF * 172.0f) / 240.0f)), paint);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            Drawable drawable = context.getDrawable(2131231378);
            drawable.setBounds(new Rect((int) ((50.0f * sizeF) / 240.0f), (int) ((sizeF * 3.0f) / 240.0f), size - ((int) ((54.0f * sizeF) / 240.0f)), size - ((int) ((163.0f * sizeF) / 240.0f))));
            drawable.draw(canvas);
        }
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 0, context, paint, 1);
            paint.setTextAlign(Paint.Align.CENTER);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
            noteRect.layout((size * 202) / 240, (size * 144) / 240, widget.getNote());
            // The note box is 202/240 by 144/240 of size, centered horizontally with its top at
            // 80/240 of size.
            noteRect.draw(canvas, size / 2, (int) ((sizeF * 80.0f) / 240.0f));
        }
        DrawUtils.drawBorderClip(context, size, size, canvas, widget);
        return bitmap;
    }

    /**
     * Top drawable, a brush shape behind the title, and three clip shapes along the bottom that
     * are filled and then outlined.
     */
    public static Bitmap drawClipWidget(Context context, ItemRemiWidget widget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, size, widget);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        float sizeF = (float) size;
        Drawable drawable = context.getDrawable(2131231391);
        float titleTop = (22.0f * sizeF) / 240.0f;
        // titleTop (22/240 of size) is also used here as the drawable's left edge and is reused
        // later as the title's top.
        drawable.setBounds(new Rect((int) titleTop, (int) ((sizeF * 2.0f) / 240.0f), size - ((int) ((20.0f * sizeF) / 240.0f)), size - ((int) ((188.56f * sizeF) / 240.0f))));
        drawable.draw(canvas);
        paint.setColor(widget.getColorAt(0));
        Path path = PathParser.createPathFromPathData("M19.27 1.32c-8.48 0-18.3 1.34-19.2 2.23-1.78 6.7 27.23 5.36 33.48 4.92 6.25-0.45 16.96 1.78 14.73 2.68-2.24 0.89-20.53 2.23-36.15 4.01C-3.5 16.96 2.3 25 8.56 25.88c6.25 0.9 89.25-3.57 95.94-3.57 6.7 0 6.25-5.36 4.02-6.7-2.23-1.34-33.47 0.45-49.09 0.45 2.23-0.9 18.3-4.91 20.98-4.91 2.67 0 7.58-2.68 5.35-4.47 1.79-0.9 6.7-4.91 0.9-6.25-5.8-1.34-58.91 0.9-67.4 0.9Z");
        // The brush shape is filled with color 0 at 110/240 of size wide, placed 67/240 across and
        // 27/240 down.
        BitmapUtils.drawScaledPath(canvas, path, paint, (size * 110) / 240.0f, (size * 67) / 240.0f, (size * 27) / 240.0f);
        path.reset();
        path.addPath(PathParser.createPathFromPathData("M13.17 1.68C6.33 1.14 2.2 5.9 1 8.34c0.33 3 5.6 7.33 12.83 7.33s12.5-4 13.8-4c0.67 0.33 5.93 3.66 6.91 3.66 1 0 0-5 0-7.32 0.33-2.34 0-5.33-0.98-5.33-0.99 0-3.95 3.33-5.92 4.66C25.67 5.67 20 2.2 13.17 1.68Z"));
        path.addPath(PathParser.createPathFromPathData("M58.55 1.68C52.24 1.14 47.81 5.9 46.38 8.34 45.73 11.67 54.28 16 58.55 16c4.28 0 13.16-4.33 14.47-4.66 1.32-0.34 5.26 4 6.58 4 1.32 0 0.99-3.67 0.66-6.34-0.33-2.66 0.66-6.32-0.66-6.32S76.31 5 73.68 7.34c-3.95-4.33-7.24-5-15.13-5.66Z"));
        path.addPath(PathParser.createPathFromPathData("M102.95 1.01C95.58 0.74 91.1 5.78 89.79 8.34c0 5.66 10.53 7 13.49 7 2.96 0 9.2-1.67 12.82-4.34 7.9 5.33 7.9 3.33 7.57 2.67C123.34 13 124.98 2.34 123 2c-1.97-0.33-3.95 2.66-6.25 4.66-1.53-1.77-6.44-5.4-13.81-5.66Z"));
        float clipsWidth = (size * 123) / 240.0f;
        float clipsLeft = (size * 60) / 240.0f;
        float clipsTop = (size * 209) / 240.0f;
        // The three clip shapes are merged into one path and drawn twice with the same scale:
        // filled in color 0, then stroked in black with width size / 510.
        BitmapUtils.drawScaledPath(canvas, path, paint, clipsWidth, clipsLeft, clipsTop);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(sizeF / 510.0f);
        BitmapUtils.drawScaledPath(canvas, path, paint, clipsWidth, clipsLeft, clipsTop);
        paint.setStyle(Paint.Style.FILL);
        OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
        float titleInset = (96.0f * sizeF) / 240.0f;
        // The title is centered between 96/240 of size and size minus that value, starting at
        // titleTop, so it sits over the brush shape.
        DrawUtils.drawCenteredText(canvas, paint, context.getString(2131952116), titleInset, titleTop, sizeF - titleInset, (47.0f * sizeF) / 240.0f);
        if (!(widget.getNote() == null || widget.getNote().isEmpty())) {
            TextLayoutUtils.drawStyledText(widget, 1, context, paint, 1);
            paint.setTextAlign(Paint.Align.CENTER);
            TextRect noteRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * size, 240.0f, paint, paint);
            // The note box is 191/240 by 119/240 of size, centered horizontally with its top at
            // 74/240 of size.
            noteRect.layout((size * 191) / 240, (size * 119) / 240, widget.getNote());
            noteRect.draw(canvas, size / 2, (int) ((sizeF * 74.0f) / 240.0f));
        }
        DrawUtils.drawBorderClip(context, size, size, canvas, widget);
        return bitmap;
    }
}
