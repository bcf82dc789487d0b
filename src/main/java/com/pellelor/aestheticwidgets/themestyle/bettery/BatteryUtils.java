/*
 * Renders each battery widget style as a square ARGB bitmap using Android's Canvas API.
 * drawBatteryWidget switches on the widget's style number and either draws that style inline or
 * hands off to drawGradientWidget, drawGaugeWidget, drawRingWidget or drawCircleWidget. Every
 * renderer follows the same order: pick the side i, get the background canvas from
 * Helpers.canvasWithBackground, and read batteryPercent and batteryKnown from a new ItemStatus. It
 * then draws rings, text and icon paths, and calls DrawUtils.drawBorderClip last before returning
 * the bitmap. Several styles draw into a smaller off-screen bitmap first, composite it with bitmap
 * filtering, then recycle it.
 */
package com.pellelor.aestheticwidgets.themestyle.bettery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.core.graphics.PathParser;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemStatus;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds only static methods and has no fields. Each call builds its own Paint, Path and bitmaps,
 * so no drawing state carries over from one render to the next.
 */
public class BatteryUtils {

    /**
     * Returns a raw ArrayList of twelve ItemMainWidget entries. Across the entries, the third
     * constructor argument takes each value from 0 to 11 exactly once. That is the same range
     * drawBatteryWidget's switch handles: cases 1 to 11, with the default branch taking 0.
     */
    public static ArrayList getMainWidgets() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style6, 6, 11, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style12, 6, 7, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style1, 6, 8, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style2, 6, 9, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style7, 6, 2, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style3, 6, 0, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style4, 6, 1, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style8, 6, 5, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style9, 6, 6, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style5, 6, 10, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style10, 6, 3, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.bettery_style11, 6, 4, true, false));
        return arrayList;
    }

    /**
     * Keeps the color's red, green and blue and swaps in the given alpha. Example: withAlpha(20,
     * 0xFF336699) gives 0x14336699. drawGaugeWidget uses it to fade its fill gradient from the
     * full color to nearly transparent.
     */
    public static int withAlpha(int alpha, int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Picks a renderer from getStyle(). Styles 1 to 8 are drawn inline, 9 to 11 go to their own
     * methods, and any other value, including 0 and negatives, falls to drawCircleWidget. Every
     * branch returns a newly created bitmap of side i, so the caller owns the result.
     */
    public static Bitmap drawBatteryWidget(Context paramContext, ItemRemiWidget paramItemRemiWidget) {
        switch (paramItemRemiWidget.getStyle()) {
            case 1: {
                // i is the side of the square output bitmap. Every position in this style is a
                // fraction of i, so the layout scales with it. Example: with i = 1000, the ring
                // square k is 520 and its stroke f1 is 36.4.
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                // All later drawing goes onto this canvas, which is bound to bitmap; the branch
                // calls drawBorderClip only after everything else is drawn.
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus = new ItemStatus(paramContext);
                // k is the outer diameter of the progress ring, 52% of i.
                int k = i * 52 / 100;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                float f1 = 7.0F * k / 100.0F;
                paint.setStrokeWidth(f1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(Color.parseColor("#35aaaaaa"));
                // The ring is centred at 66% of i down, which leaves the upper part of the bitmap
                // for the time and date.
                float centerY = i * 66 / 100.0F;
                // The arc box is inset by half the stroke so the stroke stays inside the k square
                // and matches the circle radius (k - f1) / 2. With i = 1000, it runs from 258.2 to
                // 741.8 across and from 418.2 to 901.8 down.
                RectF rectF = new RectF((i - k + f1) / 2.0F, centerY - k / 2.0F + f1 / 2.0F, (i + k - f1) / 2.0F, centerY + k / 2.0F - f1 / 2.0F);
                // A full circle in the translucent track color sits under the progress arc, so the
                // unfilled part of the ring stays visible.
                canvas.drawCircle(i / 2.0F, centerY, (k - f1) / 2.0F, paint);
                paint.setAlpha(255);
                paint.setColor(paramItemRemiWidget.getGradient().color);
                int m = itemStatus.batteryPercent;
                // At 100 or more, the ring is drawn as a full circle. Otherwise the arc starts at
                // 12 o'clock (-90 degrees) and sweeps clockwise by m * 3.6 degrees, computed as a
                // float. Example: 25 gives 90 degrees, ending at 3 o'clock; 33 gives 118.8.
                if (m >= 100) {
                    canvas.drawCircle(i / 2.0F, centerY, (k - f1) / 2.0F, paint);
                } else {
                    canvas.drawArc(rectF, -90.0F, m * 360 / 100.0F, false, paint);
                }
                // Fill style from here on, for the icon path and all text.
                paint.setStyle(Paint.Style.FILL);
                // setFlags replaces every flag. Bitmap filtering alone means the anti-aliasing the
                // paint was made with is off for everything this paint draws afterwards.
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                // A font name is applied only when it is non-null and non-empty; otherwise the
                // paint keeps its default typeface.
                String str = paramItemRemiWidget.getFontAt(0);
                if (str != null && !str.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
                // The icon and the label are drawn only when batteryKnown is set. The percentage,
                // date and time below are drawn either way.
                if (itemStatus.batteryKnown) {
                    paint.setShader(null);
                    paint.setColor(Color.parseColor("#1CD7FC"));
                    // The shadow applies only to the icon; clearShadowLayer right after the icon
                    // keeps the label and all later text unshadowed.
                    paint.setShadowLayer(1.0F, 0.0F, 0.0F, Color.parseColor("#5a000000"));
                    Path path = new Path(PathParser.createPathFromPathData("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z"));
                    // n, 12% of k, is the icon size passed to drawScaledPath. The icon is centred
                    // horizontally and its top sits at 40% of i minus half its size.
                    int n = k * 12 / 100;
                    BitmapUtils.drawScaledPath(canvas, path, paint, n, (i - n) / 2.0F, i * 40 / 100.0F - n / 2.0F);
                    paint.clearShadowLayer();
                    paint.setColor(paramItemRemiWidget.getColorAt(0));
                    // The label sits in the middle third across, at 74% to 79% of i down, below
                    // the percentage inside the ring.
                    DrawUtils.drawCenteredTextInRect(canvas, paint, paramContext.getString(R.string.wps_lib_theme_name_battery), new Rect(i / 3, i * 74 / 100, i * 2 / 3, i * 79 / 100));
                }
                paint.setShader(null);
                paint.setColor(paramItemRemiWidget.getColorAt(0));
                // The percentage is centred in a box from 30% to 70% across and 59% to 70% down,
                // inside the ring.
                DrawUtils.drawCenteredTextInRect(canvas, paint, (new StringBuilder()).append(m).append("%").toString(), new Rect((i * 3 / 10), (i * 59 / 100), (i * 7 / 10), (i * 70 / 100)));
                // One Calendar snapshot feeds both the date and the time, so they always come from
                // the same instant.
                Calendar calendar = Calendar.getInstance();
                // MONTH is zero-based, hence the +1.
                DrawUtils.drawCenteredTextInRect(canvas, paint, (new StringBuilder()).append(OtherUtils.padTwoDigits(1 + calendar.get(Calendar.MONTH))).append("/").append(OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH))).append(" ").append(TimeUtils.getLongDayName(paramContext, calendar.get(Calendar.DAY_OF_WEEK))).toString(), new Rect((i * 3 / 10), (i * 27 / 100), (i * 7 / 10), (i * 32 / 100)));
                // The time box spans 10% to 22% of i down, above the date line at 27% to 32%.
                Rect rect = new Rect((i * 3 / 10), (i * 10 / 100), (i * 7 / 10), (i * 22 / 100));
                // The stored 24-hour preference decides between HOUR_OF_DAY with no suffix and the
                // 12-hour form with am or pm.
                if (MyShare.is24HourFormat(paramContext)) {
                    DrawUtils.drawCenteredTextInRect(canvas, paint, (new StringBuilder()).append(OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))).append(":").append(OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE))).toString(), rect);
                } else {
                    // HOUR runs from 0 to 11, so noon and midnight are shown as 12.
                    String str2 = (new StringBuilder()).append(OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR))).append(":").append(OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE))).toString();
                    // The AM_PM field is read from the same snapshot as the hour, so the suffix
                    // matches the digits shown.
                    int m2 = calendar.get(Calendar.AM_PM);
                    DrawUtils.drawCenteredTextInRect(canvas, paint, str2, rect);
                    Rect rect2 = new Rect();
                    // The time string is measured with the same paint that drew it. Because the
                    // time is centred, its right edge is at (i + width) / 2. Example: i = 1000 and
                    // width 200 put the am or pm box from 620 to 800 across, at 150 to 220 down.
                    paint.getTextBounds(str2, 0, str2.length(), rect2);
                    String str3 = m2 == Calendar.AM ? "am" : "pm";
                    DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, str3, new Rect((i * 2 / 100) + (i + rect2.width()) / 2, i * 15 / 100, (i * 20 / 100) + (i + rect2.width()) / 2, i * 22 / 100));
                }
                // The border step comes after all content in this style.
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 2: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus3 = new ItemStatus(paramContext);
                // f2 is the ring's outer diameter (70.8% of i) and f3 is the stroke (7% of i); the
                // ring is centred on the bitmap.
                float f2 = 70.8F * i / 100.0F;
                float f3 = 7.0F * i / 100.0F;
                Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint3.setStrokeWidth(f3);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setStrokeCap(Paint.Cap.ROUND);
                paint3.setStrokeJoin(Paint.Join.ROUND);
                int g = itemStatus3.batteryPercent;
                // The track circle is drawn only below 100, so a full ring has nothing underneath
                // it.
                if (g < 100) {
                    paint3.setColor(Color.parseColor("#35aaaaaa"));
                    canvas.drawCircle(i / 2.0F, i / 2.0F, (f2 - f3) / 2.0F, paint3);
                    paint3.setAlpha(255);
                }
                paint3.setColor(paramItemRemiWidget.getGradient().color);
                // Only exactly 100 takes the full-circle path; any other value goes through
                // drawArc from 12 o'clock. Example: with i = 1000, the arc box runs from 181 to
                // 819, a radius of 319.
                if (g == 100)
                    canvas.drawCircle(i / 2.0F, i / 2.0F, (f2 - f3) / 2.0F, paint3);
                else
                    canvas.drawArc((i - f2 + f3) / 2.0F, (i - f2 + f3) / 2.0F, (i + f2 - f3) / 2.0F, (i + f2 - f3) / 2.0F, -90.0F, g * 360 / 100.0F, false, paint3);
                // The shader is cleared and the paint switched to fill before text, so the
                // percentage and icon use the plain widget color.
                paint3.setShader(null);
                paint3.setStyle(Paint.Style.FILL);
                String str3 = paramItemRemiWidget.getFontAt(0);
                if (str3 != null && !str3.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str3, paramContext.getAssets(), paint3);
                paint3.setColor(paramItemRemiWidget.getColorAt(0));
                // The percentage box is centred and 16% of i tall. With i = 1000, it spans 250 to
                // 750 across and 420 to 580 down.
                DrawUtils.drawCenteredTextInRect(canvas, paint3, (new StringBuilder()).append(g).append("%").toString(), new Rect(i / 4, (i - (i * 16 / 100)) / 2, (i * 3 / 4), ((i * 16 / 100) + i) / 2));
                // When batteryKnown, the icon, 8% of i in size, is centred horizontally with its
                // top at 63% of i, just under the percentage.
                if (itemStatus3.batteryKnown) {
                    Path path = new Path(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
                    BitmapUtils.drawScaledPath(canvas, path, paint3, (i * 8 / 100), (i - (i * 8 / 100)) / 2.0F, i * 63 / 100.0F);
                }
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 3: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus4 = new ItemStatus(paramContext);
                // g is the side of the off-screen bitmap for the heart, 76% of i; it is later
                // centred on the main canvas.
                int g = i * 76 / 100;
                Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
                // paint4 keeps this one color for both the fill under the first path and all four
                // bands under the second.
                paint4.setColor(paramItemRemiWidget.getGradient().color);
                Path path2 = new Path(PathParser.createPathFromPathData("M272.7,1c-91.4,8.8 -170.5,56.6 -221.9,134 -9.7,14.7 -25.5,45.6 -31.3,61.3 -15.6,42.5 -22.7,94.1 -18.1,130.5 3.9,30.6 13.1,58.1 31,92.7 50.7,98.3 166.8,217.5 333.6,342.4 52.5,39.4 119.8,86.1 127.9,88.9 4.8,1.7 9,1.4 13.9,-0.8 10.3,-4.7 81.9,-54.6 128.7,-89.9 166.2,-125.1 280.7,-242.8 331.1,-340.6 17.9,-34.6 27.1,-62.1 31,-92.7 2.9,-23 0.9,-56.2 -5.2,-85.1 -5.9,-28 -12.7,-47.5 -25.9,-74.2 -15.3,-31 -33.5,-56.6 -57.5,-80.5 -45.8,-45.8 -102.7,-74.5 -167.1,-84.2 -21,-3.1 -61.1,-3.1 -81.9,-0 -51.5,7.9 -94.6,25.9 -135.5,56.6 -6,4.6 -14.3,11.4 -18.2,15.1l-7.3,6.7 -7.2,-6.7c-4,-3.7 -12.3,-10.5 -18.3,-15.1 -40.9,-30.6 -85.6,-49.3 -135.4,-56.5 -16.4,-2.3 -51.5,-3.4 -66.4,-1.9zM332.8,41.5c39.5,5.8 75.6,19.7 107.2,41.3 14.1,9.6 22.1,16.2 36,29.8 6.9,6.7 13.9,12.9 15.7,13.8 1.8,0.9 5.5,1.6 8.3,1.6 2.8,-0 6.5,-0.7 8.3,-1.6 1.8,-0.9 8.8,-7.1 15.7,-13.8 6.9,-6.7 15.7,-14.7 19.5,-17.7 36.7,-29.1 76.8,-46.3 124.2,-53.6 15,-2.3 53.6,-2.3 68.6,-0 75.7,11.6 138.9,52.2 181,116.2 9.4,14.4 22,39.7 27.6,55.5 14.1,40 19.4,85.9 13.6,118.1 -9.6,53.5 -45.7,115.3 -109.9,187.9 -23.5,26.6 -71.8,74.1 -107.1,105.5 -61,54.3 -146.3,120.1 -221.2,170.9l-20.3,13.7 -19.8,-13.4c-89.2,-60.4 -177.5,-130 -248.7,-195.7 -20.3,-18.8 -64.6,-63.5 -79.6,-80.5 -67.4,-76 -104.2,-140.6 -111.5,-196 -3.8,-28.1 1.4,-70.5 12.6,-104.4 23.1,-69.6 75.4,-128.1 141,-157.6 22,-9.9 50.4,-17.8 73,-20.4 5.2,-0.6 11.1,-1.3 13,-1.5 7.3,-0.9 42.9,0.4 52.8,1.9z"));
                Bitmap bitmap2 = Bitmap.createBitmap(g, g, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);
                // The save and restore bracket the first fitCanvasToPath call, so whatever it sets
                // on canvas2 is undone before the second path. The second call has no restore, so
                // its state stays in force while the bands are drawn.
                canvas2.save();
                ContactUtils.fitCanvasToPath(canvas2, path2);
                canvas2.drawPaint(paint4);
                canvas2.restore();
                // path2 is reset and reused for the second outline, and later for the icon.
                path2.reset();
                path2.addPath(PathParser.createPathFromPathData("M269.3,62.1c-54.4,7.4 -100.4,30.1 -138.8,68.4 -20.4,20.4 -35.7,41.7 -48.5,68 -5.8,11.8 -15.4,37.3 -17.4,46.5 -8,35.3 -10.2,60.5 -7.1,79.5 0.9,4.9 1.8,10.6 2.1,12.5 0.3,1.9 2.2,8.7 4.1,15 14.1,46.5 47.9,99.7 102.7,161.4 11.6,13.1 70.6,72 86.1,86.2 23.2,21 65,56.8 82.9,70.9 2.1,1.6 7.8,6.1 12.6,10 36.9,29.5 84.8,64.8 135.8,100.1l16.2,11.3 12.8,-8.9c7,-4.8 16.5,-11.4 21.1,-14.7 24.4,-16.9 75.6,-54.5 95.5,-70 13.2,-10.3 31.2,-24.5 34.6,-27.3 26.7,-21.7 61.6,-51.6 83.5,-71.4 15.6,-14.2 74.5,-73.2 86.1,-86.2 31.6,-35.6 57.4,-69.9 74.8,-99.7 13,-22.2 28.5,-58.1 31.1,-72.4 0.2,-1.5 0.7,-3.9 1,-5.3 2,-9.9 3.5,-22.3 3.5,-29.4 0,-7.1 -2.1,-29.5 -3.4,-36.1 -0.2,-1.1 -1.1,-6.1 -2,-11 -8.6,-46.8 -34.1,-94.4 -69.5,-129.5 -23.3,-23.1 -49.5,-40.5 -78.8,-52.4 -44.4,-17.9 -91.6,-22 -137.8,-12 -27.9,6 -58.1,18.8 -81.4,34.4 -14.7,9.8 -22.3,16.2 -39.1,32.5 -14.8,14.4 -19.5,16.9 -32,16.9 -12.7,-0 -16.9,-2.3 -33.4,-18.3 -22.9,-22.1 -41.1,-35.1 -65.9,-47.1 -41,-19.9 -88.6,-27.8 -131.4,-21.9z"));
                ContactUtils.fitCanvasToPath(canvas2, path2);
                // Band layout: m3 is 73% of g, m4 (3% of m3) is the gap between bands, m5 is three
                // gaps, k is one band height and f is the top margin. Example: i = 1000 gives g
                // 760, m3 554, m4 16, m5 48, k 126, f 64.6.
                int m3 = g * 73 / 100;
                int m4 = m3 * 3 / 100;
                int m5 = m4 * 3;
                int k = (m3 - m5) / 4;
                float f1 = g;
                float f = (f1 - g * 83 / 100.0F) / 2.0F;
                int m = itemStatus4.batteryPercent;
                // Fill the heart in four bands from the bottom up
                if (m > 4) {
                    // Bottom band, shown above 4%. With the example numbers, it spans y 506.6 to
                    // 632.6. Percentages 0 to 4 light no band.
                    float f3 = m4 * 4.0F + f;
                    float f4 = k;
                    canvas2.drawRect(new RectF(0.0F, 3.0F * f4 + f3, f1, f4 * 4.0F + f3), paint4);
                }
                if (m > 20) {
                    // Second band, shown above 20%. It spans y 364.6 to 490.6, leaving a gap of m4
                    // (16) above the bottom band. Percentages 21 to 60 light two bands.
                    float f3 = m5 + f;
                    canvas2.drawRect(new RectF(0.0F, k * 2 + f3, f1, f3 + k * 3), paint4);
                }
                if (m > 60) {
                    // Third band, shown above 60%. It spans y 222.6 to 348.6.
                    float f3 = m4 * 2 + f;
                    canvas2.drawRect(new RectF(0.0F, k + f3, f1, f3 + k * 2), paint4);
                }
                if (m > 80) {
                    // Top band, shown above 80%. It starts at y 0 and ends at f + m4 + k, which is
                    // 206.6, so it has no gap at its top.
                    canvas2.drawRect(new RectF(0.0F, 0.0F, f1, f + m4 + k), paint4);
                }
                // The heart bitmap is centred: with i = 1000, it lands from 120 to 880 on both
                // axes.
                float f3 = (i - g) / 2.0F;
                float f4 = (g + i) / 2.0F;
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, bitmap2, null, new RectF(f3, f3, f4, f4));
                // The icon is drawn in white on the main canvas after the heart composite, so it
                // sits on top of the bands.
                if (itemStatus4.batteryKnown) {
                    paint4.setShader(null);
                    paint4.setColor(Color.WHITE);
                    path2.reset();
                    path2.addPath(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
                    int n = i * 12 / 100;
                    BitmapUtils.drawScaledPath(canvas, path2, paint4, n, (i - n) / 2.0F, i * 40 / 100.0F);
                }
                // The off-screen bitmap is recycled only after it has been drawn onto the main
                // canvas.
                bitmap2.recycle();
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 4: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus5 = new ItemStatus(paramContext);
                // k2, 72% of i, is the side of the off-screen dial bitmap.
                int k2 = i * 72 / 100;
                Bitmap bitmap2 = Bitmap.createBitmap(k2, k2, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);
                Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint5.setStyle(Paint.Style.FILL);
                // The sweep gradient is centred on the dial and runs through three color stops
                // around the circle. A shader follows the canvas matrix, so the -90 degree
                // rotation below also moves the gradient's start to 12 o'clock.
                paint5.setShader(new SweepGradient(k2 / 2.0F, k2 / 2.0F, new int[] {
                    Color.parseColor("#FF0000"), Color.parseColor("#FBE30F"), Color.parseColor("#06FF17")
                }, null));
                Path path4 = createSegmentedRingPath();
                // No save and restore surround this call, so its state applies to the base fill
                // and to the progress wedge.
                ContactUtils.fitCanvasToPath(canvas2, path4);
                // The base color is laid down first. The colored wedge then paints over it only as
                // far as the sweep reaches.
                canvas2.drawColor(Color.parseColor("#50aaaaaa"));
                int m = itemStatus5.batteryPercent;
                int m5 = m * 360 / 100;
                // Round the sweep up to a whole 30 degree segment
                if (m5 % 30 != 0) {
                    // Examples: 26% gives 93 degrees, rounded up to 120, which is four segments.
                    // 99% gives 356, rounded to 360, then capped at 359. 100% gives exactly 360
                    // and skips this block, so only 100 reaches a full turn.
                    m5 = ((m5 / 30) + 1) * 30;
                    if (m5 > 359)
                        m5 = 359;
                }
                canvas2.save();
                canvas2.rotate(-90.0F, k2 / 2.0F, k2 / 2.0F);
                // With useCenter true, drawArc fills a wedge from the centre out to the full
                // radius, starting at 12 o'clock after the rotation.
                canvas2.drawArc(0.0F, 0.0F, k2, k2, 0.0F, m5, true, paint5);
                canvas2.restore();
                paint5.setShader(null);
                // Bitmap filtering alone turns off anti-aliasing for the composite.
                paint5.setFlags(Paint.FILTER_BITMAP_FLAG);
                // The dial is centred on the main canvas at its own size k2.
                canvas.drawBitmap(bitmap2, null, new RectF((i - k2) / 2.0F, (i - k2) / 2.0F, (i + k2) / 2.0F, (i + k2) / 2.0F), paint5);
                bitmap2.recycle();
                // Anti-aliasing is switched back on, replacing the bitmap-filter-only flags, for
                // the number and the icon.
                paint5.setFlags(Paint.ANTI_ALIAS_FLAG);
                String str4 = paramItemRemiWidget.getFontAt(0);
                if (str4 != null && !str4.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str4, paramContext.getAssets(), paint5);
                paint5.setColor(paramItemRemiWidget.getColorAt(0));
                // m7, 31.5% of i, is the side of a centred square text box. Example: i = 1000
                // gives a box from 342 to 657.
                int m7 = i * 63 / 200;
                DrawUtils.drawCenteredTextInRect(canvas, paint5, Helpers.numberAndText(m, ""), new Rect((i - m7) / 2, (i - m7) / 2, (i + m7) / 2, (i + m7) / 2));
                if (itemStatus5.batteryKnown) {
                    path4.reset();
                    path4.addPath(PathParser.createPathFromPathData("M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z"));
                    // The icon is 6% of i in size, centred horizontally, with its top at 63.5% of
                    // i, below the number.
                    BitmapUtils.drawScaledPath(canvas, path4, paint5, i * 6 / 100.0F, (i - i * 6 / 100.0F) / 2.0F, i * 63.5F / 100.0F);
                }
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 5: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus6 = new ItemStatus(paramContext);
                // path5 first holds the icon. It is reset later and rebuilt as the needle
                // triangle.
                Path path5 = new Path();
                path5.addPath(PathParser.createPathFromPathData("M3.822,24C3.714,24 3.604,23.975 3.503,23.923C3.21,23.771 3.071,23.433 3.176,23.124L6.031,14.666H0.682C0.428,14.666 0.196,14.529 0.078,14.309C-0.04,14.089 -0.023,13.823 0.121,13.62L9.566,0.285C9.751,0.024 10.104,-0.069 10.399,0.053C10.698,0.181 10.863,0.497 10.793,0.808L8.873,9.333H14.318C14.577,9.333 14.814,9.477 14.93,9.705C15.045,9.933 15.016,10.205 14.858,10.406L4.362,23.74C4.23,23.909 4.028,24 3.822,24ZM1.984,13.333H6.975C7.194,13.333 7.399,13.435 7.527,13.609C7.655,13.782 7.691,14.005 7.621,14.209L5.726,19.821L12.933,10.666H8.025C7.819,10.666 7.623,10.574 7.493,10.417C7.364,10.259 7.314,10.053 7.358,9.855L8.716,3.827L1.984,13.333Z"));
                Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
                String str5 = paramItemRemiWidget.getFontAt(0);
                if (str5 != null && !str5.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str5, paramContext.getAssets(), paint6);
                int m = itemStatus6.batteryPercent;
                paint6.setColor(paramItemRemiWidget.getColorAt(0));
                // The percentage sits in a wide box at the bottom: 10% to 90% across and 79% to
                // 93% down.
                DrawUtils.drawCenteredTextInRect(canvas, paint6, (new StringBuilder()).append(m).append("%").toString(), new Rect(i / 10, i * 79 / 100, i * 9 / 10, i * 93 / 100));
                // The icon is 8% of i in size, centred horizontally, with its top at 60% of i.
                BitmapUtils.drawScaledPath(canvas, path5, paint6, i * 8 / 100, (i - i * 8 / 100) / 2.0F, i * 60 / 100);
                // f4 is 24% of i from the top. Before rotation, each tick is a vertical line on x
                // = i/2 above the centre. Example: i = 1000 gives long ticks from y 240 to 290 and
                // short ticks from 267.8 to 290.
                float f4 = 24 * i / 100.0F;
                paint6.setStrokeJoin(Paint.Join.ROUND);
                paint6.setStrokeCap(Paint.Cap.ROUND);
                paint6.setStyle(Paint.Style.STROKE);
                canvas.save();
                // The first tick sits at -132 degrees. Each pass turns 22 more, so the 13 ticks
                // span 12 × 22 = 264 degrees, ending at +132. That is the same span the needle
                // covers.
                canvas.rotate(-132.0F, i / 2.0F, i / 2.0F);
                // Gauge ticks: every fourth one is a long, thick tick
                for (int m6 = 0; m6 < 13; m6++) {
                    float f8;
                    float f7;
                    // Ticks 0, 4, 8 and 12 are long and drawn with a thick stroke (i/55). The
                    // others are short and thin (i/100), and share the same inner end.
                    if (m6 % 4 == 0) {
                        paint6.setStrokeWidth(i / 55.0F);
                        f8 = f4;
                        f7 = f4 + (i / 20.0F);
                    } else {
                        paint6.setStrokeWidth(i / 100.0F);
                        f7 = f4 + (i / 20.0F);
                        f8 = f7 - (i / 45.0F);
                    }
                    canvas.drawLine(i / 2.0F, f8, i / 2.0F, f7, paint6);
                    canvas.rotate(22.0F, i / 2.0F, i / 2.0F);
                }
                // One restore undoes the initial rotation and all thirteen per-tick rotations
                // together.
                canvas.restore();
                // The color arcs sit on a circle with diameter 64% of i. With a 7% stroke, they
                // cover 0.285i to 0.355i from the centre, outside the ticks, which reach only
                // 0.26i.
                float f9 = i * 64 / 100.0F;
                RectF rectF5 = new RectF((i - f9) / 2.0F, (i - f9) / 2.0F, (f9 + i) / 2.0F, (f9 + i) / 2.0F);
                paint6.setStrokeJoin(Paint.Join.MITER);
                // Butt caps let the three arcs meet end to end without round caps overlapping
                // their neighbours.
                paint6.setStrokeCap(Paint.Cap.BUTT);
                paint6.setStrokeWidth(i * 7 / 100.0F);
                paint6.setColor(Color.parseColor("#FF0000"));
                // drawArc measures from 3 o'clock, so -222 is 132 degrees anticlockwise from 12
                // o'clock, matching the first tick. The spans 55, 66 and 143 add up to 264. By the
                // needle mapping, red covers about 0% to 20.8%, yellow up to about 45.8%, and
                // green the rest. Example: 20% puts the needle at -79.2, still red; 21% gives
                // -76.56, in yellow.
                canvas.drawArc(rectF5, -222.0F, 55.0F, false, paint6);
                paint6.setColor(Color.parseColor("#FFD000"));
                canvas.drawArc(rectF5, -167.0F, 66.0F, false, paint6);
                paint6.setColor(Color.parseColor("#00FF00"));
                canvas.drawArc(rectF5, -101.0F, 143.0F, false, paint6);
                // The hub is filled before the needle, so the needle is drawn over it.
                paint6.setStyle(Paint.Style.FILL);
                paint6.setColor(Color.parseColor("#FF6200"));
                canvas.drawCircle(i / 2.0F, i / 2.0F, i * 4 / 100.0F, paint6);
                path5.reset();
                canvas.save();
                // The needle starts at -132 degrees from straight up and turns m * 2.64 degrees
                // clockwise. So 0% points at the start of the red arc, 50% at 12 o'clock and 100%
                // at 132 degrees, the far end of the green arc.
                canvas.rotate(m * 264.0F / 100.0F - 132.0F, i / 2.0F, i / 2.0F);
                // The needle tip is at f4 + i/20 - i/45, the outer end of the short ticks. The
                // base spans i/90 on each side of the centre. Example: i = 1000 puts the tip at y
                // 267.8 and the base from x 488.9 to 511.1 at y 500.
                path5.moveTo(i / 2.0F, f4 + (i / 20.0F) - (i / 45.0F));
                path5.lineTo((i / 2.0F) + (i / 90.0F), i / 2.0F);
                path5.lineTo((i / 2.0F) - (i / 90.0F), i / 2.0F);
                path5.lineTo(i / 2.0F, f4 + (i / 20.0F) - (i / 45.0F));
                canvas.drawPath(path5, paint6);
                // The restore removes the needle rotation before the border is drawn.
                canvas.restore();
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 6: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus = new ItemStatus(paramContext);
                Path path = new Path();
                // The second path is added into the same Path object only when batteryKnown. One
                // drawScaledPath call then scales and places both together in their shared
                // coordinate space.
                path.addPath(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
                if (itemStatus.batteryKnown) {
                    path.addPath(PathParser.createPathFromPathData("M29.822,46C29.715,46 29.604,45.975 29.503,45.923C29.21,45.771 29.071,45.433 29.176,45.124L32.031,36.666H26.682C26.428,36.666 26.196,36.529 26.078,36.309C25.96,36.089 25.977,35.824 26.121,35.619L35.566,22.285C35.751,22.024 36.104,21.931 36.399,22.053C36.698,22.181 36.863,22.497 36.793,22.808L34.873,31.333H40.318C40.577,31.333 40.814,31.477 40.93,31.705C41.045,31.933 41.016,32.205 40.858,32.406L30.362,45.74C30.23,45.909 30.028,46 29.822,46ZM27.984,35.333H32.975C33.194,35.333 33.399,35.435 33.527,35.609C33.655,35.782 33.691,36.005 33.621,36.209L31.726,41.821L38.933,32.666H34.025C33.819,32.666 33.623,32.574 33.493,32.417C33.364,32.259 33.314,32.053 33.358,31.855L34.716,25.827L27.984,35.333Z"));
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String str = paramItemRemiWidget.getFontAt(0);
                if (str != null && !str.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
                int m = itemStatus.batteryPercent;
                // This style shows the digits only, without a percent sign.
                String str2 = m + "";
                paint.setColor(paramItemRemiWidget.getColorAt(0));
                // The number is right-aligned in a box from 50% to 93% of i across and 80% to 93%
                // down; m4 serves as both the right and bottom edge.
                Paint.Align align = Paint.Align.RIGHT;
                int m2 = i * 5 / 10;
                int m3 = i * 80 / 100;
                int m4 = i * 93 / 100;
                DrawUtils.drawTextInRect(canvas, paint, align, str2, new Rect(m2, m3, m4, m4));
                float f1 = i * 37 / 100.0F;
                // The combined path is drawn at 15% of i in size, with its corner at 37% of i on
                // both axes.
                BitmapUtils.drawScaledPath(canvas, path, paint, i * 15 / 100.0F, f1, f1);
                // k, 71% of i, is the side of the off-screen dial bitmap.
                int k = i * 71 / 100;
                path.reset();
                // path now holds a fresh copy of the twelve-segment ring for fitCanvasToPath.
                path.addPath(createSegmentedRingPath());
                Bitmap bitmap2 = Bitmap.createBitmap(k, k, Bitmap.Config.ARGB_8888);
                float f2 = k;
                int startColor = Color.parseColor("#F4F4F4");
                int endColor = Color.parseColor("#555555");
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                // The diagonal gradient runs from the top-left to the bottom-right corner of the
                // dial. CLAMP holds the end colors beyond those corners.
                paint.setShader(new LinearGradient(0.0F, 0.0F, f2, f2, new int[] {startColor, endColor}, null, mode));
                Canvas canvas2 = new Canvas(bitmap2);
                ContactUtils.fitCanvasToPath(canvas2, path);
                // drawPaint covers everything canvas2 allows with the gradient. This gives the
                // segment base before the progress arc goes on top.
                canvas2.drawPaint(paint);
                paint.setShader(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.BUTT);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(paramItemRemiWidget.getGradient().color);
                // The progress stroke is 6% of k on a centred circle whose diameter is 88% of k.
                // Example: k = 710 gives a stroke of 42.6 and a box from 42.6 to 667.4.
                paint.setStrokeWidth(k * 6 / 100.0F);
                float f3 = k * 88 / 100.0F;
                // Exactly 100 draws the full oval; any other value draws an arc from 12 o'clock,
                // clockwise.
                if (m == 100) {
                    float f4 = (f2 - f3) / 2.0F;
                    float f5 = (f2 + f3) / 2.0F;
                    canvas2.drawOval(new RectF(f4, f4, f5, f5), paint);
                } else {
                    float f4 = (f2 - f3) / 2.0F;
                    float f5 = (f2 + f3) / 2.0F;
                    canvas2.drawArc(new RectF(f4, f4, f5, f5), -90.0F, m * 360 / 100.0F, false, paint);
                }
                paint.setMaskFilter(null);
                paint.setShader(null);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                float f4 = (i - k) / 2.0F;
                // f4 to f5 centres the dial on the main canvas at its own size k.
                float f5 = (k + i) / 2.0F;
                // Bitmap filtering alone: the composite is filtered and not anti-aliased.
                canvas.drawBitmap(bitmap2, null, new RectF(f4, f4, f5, f5), paint);
                // The dial bitmap is recycled after compositing and before the border pass.
                bitmap2.recycle();
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 7: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus = new ItemStatus(paramContext);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String str = paramItemRemiWidget.getFontAt(0);
                if (str != null && !str.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
                int m = itemStatus.batteryPercent;
                // Styles 7 and 8, drawGaugeWidget and drawGradientWidget all left-align their
                // percentage in the same box: 10% to 93% across, 64% to 88% down. drawRingWidget
                // also uses this box, though with a different text color.
                String str2 = (new StringBuilder()).append(m).append("%").toString();
                paint.setColor(paramItemRemiWidget.getColorAt(0));
                DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, str2, new Rect(i / 10, i * 64 / 100, i * 93 / 100, i * 88 / 100));
                // k, a third of i, is the side of the dial bitmap. It is composited with its
                // corner at i/10.
                int k = i / 3;
                Path path = createSegmentedRingPath();
                Bitmap bitmap2 = Bitmap.createBitmap(k, k, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap2);
                // This outer save pairs with the second restore below, and the inner save pairs
                // with the rotation. After both restores, the icon drawn on canvas2 is free of the
                // fitCanvasToPath state and the rotation.
                canvas2.save();
                ContactUtils.fitCanvasToPath(canvas2, path);
                // The base color for unlit segments goes down before the wedge.
                canvas2.drawColor(Color.parseColor("#717171"));
                int sweep = m * 360 / 100;
                // Round the sweep up to a whole 30 degree segment
                if (sweep % 30 != 0) {
                    // Example: 50% gives exactly 180 and is left unchanged, which is six segments;
                    // 90% gives 324 and rounds up to 330.
                    sweep = (sweep / 30 + 1) * 30;
                    if (sweep > 359)
                        sweep = 359;
                }
                paint.setStyle(Paint.Style.FILL);
                float f1 = k;
                float f2 = f1 / 2.0F;
                paint.setShader(new SweepGradient(f2, f2, new int[] {
                    Color.parseColor("#FF0000"), Color.parseColor("#FBE30F"), Color.parseColor("#06FF17")
                }, null));
                canvas2.save();
                canvas2.rotate(-90.0F, f2, f2);
                // The wedge is drawn from the centre of the k square. The gradient rotates with
                // the canvas, so red starts at 12 o'clock.
                canvas2.drawArc(0.0F, 0.0F, f1, f1, 0.0F, sweep, true, paint);
                canvas2.restore();
                canvas2.restore();
                path.reset();
                path.addPath(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
                paint.setShader(null);
                // f3 is the value Helpers.setColorThenDivide returns from the widget, paint, f1
                // and 5. It is used as the icon size. f4, 33% of k, offsets the icon inside the
                // dial bitmap.
                float f3 = Helpers.setColorThenDivide(paramItemRemiWidget, 0, paint, f1, 5.0F);
                float f4 = k * 33 / 100.0F;
                // The icon is drawn into the dial bitmap before compositing, so it moves and
                // scales together with the dial.
                BitmapUtils.drawScaledPath(canvas2, path, paint, f3, f4, f4);
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                float f5 = i / 10.0F;
                float f6 = f5 + f1;
                // The composite is drawn at (i/10, i/10), with side k.
                canvas.drawBitmap(bitmap2, null, new RectF(f5, f5, f6, f6), paint);
                bitmap2.recycle();
                if (itemStatus.batteryKnown) {
                    path.reset();
                    // Anti-aliasing comes back only on this branch, because the paint is used
                    // again only for this icon.
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    path.addPath(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
                    // The offsets here come from k, not i: the icon, k/6 in size, is placed at 70%
                    // of k across and 25% of k down on the main canvas.
                    BitmapUtils.drawScaledPath(canvas, path, paint, f1 / 6.0F, k * 70 / 100.0F, k * 25 / 100.0F);
                }
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            case 8: {
                int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
                Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
                Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
                ItemStatus itemStatus = new ItemStatus(paramContext);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                String str = paramItemRemiWidget.getFontAt(0);
                if (str != null && !str.isEmpty())
                    TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
                int m2 = itemStatus.batteryPercent;
                String str2 = (new StringBuilder()).append(m2).append("%").toString();
                paint.setColor(paramItemRemiWidget.getColorAt(0));
                DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, str2, new Rect(i / 10, i * 64 / 100, i * 93 / 100, i * 88 / 100));
                int k = i / 3;
                Path path3 = new Path();
                Bitmap bitmap3 = Bitmap.createBitmap(k, k, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = new Canvas(bitmap3);
                canvas3.save();
                // The two ovals are added in opposite directions. Under the default winding fill,
                // the inner oval becomes a hole, leaving a ring from 3.7% to 11.1% inset from each
                // edge, which is 7.4% of k wide.
                path3.addOval(3.7F * k / 100.0F, 3.7F * k / 100.0F, 96.3F * k / 100.0F, 96.3F * k / 100.0F, Path.Direction.CW);
                path3.addOval(11.1F * k / 100.0F, 11.1F * k / 100.0F, 88.9F * k / 100.0F, 88.9F * k / 100.0F, Path.Direction.CCW);
                canvas3.clipPath(path3);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(paramItemRemiWidget.getGradient().color);
                // At exactly 100, drawOval fills the whole bitmap, but the clip limits it to the
                // ring.
                if (m2 == 100) {
                    canvas3.drawOval(new RectF(0.0F, 0.0F, k, k), paint);
                } else {
                    // The stroke is as wide as the ring, and the arc box is inset by 3.7% plus
                    // half the stroke. Example: k = 333 gives a stroke of 24.64, covering exactly
                    // 12.32 to 36.96, the ring's own edges.
                    float f3 = 7.4F * k / 100.0F;
                    paint.setStrokeWidth(f3);
                    paint.setStyle(Paint.Style.STROKE);
                    RectF rectF3 = new RectF((3.7F * k / 100.0F) + f3 / 2.0F, (3.7F * k / 100.0F) + f3 / 2.0F, (96.3F * k / 100.0F) - f3 / 2.0F, (96.3F * k / 100.0F) - f3 / 2.0F);
                    canvas3.drawArc(rectF3, -90.0F, m2 * 360 / 100.0F, false, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                // The restore drops the progress clip before the framing clip is set up.
                canvas3.restore();
                // All eight gradient stops are the same color, so the framing rings come out in
                // that one color.
                paint.setShader(new SweepGradient(k / 2.0F, k / 2.0F, new int[] {
                            Color.parseColor("#79806E"), Color.parseColor("#79806E"), Color.parseColor("#79806E"),
                            Color.parseColor("#79806E"), Color.parseColor("#79806E"), Color.parseColor("#79806E"),
                            Color.parseColor("#79806E"), Color.parseColor("#79806E")
                        }, null));
                canvas3.save();
                path3.reset();
                // With alternating directions under winding fill, 0% to 3.7% is filled, 3.7% to
                // 11.1% is a hole, 11.1% to 14.9% is filled and the centre is a hole. That leaves
                // two thin rings on either side of the progress ring.
                path3.addOval(0.0F, 0.0F, k, k, Path.Direction.CW);
                path3.addOval(3.7F * k / 100.0F, 3.7F * k / 100.0F, 96.3F * k / 100.0F, 96.3F * k / 100.0F, Path.Direction.CCW);
                path3.addOval(11.1F * k / 100.0F, 11.1F * k / 100.0F, 88.9F * k / 100.0F, 88.9F * k / 100.0F, Path.Direction.CW);
                path3.addOval(14.9F * k / 100.0F, 14.9F * k / 100.0F, 85.1F * k / 100.0F, 85.1F * k / 100.0F, Path.Direction.CCW);
                canvas3.clipPath(path3);
                // drawPaint fills only the two framing rings allowed by the clip.
                canvas3.drawPaint(paint);
                canvas3.restore();
                path3.reset();
                path3.addPath(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
                paint.setShader(null);
                // f4 comes from Helpers.setColorThenDivide with k and 4. It is the icon size; the
                // icon goes directly on the main canvas at 19.5% of i.
                float f4 = Helpers.setColorThenDivide(paramItemRemiWidget, 0, paint, k, 4.0F);
                // The icon is drawn before the composite. Nothing is drawn inside the 14.9% inset
                // of bitmap3, so that area stays transparent and earlier content there stays
                // visible.
                BitmapUtils.drawScaledPath(canvas, path3, paint, f4, 19.5F * i / 100.0F, 19.5F * i / 100.0F);
                if (itemStatus.batteryKnown) {
                    path3.reset();
                    path3.addPath(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
                    // When batteryKnown, the second icon is placed at 25% of i on both axes, at 8%
                    // of k in size.
                    BitmapUtils.drawScaledPath(canvas, path3, paint, k * 8 / 100.0F, i * 25 / 100.0F, i * 25 / 100.0F);
                }
                // Bitmap filtering is used only for compositing the ring bitmap; nothing else is
                // drawn with this paint afterwards.
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(bitmap3, null, new RectF(i / 10.0F, i / 10.0F, k + (i / 10.0F), k + (i / 10.0F)), paint);
                bitmap3.recycle();
                DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
                return bitmap;
            }

            // Styles 9, 10 and 11 each have their own method, which builds its own bitmap.
            case 9:
                return drawGradientWidget(paramContext, paramItemRemiWidget);

            case 10:
                return drawGaugeWidget(paramContext, paramItemRemiWidget);

            case 11:
                return drawRingWidget(paramContext, paramItemRemiWidget);

            // The default branch takes 0, any value above 11 and any negative value.
            default:
                return drawCircleWidget(paramContext, paramItemRemiWidget);
        }
    }

    // Ring of twelve separate segments, used as a clip for segmented progress dials
    public static Path createSegmentedRingPath() {
        // Builds a new Path on every call, so callers may extend or reset the result freely: style
        // 6 copies it into its own path, and style 7 resets it and reuses it. All twelve subpaths
        // share one coordinate space and are added without offsets.
        Path path = new Path();
        path.addPath(PathParser.createPathFromPathData("M439.5,1.1c-61.8,3 -119.5,17.9 -178.2,45.9 -7.9,3.8 -14.3,7.3 -14.3,7.9 0,0.8 48.5,92.8 49.5,93.9 0.2,0.2 4.9,-2 10.6,-4.9 39.7,-19.9 84.3,-32.2 126.4,-35 8.8,-0.5 19.3,-1.3 23.3,-1.5l7.2,-0.6 0,-53.4 0,-53.4 -4.7,0.2c-2.7,-0 -11.5,0.4 -19.8,0.9z"));
        path.addPath(PathParser.createPathFromPathData("M480,5.1c0,2.4 -0.7,21.9 -1.5,43.4 -0.8,21.4 -1.5,43.5 -1.6,49l-0.2,10 14.9,1.1c23.9,1.9 37.7,4 57.9,9 28.4,7.1 58.4,18.7 83.4,32.3 5.2,2.8 9.5,5 9.6,4.9 0.1,-0.2 12.2,-21 26.8,-46.3l26.6,-46 -7.7,-4.3c-57.9,-32.4 -130.3,-53.6 -193.9,-56.8l-14.3,-0.7 0,4.4z"));
        path.addPath(PathParser.createPathFromPathData("M217.9,71.3c-45.6,28.1 -88.7,67.4 -122.6,111.7 -8.3,10.9 -24.7,35 -24.1,35.5 0.2,0.1 20.5,12.9 45.2,28.3l44.9,28.2 7.6,-11.3c28,-41.3 65.7,-77.5 106.4,-102.3 5.3,-3.2 9.6,-6.5 9.5,-7.1 -0.4,-1.8 -52.2,-91.3 -52.9,-91.3 -0.3,-0 -6.6,3.7 -14,8.3z"));
        path.addPath(PathParser.createPathFromPathData("M681.3,116.2l-28.1,45.2 9.6,6.5c38.5,26.1 69.3,56.7 94.7,93.6 4.5,6.6 9.7,14.6 11.6,17.7 1.8,3.2 3.7,5.8 4.1,5.8 0.6,-0 90.8,-51.7 91.7,-52.6 0.6,-0.6 -12.2,-21.5 -21.2,-34.4 -26,-37.3 -61.7,-74.6 -97.5,-101.8 -9.8,-7.5 -35.5,-25.2 -36.4,-25.2 -0.2,-0 -13,20.4 -28.5,45.2z"));
        path.addPath(PathParser.createPathFromPathData("M57.4,241.7c-2.6,4.8 -5.5,10.1 -6.5,11.8 -3.3,5.7 -14.1,30.1 -19.9,45 -16.6,42.8 -27.2,91.7 -29.6,136.7l-0.7,12.8 4.4,-0c2.4,-0 23.5,0.7 46.9,1.6 23.4,0.8 45.4,1.4 49,1.2l6.5,-0.3 0.7,-10.5c3.1,-48.3 15.4,-93.2 37.7,-137.2l8.8,-17.5 -45,-25.9c-24.8,-14.2 -45.6,-26 -46.3,-26.2 -0.7,-0.2 -3.3,3.5 -6,8.5z"));
        path.addPath(PathParser.createPathFromPathData("M828.5,270.1c-23.6,12.7 -44.5,23.8 -46.2,24.7l-3.3,1.7 7.4,15.5c15.9,33.4 26.1,67.6 31.1,104 1.2,8.9 3.4,38.4 3.5,46.7 0,1 11.4,1.3 53.4,1.3l53.5,-0 -0.5,-11.3c-2.9,-73.3 -16.9,-130.2 -47.4,-193 -3.4,-7 -6.7,-12.7 -7.3,-12.6 -0.7,-0 -20.5,10.4 -44.2,23z"));
        path.addPath(PathParser.createPathFromPathData("M0.6,476.2c2.5,70 17.2,129.9 46.9,191 3.7,7.6 7.1,13.8 7.6,13.8 0.7,-0 92.5,-48.4 93.6,-49.4 0.1,-0.1 -2.1,-4.9 -4.9,-10.6 -22,-45.7 -32.8,-87 -35.8,-137 -0.5,-9.1 -1,-17.3 -1,-18.3 0,-1.6 -3.2,-1.7 -53.4,-1.7l-53.4,-0 0.4,12.2z"));
        path.addPath(PathParser.createPathFromPathData("M819.7,488.7c-2.5,45.8 -15.1,91.5 -37.6,136.4l-8.9,17.6 45.1,25.9c24.7,14.2 45.6,26 46.3,26.2 2.6,0.7 21.3,-36.7 31.9,-63.8 16.8,-42.9 27.6,-92.9 30.1,-138.3l0.7,-12.7 -5.9,-0c-3.3,-0 -23,-0.7 -43.9,-1.5 -20.9,-0.8 -42.3,-1.5 -47.6,-1.5l-9.6,-0 -0.6,11.7z"));
        path.addPath(PathParser.createPathFromPathData("M109.5,668.6c-24.2,14 -44.7,25.9 -45.5,26.4 -1.1,0.7 -0.1,3 5.5,12.2 33.6,55.2 82.3,105.7 137.9,142.8 8.3,5.5 11.1,6.9 11.7,5.9 0.4,-0.8 13.1,-21.2 28.3,-45.3l27.5,-44 -12.2,-8.2c-19.1,-12.9 -32.8,-24.4 -50.8,-42.3 -21.7,-21.8 -35.9,-39.6 -50.4,-63.3 -3.3,-5.4 -6.4,-9.7 -7,-9.7 -0.5,-0 -20.8,11.5 -45,25.5z"));
        path.addPath(PathParser.createPathFromPathData("M762.5,659.3c-18.8,29.2 -46.8,60.1 -75,82.6 -10.6,8.5 -32,23.4 -41.2,28.7 -1.8,1 -3.3,2.2 -3.3,2.7 0,0.7 51.5,90.4 52.6,91.6 0.7,0.7 22.4,-12.9 36.4,-22.7 45.6,-32.2 85.6,-73.3 116.9,-120 4.5,-6.8 8.1,-12.5 7.9,-12.6 -0.5,-0.5 -84,-52.8 -87.3,-54.7l-3,-1.8 -4,6.2z"));
        path.addPath(PathParser.createPathFromPathData("M261.7,814.3c-13.1,22.6 -25.1,43.4 -26.7,46.2l-2.9,5 12.7,6.8c48.8,26.4 103.3,44 157.7,51.1 12.7,1.7 44.3,4.1 44.9,3.5 0.3,-0.3 3,-70.8 3.8,-99.9l0.2,-6.5 -10.5,-0.7c-52.2,-3.4 -101.1,-17.4 -146,-41.8 -5.1,-2.8 -9.2,-5 -9.3,-5 -0.1,-0 -10.8,18.6 -23.9,41.3z"));
        path.addPath(PathParser.createPathFromPathData("M620.5,784.2c-39.1,19.9 -87.8,33 -131,35.3 -6,0.3 -14.3,0.8 -18.2,1.1l-7.3,0.6 0,53.4 0,53.4 13.8,-0.6c51.2,-2 94.8,-10.1 139.4,-25.8 26.6,-9.4 64.2,-26.5 63.6,-29 -0.5,-2 -49.2,-93.6 -49.8,-93.5 -0.3,-0 -5,2.3 -10.5,5.1z"));
        return path;
    }

    /**
     * Draws the progress ring into its own bitmap so addOffsetShadow can give it a shadow. The
     * shadowed ring is then composited over the text, and the border is drawn last.
     */
    public static Bitmap drawCircleWidget(Context paramContext, ItemRemiWidget paramItemRemiWidget) {
        int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
        ItemStatus itemStatus = new ItemStatus(paramContext);
        // k, 95% of i, is the side of the ring bitmap; f1, 7% of k, is its stroke.
        int k = i * 95 / 100;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float f1 = 7.0F * k / 100.0F;
        paint.setStrokeWidth(f1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The track uses a translucent color under the progress arc.
        paint.setColor(Color.parseColor("#35ffffff"));
        Bitmap bitmap2 = Bitmap.createBitmap(k, k, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        // The arc box is inset by half the stroke to match the circle radius (k - f1) / 2.
        // Example: i = 1000 gives k 950, f1 66.5 and a box from 33.25 to 916.75.
        RectF rectF = new RectF(f1 / 2.0F, f1 / 2.0F, k - f1 / 2.0F, k - f1 / 2.0F);
        canvas2.drawCircle(k / 2.0F, k / 2.0F, (k - f1) / 2.0F, paint);
        paint.setAlpha(255);
        paint.setColor(paramItemRemiWidget.getGradient().color);
        int m = itemStatus.batteryPercent;
        // 100 or more draws a full circle; lower values draw an arc from 12 o'clock, clockwise.
        if (m >= 100) {
            canvas2.drawCircle(k / 2.0F, k / 2.0F, (k - f1) / 2.0F, paint);
        } else {
            canvas2.drawArc(rectF, -90.0F, m * 360 / 100.0F, false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // m2 is the top of the percentage box. Without the icon it is 43% of i; with the icon it
        // becomes drawScaledPath's return value, cast to int.
        int m2 = i * 43 / 100;
        if (itemStatus.batteryKnown) {
            Path path = new Path(PathParser.createPathFromPathData("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z"));
            // The icon is 9% of k in size, centred horizontally, with its top at 31% of i. It uses
            // the ring's progress color, since the paint color has not been changed since the arc.
            int n = k * 9 / 100;
            m2 = (int) BitmapUtils.drawScaledPath(canvas, path, paint, n, (i - n) / 2.0F, i * 31 / 100.0F);
        }
        String str = paramItemRemiWidget.getFontAt(0);
        if (str != null && !str.isEmpty())
            TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
        String str2 = (new StringBuilder()).append(m).append("%").toString();
        paint.setShader(null);
        paint.setColor(paramItemRemiWidget.getColorAt(0));
        // Two layouts. When batteryKnown is not set, the percentage fills m2 to 57% of i.
        // Otherwise it is pushed 5% of i lower, ending at 61%, and the label goes at 65% to 70%.
        if (!itemStatus.batteryKnown)
            DrawUtils.drawCenteredTextInRect(canvas, paint, str2, new Rect(i / 4, m2, i * 3 / 4, i * 57 / 100));
        else {
            DrawUtils.drawCenteredTextInRect(canvas, paint, str2, new Rect(i / 4, m2 + (i * 5 / 100), i * 3 / 4, i * 61 / 100));
            DrawUtils.drawCenteredTextInRect(canvas, paint, paramContext.getString(R.string.wps_lib_theme_name_battery), new Rect(i / 3, i * 65 / 100, i * 2 / 3, i * 70 / 100));
        }
        // The shadow step takes the ring bitmap, the widget's alpha shadow, k/10, the color at
        // index 1 and -1, and returns bitmap3.
        Bitmap bitmap3 = BitmapUtils.addOffsetShadow(bitmap2, paramItemRemiWidget.getAlphaShadow(), k / 10, paramItemRemiWidget.getColorAt(1), -1);
        // The shadowed ring is centred and drawn after the text, so it is layered over everything
        // except the border.
        Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, bitmap3, null, new RectF((i - k) / 2.0F, (i - k) / 2.0F, (i + k) / 2.0F, (i + k) / 2.0F));
        // Both bitmaps are recycled only after the composite has been drawn.
        bitmap2.recycle();
        bitmap3.recycle();
        DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
        return bitmap;
    }

    /**
     * Draws a horizontal bar in an off-screen bitmap: a fill up to the percentage, a rounded
     * outline and a terminal line. The bar is placed at the top-left, and the percentage goes
     * below it.
     */
    public static Bitmap drawGaugeWidget(Context paramContext, ItemRemiWidget paramItemRemiWidget) {
        int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
        ItemStatus itemStatus = new ItemStatus(paramContext);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String str = paramItemRemiWidget.getFontAt(0);
        if (str != null && !str.isEmpty())
            TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
        int n = itemStatus.batteryPercent;
        String str2 = (new StringBuilder()).append(n).append("%").toString();
        paint.setColor(paramItemRemiWidget.getColorAt(0));
        DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, str2, new Rect(i / 10, i * 64 / 100, i * 93 / 100, i * 88 / 100));
        // k, 34% of i, is the bar bitmap's width; m keeps a 810:442 width-to-height ratio.
        // Example: i = 1000 gives k 340 and m 185.
        int k = i * 34 / 100;
        int m = k * 442 / 810;
        Bitmap bitmap2 = Bitmap.createBitmap(k, m, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        canvas2.save();
        float f1 = k / 15.0F;
        Path path5 = new Path();
        // The clip is inset by k/30 on the left, top and bottom, with its right edge at 93% of k,
        // so the fill stays inside the outline drawn later.
        path5.addRect(k / 30.0F, k / 30.0F, 93.0F * k / 100.0F, m - (k / 30.0F), Path.Direction.CW);
        canvas2.clipPath(path5);
        // The gradient starts k/5 before the fill level and fades to alpha 20 at the right edge;
        // CLAMP keeps the full color left of the start. Example: k = 340 and n = 50 start the fade
        // at x 102.
        paint.setShader(new LinearGradient(n * k / 100.0F - (k / 5.0F), 0.0F, k, 0.0F, new int[] {
                    paramItemRemiWidget.getGradient().color, withAlpha(20, paramItemRemiWidget.getGradient().color)
                }, null, Shader.TileMode.CLAMP));
        // At 99 or more, the whole clipped area is filled.
        if (n >= 99) {
            canvas2.drawPaint(paint);
        } else {
            // CornerPathEffect rounds every corner of the two fill polygons with a radius of 12%
            // of k.
            paint.setPathEffect(new CornerPathEffect(k * 12 / 100.0F));
            // f2 is the x of the fill edge: n% of (k - k/15), plus k/30. Example: k = 340 and n =
            // 50 give f1 ≈ 22.67 and f2 = 170.
            float f2 = (k - f1) * n / 100.0F + k / 30.0F;
            Path path = new Path();
            path.moveTo(k / 30.0F, k / 30.0F);
            path.lineTo(f2 - (k / 30.0F), k / 30.0F);
            float f3 = f2 - (k / 10.0F);
            // The clamp keeps the left edge of the slanted part from crossing the bar's start.
            // Example: at n = 0, f2 ≈ 11.33 and f3 would be -22.67, so it becomes 11.33.
            if (f3 < k / 30.0F)
                f3 = k / 30.0F;
            path.lineTo(f3, m / 5.0F);
            path.lineTo(f3 + (k / 100.0F), m * 2 / 5.0F);
            float f5 = f2 + f1;
            path.lineTo(f5, m * 8 / 10.0F);
            path.lineTo(f2, m - (k / 30.0F));
            path.lineTo(k / 30.0F, m - (k / 30.0F));
            path.lineTo(k / 30.0F, k / 30.0F);
            // The first polygon's right side runs from f3 at the top out to f5 = f2 + f1 near the
            // bottom, then back to f2. This gives the fill edge a slanted outline.
            canvas2.drawPath(path, paint);
            path.reset();
            path.moveTo(k / 30.0F, k / 30.0F);
            path.lineTo(f2, k / 30.0F);
            float f6 = k - (k / 30.0F);
            // The second polygon reaches f5 near the top, capped at k - k/30, then dips to f2 -
            // k/13. The two overlapping shapes together form the uneven fill edge.
            path.lineTo(f5 > f6 ? f6 : f5, m / 10.0F);
            path.lineTo(f2 - (k / 13.0F), 7.4F * m / 10.0F);
            path.lineTo(f2, m - (k / 50.0F));
            path.lineTo(k / 30.0F, m - (k / 30.0F));
            path.lineTo(k / 30.0F, k / 30.0F);
            canvas2.drawPath(path, paint);
        }
        // The restore removes the rectangular clip, so the outline and terminal line can use the
        // full bitmap.
        canvas2.restore();
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStrokeWidth(k / 20.0F);
        paint.setStyle(Paint.Style.STROKE);
        // The outline stroke is k/20, and the rectangle is inset by half that so the stroke stays
        // inside the bitmap. Its right side is at 95% of k and its corner radius is 8.5% of k.
        canvas2.drawRoundRect(k / 20.0F / 2.0F, k / 20.0F / 2.0F, k * 95 / 100.0F - (k / 20.0F / 2.0F), m - (k / 20.0F / 2.0F), k * 17 / 200.0F, k * 17 / 200.0F, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2.0F * k / 20.0F);
        // The terminal line sits at x = 95% of k, is k/10 long and is centred vertically. With a
        // stroke of 2k/20, its half-width k/20 reaches exactly x = k, the bitmap's right edge.
        canvas2.drawLine(k * 95 / 100.0F, m / 2.0F - (k / 20.0F), k * 95 / 100.0F, m / 2.0F + (k / 20.0F), paint);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The bar is placed at (i/10, i/10), at its own size k by m.
        canvas.drawBitmap(bitmap2, null, new RectF(i / 10.0F, i / 10.0F, (i / 10.0F) + k, (i / 10.0F) + m), paint);
        bitmap2.recycle();
        if (itemStatus.batteryKnown) {
            // Anti-aliasing and fill style are restored before the icon, since the composite left
            // only bitmap filtering set.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(paramItemRemiWidget.getColorAt(0));
            path5.reset();
            path5.addPath(PathParser.createPathFromPathData("M29.822,46C29.715,46 29.604,45.975 29.503,45.923C29.21,45.771 29.071,45.433 29.176,45.124L32.031,36.666H26.682C26.428,36.666 26.196,36.529 26.078,36.309C25.96,36.089 25.977,35.824 26.121,35.619L35.566,22.285C35.751,22.024 36.104,21.931 36.399,22.053C36.698,22.181 36.863,22.497 36.793,22.808L34.873,31.333H40.318C40.577,31.333 40.814,31.477 40.93,31.705C41.045,31.933 41.016,32.205 40.858,32.406L30.362,45.74C30.23,45.909 30.028,46 29.822,46ZM27.984,35.333H32.975C33.194,35.333 33.399,35.435 33.527,35.609C33.655,35.782 33.691,36.005 33.621,36.209L31.726,41.821L38.933,32.666H34.025C33.819,32.666 33.623,32.574 33.493,32.417C33.364,32.259 33.314,32.053 33.358,31.855L34.716,25.827L27.984,35.333Z"));
            // The icon is 5.4% of i in size, placed at 6.5% of i across and 7% down.
            BitmapUtils.drawScaledPath(canvas, path5, paint, i * 5.4F / 100.0F, i * 13 / 200.0F, i * 14 / 200.0F);
        }
        DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
        return bitmap;
    }

    public static Bitmap drawRingWidget(Context paramContext, ItemRemiWidget paramItemRemiWidget) {
        int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
        ItemStatus itemStatus = new ItemStatus(paramContext);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String str = paramItemRemiWidget.getFontAt(0);
        if (str != null && !str.isEmpty())
            TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
        int m = itemStatus.batteryPercent;
        String str2 = (new StringBuilder()).append(m).append("%").toString();
        // Unlike the other styles, this one draws the percentage text in the gradient color
        // instead of the color at index 0.
        paint.setColor(paramItemRemiWidget.getGradient().color);
        DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, str2, new Rect(i / 10, i * 64 / 100, i * 93 / 100, i * 88 / 100));
        int k = i / 3;
        // The ring stroke f1 is a tenth of k. The circle radius is k/2 - f1/2, so the stroke's
        // outer edge touches the bitmap edge.
        float f1 = k / 10.0F;
        Bitmap bitmap2 = Bitmap.createBitmap(k, k, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#40000000"));
        canvas2.drawCircle(k / 2.0F, k / 2.0F, (k / 2.0F) - (f1 / 2.0F), paint);
        paint.setAlpha(255);
        paint.setColor(paramItemRemiWidget.getGradient().color);
        // Exactly 100 draws a full circle; any other value draws an arc rounded up to whole 30
        // degree segments.
        if (m == 100) {
            canvas2.drawCircle(k / 2.0F, k / 2.0F, (k / 2.0F) - (f1 / 2.0F), paint);
        } else {
            int sweep = m * 360 / 100;
            // Round the sweep up to a whole 30 degree segment
            if (sweep % 30 != 0) {
                // Example: 1% gives 3 degrees, rounded up to 30, one segment; 90% gives 324,
                // rounded to 330.
                sweep = (1 + sweep / 30) * 30;
                if (sweep > 359)
                    sweep = 359;
            }
            // The arc box is inset by half the stroke, giving the same radius as the track circle
            // beneath it.
            canvas2.drawArc(f1 / 2.0F, f1 / 2.0F, k - f1 / 2.0F, k - f1 / 2.0F, -90.0F, sweep, false, paint);
        }
        paint.setShader(null);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // The ring bitmap is placed at (i/10, i/10), with side k.
        canvas.drawBitmap(bitmap2, null, new RectF(i / 10.0F, i / 10.0F, (i / 10.0F) + k, (i / 10.0F) + k), paint);
        paint.setStyle(Paint.Style.FILL);
        // The paint returns to anti-aliased fill with no shader before the icons.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(null);
        paint.setColor(paramItemRemiWidget.getColorAt(0));
        Path path2 = new Path();
        path2.addPath(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
        // The outline icon is k/4 in size, placed at 19.5% of i on both axes, within the ring's
        // area.
        BitmapUtils.drawScaledPath(canvas, path2, paint, k / 4.0F, i * 19.5F / 100.0F, i * 19.5F / 100.0F);
        if (itemStatus.batteryKnown) {
            path2.reset();
            path2.addPath(PathParser.createPathFromPathData("M5.895,20C5.629,19.999 5.367,19.939 5.126,19.823C4.733,19.643 4.417,19.322 4.238,18.92C4.059,18.517 4.028,18.062 4.153,17.638L5.419,13.333H2.436C2.056,13.334 1.681,13.243 1.341,13.068C1.002,12.892 0.707,12.638 0.48,12.325C0.253,12.011 0.101,11.647 0.036,11.263C-0.029,10.878 -0.006,10.483 0.104,10.109L2.557,1.776C2.706,1.26 3.015,0.809 3.435,0.489C3.856,0.168 4.366,-0.003 4.889,0H7.885C8.225,0 8.56,0.085 8.862,0.248C9.163,0.41 9.422,0.645 9.616,0.933C9.81,1.22 9.933,1.552 9.975,1.899C10.017,2.246 9.977,2.598 9.858,2.926L8.493,6.667H10.567C11.009,6.667 11.443,6.79 11.821,7.025C12.2,7.259 12.51,7.594 12.717,7.996C12.924,8.397 13.02,8.849 12.996,9.302C12.972,9.756 12.829,10.194 12.58,10.57L7.39,19.153C7.229,19.412 7.009,19.624 6.747,19.772C6.486,19.92 6.193,19.998 5.895,20V20Z"));
            // When batteryKnown, the second icon is 16% of k in size, placed at 24% of i across
            // and 8% down, near the ring's top-right.
            BitmapUtils.drawScaledPath(canvas, path2, paint, k * 16 / 100.0F, i * 24 / 100.0F, i * 8 / 100.0F);
        }
        DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
        return bitmap;
    }

    /**
     * Follows the same steps and layout as style 8 in drawBatteryWidget. The only difference is
     * the single color given to the framing rings' sweep shader.
     */
    public static Bitmap drawGradientWidget(Context paramContext, ItemRemiWidget paramItemRemiWidget) {
        int i = Helpers.screenFractionAtLeast(paramContext, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, paramContext, i, i, paramItemRemiWidget);
        ItemStatus itemStatus = new ItemStatus(paramContext);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String str = paramItemRemiWidget.getFontAt(0);
        if (str != null && !str.isEmpty())
            TextLayoutUtils.setTypefaceFromAsset("fonts/", str, paramContext.getAssets(), paint);
        int m2 = itemStatus.batteryPercent;
        String str2 = (new StringBuilder()).append(m2).append("%").toString();
        paint.setColor(paramItemRemiWidget.getColorAt(0));
        DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, str2, new Rect(i / 10, i * 64 / 100, i * 93 / 100, i * 88 / 100));
        int k = i / 3;
        Path path3 = new Path();
        Bitmap bitmap3 = Bitmap.createBitmap(k, k, Bitmap.Config.ARGB_8888);
        Canvas canvas3 = new Canvas(bitmap3);
        canvas3.save();
        // This oval pair clips all progress drawing to the ring 3.7% to 11.1% in from each edge of
        // bitmap3.
        path3.addOval(k * 3.7F / 100.0F, k * 3.7F / 100.0F, 96.3F * k / 100.0F, 96.3F * k / 100.0F, Path.Direction.CW);
        path3.addOval(k * 11.1F / 100.0F, k * 11.1F / 100.0F, 88.9F * k / 100.0F, 88.9F * k / 100.0F, Path.Direction.CCW);
        canvas3.clipPath(path3);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(paramItemRemiWidget.getGradient().color);
        // Exactly 100 fills through the clip with drawOval; lower values stroke an arc from 12
        // o'clock, sized to cover that ring.
        if (m2 == 100) {
            canvas3.drawOval(new RectF(0.0F, 0.0F, k, k), paint);
        } else {
            float f3 = 7.4F * k / 100.0F;
            paint.setStrokeWidth(f3);
            paint.setStyle(Paint.Style.STROKE);
            RectF rectF3 = new RectF((k * 3.7F / 100.0F) + f3 / 2.0F, (k * 3.7F / 100.0F) + f3 / 2.0F, (96.3F * k / 100.0F) - f3 / 2.0F, (96.3F * k / 100.0F) - f3 / 2.0F);
            canvas3.drawArc(rectF3, -90.0F, m2 * 360 / 100.0F, false, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        canvas3.restore();
        paint.setShader(new SweepGradient(k / 2.0F, k / 2.0F, new int[] {
                    Color.parseColor("#302566"), Color.parseColor("#302566"), Color.parseColor("#302566"),
                    Color.parseColor("#302566"), Color.parseColor("#302566"), Color.parseColor("#302566"),
                    Color.parseColor("#302566"), Color.parseColor("#302566")
                }, null));
        canvas3.save();
        path3.reset();
        path3.addOval(0.0F, 0.0F, k, k, Path.Direction.CW);
        path3.addOval(k * 3.7F / 100.0F, k * 3.7F / 100.0F, 96.3F * k / 100.0F, 96.3F * k / 100.0F, Path.Direction.CCW);
        // The four alternating ovals leave two thin framing rings, 0% to 3.7% and 11.1% to 14.9%
        // inset, on either side of the progress ring.
        path3.addOval(k * 11.1F / 100.0F, k * 11.1F / 100.0F, k * 88.9F / 100.0F, k * 88.9F / 100.0F, Path.Direction.CW);
        path3.addOval(k * 14.9F / 100.0F, k * 14.9F / 100.0F, k * 85.1F / 100.0F, k * 85.1F / 100.0F, Path.Direction.CCW);
        canvas3.clipPath(path3);
        canvas3.drawPaint(paint);
        canvas3.restore();
        path3.reset();
        path3.addPath(PathParser.createPathFromPathData("M49.158,0H18.842C16.316,0 14.249,2.065 14.249,4.593V63.405C14.249,65.933 16.316,68 18.842,68H49.158C51.684,68 53.751,65.937 53.751,63.407V4.593C53.751,2.065 51.684,0 49.158,0ZM29.151,3.311H38.849C39.157,3.311 39.405,3.559 39.405,3.868C39.405,4.175 39.157,4.424 38.849,4.424H29.151C28.844,4.424 28.595,4.175 28.595,3.868C28.595,3.559 28.844,3.311 29.151,3.311ZM34,65.703C32.731,65.703 31.704,64.676 31.704,63.405C31.704,62.134 32.731,61.109 34,61.109C35.269,61.109 36.297,62.134 36.297,63.405C36.297,64.676 35.269,65.703 34,65.703ZM50.555,59.5H17.445V7.284H50.555V59.5Z"));
        paint.setShader(null);
        float f4 = Helpers.setColorThenDivide(paramItemRemiWidget, 0, paint, k, 4.0F);
        BitmapUtils.drawScaledPath(canvas, path3, paint, f4, 19.5F * i / 100.0F, 19.5F * i / 100.0F);
        if (itemStatus.batteryKnown) {
            path3.reset();
            path3.addPath(PathParser.createPathFromPathData("M20.724,9.129C20.58,8.804 20.257,8.595 19.901,8.595C18.87,8.595 13.118,8.595 13.118,8.595L15.908,1.221C16.013,0.944 15.975,0.633 15.806,0.389C15.638,0.145 15.361,0 15.065,0H8.354C7.979,0 7.643,0.232 7.51,0.583L3.256,11.826C3.151,12.103 3.189,12.414 3.358,12.657C3.526,12.901 3.803,13.047 4.099,13.047L11.627,13.001L7.65,23.58C7.597,23.72 7.652,23.877 7.779,23.955C7.907,24.032 8.072,24.008 8.172,23.897L20.572,10.099C20.809,9.834 20.869,9.454 20.724,9.129Z"));
            BitmapUtils.drawScaledPath(canvas, path3, paint, k * 8 / 100.0F, i * 25 / 100.0F, i * 25 / 100.0F);
        }
        // Bitmap filtering is set only for compositing the ring bitmap at (i/10, i/10); the ring's
        // transparent centre lets the icon drawn earlier show through.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap3, null, new RectF(i / 10.0F, i / 10.0F, k + (i / 10.0F), k + (i / 10.0F)), paint);
        bitmap3.recycle();
        DrawUtils.drawBorderClip(paramContext, i, i, canvas, paramItemRemiWidget);
        return bitmap;
    }
}
