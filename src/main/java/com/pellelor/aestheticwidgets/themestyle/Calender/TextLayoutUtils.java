/*
 * Static helpers that prepare Paint objects for widget drawing. They fit text size through
 * ContactUtils or NoteUtils, copy a color and a font from an ItemRemiWidget by index, load
 * typefaces from assets and compute coordinates relative to a rect. The methods are independent of
 * one another and keep no state. Callers pass in a Paint, each method changes it in place, and the
 * caller then draws with it.
 */
package com.pellelor.aestheticwidgets.themestyle.Calender;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.onesignal.common.services.ServiceBuilder;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextRect;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;

public abstract class TextLayoutUtils {
    public static Rect fitTextRect(float f, float f2, Paint paint, String text) {
        paint.setTextSize(ContactUtils.getSingleTextFitSize(f, f2, paint, text));
        return new Rect();
    }

    public static float scaledRectHeight(RectF rectF, float f, float f2) {
        // The result is the rect height over f plus f2; the rect's top is not added. For example,
        // height 300 with f 3 and f2 10 gives 110.
        return (rectF.height() / f) + f2;
    }

    public static Rect fitTextRectScaled(float f, float f2, float f3, float f4, Paint paint, String text) {
        // The second fit argument is f times f2 divided by f3, so 200, 0.5 and 2 give 50.
        paint.setTextSize(ContactUtils.getSingleTextFitSize(f4, (f * f2) / f3, paint, text));
        return new Rect();
    }

    /**
     * The color index i and the font index i2 are separate, so color and font can come from
     * different slots. The font string is returned for the caller to apply.
     */
    public static String applyPaintColorAndText(ItemRemiWidget itemRemiWidget, int i, Paint paint, int i2) {
        paint.setColor(itemRemiWidget.getColorAt(i));
        return itemRemiWidget.getFontAt(i2);
    }

    public static String applyPaintStyleAndText(Paint paint, Paint.Style style, ItemRemiWidget itemRemiWidget, int i, int i2) {
        paint.setStyle(style);
        paint.setColor(itemRemiWidget.getColorAt(i));
        return itemRemiWidget.getFontAt(i2);
    }

    /**
     * Here i selects the font, which is applied through OtherUtils.applyFontFromAssets, and i2
     * selects the color. This is the reverse of the index roles in applyPaintColorAndText.
     */
    public static void drawStyledText(ItemRemiWidget itemRemiWidget, int i, Context context, Paint paint, int i2) {
        OtherUtils.applyFontFromAssets(context, paint, itemRemiWidget.getFontAt(i));
        paint.setColor(itemRemiWidget.getColorAt(i2));
    }

    public static void setFittedTextSize(float f, float f2, float f3, Paint paint, String text) {
        paint.setTextSize(ContactUtils.getSingleTextFitSize(f3, f / f2, paint, text));
    }

    public static TextRect createTextRect(float f, float f2, Paint paint, Paint paintDest) {
        // The text size comes from NoteUtils.measureFontHeight of f divided by f2. The TextRect is
        // built from paintDest, not from the Paint that was just resized.
        paint.setTextSize(NoteUtils.measureFontHeight(f / f2, paint));
        return new TextRect(paintDest);
    }

    public static void drawTextAtHeight(RectF rectF, float f, float f2, float f3, Canvas canvas, String text, float f4, Paint paint) {
        // The baseline y is the rect height over f plus f2 plus f3. For example, height 200, f 4
        // and offsets 10 and 5 draw the text at 65.
        canvas.drawText(text, f4, (rectF.height() / f) + f2 + f3, paint);
    }

    public static float scaledRectWidth(RectF rectF, float f, float f2) {
        return (rectF.width() / f) + f2;
    }

    public static int countWidgetItems(ItemRemiWidget itemRemiWidget) {
        itemRemiWidget.getArrClock();
        return itemRemiWidget.getArrClock().size();
    }

    public static Rect measureTextBounds(String text, Paint paint, String textDest, int i, Rect rect) {
        // Bounds are measured over textDest from index i up to the length of text, so text must
        // not be longer than textDest. The bounds are written into the rect that was passed in.
        paint.getTextBounds(textDest, i, text.length(), rect);
        return new Rect();
    }

    public static String buildRangeString(int i, StringBuilder sb, String text, int i2) {
        // Appends the padded i, the separator and the padded i2 after anything already in sb, then
        // returns the builder's whole contents.
        sb.append(OtherUtils.padTwoDigits(i));
        sb.append(text);
        sb.append(OtherUtils.padTwoDigits(i2));
        return sb.toString();
    }

    public static void registerServiceProviders(final ServiceBuilder serviceBuilder, final Class classOne, final Class classTwo, final Class classThree, final Class classFour) {
        // Registers two pairs in order: classOne provides classTwo, then classThree provides
        // classFour.
        serviceBuilder.register(classOne).provides(classTwo);
        serviceBuilder.register(classThree).provides(classFour);
    }

    public static void setTypefaceFromAsset(String str, String str2, AssetManager assetManager, Paint paint) {
        // The asset path is str followed directly by str2 with no separator added, so str must end
        // with a slash, as the "fonts/" prefix from NotificationUtils does.
        paint.setTypeface(Typeface.createFromAsset(assetManager, str.concat(str2)));
    }
}
