/*
 * Turns a stored widget description into a bitmap and pushes it to the home-screen widgets that
 * show it. renderWidget picks a drawing routine by the item's type and, for weather items, by its
 * style. It draws five weather styles inline on canvases scaled from fixed design grids and hands
 * every other type and style to a helper class. A shadow is added last when the item asks for one.
 * pushWidgetBitmap renders once, scales the result so its longer side is 400 pixels, and sends it
 * to every widget id the item lists, each wrapped by buildLaunchViews in a layout whose tap opens
 * MainActivity. onDeleted drops the stored records of removed widgets along with the files they
 * reference, and onUpdate only schedules a minute alarm.
 */
package com.pellelor.aestheticwidgets.Service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RemoteViews;

import androidx.core.graphics.PathParser;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.MainActivity;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.Daily;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.Hourly;
import com.pellelor.aestheticwidgets.model.ItemBgWeather;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemWeather;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.model.Weather;
import com.pellelor.aestheticwidgets.themestyle.Calender.CalendarUtils;
import com.pellelor.aestheticwidgets.themestyle.Countdown.CountdownUtils;
import com.pellelor.aestheticwidgets.themestyle.DayCounter.DayCounterUtils;
import com.pellelor.aestheticwidgets.themestyle.Weather.NotificationUtils;
import com.pellelor.aestheticwidgets.themestyle.Weather.WeatherUtils;
import com.pellelor.aestheticwidgets.themestyle.bettery.BatteryUtils;
import com.pellelor.aestheticwidgets.themestyle.clock.ClockUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;
import com.pellelor.aestheticwidgets.themestyle.photo.PhotoUtils;
import com.pellelor.aestheticwidgets.themestyle.quotes.QuotesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Home-screen widget provider whose static members can be called without a provider instance;
 * pushWidgetBitmap chains renderWidget and buildLaunchViews. The two overridden callbacks are
 * final, so subclasses inherit this delete and update handling unchanged.
 */
public class BaseProvider extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the bitmap for one widget item. The outer switch on getType chooses the renderer: 1
     * is weather, 2 to 10 go to one helper class each, and any other type gets the bundled default
     * image. Every branch assigns bitmapOrigin before the shared shadow step, and a shadowed
     * result replaces the unshadowed one.
     */
    public static Bitmap renderWidget(Context context, ItemRemiWidget item) {
        Bitmap bitmapOrigin;
        switch (item.getType()) {
            case 3:
                bitmapOrigin = PhotoUtils.renderWidgetBitmap(context, item);
                break;
            case 2:
                bitmapOrigin = ClockUtils.createClockBitmap(context, item);
                break;
            case 5:
                bitmapOrigin = NoteUtils.renderWidget(context, item);
                break;
            case 4:
                bitmapOrigin = CalendarUtils.renderWidget(context, item);
                break;
            case 6:
                bitmapOrigin = BatteryUtils.drawBatteryWidget(context, item);
                break;
            case 7:
                bitmapOrigin = ContactUtils.renderWidget(context, item);
                break;
            case 8:
                bitmapOrigin = CountdownUtils.renderCountdownBitmap(context, item);
                break;
            case 9:
                bitmapOrigin = QuotesUtils.createWidgetBitmap(context, item);
                break;
            case 10:
                bitmapOrigin = DayCounterUtils.drawWidgetBitmap(context, item);
                break;
            case 1: {
                // The forecast is read once here and shared by every style. It can be null: styles
                // 1 to 5 check it before drawing, while styles 6 to 25 pass it straight to their
                // WeatherUtils routine.
                ItemWeather itemWeather = MyShare.loadWeather(context);
                // Weather styles 1 to 5 are drawn inline below. Each builds its own bitmap, canvas
                // and paint, with the paint created by createStyledPaint from font slot 0 of the
                // item.
                switch (item.getStyle()) {
                    // Style 0 and every style value not listed below land here; where default sits
                    // inside the switch has no effect on which case matches.
                    default:
                        bitmapOrigin = WeatherUtils.drawCurrentWeatherPanel(context, itemWeather, item);
                        break;
                    case 1: {
                        // Square side in pixels from Helpers.screenFractionAtLeast. Every
                        // coordinate in this style is written as size * n / 240, a point on a
                        // 240-unit design grid, so the whole layout scales with the bitmap.
                        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                        // ARGB_8888 keeps an alpha channel and a new bitmap starts fully
                        // transparent, so the corners outside the rounded placeholder stay
                        // see-through.
                        bitmapOrigin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas1 = new Canvas(bitmapOrigin);
                        // The paint carries the item's first font. Its colour is set later per
                        // branch: light grey for the placeholder, or colour slot 0 for the full
                        // drawing.
                        Paint paint = NotificationUtils.createStyledPaint(context, item.getFontAt(0));
                        // All eight conditions must pass before any field is read. The || chain
                        // stops at the first failure, so a null current is caught before
                        // getWeather is called on it. An empty daily or hourly list also yields
                        // the placeholder.
                        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || Helpers.currentWeatherCount(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
                            // placeholder while no weather data is available
                            paint.setColor(Color.parseColor("#efefef"));
                            RectF rectF = new RectF(0f, 0f, size, size);
                            // Corner radius is one sixteenth of the side, for example 62.5 px for
                            // a 1000 px bitmap.
                            float radius = (float) size / 16;
                            canvas1.drawRoundRect(rectF, radius, radius, paint);
                            // This break leaves only the inner style switch and skips the detailed
                            // drawing; the break after that switch then ends the weather case.
                            break;
                        }
                        // The background is drawn first so the frame, icons and text drawn after
                        // it land on top.
                        WeatherUtils.drawBackground(context, canvas1, paint, size, size, itemWeather, item);
                        // Colour slot 0 of the item drives the frame, the icons and the text alike
                        // in this style.
                        paint.setColor(item.getColorAt(0));
                        paint.setStyle(Paint.Style.STROKE);
                        // Frame geometry on the 240 grid: with size 1000 the stroke is about 20.8
                        // px, the corner radius about 95.8 px, and the frame runs from 62.5 to
                        // 937.5 px on both axes.
                        paint.setStrokeWidth((float) size * 5 / 240);
                        float cornerRadius = (float) size * 23 / 240;
                        float inset = (float) size * 15 / 240;
                        float frameEnd = (float) size * 225 / 240;
                        canvas1.drawRoundRect(inset, inset, frameEnd, frameEnd, cornerRadius, cornerRadius, paint);
                        // Switches back to FILL after the stroked frame; otherwise the icon paths
                        // and the text below would be drawn as outlines.
                        paint.setStyle(Paint.Style.FILL);
                        // A single Path is filled with one icon, drawn, then reset and refilled
                        // for the next. Because addPath appends sub-paths, the two path strings
                        // together make up one icon.
                        Path path = new Path();
                        path.addPath(PathParser.createPathFromPathData("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
                        path.addPath(PathParser.createPathFromPathData("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
                        float iconLeft = (float) size * 31 / 240;
                        BitmapUtils.drawScaledPath(canvas1, path, paint, inset, iconLeft, iconLeft);
                        // The location label falls back from the place name to the timezone
                        // string. When both are null or empty, no label is drawn at all rather
                        // than an empty one.
                        String str = itemWeather.getName();
                        if (str == null || str.isEmpty()) {
                            str = itemWeather.getTimezone();
                        }
                        if (str != null && !str.isEmpty()) {
                            DrawUtils.drawTextAligned(canvas1, paint, Paint.Align.LEFT, str, (float) size * 55 / 240, (float) size * 29 / 240, (float) size * 210 / 240, (float) size * 46 / 240);
                        }
                        // reset clears the first icon's sub-paths so they are not drawn a second
                        // time together with the next icon.
                        path.reset();
                        path.addPath(PathParser.createPathFromPathData("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
                        path.addPath(PathParser.createPathFromPathData("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
                        path.addPath(PathParser.createPathFromPathData("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
                        BitmapUtils.drawScaledPath(canvas1, path, paint, inset, iconLeft, (float) size * 194 / 240);
                        float textLeft = (float) size * 55 / 240;
                        // Humidity uses plain drawText, so its y value is a text baseline: with
                        // size 1000 that is about 870.8 px.
                        canvas1.drawText(itemWeather.getCurrent().getHumidity() + "%", textLeft, (float) size * 209 / 240, paint);
                        DrawUtils.drawTextAligned(canvas1, paint, Paint.Align.RIGHT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), (float) size * 88 / 240, (float) size * 175 / 240, (float) size * 205 / 240, (float) size * 211 / 240);
                        float iconWidth = (float) size * 80 / 240;
                        // The icon rectangle is centred horizontally, from (size - iconWidth) / 2
                        // to (size + iconWidth) / 2, so with size 1000 it spans about 333.3 to
                        // 666.7 px. Its top reuses textLeft, 55/240 of size, and its bottom is
                        // 135/240. The image is what WeatherUtils.loadWeatherIcon returns for the
                        // entry that Helpers.currentWeatherAt gives at index 0.
                        Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas1, WeatherUtils.loadWeatherIcon(context, item, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(((float) size - iconWidth) / 2, textLeft, (iconWidth + (float) size) / 2, (float) size * 135 / 240));
                        // Alpha 180 of 255 draws the description at about 70 percent opacity. It
                        // is not reset, because the description is the last thing this style
                        // draws.
                        paint.setAlpha(180);
                        DrawUtils.drawCenteredText(canvas1, paint, ((Weather) itemWeather.getCurrent().getWeather().get(0)).getDescription(), (float) size * 33 / 240, (float) size * 144 / 240, (float) size * 207 / 240, (float) size * 158 / 240);
                        break;
                    }
                    case 2: {
                        // Wide style on a 512 by 240 grid. The height keeps the 240:512 ratio with
                        // integer division, so a width of 1000 gives 468. All coordinates scale by
                        // width / 512, vertical ones included, which holds because the height
                        // keeps the same ratio.
                        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                        int height = width * 240 / 512;
                        bitmapOrigin = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(bitmapOrigin);
                        Paint paint2 = NotificationUtils.createStyledPaint(context, item.getFontAt(0));
                        // Same eight-part emptiness check as style 1. On failure the placeholder
                        // radius is height / 16, which is 29.25 px for a 468 px tall bitmap.
                        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || Helpers.currentWeatherCount(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
                            paint2.setColor(Color.parseColor("#efefef"));
                            RectF rectF2 = new RectF(0.0f, 0.0f, (float) width, (float) height);
                            float radius = (float) height / 16;
                            canvas2.drawRoundRect(rectF2, radius, radius, paint2);
                            break;
                        } else {
                            WeatherUtils.drawBackground(context, canvas2, paint2, width, height, itemWeather, item);
                            paint2.setColor(item.getColorAt(0));

                            // parkPath is reused for four icons in turn; each reset discards the
                            // previous icon's sub-paths before the next one is added.
                            Path parkPath = new Path();
                            parkPath.addPath(PathParser.createPathFromPathData("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
                            // Placement values on the 512 grid: with width 1000, pinSize is about
                            // 33.2 px, pinLeft 37.1 px and pinTop 35.2 px. pinTop and pinLeft are
                            // passed again as arguments to the later icon calls.
                            float pinSize = (float) width * 17 / 512;
                            float pinLeft = (float) width * 19 / 512;
                            float pinTop = (float) width * 18 / 512;
                            BitmapUtils.drawScaledPath(canvas2, parkPath, paint2, pinSize, pinLeft, pinTop);

                            parkPath.reset();
                            parkPath.addPath(PathParser.createPathFromPathData("M16.5 2.31h-0.78c-0.38-1.46-1.87-2.35-3.33-1.98-0.97 0.25-1.73 1-1.98 1.98H8.84C8.47 0.85 6.98-0.04 5.51 0.33c-0.97 0.25-1.73 1-1.97 1.98H2.75C1.23 2.31 0 3.54 0 5.06v11.69c0 1.52 1.23 2.75 2.75 2.75H16.5c1.52 0 2.75-1.23 2.75-2.75V5.06c0-1.52-1.23-2.75-2.75-2.75ZM2.75 3.7h0.79c0.3 1.2 1.4 2.06 2.65 2.06 0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.31-0.69-0.7-0.69-0.75 0-1.37-0.6-1.37-1.36 0-0.76 0.6-1.38 1.36-1.39 0.5 0 0.95 0.26 1.2 0.7H6.2C5.8 2.31 5.5 2.61 5.5 3c0 0.38 0.3 0.69 0.69 0.69h4.22c0.31 1.2 1.4 2.06 2.65 2.06 0.38 0 0.7-0.3 0.7-0.69 0-0.38-0.32-0.69-0.7-0.69-0.76 0-1.37-0.6-1.38-1.36 0-0.76 0.61-1.38 1.37-1.39 0.5 0 0.95 0.26 1.2 0.7h-1.19c-0.38 0-0.68 0.3-0.68 0.68 0 0.38 0.3 0.69 0.68 0.69h3.44c0.76 0 1.38 0.61 1.38 1.37v2.06H1.38V5.06c0-0.76 0.61-1.37 1.37-1.37ZM16.5 18.12H2.75c-0.76 0-1.37-0.61-1.37-1.37V8.5h16.5v8.25c0 0.76-0.62 1.37-1.38 1.37Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M8.45 14.49c0.27 0.26 0.7 0.26 0.97 0l1.38-1.38c0.26-0.27 0.26-0.7-0.02-0.97-0.26-0.26-0.69-0.26-0.95 0L8.45 13.5c-0.23 0.26-0.2 0.69 0 0.98Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M12.38 9.87c-4.51 0-6.2 1.68-6.2 6.2 0 0.37 0.32 0.68 0.7 0.68 4.5 0 6.18-1.68 6.18-6.19 0-0.38-0.3-0.69-0.68-0.69Zm-4.8 5.5c0.12-3 1.11-3.98 4.1-4.1-0.13 2.98-1.12 3.97-4.1 4.1Z"));
                            // iconLeft is shared by the second, third and fourth icons. Between
                            // those calls only the last argument changes (48, 178 and 206 on the
                            // 512 grid), along with the value passed before iconLeft.
                            float iconLeft = (float) width * 21 / 512;
                            BitmapUtils.drawScaledPath(canvas2, parkPath, paint2, pinTop, iconLeft, (float) width * 48 / 512);

                            parkPath.reset();
                            parkPath.addPath(PathParser.createPathFromPathData("M4.13 8.95h8.25c1.52 0 2.75-1.23 2.75-2.75s-1.23-2.75-2.75-2.75S9.63 4.68 9.63 6.2c0 0.38 0.3 0.7 0.68 0.7 0.38 0 0.7-0.32 0.7-0.7 0-0.76 0.6-1.37 1.37-1.37 0.76 0 1.37 0.61 1.37 1.37 0 0.76-0.61 1.38-1.37 1.38H4.13c-0.38 0-0.7 0.3-0.7 0.69 0 0.38 0.32 0.68 0.7 0.68Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M10.31 11.7H4.13c-0.38 0-0.7 0.31-0.7 0.7 0 0.37 0.32 0.68 0.7 0.68h6.18c0.76 0 1.38 0.62 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.3-0.68-0.69-0.68-0.38 0-0.69 0.3-0.69 0.68 0 1.52 1.24 2.76 2.75 2.76 1.52 0 2.75-1.24 2.75-2.76 0-1.51-1.23-2.75-2.75-2.75Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M16.5 9.64H0.7C0.3 9.64 0 9.95 0 10.33c0 0.38 0.3 0.69 0.69 0.69H16.5c0.76 0 1.38 0.61 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.31-0.69-0.7-0.69-0.37 0-0.68 0.31-0.68 0.7 0 1.51 1.23 2.74 2.75 2.74s2.75-1.23 2.75-2.75-1.23-2.75-2.75-2.75Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M0.69 8.95h1.37c0.38 0 0.69-0.3 0.69-0.68 0-0.38-0.3-0.7-0.69-0.7H0.7C0.3 7.58 0 7.9 0 8.28c0 0.38 0.3 0.68 0.69 0.68Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M2.06 11.7H0.7c-0.4 0-0.7 0.31-0.7 0.7 0 0.37 0.3 0.68 0.69 0.68h1.37c0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.3-0.69-0.69-0.69Z"));
                            BitmapUtils.drawScaledPath(canvas2, parkPath, paint2, pinLeft, iconLeft, (float) width * 178 / 512);

                            parkPath.reset();
                            parkPath.addPath(PathParser.createPathFromPathData("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
                            parkPath.addPath(PathParser.createPathFromPathData("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
                            BitmapUtils.drawScaledPath(canvas2, parkPath, paint2, pinSize, iconLeft, (float) width * 206 / 512);

                            // Same name-then-timezone fallback as style 1; nothing is drawn when
                            // both values are empty.
                            String cityName = itemWeather.getName();
                            if (cityName == null || cityName.isEmpty()) {
                                cityName = itemWeather.getTimezone();
                            }
                            if (cityName != null && !cityName.isEmpty()) {
                                DrawUtils.drawTextAligned(canvas2, paint2, Paint.Align.LEFT, cityName, (float) width * 47 / 512, pinSize, (float) width * 347 / 512, (float) width * 35 / 512);
                            }
                            // Calendar.getInstance gives the device's current time in its default
                            // time zone, so the day and month shown follow the phone, not the
                            // forecast's timezone field.
                            Calendar c = Calendar.getInstance();
                            // textLeft, 47/512 of width, is the common left edge for the date,
                            // wind and humidity lines. Their y values are baselines.
                            float textLeft = (float) width * 47 / 512;
                            // MONTH is zero-based, so getMonthName receives 0 for January.
                            canvas2.drawText("Today " + c.get(Calendar.DAY_OF_MONTH) + " " + TimeUtils.getMonthName(context, c.get(Calendar.MONTH)), textLeft, (float) width * 65 / 512, paint2);
                            // The stored wind-speed setting selects both the unit suffix from
                            // MyShare.getWindSpeedUnit and the conversion factor below, so the two
                            // must stay in step.
                            int speedUnit = MyShare.getWindSpeed(context);
                            String tmp = MyShare.getWindSpeedUnit(speedUnit);
                            // unit 0 converts to km/h, unit 1 keeps the raw value, otherwise mph
                            float windSpeed;
                            if (speedUnit == 0) {
                                windSpeed = itemWeather.getCurrent().getWindSpeed() * 3.6f;
                            } else if (speedUnit == 1) {
                                windSpeed = itemWeather.getCurrent().getWindSpeed();
                            } else {
                                windSpeed = itemWeather.getCurrent().getWindSpeed() * 2.2369363f;
                            }
                            // Math.round on a float returns an int, so the speed is shown without
                            // decimals. A raw 5.0 becomes 18 with unit 0 (5 x 3.6) and 11 with the
                            // last unit (5 x 2.2369363 = 11.18).
                            canvas2.drawText("Wind  " + new StringBuilder().append(Math.round(windSpeed)).append(tmp).toString(), textLeft, (float) width * 195 / 512, paint2);
                            // Humidity is drawn with a percent sign at baseline 224/512 of width,
                            // 437.5 px when the width is 1000.
                            canvas2.drawText("HUM  " + itemWeather.getCurrent().getHumidity() + "%", textLeft, (float) width * 224 / 512, paint2);
                            // The icon spans 433.87 to 478.23 across and 8 to 52.36 down on the
                            // 512 grid. Both sides are 44.36 units, so the icon is not stretched.
                            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas2, WeatherUtils.loadWeatherIcon(context, item, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                                    new RectF(433.87f * (float) width / 512, (float) width * 8 / 512, 478.23f * (float) width / 512, (float) width * 52.36f / 512));
                            // The description is drawn at alpha 180, then alpha returns to 255
                            // before the temperature, so only the description is faded.
                            paint2.setAlpha(180);
                            float textRight = (float) width * 500 / 512;
                            DrawUtils.drawCenteredText(canvas2, paint2, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), (float) width * 409 / 512, (float) width * 57 / 512, textRight, (float) width * 68 / 512);
                            paint2.setAlpha(255);
                            DrawUtils.drawCenteredText(canvas2, paint2, " " + OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), (float) width * 12 / 512, (float) width * 80 / 512, textRight, (float) width * 154 / 512);
                            // Both branches of this if end in break, so control never falls
                            // through into case 3.
                            break;
                        }
                    }
                    case 3: {
                        // Same 512 by 240 sizing as style 2. Here the data check is written the
                        // positive way round: the full drawing sits inside the if, and the
                        // placeholder code after it runs only when the check fails.
                        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                        int height = width * 240 / 512;
                        bitmapOrigin = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas3 = new Canvas(bitmapOrigin);
                        Paint paint3 = NotificationUtils.createStyledPaint(context, item.getFontAt(0));
                        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0 && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
                            WeatherUtils.drawBackground(context, canvas3, paint3, width, height, itemWeather, item);
                            paint3.setColor(item.getColorAt(0));

                            // This icon is read directly from element 0 of the current weather
                            // list. Its rectangle runs 26 to 118 across and 11 to 103 down on the
                            // 512 grid, a 92-unit square.
                            Bitmap bitmap = WeatherUtils.loadWeatherIcon(context, item, (Weather) itemWeather.getCurrent().getWeather().get(0));
                            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas3, bitmap, null, new RectF((float) width * 26 / 512, (float) width * 11 / 512, (float) width * 118 / 512, (float) width * 103 / 512));
                            DrawUtils.drawTextAligned(canvas3, paint3, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()),
                                    (float) width * 143 / 512, (float) width * 33 / 512, (float) width * 283 / 512, (float) width * 94 / 512);
                            String string = itemWeather.getName();
                            if (string == null || string.isEmpty()) {
                                string = itemWeather.getTimezone();
                            }
                            if (string != null && !string.isEmpty()) {
                                DrawUtils.drawTextAligned(canvas3, paint3, Paint.Align.RIGHT, string, (float) width * 295 / 512, (float) width * 41 / 512, (float) width * 486 / 512, (float) width * 59 / 512);
                            }
                            // The description under the location label is faded; alpha returns to
                            // 255 afterwards so the hourly columns and separators are drawn
                            // opaque.
                            paint3.setAlpha(180);
                            String text = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription();
                            DrawUtils.drawTextAligned(canvas3, paint3, Paint.Align.RIGHT, text,
                                    (float) width * 295 / 512, (float) width * 69 / 512, (float) width * 486 / 512, (float) width * 85 / 512);
                            paint3.setAlpha(255);
                            // Integer column spacing and first-column centre. A width of 1000
                            // gives columnWidth 195 and columnOffset 109, so the five columns
                            // centre at 109, 304, 499, 694 and 889 px.
                            int columnWidth = width * 100 / 512;
                            int columnOffset = width * 56 / 512;
                            Calendar calendar = Calendar.getInstance();
                            // Read once before the loop so every column uses the same clock
                            // format.
                            boolean is24Hour = MyShare.is24HourFormat(context);
                            // hours 1..5 of the hourly forecast, one column each
                            for (int index = 0; index < itemWeather.getHourly().size(); ++index) {
                                if (index != 0) {
                                    if (index >= 6) break;
                                    Hourly hourly = (Hourly) itemWeather.getHourly().get(index);
                                    // getDt() is in seconds. The 1000L factor keeps the
                                    // millisecond product in long arithmetic.
                                    calendar.setTimeInMillis(hourly.getDt() * 1000L);
                                    // In 24-hour mode a label reads like "13h".
                                    String format = calendar.get(Calendar.HOUR_OF_DAY) + "h";
                                    if (!is24Hour) {
                                        // HOUR runs from 0 to 11 and is 0 at both midnight and
                                        // noon, hence the mapping to 12. So 00:00 gives "12 AM",
                                        // 12:00 gives "12 PM" and 13:00 gives "1 PM".
                                        int hour12 = calendar.get(Calendar.HOUR);
                                        if (hour12 == 0) hour12 = 12;
                                        format = calendar.get(Calendar.AM_PM) == Calendar.AM ? hour12 + " AM" : hour12 + " PM";
                                    }
                                    // Column centre from the loop index. The label and temperature
                                    // sit 25/512 of width on each side of it (50 units wide), and
                                    // the icon sits 18/512 on each side (36 units wide).
                                    float centerX = (float) (index - 1) * columnWidth + columnOffset;
                                    DrawUtils.drawCenteredText(canvas3, paint3, format, centerX - (float) width * 25 / 512, (float) width * 124 / 512, (float) width * 25 / 512 + centerX, (float) width * 135 / 512);
                                    // Each column's icon comes from element 0 of that hour's own
                                    // weather list.
                                    Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas3, WeatherUtils.loadWeatherIcon(context, item, (Weather) hourly.getWeather().get(0)), null,
                                            new RectF(centerX - (float) width * 18 / 512, (float) width * 147 / 512, (float) width * 18 / 512 + centerX, (float) width * 183 / 512));
                                    DrawUtils.drawCenteredText(canvas3, paint3, OtherUtils.formatTemperature(context, hourly.getTemp()), centerX - (float) width * 25 / 512, (float) width * 199 / 512, centerX + (float) width * 25 / 512, (float) width * 218 / 512);
                                }
                            }
                            // Separators are stroked one 512th of the width thick, about 2 px at
                            // width 1000. The paint is left in STROKE style, and nothing drawn
                            // afterwards in this style needs FILL.
                            paint3.setStyle(Paint.Style.STROKE);
                            paint3.setStrokeWidth((float) width / 512);

                            // Six short horizontal lines at y = 129/512 of width, the height of
                            // the hour labels, filling the gaps between them. The first runs from
                            // the left edge to 28 units and the last from 484 units to the right
                            // edge. Segments 1 to 4 each span 41 units and end at 99 x segment +
                            // 28; for example, segment 1 covers 86 to 127 units, between the
                            // labels of columns 1 and 2, which is about 168.0 to 248.0 px at width
                            // 1000.
                            for (int segment = 0; segment < 6; ++segment) {
                                float lineEnd;
                                float lineStart;
                                float lineY;
                                if (segment == 0) {
                                    lineY = (float) width * 129 / 512;
                                    lineEnd = (float) width * 28 / 512;
                                    lineStart = 0.0F;
                                } else if (segment == 5) {
                                    lineY = (float) width * 129 / 512;
                                    lineStart = (float) width * 484 / 512;
                                    lineEnd = width;
                                } else {
                                    float offset = (float) (width * 99) * segment / 512;
                                    lineY = (float) width * 129 / 512;
                                    lineEnd = offset + (float) width * 28 / 512;
                                    lineStart = lineEnd - (float) width * 41 / 512;
                                }
                                canvas3.drawLine(lineStart, lineY, lineEnd, lineY, paint3);
                            }
                            break;
                        }
                        // Reached only when the data check fails, because the success path above
                        // ends with its own break.
                        paint3.setColor(Color.parseColor("#efefef"));
                        RectF rectF5 = new RectF(0.0f, 0.0f, (float) width, (float) height);
                        float radius = (float) height / 16;
                        canvas3.drawRoundRect(rectF5, radius, radius, paint3);
                        break;
                    }
                    case 4: {
                        // Square style on the 240 grid like style 1, with the same data check and
                        // placeholder.
                        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                        bitmapOrigin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas4 = new Canvas(bitmapOrigin);
                        Paint paint4 = NotificationUtils.createStyledPaint(context, item.getFontAt(0));
                        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || Helpers.currentWeatherCount(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
                            paint4.setColor(Color.parseColor("#efefef"));
                            RectF rectF8 = new RectF(0.0f, 0.0f, (float) size, (float) size);
                            float radius = (float) size / 16;
                            canvas4.drawRoundRect(rectF8, radius, radius, paint4);
                            break;
                        } else {
                            WeatherUtils.drawBackground(context, canvas4, paint4, size, size, itemWeather, item);
                            paint4.setColor(item.getColorAt(0));

                            // parkPath2 is reused for four icons in turn and reset before each new
                            // one.
                            Path parkPath2 = new Path();
                            parkPath2.addPath(PathParser.createPathFromPathData("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.93 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
                            // pinOffset serves as both placement values of the first icon. With
                            // size 1000, pinSize is 62.5 px and pinOffset about 70.8 px.
                            float pinSize = (float) size * 15 / 240;
                            float pinOffset = (float) size * 17 / 240;
                            BitmapUtils.drawScaledPath(canvas4, parkPath2, paint4, pinSize, pinOffset, pinOffset);

                            parkPath2.reset();
                            parkPath2.addPath(PathParser.createPathFromPathData("M16.5 2.31h-0.78c-0.38-1.46-1.87-2.35-3.33-1.98-0.97 0.25-1.73 1-1.98 1.98H8.84C8.47 0.85 6.98-0.04 5.51 0.33c-0.97 0.25-1.73 1-1.97 1.98H2.75C1.23 2.31 0 3.54 0 5.06v11.69c0 1.52 1.23 2.75 2.75 2.75H16.5c1.52 0 2.75-1.23 2.75-2.75V5.06c0-1.52-1.23-2.75-2.75-2.75ZM2.75 3.7h0.79c0.3 1.2 1.4 2.06 2.65 2.06 0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.31-0.69-0.7-0.69-0.75 0-1.37-0.6-1.37-1.36 0-0.76 0.6-1.38 1.36-1.39 0.5 0 0.95 0.26 1.2 0.7H6.2C5.8 2.31 5.5 2.61 5.5 3c0 0.38 0.3 0.69 0.69 0.69h4.22c0.31 1.2 1.4 2.06 2.65 2.06 0.38 0 0.7-0.3 0.7-0.69 0-0.38-0.32-0.69-0.7-0.69-0.76 0-1.37-0.6-1.38-1.36 0-0.76 0.61-1.38 1.37-1.39 0.5 0 0.95 0.26 1.2 0.7h-1.19c-0.38 0-0.68 0.3-0.68 0.68 0 0.38 0.3 0.69 0.68 0.69h3.44c0.76 0 1.38 0.61 1.38 1.37v2.06H1.38V5.06c0-0.76 0.61-1.37 1.37-1.37ZM16.5 18.12H2.75c-0.76 0-1.37-0.61-1.37-1.37V8.5h16.5v8.25c0 0.76-0.62 1.37-1.38 1.37Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M8.45 14.49c0.27 0.26 0.7 0.26 0.97 0l1.38-1.38c0.26-0.27 0.26-0.7-0.02-0.97-0.26-0.26-0.69-0.26-0.95 0L8.45 13.5c-0.23 0.26-0.2 0.69 0 0.98Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M12.38 9.87c-4.51 0-6.2 1.68-6.2 6.2 0 0.37 0.32 0.68 0.7 0.68 4.5 0 6.18-1.68 6.18-6.19 0-0.38-0.3-0.69-0.68-0.69Zm-4.8 5.5c0.12-3 1.11-3.98 4.1-4.1-0.13 2.98-1.12 3.97-4.1 4.1Z"));
                            // rowLeft is shared by the second, third and fourth icons, which
                            // differ in their last argument: 45, 185 and 209 on the 240 grid. The
                            // fourth icon passes pinSize where the two before it pass rowSize.
                            float rowLeft = (float) size * 18 / 240;
                            float rowSize = (float) size * 16 / 240;
                            BitmapUtils.drawScaledPath(canvas4, parkPath2, paint4, rowSize, rowLeft, (float) size * 45 / 240);

                            parkPath2.reset();
                            parkPath2.addPath(PathParser.createPathFromPathData("M4.13 8.95h8.25c1.52 0 2.75-1.23 2.75-2.75s-1.23-2.75-2.75-2.75S9.63 4.68 9.63 6.2c0 0.38 0.3 0.7 0.68 0.7 0.38 0 0.7-0.32 0.7-0.7 0-0.76 0.6-1.37 1.37-1.37 0.76 0 1.37 0.61 1.37 1.37 0 0.76-0.61 1.38-1.37 1.38H4.13c-0.38 0-0.7 0.3-0.7 0.69 0 0.38 0.32 0.68 0.7 0.68Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M10.31 11.7H4.13c-0.38 0-0.7 0.31-0.7 0.7 0 0.37 0.32 0.68 0.7 0.68h6.18c0.76 0 1.38 0.62 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.3-0.68-0.69-0.68-0.38 0-0.69 0.3-0.69 0.68 0 1.52 1.24 2.76 2.75 2.76 1.52 0 2.75-1.24 2.75-2.76 0-1.51-1.23-2.75-2.75-2.75Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M16.5 9.64H0.7C0.3 9.64 0 9.95 0 10.33c0 0.38 0.3 0.69 0.69 0.69H16.5c0.76 0 1.38 0.61 1.38 1.37 0 0.76-0.62 1.38-1.38 1.38-0.76 0-1.37-0.62-1.37-1.38 0-0.38-0.31-0.69-0.7-0.69-0.37 0-0.68 0.31-0.68 0.7 0 1.51 1.23 2.74 2.75 2.74s2.75-1.23 2.75-2.75-1.23-2.75-2.75-2.75Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M0.69 8.95h1.37c0.38 0 0.69-0.3 0.69-0.68 0-0.38-0.3-0.7-0.69-0.7H0.7C0.3 7.58 0 7.9 0 8.28c0 0.38 0.3 0.68 0.69 0.68Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M2.06 11.7H0.7c-0.4 0-0.7 0.31-0.7 0.7 0 0.37 0.3 0.68 0.69 0.68h1.37c0.38 0 0.69-0.3 0.69-0.69 0-0.38-0.3-0.69-0.69-0.69Z"));
                            BitmapUtils.drawScaledPath(canvas4, parkPath2, paint4, rowSize, rowLeft, (float) size * 185 / 240);

                            parkPath2.reset();
                            parkPath2.addPath(PathParser.createPathFromPathData("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
                            parkPath2.addPath(PathParser.createPathFromPathData("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
                            BitmapUtils.drawScaledPath(canvas4, parkPath2, paint4, pinSize, rowLeft, (float) size * 209 / 240);

                            String string2 = itemWeather.getName();
                            if (string2 == null || string2.isEmpty()) {
                                string2 = itemWeather.getTimezone();
                            }
                            if (string2 != null && !string2.isEmpty()) {
                                DrawUtils.drawTextAligned(canvas4, paint4, Paint.Align.LEFT, string2, (float) size * 42 / 240, pinOffset, (float) size * 162 / 240, (float) size * 32 / 240);
                            }
                            // The date line uses the device calendar as style 2 does. textLeft,
                            // 42/240 of size, is the left edge for the date, wind and humidity
                            // baselines.
                            Calendar c3 = Calendar.getInstance();
                            float textLeft = (float) size * 42 / 240;
                            canvas4.drawText("Today " + c3.get(Calendar.DAY_OF_MONTH) + " " + TimeUtils.getMonthName(context, c3.get(Calendar.MONTH)), textLeft, (float) size * 58 / 240, paint4);
                            // Same wind setting and factors as style 2: the setting picks both the
                            // suffix and the multiplier, and the result is rounded to a whole
                            // number before drawing.
                            int props2 = MyShare.getWindSpeed(context);
                            String windUnit2 = MyShare.getWindSpeedUnit(props2);
                            float windSpeed;
                            if (props2 == 0) {
                                windSpeed = itemWeather.getCurrent().getWindSpeed() * 3.6f;
                            } else if (props2 == 1) {
                                windSpeed = itemWeather.getCurrent().getWindSpeed();
                            } else {
                                windSpeed = itemWeather.getCurrent().getWindSpeed() * 2.2369363f;
                            }
                            canvas4.drawText("Wind  " + new StringBuilder().append(Math.round(windSpeed)).append(windUnit2).toString(), textLeft, (float) size * 200 / 240, paint4);
                            canvas4.drawText("HUM  " + itemWeather.getCurrent().getHumidity() + "%", textLeft, (float) size * 224 / 240, paint4);
                            DrawUtils.drawTextAligned(canvas4, paint4, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()),
                                    rowLeft, (float) size * 91 / 240, (float) size * 222 / 240, (float) size * 152 / 240);
                            // The icon square runs 177 to 217 across and 8 to 48 down on the 240
                            // grid, 40 units each way.
                            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas4, WeatherUtils.loadWeatherIcon(context, item, (Weather) Helpers.currentWeatherAt(itemWeather, 0)),
                                    null, new RectF((float) size * 177 / 240, (float) size * 8 / 240, (float) size * 217 / 240, (float) size * 48 / 240));
                            // Alpha 180 fades the description; it stays set because the
                            // description is the last draw of this style.
                            paint4.setAlpha(180);
                            DrawUtils.drawCenteredText(canvas4, paint4, ((Weather) itemWeather.getCurrent().getWeather().get(0)).getDescription(), (float) size * 157 / 240, (float) size * 53 / 240, (float) size * 237 / 240, (float) size * 63 / 240);
                            break;
                        }
                    }
                    case 5: {
                        // Square style on the 240 grid with the same data check and placeholder as
                        // the other inline styles.
                        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
                        bitmapOrigin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas5 = new Canvas(bitmapOrigin);
                        Paint paint5 = NotificationUtils.createStyledPaint(context, item.getFontAt(0));
                        if (itemWeather == null || itemWeather.getCurrent() == null || itemWeather.getCurrent().getWeather() == null || Helpers.currentWeatherCount(itemWeather) == 0 || itemWeather.getDaily() == null || itemWeather.getDaily().size() == 0 || itemWeather.getHourly() == null || itemWeather.getHourly().size() == 0) {
                            paint5.setColor(Color.parseColor("#efefef"));
                            RectF rectF14 = new RectF(0.0f, 0.0f, (float) size, (float) size);
                            float radius = (float) size / 16;
                            canvas5.drawRoundRect(rectF14, radius, radius, paint5);
                            break;
                        } else {
                            WeatherUtils.drawBackground(context, canvas5, paint5, size, size, itemWeather, item);
                            // Helpers.setColorThenMultiply receives the item, colour slot 0, the
                            // paint, the size and 16. Its result divided by 240 becomes iconLeft,
                            // the left edge shared by the icon, the current temperature and the
                            // range line.
                            float iconLeft = (float) Helpers.setColorThenMultiply(item, 0, paint5, size, 16) / 240;
                            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas5, WeatherUtils.loadWeatherIcon(context, item, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                                    new RectF(iconLeft, (float) size * 9 / 240, (float) size * 86 / 240, (float) size * 79 / 240));
                            String cityName = itemWeather.getName();
                            if (cityName == null || cityName.isEmpty()) {
                                cityName = itemWeather.getTimezone();
                            }
                            if (cityName != null && !cityName.isEmpty()) {
                                DrawUtils.drawTextAligned(canvas5, paint5, Paint.Align.LEFT, cityName, (float) size * 95 / 240, (float) size * 30 / 240, (float) size * 231 / 240, (float) size * 45 / 240);
                            }
                            // The description is drawn at alpha 180 under the location label, and
                            // alpha returns to 255 so both temperature lines are opaque.
                            paint5.setAlpha(180);
                            String text3 = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription();
                            DrawUtils.drawTextAligned(canvas5, paint5, Paint.Align.LEFT, text3, (float) size * 95 / 240, (float) size * 53 / 240, (float) size * 231 / 240, (float) size * 65 / 240);
                            paint5.setAlpha(255);
                            float textRight = (float) size * 224 / 240;
                            DrawUtils.drawTextAligned(canvas5, paint5, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), iconLeft, (float) size * 91 / 240, textRight, (float) size * 142 / 240);
                            // Today's range comes from the first daily entry, which the data check
                            // guarantees exists. Its minimum and maximum, each passed through
                            // formatTemperature, are joined by a tilde.
                            String minTemp = OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin());
                            DrawUtils.drawTextAligned(canvas5, paint5, Paint.Align.LEFT, minTemp + "~" + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()), iconLeft, (float) size * 185 / 240, textRight, (float) size * 212 / 240);
                            break;
                        }
                    }
                    case 6:
                        // Styles 6 to 25 each pass the possibly null forecast to one WeatherUtils
                        // routine, which decides how to show missing data.
                        bitmapOrigin = WeatherUtils.drawPrecipitationPanel(context, itemWeather, item);
                        break;
                    case 7:
                        bitmapOrigin = WeatherUtils.drawHourlyColumns(context, itemWeather, item);
                        break;
                    case 8:
                        bitmapOrigin = WeatherUtils.drawIconTempSmall(context, itemWeather, item);
                        break;
                    case 9:
                        bitmapOrigin = WeatherUtils.drawCenteredSummary(context, itemWeather, item);
                        break;
                    case 10:
                        bitmapOrigin = WeatherUtils.drawHourlyAndDaily(context, itemWeather, item);
                        break;
                    case 11:
                        bitmapOrigin = WeatherUtils.drawWindHumidityDetails(context, itemWeather, item);
                        break;
                    case 12:
                        bitmapOrigin = WeatherUtils.drawDateTimeSquare(context, itemWeather, item);
                        break;
                    case 13:
                        bitmapOrigin = WeatherUtils.drawHourlyStrip(context, itemWeather, item);
                        break;
                    case 14:
                        bitmapOrigin = WeatherUtils.drawGradientSummary(context, itemWeather, item);
                        break;
                    case 15:
                        bitmapOrigin = WeatherUtils.drawTemperatureGauge(context, itemWeather, item);
                        break;
                    case 16:
                        bitmapOrigin = WeatherUtils.drawIconAndTemperature(context, itemWeather, item);
                        break;
                    case 17:
                        bitmapOrigin = WeatherUtils.drawTimeAndSummary(context, itemWeather, item);
                        break;
                    case 18:
                        bitmapOrigin = WeatherUtils.drawClockWithDigits(context, itemWeather, item);
                        break;
                    case 19:
                        bitmapOrigin = WeatherUtils.drawWeeklyForecast(context, itemWeather, item);
                        break;
                    case 20:
                        bitmapOrigin = WeatherUtils.drawHighLowSummary(context, itemWeather, item);
                        break;
                    case 21:
                        bitmapOrigin = WeatherUtils.drawHourlyRow(context, itemWeather, item);
                        break;
                    case 22:
                        bitmapOrigin = WeatherUtils.drawCompactSummary(context, itemWeather, item);
                        break;
                    case 23:
                        bitmapOrigin = WeatherUtils.drawHourlyGraph(context, itemWeather, item);
                        break;
                    case 24:
                        bitmapOrigin = WeatherUtils.drawDateAndForecast(context, itemWeather, item);
                        break;
                    case 25:
                        bitmapOrigin = WeatherUtils.drawTemperatureChart(context, itemWeather, item);
                        break;
                }
                // Ends the weather type. Without it, control would fall into the default branch
                // and replace the weather bitmap with the default image.
                break;
            }
            default:
                // Any type outside 1 to 10 shows the bundled default drawable, decoded from
                // resources on each call.
                bitmapOrigin = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_default);
                break;
        }
        // The shadow is applied after every branch, weather placeholders included, using the
        // item's stored shadow value.
        if (item.isShadow()) {
            bitmapOrigin = BitmapUtils.addShadow(bitmapOrigin, item.getShadowValue());
        }
        return bitmapOrigin;
    }

    /**
     * Builds the views for one widget: the widget_empty_clock layout, where tapping imgBackground
     * launches MainActivity. startServiceExtra is used both as the data_widget extra and as the
     * PendingIntent request code. Extras alone do not tell PendingIntents apart, so the request
     * code is what keeps each widget id's intent separate.
     */
    public static RemoteViews buildLaunchViews(Context context, int startServiceExtra) {
        RemoteViews remoteViews1 = new RemoteViews(context.getPackageName(), R.layout.widget_empty_clock);
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started through a PendingIntent
        // from outside any activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data_widget", startServiceExtra);
        PendingIntent pendingIntent1 = PendingIntent.getActivity(context, startServiceExtra, intent, 201326592);
        remoteViews1.setOnClickPendingIntent(R.id.imgBackground, pendingIntent1);
        return remoteViews1;
    }

    /**
     * Renders the item once and shows the same scaled bitmap on every widget id in getArrIdWidget.
     * A null item returns before any rendering. The MainActivity argument serves only as the
     * Context for rendering and view building.
     */
    public static void pushWidgetBitmap(MainActivity service, AppWidgetManager appWidgetManager, ItemRemiWidget startId) {
        if (startId == null) {
            return;
        }
        Bitmap bitmapOriginal = renderWidget(service, startId);
        Iterator<Integer> iterator = startId.getArrIdWidget().iterator();
        // scale to 400px along the longer side before handing it to RemoteViews
        int n;
        int n2;
        // The aspect ratio is a float, so 1000x600 becomes 400x240 and 600x1000 becomes 240x400,
        // as in WidgetManager.refreshWidgetImages.
        float ratio = (float) bitmapOriginal.getWidth() / bitmapOriginal.getHeight();
        // A square bitmap has ratio 1 and takes the else branch, giving 400 by 400. The int casts
        // truncate, so 1000x468 gives 400x187.
        if (ratio > 1) {
            n2 = 400;
            n = (int) (n2 / ratio);
        } else {
            n = 400;
            n2 = (int) (ratio * 400);
        }
        // Filtering is on for smoother downscaling. The scaled bitmap is built once and reused for
        // every id below.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapOriginal, n2, n, true);
        // Each id gets fresh RemoteViews carrying its own launch intent, then the shared image;
        // updateAppWidget replaces that widget's whole view.
        while (iterator.hasNext()) {
            Integer widgetId = iterator.next();
            RemoteViews remoteViews = buildLaunchViews(service, widgetId);
            remoteViews.setImageViewBitmap(R.id.imgBackground, scaledBitmap);
            appWidgetManager.updateAppWidget(widgetId.intValue(), remoteViews);
        }
    }

    /**
     * Runs when widgets are removed. For each removed id, the stored list is searched, the first
     * record with that id has its files deleted and is removed, and the shortened list is saved
     * once at the end. Ids with no stored record change nothing.
     */
    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        // Loaded once so that every removal in this call lands in the same list before the single
        // save.
        ArrayList<ItemRemiWidget> loadWidgets = MyShare.loadWidgets(context);
        for (int i : iArr) {
            Iterator<ItemRemiWidget> it = loadWidgets.iterator();
            while (it.hasNext()) {
                ItemRemiWidget next = it.next();
                if (next.getIdWidget() == i) {
                    // Each weather background whose name is set is deleted at the weather
                    // background directory, a slash, then the name.
                    if (next.getArrBgWeather() != null && next.getArrBgWeather().size() > 0) {
                        for (ItemBgWeather itemBgWeather : next.getArrBgWeather()) {
                            if (itemBgWeather.getName() != null) {
                                OtherUtils.deleteFileInBackground(OtherUtils.getWeatherBackgroundDir(context) + "/" + itemBgWeather.getName());
                            }
                        }
                    }
                    // Photo widgets, type 3, delete each stored photo name relative to the photo
                    // directory.
                    if (next.getType() == 3 && next.getArrPhoto().size() > 0) {
                        Iterator<String> it2 = next.getArrPhoto().iterator();
                        while (it2.hasNext()) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getPhotoDir(context)).append("/"), it2.next());
                        }
                    }
                    // For types 4 and 5, the path in getStr is deleted only when it contains the
                    // sticker directory path, so strings pointing anywhere else are left on disk.
                    if ((next.getType() == 4 || next.getType() == 5) && next.getStr() != null && !next.getStr().isEmpty() && next.getStr().contains(OtherUtils.getStickerDir(context))) {
                        OtherUtils.deleteFileInBackground(next.getStr());
                    }
                    // The negated condition reads as "background path present": the file is
                    // deleted only when the background, its path and the path's text are all
                    // non-empty.
                    if (!(next.getItemBackground() == null || next.getItemBackground().path == null || next.getItemBackground().path.isEmpty())) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(context)).append("/"), next.getItemBackground().path);
                    }
                    // The record is removed through the list rather than the iterator, and break
                    // follows at once, so the iterator never advances over the changed list, which
                    // would throw ConcurrentModificationException. The break also means only the
                    // first record with a given id is removed.
                    loadWidgets.remove(next);
                    break;
                }
            }
        }
        // Runs even when nothing matched, writing the list back unchanged.
        MyShare.saveWidgets(context, loadWidgets);
    }

    /**
     * Does no drawing itself: after the base call it only asks OtherUtils to schedule the minute
     * alarm, returning early when the context is null.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        if (context == null) {
            return;
        }
        OtherUtils.scheduleMinuteAlarm(context);
    }
}
