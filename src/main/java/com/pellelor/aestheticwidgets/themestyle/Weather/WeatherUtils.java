/*
 * Renders weather widget images. Each method that returns a Bitmap creates an ARGB_8888 bitmap
 * sized from the screen and runs one guard: current conditions with weather, a non-zero
 * Helpers.currentWeatherCount, and non-empty daily and hourly lists. If the guard passes, the
 * method paints its own layout of place, temperatures, description, icons and forecasts; if it
 * fails, it paints a plain light grey rounded shape instead. Most layouts start with
 * drawBackground, which clips to a rounded rectangle and fills it with a matching user background
 * image or a palette gradient. Icons come from loadWeatherIcon, and the hourly layouts read their
 * rows from addSunEvents, which inserts sunrise and sunset markers into a copy of the hourly list.
 */
package com.pellelor.aestheticwidgets.themestyle.Weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.graphics.PathParser;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.Daily;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.Hourly;
import com.pellelor.aestheticwidgets.model.ItemBgWeather;
import com.pellelor.aestheticwidgets.model.ItemColorWeather;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemWeather;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.model.Weather;
import com.pellelor.aestheticwidgets.themestyle.Calender.CalendarUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class WeatherUtils {

    /**
     * Holds the image decoded by drawBackground during one call and nothing else; no other method
     * reads it. drawBackground recycles it and sets it to null at entry, and again right after
     * drawing it. When the gradient branch runs, nothing was decoded, so after every call that
     * finishes the field is null.
     */
    public static Bitmap backgroundBitmap;

    /**
     * Builds a new list on every call, so a caller can reorder or trim the result without
     * affecting later calls. There are 23 entries. Each passes a numeric id, the constant 1, an
     * integer from 0 to 23 with 21 absent, and two flags. List order does not follow that integer:
     * the entry with 1 is fourth and the entry with 12 is twenty-second. A position in this list
     * is therefore not the same as the third argument.
     */
    public static ArrayList getMainWidgetItems() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new ItemMainWidget(2131231586, 1, 0, true, false));
        arrayList.add(new ItemMainWidget(2131231602, 1, 2, false, true));
        arrayList.add(new ItemMainWidget(2131231603, 1, 3, false, false));
        arrayList.add(new ItemMainWidget(2131231597, 1, 1, true, true));
        arrayList.add(new ItemMainWidget(2131231605, 1, 5, true, true));
        arrayList.add(new ItemMainWidget(2131231606, 1, 6, false, false));
        arrayList.add(new ItemMainWidget(2131231607, 1, 7, false, false));
        arrayList.add(new ItemMainWidget(2131231604, 1, 4, true, true));
        arrayList.add(new ItemMainWidget(2131231608, 1, 8, false, false));
        arrayList.add(new ItemMainWidget(2131231587, 1, 9, true, false));
        arrayList.add(new ItemMainWidget(2131231588, 1, 10, true, true));
        arrayList.add(new ItemMainWidget(2131231589, 1, 11, false, true));
        arrayList.add(new ItemMainWidget(2131231590, 1, 13, false, true));
        arrayList.add(new ItemMainWidget(2131231592, 1, 15, true, true));
        arrayList.add(new ItemMainWidget(2131231593, 1, 16, true, true));
        arrayList.add(new ItemMainWidget(2131231591, 1, 14, false, false));
        arrayList.add(new ItemMainWidget(2131231594, 1, 17, false, true));
        arrayList.add(new ItemMainWidget(2131231596, 1, 19, true, true));
        arrayList.add(new ItemMainWidget(2131231598, 1, 20, true, false));
        arrayList.add(new ItemMainWidget(2131231595, 1, 18, false, true));
        arrayList.add(new ItemMainWidget(2131231601, 1, 23, false, true));
        arrayList.add(new ItemMainWidget(2131231599, 1, 12, true, true));
        arrayList.add(new ItemMainWidget(2131231600, 1, 22, true, true));
        return arrayList;
    }

    /**
     * Clips the canvas to a rounded rectangle of width by height and fills it. It uses the custom
     * background that matches the current weather if there is one, and otherwise a vertical
     * gradient from the condition palette. The clip is applied without canvas.save and is never
     * restored, so everything the caller draws afterwards is also cut to the rounded shape.
     * itemWeather must hold at least one current weather entry, because
     * Helpers.currentWeatherAt(itemWeather, 0) is read without a check. itemRemiWidget may be
     * null; in that case the default radius and the gradient are used.
     */
    public static void drawBackground(Context context, Canvas canvas, Paint paint, int width, int height, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        float heightF = height;
        // The default corner radius is 1/16 of the height. With widget settings it becomes
        // getRound() percent of the height: radius 10 on a 470 px tall canvas gives 47 px.
        float radius = heightF / 16.0F;
        // Recycles a bitmap still held from an earlier call before any new decode, so old pixel
        // memory is released and the old image can never be drawn again.
        Bitmap bitmap = backgroundBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (itemRemiWidget != null) {
            radius = itemRemiWidget.getRound() * heightF / 100.0F;
            // Matching runs only when the widget has a non-empty background list. Otherwise
            // backgroundBitmap stays null and the gradient branch below is taken.
            if (itemRemiWidget.getArrBgWeather() != null && itemRemiWidget.getArrBgWeather().size() > 0) {
                // Night is detected by an "n" anywhere in the icon code of the weather from
                // Helpers.currentWeatherAt. Background entries carry their own night flag, which
                // must match this value.
                boolean isNight = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getIconCode().contains("n");
                // The current condition id is mapped to a group string, and each background
                // entry's code goes through the same mapping. Two different ids that map to the
                // same string therefore share one background.
                String group = OtherUtils.getWeatherDescriptionRes(context, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getConditionId());
                for (ItemBgWeather itemBgWeather : (ArrayList<ItemBgWeather>) itemRemiWidget.getArrBgWeather()) {
                    // Both the day/night flag and the group string must agree. The loop has no
                    // break, so every matching entry decodes its file and the last match in list
                    // order is the one drawn.
                    if (isNight == itemBgWeather.isNight() && group.equals(OtherUtils.getWeatherDescriptionRes(context, itemBgWeather.getCode()))) {
                        // decodeFile gives null for a missing or undecodable file. A null from a
                        // later match replaces an image decoded for an earlier match, and the
                        // gradient is then drawn.
                        backgroundBitmap = BitmapFactory.decodeFile(OtherUtils.getWeatherBackgroundDir(context) + "/" + itemBgWeather.getName());
                    }
                }
            }
        }
        // The rounded path is built and clipped before either fill, so both the gradient and the
        // image take the rounded corners. The radius is the value chosen above.
        Path path = new Path();
        float widthF = width;
        path.addRoundRect(new RectF(0.0F, 0.0F, widthF, heightF), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        Bitmap background = backgroundBitmap;
        if (background == null) {
            // The gradient runs from y = width (first palette colour) to y = 0 (last colour), so
            // its span follows the width even though it is vertical. For a 1000 by 470 canvas only
            // 53 to 100 percent of the span is visible. CLAMP repeats the edge colours outside the
            // span.
            paint.setShader(new LinearGradient(0.0F, widthF, 0.0F, 0.0F, OtherUtils.getWeatherPalette((Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, Shader.TileMode.CLAMP));
            // drawPaint covers the whole canvas, and the clip limits it to the rounded rectangle.
            // The shader is cleared afterwards because callers go on drawing text with the same
            // paint, which would otherwise pick up the gradient.
            canvas.drawPaint(paint);
            paint.setShader(null);
            return;
        }
        // Centre-crops the image vertically to the target's aspect ratio: srcHeight is the source
        // height that matches width by height. For a 1080 by 1920 image on a 1000 by 470 target,
        // srcHeight is 1080*470/1000 = 507, and the source rows from (1920-507)/2 = 706 to 1213
        // are stretched over the whole canvas.
        int srcHeight = background.getWidth() * height / width;
        Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, backgroundBitmap, new Rect(0, (backgroundBitmap.getHeight() - srcHeight) / 2, backgroundBitmap.getWidth(), (backgroundBitmap.getHeight() + srcHeight) / 2), new RectF(0.0F, 0.0F, widthF, heightF));
        // The canvas has copied the pixels, so the decoded image can be recycled at once. Clearing
        // the field removes the last reference to the recycled bitmap.
        backgroundBitmap.recycle();
        backgroundBitmap = null;
    }

    /**
     * Returns a freshly decoded icon for one weather entry. When the widget names an icon set in
     * getStrValue, the matching file from the icon folder is tried first. If the widget is null,
     * the name is empty, or decoding gives null, the icon comes from the bundled "weather_big" set
     * in assets instead.
     */
    public static Bitmap loadWeatherIcon(Context context, ItemRemiWidget itemRemiWidget, Weather weather) {
        Bitmap bitmap = null;
        // The negated check means the icon folder is tried only when the widget exists and its set
        // name is non-null and non-empty.
        if (!(itemRemiWidget == null || itemRemiWidget.getStrValue() == null || itemRemiWidget.getStrValue().isEmpty())) {
            bitmap = BitmapFactory.decodeFile(OtherUtils.getWeatherIconDir(context) + "/" + OtherUtils.getWeatherIconPath(itemRemiWidget.getStrValue(), weather));
        }
        // A failed decode also falls back to the asset. A custom set that lacks some condition
        // files therefore still shows bundled icons for those conditions.
        return bitmap == null ? OtherUtils.loadBitmapFromAssets(context, OtherUtils.getWeatherIconPath("weather_big", weather)) : bitmap;
    }

    /**
     * Returns a copy of the hourly list with up to four marker entries added: sunrise and sunset
     * for daily entries 0 and 1. Each marker goes right after the first hourly entry that has the
     * same day of year and hour of day. An event whose hour has no hourly entry is left out. At
     * least two daily entries are required, because index 1 is read without a check. The result
     * holds between the hourly count and that count plus four entries.
     */
    public static ArrayList addSunEvents(ItemWeather itemWeather) {
        // The ArrayList copy constructor builds a new list that holds the same Hourly objects.
        // Insertions here never change itemWeather's own hourly list.
        ArrayList arrayList = new ArrayList<>(itemWeather.getHourly());
        // Daily index 0 is used as today and index 1 as tomorrow. Only their sunrise and sunset
        // times are read.
        long sunriseToday = ((Daily) itemWeather.getDaily().get(0)).getSunrise();
        long sunriseTomorrow = ((Daily) itemWeather.getDaily().get(1)).getSunrise();
        long sunsetToday = ((Daily) itemWeather.getDaily().get(0)).getSunset();
        long sunsetTomorrow = ((Daily) itemWeather.getDaily().get(1)).getSunset();
        // Times are Unix seconds, hence the * 1000L. This calendar keeps the device's default
        // zone, so matching is done in device-local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sunriseToday * 1000L);
        int sunriseTodayDay = calendar.get(Calendar.DAY_OF_YEAR);
        int sunriseTodayHour = calendar.get(Calendar.HOUR_OF_DAY);
        // The loop inserts into the list it is iterating over. This works only because it breaks
        // straight after the add; one more step would make the for-each iterator throw
        // ConcurrentModificationException. This first pass needs no marker check, because no
        // markers exist yet.
        for (Hourly hourly : (ArrayList<Hourly>) arrayList) {
            calendar.setTimeInMillis(hourly.getDt() * 1000L);
            int hourlyDay = calendar.get(Calendar.DAY_OF_YEAR);
            int hourlyHour = calendar.get(Calendar.HOUR_OF_DAY);
            // Matching on day of year and hour puts each event after the hour that contains it.
            // For example, a sunrise at 06:42 is inserted after the 06:00 entry, and the 07:00
            // entry then moves one place later.
            if (sunriseTodayDay == hourlyDay && sunriseTodayHour == hourlyHour) {
                arrayList.add(arrayList.indexOf(hourly) + 1, new Hourly(sunriseToday, new Weather("ic_sunrise", "Sunrise")));
                break;
            }
        }
        // Each later pass searches the list that already holds earlier markers. Indices have
        // shifted, but indexOf looks up the anchor afresh every time, so the insert position stays
        // correct.
        calendar.setTimeInMillis(sunriseTomorrow * 1000L);
        int sunriseTomorrowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int sunriseTomorrowHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Entries with the 3.010202E07F temperature are the inserted sunrise/sunset items
        for (Hourly hourly : (ArrayList<Hourly>) arrayList) {
            // Markers are skipped so every event is anchored to a real hourly entry. Without this,
            // an event in the same hour as an earlier marker could be placed after that marker.
            if (hourly.getTemp() == 3.010202E07F) {
                continue;
            }
            calendar.setTimeInMillis(hourly.getDt() * 1000L);
            int hourlyDay = calendar.get(Calendar.DAY_OF_YEAR);
            int hourlyHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (sunriseTomorrowDay == hourlyDay && sunriseTomorrowHour == hourlyHour) {
                arrayList.add(arrayList.indexOf(hourly) + 1, new Hourly(sunriseTomorrow, new Weather("ic_sunrise", "Sunrise")));
                break;
            }
        }
        calendar.setTimeInMillis(sunsetToday * 1000L);
        int sunsetTodayDay = calendar.get(Calendar.DAY_OF_YEAR);
        int sunsetTodayHour = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly hourly : (ArrayList<Hourly>) arrayList) {
            if (hourly.getTemp() == 3.010202E07F) {
                continue;
            }
            calendar.setTimeInMillis(hourly.getDt() * 1000L);
            int hourlyDay = calendar.get(Calendar.DAY_OF_YEAR);
            int hourlyHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (sunsetTodayDay == hourlyDay && sunsetTodayHour == hourlyHour) {
                // Sunset uses the "ic_sunset" icon code with the description "Sunset". Layouts
                // show that description in place of a temperature for marker entries.
                arrayList.add(arrayList.indexOf(hourly) + 1, new Hourly(sunsetToday, new Weather("ic_sunset", "Sunset")));
                break;
            }
        }
        calendar.setTimeInMillis(sunsetTomorrow * 1000L);
        int sunsetTomorrowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int sunsetTomorrowHour = calendar.get(Calendar.HOUR_OF_DAY);
        for (Hourly hourly : (ArrayList<Hourly>) arrayList) {
            if (hourly.getTemp() == 3.010202E07F) {
                continue;
            }
            calendar.setTimeInMillis(hourly.getDt() * 1000L);
            int hourlyDay = calendar.get(Calendar.DAY_OF_YEAR);
            int hourlyHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (sunsetTomorrowDay == hourlyDay && sunsetTomorrowHour == hourlyHour) {
                arrayList.add(arrayList.indexOf(hourly) + 1, new Hourly(sunsetTomorrow, new Weather("ic_sunset", "Sunset")));
                break;
            }
        }
        // The list comes back in hourly order with each marker right after its hour. Layouts take
        // its first columns directly, so markers use up column slots.
        return arrayList;
    }

    /**
     * Draws a square panel laid out on a 240-unit grid. It shows the place, the large current
     * temperature, the dimmed description, today's min~max and the condition icon, each placed
     * through DrawUtils.drawTextAligned or an explicit rectangle. itemRemiWidget must not be null,
     * because its font and colour are read before and after the guard. When the guard fails, the
     * result is the grey placeholder.
     */
    public static Bitmap drawCurrentWeatherPanel(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        // The side length comes from Helpers.screenFractionAtLeast with arguments 7, 10 and 1000,
        // and the bitmap is square. Every position below is that side times n/240.
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The paint is created before the guard, so the placeholder branch uses it too. Its font
        // is font slot 0 of the widget settings.
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        // This guard is shared by every layout. Code inside the branch reads daily index 0, the
        // weather from Helpers.currentWeatherAt and current fields without further checks, and it
        // relies on the guard for that.
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            // Colour slot 0 is applied after drawBackground because that call fills with the same
            // paint. Setting the colour earlier would not change the fill but would tie the two
            // together needlessly.
            paint.setColor(itemRemiWidget.getColorAt(0));
            String place = itemWeather.getName();
            // An empty or missing name falls back to the timezone string. The next check still
            // skips drawing when that is empty too.
            if (place == null || place.isEmpty()) {
                place = itemWeather.getTimezone();
            }
            if (place != null && !place.isEmpty()) {
                float sizeF = size;
                // The left margin is 19/240 of the side, about 79 px at a side of 1000. The same
                // value is used as the left edge of every text block in this panel.
                float margin = sizeF * 19.0F / 240.0F;
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, place, margin, margin, sizeF * 221.0F / 240.0F, 37.0F * sizeF / 240.0F);
            }
            float sizeF = size;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), 19.0F * sizeF / 240.0F,
                    60.0F * sizeF / 240.0F, 221.0F * sizeF / 240.0F, sizeF * 121.0F / 240.0F);
            // Alpha 180 dims only the description. It is set back to 255 before the range line.
            paint.setAlpha(180);
            // descriptionEdge (160/240 of the side) is passed for two of the description box
            // arguments. This keeps the description clear of the icon, which starts at 161/240.
            float descriptionEdge = size * 160 / 240.0F;
            Paint.Align align = Paint.Align.LEFT;
            String description = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription();
            float left = size * 19 / 240.0F;
            DrawUtils.drawTextAligned(canvas, paint, align, description, left, size * 144 / 240.0F, descriptionEdge, descriptionEdge);
            paint.setAlpha(255);
            // Today's range comes from daily entry 0 as min~max, each value formatted by
            // OtherUtils.formatTemperature, for example "12°~21°" if that is the format.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT,
                    OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin()) + "~"
                    + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()), left, size * 185 / 240.0F,
                    size * 221 / 240.0F, size * 211 / 240.0F);
            // The icon fills a square of 61 grid units, from x 161 to 222 and y 110 to 171, beside
            // the description.
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(size * 161 / 240.0F, size * 110 / 240.0F, size * 222 / 240.0F, size * 171 / 240.0F));
            return bitmap;
        }
        // The placeholder for incomplete data is a light grey (#efefef) rounded square with radius
        // 1/16 of the side. No background, text or icon is drawn.
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square with three parts. A header shows the place, current temperature, today's
     * range, the description and the icon. Below it is a row of up to six columns from
     * addSunEvents. At the bottom are up to five daily rows, each with a day name, icon, min, max
     * and a coloured bar that places that day's range within the five-day span. Positions are side
     * fractions with denominators 200, 300, 400 and 500. At least two daily entries are needed,
     * because addSunEvents reads index 1.
     */
    public static Bitmap drawHourlyAndDaily(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // index is declared outside the loop because the hourly while loop below advances it by
        // hand.
        int index = 0;
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            // margin is the result of Helpers.setColorThenMultiply with factor 12, divided by 200.
            // It is passed in the same argument position for the place and for every day name, so
            // both start at the same edge.
            float margin = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, size, 12) / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, size * 3 / 100.0F, margin, size * 15 / 200.0F, Paint.Align.LEFT);
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), size * 31 / 200.0F, size * 11 / 200.0F,
                    size * 45 / 200.0F, Paint.Align.LEFT);
            float sizeF = size;
            // right (188/200 of the side) is the shared right edge for the range, the description,
            // the icon and the daily max column.
            float right = size * 188 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint,
                    OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin()) + "~"
                    + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()), 3.3F * sizeF / 100.0F, right,
                    size * 44 / 200.0F, Paint.Align.RIGHT);
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), size * 9 / 200.0F, right, size * 34 / 200.0F,
                    Paint.Align.RIGHT);
            float iconSize = sizeF * 21.5F / 200.0F;
            // iconBase holds side*25 unscaled. It is divided by 200 here for the icon's bottom
            // edge, and by 500 later for the gap above the daily rows.
            float iconBase = size * 25;
            float iconBottom = iconBase / 200.0F;
            // The header icon is a square of 21.5/200 of the side whose bottom-right corner sits
            // at (right, 25/200 of the side).
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(right - iconSize, iconBottom - iconSize, right, iconBottom));
            // Sun markers take columns like ordinary hours, so a sunrise or sunset pushes later
            // hours right and fewer real hours fit in the six columns.
            ArrayList hourlyList = addSunEvents(itemWeather);
            float padding = sizeF / 50.0F;
            // Six equal columns sit between side paddings of 1/50. At a side of 1000 the padding
            // is 20 and each column is 160 px wide, so column 0 is centred at 100 and column 5 at
            // 900.
            float columnWidth = (sizeF - padding * 2.0F) / 6.0F;
            Calendar calendar = Calendar.getInstance();
            // TimeZone.getDefault returns a copy, so changing its raw offset does not touch the
            // process default. Only the raw offset is replaced; any daylight-saving rules of the
            // device zone stay. The offset is in seconds, so 3600 becomes 3,600,000 ms.
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            float hourY = size * 61 / 200.0F;
            float hourIconSize = 45.0F * columnWidth / 100.0F;
            float hourIconBottom = size * 50 / 500.0F + hourY;
            float hourTempY = size * 75 / 500.0F + hourY;
            // The loop stops after index 5, or earlier when the list is shorter. At most six
            // columns are drawn.
            while (index < hourlyList.size()) {
                Hourly hourly = (Hourly) hourlyList.get(index);
                calendar.setTimeInMillis(hourly.getDt() * 1000L);
                StringBuilder builder = new StringBuilder();
                // Ordinary hours show only the padded hour, for example "14". Marker entries,
                // detected by their temperature value, add minutes, for example "06:42", because
                // their time is not on the hour.
                builder.append(OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
                if (hourly.getTemp() == 3.010202E07F) {
                    builder.append(":");
                    builder.append(OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)));
                }
                // Time labels are drawn at alpha 200. Icons and temperatures go back to full
                // opacity.
                paint.setAlpha(200);
                float columnCenter = columnWidth / 2.0F + index * columnWidth + padding;
                NotificationUtils.drawAlignedText(canvas, paint, builder.toString(), 6.5F * sizeF / 200.0F, columnCenter, hourY, Paint.Align.CENTER);
                paint.setAlpha(255);
                float iconRight = hourIconSize / 2.0F + columnCenter;
                // Each hour icon is a square 45 percent of a column wide, centred on columnCenter.
                // Its bottom edge lies 50/500 of the side below the time row.
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null,
                        new RectF(iconRight - hourIconSize, hourIconBottom - hourIconSize, iconRight, hourIconBottom));
                // A marker shows its description ("Sunrise" or "Sunset") instead of a temperature.
                NotificationUtils.drawAlignedText(canvas, paint,
                        hourly.getTemp() == 3.010202E07F ? ((Weather) hourly.getWeather().get(0)).getDescription()
                        : OtherUtils.formatTemperature(context, hourly.getTemp()), sizeF * 7.2F / 200.0F, columnCenter, hourTempY, Paint.Align.CENTER);
                if (index == 5) {
                    break;
                }
                index++;
            }
            // Daily rows start 25/500 of the side below the hourly temperature row, and each row
            // is 46/500 of the side high.
            float dailyTop = iconBase / 500.0F + hourTempY;
            float rowHeight = size * 46 / 500.0F;
            float dayIconSize = size * 33 / 500.0F;
            float dayIconRight = size * 108 / 400.0F;
            float strokeWidth = 4.1F * sizeF / 300.0F;
            // The stroke is 4.1/300 of the side but never below 2 px. At a side of 1000 it is
            // about 13.7; at 100 it would be 1.37 and is raised to 2.
            paint.setStrokeWidth(strokeWidth < 2.0F ? 2.0F : strokeWidth);
            ArrayList colorList = new ArrayList<>();
            // The palette comes from OtherUtils.getWeatherColorList. Each entry carries a temp
            // threshold and a color string. The slicing below assumes the entries are in ascending
            // temp order.
            ArrayList tempColors = OtherUtils.getWeatherColorList();
            float minTemp = 1000.0F;
            int count = 0;
            float maxTemp = -1000.0F;
            // The span is taken over the first five daily entries that have a temp object: the
            // lowest min and the highest max. The sentinels 1000 and -1000 are replaced by the
            // first such entry. Entries without a temp are skipped and do not count toward the
            // five.
            for (Daily daily : (List<Daily>) itemWeather.getDaily()) {
                if (daily.getTemp() != null) {
                    count++;
                    if (minTemp > daily.getTemp().getMin()) {
                        minTemp = daily.getTemp().getMin();
                    }
                    if (maxTemp < daily.getTemp().getMax()) {
                        maxTemp = daily.getTemp().getMax();
                    }
                    if (count == 5) {
                        break;
                    }
                }
            }
            int endIndex = tempColors.size();
            Iterator iterator = tempColors.iterator();
            int startIndex = 0;
            // startIndex counts the leading palette entries colder than the five-day minimum.
            // next() sits inside the condition, so each entry is read once. With palette temps
            // -10, 0, 10, 20, 30, 40 and a minimum of 5, startIndex becomes 2.
            while (iterator.hasNext() && ((ItemColorWeather) iterator.next()).temp < minTemp) {
                startIndex++;
            }
            int lastIndex = tempColors.size();
            // endIndex starts one past the last entry and drops by one for each trailing entry
            // warmer than the maximum. It stops once it reaches startIndex + 2. In the example,
            // with a maximum of 25, the 40 entry takes it to 5 and the 30 entry to 4, which equals
            // 2 + 2, so trimming ends there.
            while (--lastIndex >= 0 && ((ItemColorWeather) tempColors.get(lastIndex)).temp > maxTemp) {
                endIndex--;
                if (endIndex == startIndex + 2) {
                    break;
                }
            }
            // Both ends of the slice are inclusive. In the example it keeps indices 2 to 4 (10,
            // 20, 30). When nothing is trimmed, endIndex equals the list size and every entry from
            // startIndex on is admitted.
            for (int colorIndex = 0; colorIndex < tempColors.size(); colorIndex++) {
                if (colorIndex >= startIndex && colorIndex <= endIndex) {
                    colorList.add(tempColors.get(colorIndex));
                }
            }
            int[] colors = new int[colorList.size()];
            for (int colorIndex = 0; colorIndex < colorList.size(); colorIndex++) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every palette color must be a valid colour string.
                colors[colorIndex] = Color.parseColor(((ItemColorWeather) colorList.get(colorIndex)).color);
            }
            // The bar track runs from 124/300 to 169/200 of the side. At a side of 1000 that is
            // 413.3 to 845, so barWidth is about 431.7.
            float barRight = size * 169 / 200.0F;
            float barLeft = size * 124 / 300.0F;
            float barWidth = barRight - barLeft;
            int nextDay;
            // One row per daily entry in list order, starting at index 0. nextDay is computed
            // inside the body because it is also used to place the icon. The row at dayIndex 4
            // returns, so at most five rows are drawn.
            for (int dayIndex = 0; dayIndex < itemWeather.getDaily().size(); dayIndex = nextDay) {
                Daily daily = (Daily) itemWeather.getDaily().get(dayIndex);
                nextDay = dayIndex + 1;
                // rowTop stacks each row one rowHeight below the previous one, starting at
                // dailyTop. The text baseline is 29.5/500 of the side below the row top.
                float rowTop = dayIndex * rowHeight + dailyTop;
                float textY = 29.5F * sizeF / 500.0F + rowTop;
                // The colour is reset on every row because the previous row ended with the track
                // colour, translucent black.
                paint.setColor(itemRemiWidget.getColorAt(0));
                // Each day name comes from that entry's own timestamp in the location-offset
                // calendar, not from counting forward from today.
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                float textSize = sizeF * 7.2F / 200.0F;
                String dayName = TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK));
                Paint.Align align = Paint.Align.LEFT;
                // The day icon is centred vertically in its row: its bottom edge is the next row's
                // top minus half of (rowHeight - dayIconSize).
                float dayIconBottom = nextDay * rowHeight + dailyTop - (rowHeight - dayIconSize) / 2.0F;
                NotificationUtils.drawAlignedText(canvas, paint, dayName, textSize, margin, textY, align);
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0)), null,
                        new RectF(dayIconRight - dayIconSize, dayIconBottom - dayIconSize, dayIconRight, dayIconBottom));
                // The min value is drawn at alpha 200 and the max at 255, so the max column is the
                // stronger of the two.
                paint.setAlpha(200);
                NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, daily.getTemp().getMin()), textSize, size * 98 / 300.0F, textY,
                        Paint.Align.LEFT);
                paint.setAlpha(255);
                NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, daily.getTemp().getMax()), textSize, right, textY,
                        Paint.Align.RIGHT);
                // A faint full-length track in translucent black (#20000000) is drawn under every
                // row before the coloured segment.
                paint.setColor(Color.parseColor("#20000000"));
                float lineY = rowHeight / 2.0F + rowTop;
                canvas.drawLine(barLeft, lineY, barRight, lineY, paint);
                // The gradient covers the whole track, not only the day's segment. Each segment
                // therefore shows the palette colours for where its temperatures sit in the
                // five-day span.
                paint.setShader(new LinearGradient(barLeft, 0.0F, barRight, 0.0F, colors, null, Shader.TileMode.CLAMP));
                paint.setAlpha(235);
                // Maps a temperature to x linearly: x = (t - minTemp) * barWidth / range +
                // barLeft. With a span of 10 to 30 (range 20), a day from 15 to 25 covers 25 to 75
                // percent of barWidth.
                float range = maxTemp - minTemp;
                canvas.drawLine((daily.getTemp().getMin() - minTemp) * barWidth / range + barLeft, lineY,
                        (daily.getTemp().getMax() - minTemp) * barWidth / range + barLeft, lineY, paint);
                paint.setAlpha(255);
                paint.setShader(null);
                // Returns after the fifth row even if more daily entries exist.
                if (dayIndex == 4) {
                    return bitmap;
                }
            }
            return bitmap;
        }
        // Same grey placeholder as the other layouts when the guard fails.
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a wide card. At the top it shows the place, the date, a 24-hour clock for now at the
     * location's raw offset and the description. Below is a translucent box with wind, humidity
     * and precipitation readings. At the right are today's range, the current temperature and the
     * icon. Wind speed is scaled by the unit stored in MyShare.
     */
    public static Bitmap drawWindHumidityDetails(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        // Integer arithmetic sets the height: a width of 1000 gives 470, and 1080 gives 507
        // (50,760/100 truncated).
        int height = width * 47 / 100;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            // Place and date are dimmed to alpha 190, and the clock goes back to 255.
            paint.setAlpha(190);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float left = width * 12 / 200.0F;
            float placeSize = width * 9 / 300.0F;
            float placeY = width * 13 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, placeSize, left, placeY, Paint.Align.LEFT);
            // Calendar.getInstance holds the current moment. The date and clock therefore show the
            // present time at the location's raw offset, not any forecast time.
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            float widthF = width;
            float smallSize = 7.5F * widthF / 200.0F;
            // MONTH is zero-based, hence + 1, so 5 March prints as the day name followed by "05, 03".
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), smallSize, left, width * 46 / 200.0F, Paint.Align.LEFT);
            // Full opacity for the clock only. The description that follows is also drawn at 255.
            paint.setAlpha(255);
            // HOUR_OF_DAY, so this clock is always 24-hour.
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)),
                    width * 24 / 200.0F, width * 10 / 200.0F, width * 36 / 200.0F, Paint.Align.LEFT);
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), smallSize, left, width * 62 / 200.0F,
                    Paint.Align.LEFT);
            // A box at alpha 50 sits behind the three readings. It starts at the left margin, is
            // 158/300 of the width wide and 43/400 of the width tall, with corner radius width/50.
            float boxTop = width * 66 / 200.0F;
            paint.setAlpha(50);
            RectF boxRect = new RectF(left, boxTop, width * 158 / 300.0F + left, width * 43 / 400.0F + boxTop);
            float boxRadius = widthF / 50.0F;
            canvas.drawRoundRect(boxRect, boxRadius, boxRadius, paint);
            paint.setAlpha(200);
            float windX = width * 27 / 200.0F;
            Paint.Align align = Paint.Align.CENTER;
            float labelSize = width * 5 / 200.0F;
            float labelY = width * 72 / 200.0F;
            // The three labels are string literals rather than resources, so they stay in English
            // whatever the locale. They are centred over their value columns at 27, 56 and 93 of
            // 200.
            NotificationUtils.drawAlignedText(canvas, paint, "Wind", labelSize, windX, labelY, align);
            NotificationUtils.drawAlignedText(canvas, paint, "Humidity", labelSize, width * 56 / 200.0F, labelY, Paint.Align.CENTER);
            NotificationUtils.drawAlignedText(canvas, paint, "Precipitation", labelSize, width * 93 / 200.0F, labelY, Paint.Align.CENTER);
            paint.setAlpha(255);
            // The stored unit index picks the scale. Unit 0 multiplies the stored speed by 3.6,
            // unit 1 uses it unchanged, and any other value multiplies by 2.2369363. A stored 5
            // gives 18, 5 or 11 after rounding.
            int speedUnit = MyShare.getWindSpeed(context);
            String unitName = MyShare.getWindSpeedUnit(speedUnit);
            StringBuilder builder = new StringBuilder();
            float speed;
            if (speedUnit == 0) {
                speed = itemWeather.getCurrent().getWindSpeed() * 3.6F;
            } else if (speedUnit == 1) {
                speed = itemWeather.getCurrent().getWindSpeed();
            } else {
                speed = itemWeather.getCurrent().getWindSpeed() * 2.2369363F;
            }
            // Math.round on a float returns an int, so the speed is shown with no decimals.
            String speedText = builder.append(Math.round(speed)).append("").toString();
            float valueSize = width * 17 / 400.0F;
            Paint.Align alignRight = Paint.Align.RIGHT;
            float valueY = width * 83 / 200.0F;
            // The number is right-aligned at 27/200 and the unit left-aligned at 27.5/200, so they
            // meet with a small gap between them.
            NotificationUtils.drawAlignedText(canvas, paint, speedText, valueSize, windX, valueY, alignRight);
            NotificationUtils.drawAlignedText(canvas, paint, unitName, width * 8 / 400.0F, 27.5F * widthF / 200.0F, valueY, Paint.Align.LEFT);
            // humidityBase (width*59) is reused. Divided by 200 it is the humidity number's
            // position, and divided by 400 it goes into the current-temperature call below.
            float humidityBase = width * 59;
            // Humidity is drawn as the raw number. The percent sign is a separate, smaller string
            // just to its right.
            NotificationUtils.drawAlignedText(canvas, paint, "" + itemWeather.getCurrent().getHumidity(), valueSize, humidityBase / 200.0F, valueY, Paint.Align.RIGHT);
            float percentSize = 8.7F * widthF / 400.0F;
            NotificationUtils.drawAlignedText(canvas, paint, "%", percentSize, 59.5F * widthF / 200.0F, valueY, Paint.Align.LEFT);
            // getPop is treated as a fraction: multiplied by 100 and rounded, 0.35 becomes 35.
            NotificationUtils.drawAlignedText(canvas, paint, "" + Math.round(((Daily) itemWeather.getDaily().get(0)).getPop() * 100.0F), valueSize,
                    width * 96 / 200.0F, valueY, Paint.Align.RIGHT);
            NotificationUtils.drawAlignedText(canvas, paint, "%", percentSize, widthF * 96.5F / 200.0F, valueY, Paint.Align.LEFT);
            paint.setAlpha(190);
            // tempX (132/200 of the width) is the shared left edge for the range, the temperature
            // and the icon in the right-hand block.
            float tempX = width * 132 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint,
                    OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin()) + "~"
                    + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()), width * 16 / 400.0F, tempX,
                    width * 174 / 400.0F, Paint.Align.LEFT);
            paint.setAlpha(255);
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), humidityBase / 400.0F, tempX,
                    width * 153 / 400.0F, Paint.Align.LEFT);
            float iconSize = width * 49 / 200.0F;
            float iconTop = width * 3 / 200.0F;
            // The icon is a square of 49/200 of the width. Its left edge is tempX and its top is
            // 3/200 of the width.
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(tempX, iconTop, tempX + iconSize, iconSize + iconTop));
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square with two blocks. The large current temperature and today's range are
     * left-aligned near the bottom. The place, the long date and a 24-hour clock are right-aligned
     * near the top, and a large icon fills the lower right. The date and clock show now at the
     * location's raw offset.
     */
    public static Bitmap drawDateTimeSquare(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        // The side is half the screen width but at least 1000 px. A 1080 px screen gives 1000 and
        // a 2400 px screen gives 1200. This sizing is independent of
        // Helpers.screenFractionAtLeast.
        int max = Math.max(1000, OtherUtils.getScreenWidth(context) / 2);
        Bitmap bitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, max, max, itemWeather, itemRemiWidget);
            // marginBase is the helper result for factor 15. It is divided by 200 for the left
            // edge and by 300 in the date call.
            float marginBase = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, max, 15);
            String tempText = OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            Paint.Align align = Paint.Align.LEFT;
            float left = marginBase / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, tempText, max * 44 / 200.0F, left, max * 157 / 200.0F, align);
            // Alpha 190 dims the range, place and date. It is set back to 255 only for the clock.
            paint.setAlpha(190);
            NotificationUtils.drawAlignedText(canvas, paint,
                    OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin()) + "~"
                    + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()), max * 19 / 300.0F, left,
                    max * 177 / 200.0F, Paint.Align.LEFT);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float right = max * 188 / 200.0F;
            float placeSize = max * 12 / 300.0F;
            float placeY = max * 83 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, placeSize, right, placeY, Paint.Align.RIGHT);
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), marginBase / 300.0F, right, max * 71 / 200.0F, Paint.Align.RIGHT);
            String timeText = OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE));
            paint.setAlpha(255);
            // The clock's anchor is 188.5/200, half a unit right of the other right-aligned text
            // at 188/200.
            NotificationUtils.drawAlignedText(canvas, paint, timeText, max * 53 / 300.0F, max * 188.5F / 200.0F, max * 56 / 200.0F,
                    Paint.Align.RIGHT);
            float iconEnd = max * 189 / 200.0F;
            // The rectangle uses the same value for left and top, and for right and bottom. The
            // icon is a square on the diagonal from 95/200 to 189/200 of the side.
            float iconStart = iconEnd - max * 94 / 200.0F;
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(iconStart, iconStart, iconEnd, iconEnd));
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = max;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a wide card: place and current temperature at the upper left, the icon at the upper
     * right, and one row of up to six columns from addSunEvents. The columns follow the same rules
     * as the hourly row of drawHourlyAndDaily, using a for loop and slightly different offsets. At
     * least two daily entries are needed for addSunEvents.
     */
    public static Bitmap drawHourlyStrip(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 47 / 100;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            paint.setAlpha(190);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float placeSize = width * 9 / 300.0F;
            float left = width * 12 / 200.0F;
            float placeY = width * 13 / 200.0F;
            Paint.Align align = Paint.Align.LEFT;
            NotificationUtils.drawAlignedText(canvas, paint, place, placeSize, left, placeY, align);
            paint.setAlpha(255);
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), width * 43 / 300.0F, width * 10 / 200.0F,
                    width * 40 / 200.0F, Paint.Align.LEFT);
            float iconSize = width * 35 / 200.0F;
            float iconLeft = width * 152 / 200.0F;
            float iconTop = width * 5 / 200.0F;
            // The icon is a square of 35/200 of the width, from x 152/200 and y 5/200.
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(iconLeft, iconTop, iconLeft + iconSize, iconSize + iconTop));
            ArrayList hourlyList = addSunEvents(itemWeather);
            float widthF = width;
            float padding = widthF / 50.0F;
            float columnWidth = (widthF - padding * 2.0F) / 6.0F;
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            // The hourly row starts at 55/200 of the width. Icon bottoms are 50/500 and
            // temperature baselines 77/500 of the width below it.
            float hourY = width * 55 / 200.0F;
            float hourIconSize = 45.0F * columnWidth / 100.0F;
            float hourIconBottom = width * 50 / 500.0F + hourY;
            float hourTempY = width * 77 / 500.0F + hourY;
            // Hour labels use the location-offset calendar set above. A marker gets minutes added,
            // and its description replaces the temperature.
            for (int index = 0; index < hourlyList.size(); index++) {
                Hourly hourly = (Hourly) hourlyList.get(index);
                calendar.setTimeInMillis(hourly.getDt() * 1000L);
                StringBuilder builder = new StringBuilder();
                builder.append(OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
                if (hourly.getTemp() == 3.010202E07F) {
                    builder.append(":");
                    builder.append(OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)));
                }
                paint.setAlpha(200);
                float columnCenter = columnWidth / 2.0F + index * columnWidth + padding;
                NotificationUtils.drawAlignedText(canvas, paint, builder.toString(), 6.5F * widthF / 200.0F, columnCenter, hourY, Paint.Align.CENTER);
                paint.setAlpha(255);
                float iconRight = hourIconSize / 2.0F + columnCenter;
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null,
                        new RectF(iconRight - hourIconSize, hourIconBottom - hourIconSize, iconRight, hourIconBottom));
                NotificationUtils.drawAlignedText(canvas, paint,
                        hourly.getTemp() == 3.010202E07F ? ((Weather) hourly.getWeather().get(0)).getDescription()
                        : OtherUtils.formatTemperature(context, hourly.getTemp()), 7.2F * widthF / 200.0F, columnCenter, hourTempY, Paint.Align.CENTER);
                // Stops after index 5, so at most six columns appear even when the list is longer.
                if (index == 5) {
                    break;
                }
            }
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Only a centred band, 2/5 of the height, gets the custom background or the weather gradient.
     * The icon and texts are drawn across the whole bitmap, outside the band too. Corner radius
     * here is a percentage of the width.
     */
    public static Bitmap drawGradientSummary(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        // The height is 47 percent of the width, by integer arithmetic. Corner radius is the
        // widget's round value as a percent of the width, so it can exceed what a band of 2/5 of
        // the height can show.
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 47 / 100;
        float widthF = width;
        float cornerRadius = itemRemiWidget.getRound() * widthF / 100.0F;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            Path path = new Path();
            // The band is 2/5 of the height and centred. For a height of 470 it is 188 px tall,
            // running from y 141 to 329.
            float bandHeight = height * 2 / 5.0F;
            float heightF = height;
            path.addRoundRect(new RectF(0.0F, (heightF - bandHeight) / 2.0F, widthF, (bandHeight + heightF) / 2.0F), cornerRadius, cornerRadius, Path.Direction.CW);
            // save and restore keep the clip to the band fill only. The icon and text drawn after
            // restore can extend above and below the band.
            canvas.save();
            canvas.clipPath(path);
            Bitmap background = null;
            // Matching uses the same night and group rules as drawBackground, but this loop breaks
            // on the first match, so the first matching entry in list order wins.
            if (itemRemiWidget.getArrBgWeather() != null && itemRemiWidget.getArrBgWeather().size() > 0) {
                boolean isNight = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getIconCode().contains("n");
                String group = OtherUtils.getWeatherDescriptionRes(context, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getConditionId());
                Iterator iterator = itemRemiWidget.getArrBgWeather().iterator();
                while (iterator.hasNext()) {
                    ItemBgWeather itemBgWeather = (ItemBgWeather) iterator.next();
                    if (isNight == itemBgWeather.isNight() && group.equals(OtherUtils.getWeatherDescriptionRes(context, itemBgWeather.getCode()))) {
                        background = BitmapFactory.decodeFile(OtherUtils.getWeatherBackgroundDir(context) + "/" + itemBgWeather.getName());
                        break;
                    }
                }
            }
            // The gradient fill is used when no entry matches or the decode gives null. As in
            // drawBackground, the gradient span follows the width.
            if (background == null) {
                paint.setShader(new LinearGradient(0.0F, widthF, 0.0F, 0.0F, OtherUtils.getWeatherPalette((Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                        Shader.TileMode.CLAMP));
                canvas.drawPaint(paint);
                paint.setShader(null);
            } else {
                // The crop uses the whole bitmap's aspect (height over width), and the image is
                // drawn over the full canvas rectangle. Only the part inside the band shows
                // through the clip.
                int srcHeight = background.getWidth() * height / width;
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, background, new Rect(0, (background.getHeight() - srcHeight) / 2, background.getWidth(), (background.getHeight() + srcHeight) / 2),
                        new RectF(0.0F, 0.0F, widthF, height));
                // Recycled right after drawing; the local reference is not used again.
                background.recycle();
            }
            canvas.restore();
            // The icon side is the helper result for factor 61, divided by 200. This method never
            // calls setColor, so all text here draws with the colour the paint holds after that
            // call.
            float iconSize = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, width, 61) / 200.0F;
            float iconLeft = width * 20 / 200.0F;
            float iconTop = width * 2 / 200.0F;
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(iconLeft, iconTop, iconLeft + iconSize, iconSize + iconTop));
            // The current temperature sits to the right of the icon, starting at 95/200 of the
            // width.
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), width * 43 / 300.0F,
                    width * 95 / 200.0F, widthF * 57.5F / 200.0F, Paint.Align.LEFT);
            // textX (150/200 of the width) aligns the description, the place and the date in one
            // column on the right.
            float textX = width * 150 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), width * 13 / 400.0F, textX, width * 46 / 200.0F,
                    Paint.Align.LEFT);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            // Alpha 190 dims the place and the date. It is not restored before the method returns.
            paint.setAlpha(190);
            Paint.Align align = Paint.Align.LEFT;
            float smallSize = width * 9 / 400.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, smallSize, textX, width * 52 / 200.0F, align);
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), smallSize, textX, width * 58 / 200.0F, Paint.Align.LEFT);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square gauge. Inside it are a centred icon, the current temperature, today's min in
     * #3160DA and max in #CD2424, the description, a 24-hour clock, the place and the date. Around
     * them runs a 270-degree ring whose #FFC328 arc shows where the current temperature sits
     * between today's min and max. The clock and date show now at the location's raw offset.
     */
    public static Bitmap drawTemperatureGauge(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 3, 5, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            // The icon side is the helper result for factor 73, divided by 200, and the icon is
            // centred horizontally.
            float iconSize = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, size, 73) / 200.0F;
            float iconTop = size * 6 / 200.0F;
            float sizeF = size;
            // Bitmap filtering smooths the scaled icon.
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF((sizeF - iconSize) / 2.0F, iconTop, (sizeF + iconSize) / 2.0F, iconSize + iconTop), new Paint(Paint.FILTER_BITMAP_FLAG));
            float centerX = sizeF / 2.0F;
            NotificationUtils.drawAlignedText(canvas, paint, " " + OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), size * 30 / 300.0F, centerX,
                    size * 98 / 200.0F, Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#3160DA"));
            String minText = " " + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin());
            Paint.Align align = Paint.Align.CENTER;
            float rangeSize = size * 26 / 300.0F;
            float rangeY = size * 103 / 200.0F;
            // The min is centred at 62/200 and the max at 137/200, either side of the centre.
            NotificationUtils.drawAlignedText(canvas, paint, minText, rangeSize, size * 62 / 200.0F, rangeY, align);
            paint.setColor(Color.parseColor("#CD2424"));
            NotificationUtils.drawAlignedText(canvas, paint, " " + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()), rangeSize,
                    size * 137 / 200.0F, rangeY, Paint.Align.CENTER);
            paint.setColor(itemRemiWidget.getColorAt(0));
            // The description is taken from getCurrent().getWeather().get(0) directly, not through
            // Helpers.currentWeatherAt.
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) itemWeather.getCurrent().getWeather().get(0)).getDescription(), size * 12 / 300.0F, centerX,
                    size * 114 / 200.0F, Paint.Align.CENTER);
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            float timeY = size * 148 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)),
                    size * 40 / 300.0F, centerX, timeY, Paint.Align.CENTER);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float placeSize = size * 11 / 300.0F;
            float placeY = size * 163 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, placeSize, centerX, placeY, Paint.Align.CENTER);
            paint.setAlpha(190);
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), size * 10 / 300.0F, centerX, size * 174 / 200.0F, Paint.Align.CENTER);
            // The ring stroke is 1/50 of the side but at least 3 px.
            float strokeWidth = sizeF / 50.0F;
            paint.setStrokeWidth(strokeWidth < 3.0F ? 3.0F : strokeWidth);
            // STROKE is set only after all text is drawn. Every later draw on this paint is an
            // outline.
            paint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            // The ring's bounding square has side timeY (148/200 of the side), is centred
            // horizontally and runs from y 44/200 to 192/200. At a side of 1000 that is x 130 to
            // 870 and y 220 to 960.
            float arcTop = size * 44 / 200.0F;
            float arcLeft = (sizeF - timeY) / 2.0F;
            float arcRight = (sizeF + timeY) / 2.0F;
            float arcBottom = timeY + arcTop;
            RectF arcRect = new RectF(arcLeft, arcTop, arcRight, arcBottom);
            float sweep = 270.0F;
            // Canvas angles start at three o'clock and grow clockwise. Starting at -45 and
            // sweeping 270 leaves a 90-degree gap centred at the top; the arc begins at the upper
            // right and runs clockwise.
            path.arcTo(arcRect, -45.0F, 270.0F);
            // The full track is white at alpha 100. The progress arc is drawn over it later.
            paint.setColor(Color.WHITE);
            paint.setAlpha(100);
            canvas.drawPath(path, paint);
            paint.setAlpha(255);
            paint.setColor(Color.parseColor("#FFC328"));
            // The path is reset so the progress arc does not also redraw the track arc.
            path.reset();
            float minTemp = ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin();
            // progress is (current - min) * 270 / (max - min). With a min of 10, a max of 20 and a
            // current of 15 it is 135 degrees.
            float progress = (itemWeather.getCurrent().getTemp() - minTemp) * 270.0F / (((Daily) itemWeather.getDaily().get(0)).getTemp().getMax() - minTemp);
            // Below 0 the sweep is 0. Above 270 the branch is skipped and sweep keeps its initial
            // 270, so the arc never passes the track's end.
            if (progress < 0.0F) {
                sweep = 0.0F;
            } else if (!(progress > 270.0F)) {
                sweep = progress;
            }
            path.arcTo(new RectF(arcLeft, arcTop, arcRight, arcBottom), -45.0F, sweep);
            canvas.drawPath(path, paint);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square with a large centred icon, and the current temperature and the description
     * each centred in a full-width box below it.
     */
    public static Bitmap drawIconAndTemperature(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            // The icon side is the helper result for factor 100, divided by 150, so the icon fills
            // most of the upper area.
            float iconSize = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, size, 100) / 150.0F;
            float iconTop = size * 2 / 150.0F;
            float sizeF = size;
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF((sizeF - iconSize) / 2.0F, iconTop, (sizeF + iconSize) / 2.0F, iconSize + iconTop), new Paint(Paint.FILTER_BITMAP_FLAG));
            // The temperature box runs from 103/150 to 123/150 of the side, and the description
            // box from 130/150 to 140/150.
            DrawUtils.drawCenteredText(canvas, paint, " " + OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), 0.0F, size * 103 / 150.0F, sizeF,
                    sizeF - size * 27 / 150.0F);
            DrawUtils.drawCenteredText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), 0.0F, size * 130 / 150.0F, sizeF,
                    sizeF - size * 10 / 150.0F);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card 346/1000 as tall as wide. At the left are a 24-hour clock, the place and the
     * date for now at the location's raw offset. At the right are the current temperature, the
     * description and the icon, all right-aligned at 187/200.
     */
    public static Bitmap drawTimeAndSummary(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        // Integer arithmetic: a width of 1000 gives a height of 346.
        int height = width * 346 / 1000;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            float timeY = width * 33 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)),
                    width * 48 / 300.0F, width * 7 / 200.0F, timeY, Paint.Align.LEFT);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float left = width * 8 / 200.0F;
            float placeSize = width * 13 / 300.0F;
            float placeY = width * 51 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, placeSize, left, placeY, Paint.Align.LEFT);
            // Alpha 190 dims only the date; 255 is restored for the temperature.
            paint.setAlpha(190);
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), width * 9 / 300.0F, left, width * 60 / 200.0F, Paint.Align.LEFT);
            paint.setAlpha(255);
            float right = width * 187 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), width * 25 / 300.0F, right,
                    width * 59 / 200.0F, Paint.Align.RIGHT);
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), width * 12 / 300.0F, right, width * 42 / 200.0F,
                    Paint.Align.RIGHT);
            float iconSize = width * 29 / 200.0F;
            // The icon's bottom edge is timeY, the clock's y argument, which lines the icon up
            // with the clock.
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(right - iconSize, timeY - iconSize, right, timeY));
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card 488/1000 as tall as wide. At the top are two soft-edged boxes showing the hour
     * and minute in #6C6C6C. Below them a rounded band holds the custom background or the palette
     * gradient, with the icon, place, date, description, range and temperature. The time shown is
     * now, at the location's raw offset.
     */
    public static Bitmap drawClockWithDigits(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 488 / 1000;
        float widthF = width;
        float cornerRadius = itemRemiWidget.getRound() * widthF / 100.0F;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            Path path = new Path();
            // The background band starts 9.7 percent of the width down, leaving the top for the
            // digit boxes. The boxes reach 28.1 percent plus 2 px, so they overlap the band.
            path.addRoundRect(new RectF(0.0F, 9.7F * widthF / 100.0F, widthF, height), cornerRadius, cornerRadius, Path.Direction.CW);
            // save and restore limit the clip to the band fill, so the digit boxes can be drawn
            // above the band.
            canvas.save();
            canvas.clipPath(path);
            Bitmap background = null;
            // First-match selection as in drawGradientSummary: the loop breaks on the first entry
            // whose night flag and group agree.
            if (itemRemiWidget.getArrBgWeather() != null && itemRemiWidget.getArrBgWeather().size() > 0) {
                boolean isNight = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getIconCode().contains("n");
                String group = OtherUtils.getWeatherDescriptionRes(context, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getConditionId());
                Iterator iterator = itemRemiWidget.getArrBgWeather().iterator();
                while (iterator.hasNext()) {
                    ItemBgWeather itemBgWeather = (ItemBgWeather) iterator.next();
                    if (isNight == itemBgWeather.isNight() && group.equals(OtherUtils.getWeatherDescriptionRes(context, itemBgWeather.getCode()))) {
                        background = BitmapFactory.decodeFile(OtherUtils.getWeatherBackgroundDir(context) + "/" + itemBgWeather.getName());
                        break;
                    }
                }
            }
            if (background == null) {
                paint.setShader(new LinearGradient(0.0F, widthF, 0.0F, 0.0F, OtherUtils.getWeatherPalette((Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                        Shader.TileMode.CLAMP));
                canvas.drawPaint(paint);
                paint.setShader(null);
            } else {
                int srcHeight = background.getWidth() * height / width;
                Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, background, new Rect(0, (background.getHeight() - srcHeight) / 2, background.getWidth(), (background.getHeight() + srcHeight) / 2),
                        new RectF(0.0F, 0.0F, widthF, height));
                background.recycle();
            }
            canvas.restore();
            float digitBoxWidth = 24.7F * widthF / 100.0F;
            float radiusBase = width * 9;
            float boxRadius = radiusBase / 200.0F;
            // An INNER BlurMaskFilter blurs only inside each box's edge. It is removed after both
            // boxes so the digits and later text stay sharp.
            paint.setMaskFilter(new BlurMaskFilter(width * 3 / 300.0F, BlurMaskFilter.Blur.INNER));
            float digitBase = width * 48;
            // The boxes mirror each other around the centre. Both are 24.7 percent of the width
            // wide: the hour box runs from 23.3 to 48 percent and the minute box from 52 to 76.7
            // percent. Both start 2 px from the top.
            float hourBoxRight = digitBase / 100.0F;
            float boxBottom = 28.1F * widthF / 100.0F + 2.0F;
            canvas.drawRoundRect(new RectF(hourBoxRight - digitBoxWidth, 2.0F, hourBoxRight, boxBottom), boxRadius, boxRadius, paint);
            float minuteBoxLeft = width * 52 / 100.0F;
            canvas.drawRoundRect(new RectF(minuteBoxLeft, 2.0F, minuteBoxLeft + digitBoxWidth, boxBottom), boxRadius, boxRadius, paint);
            paint.setMaskFilter(null);
            // The colon and both digit pairs use #6C6C6C. Colour slot 0 is set only after the
            // digits.
            paint.setColor(Color.parseColor("#6C6C6C"));
            float colonBase = width * 37;
            NotificationUtils.drawAlignedText(canvas, paint, ":", colonBase / 300.0F, widthF / 2.0F, colonBase / 200.0F, Paint.Align.CENTER);
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            float halfBox = digitBoxWidth / 2.0F;
            // Hours use HOUR_OF_DAY, so this clock is always 24-hour, whatever the device setting.
            String hourText = OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
            Paint.Align align = Paint.Align.CENTER;
            float digitSize = digitBase / 300.0F;
            float digitY = 40.5F * widthF / 200.0F;
            // Each digit pair is centred in its box, half a box width from the box's inner edge.
            NotificationUtils.drawAlignedText(canvas, paint, hourText, digitSize, hourBoxRight - halfBox, digitY, align);
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)), digitSize, minuteBoxLeft + halfBox, digitY, Paint.Align.CENTER);
            float iconSize = width * 14 / 100.0F;
            float iconTop = width * 32 / 100.0F;
            paint.setColor(itemRemiWidget.getColorAt(0));
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) itemWeather.getCurrent().getWeather().get(0)), null,
                    new RectF((widthF - iconSize) / 2.0F, iconTop, (widthF + iconSize) / 2.0F, iconSize + iconTop), new Paint(Paint.FILTER_BITMAP_FLAG));
            // radiusBase (width*9) is reused: over 200 it is the box corner radius, and over 300
            // it is the small text argument for the description and place.
            float smallSize = radiusBase / 300.0F;
            float left = width * 12 / 200.0F;
            float descriptionY = width * 44 / 100.0F;
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), smallSize, left, descriptionY, Paint.Align.LEFT);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float placeY = width * 39 / 100.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, smallSize, left, placeY, Paint.Align.LEFT);
            // The date and range are dimmed to alpha 190, and 255 is restored for the current
            // temperature.
            paint.setAlpha(190);
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), width * 8 / 300.0F, left, width * 35 / 100.0F, Paint.Align.LEFT);
            String rangeText = OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin()) + "~"
                    + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax());
            Paint.Align alignRight = Paint.Align.RIGHT;
            float right = width * 187 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, rangeText, smallSize, right, descriptionY, alignRight);
            paint.setAlpha(255);
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), width * 19 / 300.0F, right,
                    widthF * 38.5F / 100.0F, Paint.Align.RIGHT);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square with an icon at the upper right and the current temperature, description and
     * place stacked on the left. A bottom row holds up to three days from daily entries 0 to 2,
     * each with a short day name and icon in one third of the width. Day names use the device
     * calendar, not the location offset.
     */
    public static Bitmap drawWeeklyForecast(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The icon spans 70/150 to 140/150 of the side in both directions from its corner, so
            // it is a square of 70 grid units.
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(size * 70 / 150.0F, size * 13 / 150.0F, size * 140 / 150.0F, size * 83 / 150.0F), iconPaint);
            float textLeft = size * 3 / 105.0F;
            float sizeF = size;
            float textRight = sizeF - size * 81 / 150.0F;
            DrawUtils.drawCenteredText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), textLeft, size * 20 / 150.0F, textRight,
                    sizeF - size * 109 / 150.0F);
            DrawUtils.drawCenteredText(canvas, paint, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), textLeft, size * 49 / 150.0F, textRight, sizeF - size * 92 / 150.0F);
            String city = itemWeather.getName();
            DrawUtils.drawCenteredText(canvas, paint, city == null || city.isEmpty() ? itemWeather.getTimezone() : city, textLeft, size * 61 / 150.0F, textRight,
                    sizeF - size * 82 / 150.0F);
            Calendar calendar = Calendar.getInstance();
            float dayIconSize = size * 25 / 150.0F;
            // These size checks let one or two days draw alone. The guard already ensures at least
            // one daily entry.
            if (itemWeather.getDaily().size() > 0) {
                Daily daily = (Daily) itemWeather.getDaily().get(0);
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                float columnEnd = sizeF / 3.0F;
                DrawUtils.drawCenteredText(canvas, paint, TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK)), 0.0F, size * 94 / 150.0F, columnEnd,
                        sizeF - size * 47 / 150.0F);
                canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0)), null,
                        new RectF((columnEnd - dayIconSize) / 2.0F, size * 111 / 150.0F, (columnEnd + dayIconSize) / 2.0F, sizeF - size * 14 / 150.0F), iconPaint);
            }
            if (itemWeather.getDaily().size() > 1) {
                Daily daily = (Daily) itemWeather.getDaily().get(1);
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                // For the second column, the icon's x is columnStart + (columnStart -
                // dayIconSize)/2. This centres it because columnStart equals the column width,
                // side/3.
                float columnStart = sizeF / 3.0F;
                DrawUtils.drawCenteredText(canvas, paint, TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK)), columnStart, size * 94 / 150.0F, size * 2 / 3.0F,
                        sizeF - size * 47 / 150.0F);
                canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0)), null,
                        new RectF((columnStart - dayIconSize) / 2.0F + columnStart, size * 111 / 150.0F, (columnStart + dayIconSize) / 2.0F + columnStart,
                        sizeF - size * 14 / 150.0F), iconPaint);
            }
            if (itemWeather.getDaily().size() > 2) {
                Daily daily = (Daily) itemWeather.getDaily().get(2);
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                String dayName = TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK));
                // The third column starts at 2/3 of the side and is centred using the column
                // width, side/3.
                float columnStart = size * 2 / 3.0F;
                DrawUtils.drawCenteredText(canvas, paint, dayName, columnStart, size * 94 / 150.0F, sizeF, sizeF - size * 47 / 150.0F);
                float columnWidth = sizeF / 3.0F;
                canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0)), null,
                        new RectF((columnWidth - dayIconSize) / 2.0F + columnStart, size * 111 / 150.0F, (columnWidth + dayIconSize) / 2.0F + columnStart,
                        sizeF - size * 14 / 150.0F), iconPaint);
            }
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square on a 240-unit grid. The icon is at the upper left and the H and L lines at
     * the upper right; the description, the large current temperature and the place run down the
     * left. The H and L lines share one fitted text size.
     */
    public static Bitmap drawHighLowSummary(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            // margin is the helper result for factor 16, divided by 240. It is the left edge of
            // the icon and of all text, and its mirror is the right edge.
            float margin = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, size, 16) / 240.0F;
            float sizeF = size;
            // iconEnd is side - 144/240, which is 96/240. The icon is a square from margin to
            // 96/240 on both axes.
            float iconEnd = sizeF - size * 144 / 240.0F;
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null, new RectF(margin, margin, iconEnd, iconEnd),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
            float right = sizeF - margin;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), margin, size * 153 / 240.0F,
                    right, sizeF - size * 50 / 240.0F);
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), margin, size * 103 / 240.0F, right,
                    sizeF - size * 116 / 240.0F);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, place, margin, size * 202 / 240.0F, right, sizeF - size * 20 / 240.0F);
            String[] strArr = {"H: " + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()),
                    "L: " + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin())};
            // Both strings go to one getFitTextSize call, so H and L share one size. The int
            // arguments are 9/10 of the side and 13/240 of the side.
            paint.setTextSize(ContactUtils.getFitTextSize(size * 9 / 10, size * 13 / 240, paint, strArr));
            // Right alignment is set on the paint directly, so both lines end at the right margin.
            paint.setTextAlign(Paint.Align.RIGHT);
            // The baselines are side - 191/240 and side - 167/240, which is 49/240 and 73/240 from
            // the top.
            canvas.drawText(strArr[0], right, sizeF - size * 191 / 240.0F, paint);
            canvas.drawText(strArr[1], right, sizeF - size * 167 / 240.0F, paint);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card with a centred icon, the clock and current temperature on one line, the place
     * and description on the next, and a row of up to seven daily columns. Each column has a short
     * day name, the day temperature and an icon. The clock shows device-local time and follows
     * MyShare's 24-hour setting.
     */
    public static Bitmap drawHourlyRow(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        // Integer arithmetic: a width of 1000 gives a height of 468 (150,000/320 truncated).
        int height = width * 150 / 320;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            float iconLeft = width * 135 / 320.0F;
            float widthF = width;
            float heightF = height;
            // The icon spans x from 135/320 to 185/320 of the width, symmetric about the centre,
            // and y from 11/150 to 61/150 of the height.
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(iconLeft, height * 11 / 150.0F, widthF - iconLeft, heightF - height * 89 / 150.0F), iconPaint);
            Calendar calendar = Calendar.getInstance();
            // No timezone is set on this calendar, so the time is device-local, unlike the layouts
            // that apply the location offset.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (!MyShare.is24HourFormat(context)) {
                // HOUR is 0 for the twelve o'clock hour. It is shown as 12 in both halves of the
                // day.
                hour = calendar.get(Calendar.HOUR);
                // Only the zero case needs remapping. Calendar.HOUR already gives 1 to 11 for the
                // other hours.
                if (hour == 0) {
                    hour = 12;
                }
            }
            // The time and temperature share one fitted text size, so one cannot outgrow the
            // other. The width limit for each is 104/320 of the width.
            String[] topTexts = new String[2];
            String timeText = topTexts[0] = OtherUtils.padTwoDigits(hour) + ":" + OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE));
            String tempText = topTexts[1] = " " + OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            int textWidth = width * 104 / 320;
            paint.setTextSize(ContactUtils.getFitTextSize(textWidth, height * 15 / 150, paint, topTexts));
            // Both lines are centred. The left text is centred at 56/320 and the right text at the
            // mirrored position, width minus that.
            paint.setTextAlign(Paint.Align.CENTER);
            float leftX = width * 56 / 320.0F;
            float topY = height * 40 / 150.0F;
            canvas.drawText(timeText, leftX, topY, paint);
            float rightX = widthF - leftX;
            canvas.drawText(tempText, rightX, topY, paint);
            String place = itemWeather.getName();
            if (place == null || place.isEmpty()) {
                place = itemWeather.getTimezone();
            }
            String[] secondTexts = new String[2];
            secondTexts[0] = place;
            String description = secondTexts[1] = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription();
            // smallHeight is height*9. It is divided by 150 in int arithmetic here and as a float
            // for the day row below.
            int smallHeight = height * 9;
            paint.setTextSize(ContactUtils.getFitTextSize(textWidth, smallHeight / 150, paint, secondTexts));
            float secondY = height * 53 / 150.0F;
            canvas.drawText(place, leftX, secondY, paint);
            canvas.drawText(description, rightX, secondY, paint);
            // The day-row text size comes from CalendarUtils.fitTextSize with a seventh of the
            // width as the limit. It stays in effect for every day column.
            paint.setTextSize(CalendarUtils.fitTextSize(widthF / 7.0F, smallHeight / 150.0F, paint, context));
            float dayIconSize = width * 25 / 320.0F;
            // Up to seven days are drawn, fewer if daily is shorter. Column centres are
            // width*(2i+1)/14: at a width of 1000, day 0 is at 71.4 and day 6 at 928.6.
            for (int dayIndex = 0; dayIndex < 7 && dayIndex < itemWeather.getDaily().size(); dayIndex++) {
                Daily daily = (Daily) itemWeather.getDaily().get(dayIndex);
                float columnX = width * dayIndex / 7.0F + widthF / 14.0F;
                // Day names use each entry's own timestamp in the device-local calendar.
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                canvas.drawText(TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK)), columnX, height * 87 / 150.0F, paint);
                // Shows the temp object's getDay value, not its min or max.
                canvas.drawText(" " + OtherUtils.formatTemperature(context, daily.getTemp().getDay()), columnX, height * 138 / 150.0F, paint);
                float halfIcon = dayIconSize / 2.0F;
                canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0)), null,
                        new RectF(columnX - halfIcon, height * 95 / 150.0F, columnX + halfIcon, heightF - height * 30 / 150.0F), iconPaint);
            }
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square on a 240-unit grid with everything left-aligned from a margin of 24 units.
     * From top to bottom it shows the place, the large current temperature, a small icon, the
     * description, and the high and low on one line.
     */
    public static Bitmap drawCompactSummary(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float margin = size * 24 / 240.0F;
            float sizeF = size;
            float right = sizeF - margin;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, place, margin, size * 22 / 240.0F, right, sizeF - size * 198 / 240.0F);
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), margin, size * 55 / 240.0F,
                    right, sizeF - size * 138 / 240.0F);
            // The icon box runs from 24 to 48 units in x and from 146 to 170 in y, a square of 24
            // grid units.
            float iconRight = size * 48 / 240.0F;
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(margin, size * 146 / 240.0F, iconRight, sizeF - size * 70 / 240.0F));
            // The bottom of the description box reuses iconRight: side - 48/240, which is 192/240.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), margin, size * 178 / 240.0F, right,
                    sizeF - iconRight);
            // High comes before low on one line, separated by two spaces, for example "H: 21°  L:
            // 12°" in whatever format formatTemperature returns.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT,
                    "H: " + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMax()) + "  L: "
                    + OtherUtils.formatTemperature(context, ((Daily) itemWeather.getDaily().get(0)).getTemp().getMin()), margin, size * 203 / 240.0F, right,
                    sizeF - size * 23 / 240.0F);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card 240/512 as tall as wide. At the top are the current temperature, the place and
     * description on one line, and the icon. In the middle are up to eight hour columns from
     * addSunEvents, each with a time label, icon, temperature and white tick. At the bottom a
     * bar's gradient length marks the current temperature within the five-day span. Times use the
     * device calendar.
     */
    public static Bitmap drawHourlyGraph(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 240 / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            // margin is the helper result for factor 27, divided by 512. It sets the left edge,
            // and its mirror is the right edge.
            float margin = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, width, 27) / 512.0F;
            float widthF = width;
            float right = widthF - margin;
            float heightF = height;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), margin, height * 36 / 240.0F,
                    right, heightF - height * 165 / 240.0F);
            String place = itemWeather.getName();
            if (place == null || place.isEmpty()) {
                place = itemWeather.getTimezone();
            }
            String[] texts = new String[2];
            texts[0] = place;
            String description = texts[1] = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription();
            // The place and description share one fitted size. The place is drawn at the left
            // margin and the description right-aligned at the right margin on one baseline.
            paint.setTextSize(ContactUtils.getFitTextSize(width, height * 17 / 240, paint, texts));
            float textY = height * 103 / 240.0F;
            canvas.drawText(place, margin, textY, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, textY, paint);
            Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(width * 421 / 512.0F, height * 16 / 240.0F, right, heightF - height * 160 / 240.0F), iconPaint);
            // Labels "00h" to "24h" (25 strings) are built only to pick a text size. The hour
            // row's size therefore does not depend on which hours are actually shown.
            ArrayList hourLabels = new ArrayList<>();
            for (int hour = 0; hour < 25; hour++) {
                hourLabels.add(OtherUtils.padTwoDigits(hour) + "h");
            }
            paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, height * 12 / 240, paint, hourLabels));
            paint.setTextAlign(Paint.Align.CENTER);
            ArrayList hourlyList = addSunEvents(itemWeather);
            // Round joins and caps apply to the ticks and both bar lines. The stroke width is
            // 2/512 of the width.
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            float strokeWidth = width * 2 / 512.0F;
            paint.setStrokeWidth(strokeWidth);
            Calendar calendar = Calendar.getInstance();
            float hourIconSize = width * 26 / 512.0F;
            for (int index = 0; index < hourlyList.size(); index++) {
                Hourly hourly = (Hourly) hourlyList.get(index);
                calendar.setTimeInMillis(hourly.getDt() * 1000L);
                StringBuilder builder = new StringBuilder();
                builder.append(OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
                // Markers show hour and minutes, while ordinary hours get an "h" suffix, for
                // example "06:42" or "14h".
                if (hourly.getTemp() == 3.010202E07F) {
                    builder.append(":");
                    builder.append(OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE)));
                } else {
                    builder.append("h");
                }
                // Columns are a seventh of the width apart, centred at width/14 + index*width/7.
                // At a width of 1000, index 0 is at 71.4 and index 6 at 928.6. The loop allows
                // indices up to 7.
                float columnX = widthF / 14.0F + index * width / 7.0F;
                canvas.drawText(builder.toString(), columnX, height * 141 / 240.0F, paint);
                canvas.drawText(hourly.getTemp() == 3.010202E07F ? ((Weather) hourly.getWeather().get(0)).getDescription()
                        : OtherUtils.formatTemperature(context, hourly.getTemp()), columnX, height * 220 / 240.0F, paint);
                float halfIcon = hourIconSize / 2.0F;
                float iconTop = height * 169 / 240.0F;
                canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null,
                        new RectF(columnX - halfIcon, iconTop, halfIcon + columnX, iconTop + hourIconSize), iconPaint);
                // Each tick is drawn as a white stroke, and then the style and colour go back to
                // fill and slot 0 so the next column's text is drawn normally.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                // The tick runs from 150/240 of the height down to 157/240 minus half the stroke,
                // ending on top of the bar line.
                canvas.drawLine(columnX, height * 150 / 240.0F, columnX, heightF - height * 83 / 240.0F - strokeWidth / 2.0F, paint);
                paint.setColor(itemRemiWidget.getColorAt(0));
                paint.setStyle(Paint.Style.FILL);
                if (index == 7) {
                    break;
                }
            }
            ArrayList colorList = new ArrayList<>();
            ArrayList tempColors = OtherUtils.getWeatherColorList();
            float minTemp = 1000.0F;
            float maxTemp = -1000.0F;
            int count = 0;
            // Same five-day span as in drawHourlyAndDaily: entries without a temp are skipped, and
            // the loop stops after five counted entries.
            for (Daily daily : (List<Daily>) itemWeather.getDaily()) {
                if (daily.getTemp() == null) {
                    continue;
                }
                count++;
                if (minTemp > daily.getTemp().getMin()) {
                    minTemp = daily.getTemp().getMin();
                }
                if (maxTemp < daily.getTemp().getMax()) {
                    maxTemp = daily.getTemp().getMax();
                }
                if (count == 5) {
                    break;
                }
            }
            // Same palette slicing as in drawHourlyAndDaily: leading entries below the minimum and
            // trailing entries above the maximum are trimmed, and trimming stops at three entries.
            int endIndex = tempColors.size();
            Iterator iterator = tempColors.iterator();
            int startIndex = 0;
            while (iterator.hasNext() && ((ItemColorWeather) iterator.next()).temp < minTemp) {
                startIndex++;
            }
            int lastIndex = tempColors.size();
            while (--lastIndex >= 0 && ((ItemColorWeather) tempColors.get(lastIndex)).temp > maxTemp) {
                endIndex--;
                if (endIndex == startIndex + 2) {
                    break;
                }
            }
            for (int colorIndex = 0; colorIndex < tempColors.size(); colorIndex++) {
                if (colorIndex >= startIndex && colorIndex <= endIndex) {
                    colorList.add(tempColors.get(colorIndex));
                }
            }
            int[] colors = new int[colorList.size()];
            for (int colorIndex = 0; colorIndex < colorList.size(); colorIndex++) {
                colors[colorIndex] = Color.parseColor(((ItemColorWeather) colorList.get(colorIndex)).color);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // The black track runs from 20/512 to 492/512 of the width. It is raised by half a
            // stroke so its lower edge sits on baseY.
            float barLeft = width * 20 / 512.0F;
            float baseY = heightF - height * 83 / 240.0F;
            float lineY = baseY - strokeWidth / 2.0F;
            float barRight = widthF - barLeft;
            canvas.drawLine(barLeft, lineY, barRight, lineY, paint);
            // The coloured bar is 1.1 times thicker than the track and is raised by half its own
            // stroke, so both lines share the same lower edge.
            float barStroke = strokeWidth * 1.1F;
            paint.setStrokeWidth(barStroke);
            paint.setShader(new LinearGradient(barLeft, 0.0F, barRight, 0.0F, colors, null, Shader.TileMode.CLAMP));
            float barY = baseY - barStroke / 2.0F;
            // currentX maps the current temperature over width - 40/512 of the width, which is
            // exactly barRight - barLeft. With a span of 10 to 30 and a current value of 20 it
            // lands halfway along the track.
            float currentX = (itemWeather.getCurrent().getTemp() - minTemp) * (widthF - width * 40 / 512.0F) / (maxTemp - minTemp) + barLeft;
            canvas.drawLine(barLeft, barY, currentX, barY, paint);
            // The end dot casts a shadow of radius width/512 in #90000000. The gradient shader is
            // still on the paint, so the dot takes the gradient colour at its position.
            paint.setShadowLayer(widthF / 512.0F, 0.0F, 0.0F, Color.parseColor("#90000000"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(currentX, barY, width * 5 / 512.0F, paint);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card 240/512 as tall as wide. A translucent panel at the left holds the long day
     * name, the date with the month name, the place, the icon, the current temperature and the
     * description. The right side holds three labelled readings and up to four daily columns. The
     * palette gradient is always painted first, and a matching custom background is drawn over it.
     * Dates use the device calendar.
     */
    public static Bitmap drawDateAndForecast(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 240 / 512;
        float widthF = width;
        float cornerRadius = itemRemiWidget.getRound() * widthF / 100.0F;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            Path path = new Path();
            float heightF = height;
            path.addRoundRect(new RectF(0.0F, 0.0F, widthF, heightF), cornerRadius, cornerRadius, Path.Direction.CW);
            // The clip is applied without save, so everything drawn afterwards stays inside the
            // rounded card.
            canvas.clipPath(path);
            paint.setShader(new LinearGradient(0.0F, widthF, 0.0F, 0.0F, OtherUtils.getWeatherPalette((Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    Shader.TileMode.CLAMP));
            canvas.drawPaint(paint);
            paint.setShader(null);
            // The first matching entry wins. A null decode leaves the gradient showing, and the
            // break still ends the search.
            if (itemRemiWidget.getArrBgWeather() != null && itemRemiWidget.getArrBgWeather().size() > 0) {
                boolean isNight = ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getIconCode().contains("n");
                String group = OtherUtils.getWeatherDescriptionRes(context, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getConditionId());
                Iterator iterator = itemRemiWidget.getArrBgWeather().iterator();
                while (iterator.hasNext()) {
                    ItemBgWeather itemBgWeather = (ItemBgWeather) iterator.next();
                    if (isNight == itemBgWeather.isNight() && group.equals(OtherUtils.getWeatherDescriptionRes(context, itemBgWeather.getCode()))) {
                        Bitmap background = BitmapFactory.decodeFile(OtherUtils.getWeatherBackgroundDir(context) + "/" + itemBgWeather.getName());
                        if (background != null) {
                            int srcHeight = background.getWidth() * height / width;
                            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, background, new Rect(0, (background.getHeight() - srcHeight) / 2, background.getWidth(), (background.getHeight() + srcHeight) / 2),
                                    new RectF(0.0F, 0.0F, widthF, heightF));
                            background.recycle();
                        }
                        break;
                    }
                }
            }
            paint.setAlpha(50);
            float panelRadius = height * 15 / 240.0F;
            // The panel's left edge is at -40/240 of the height, outside the bitmap. Only the
            // panel's right corners appear rounded.
            canvas.drawRoundRect(-height * 40 / 240.0F, 0.0F, height * 200 / 240.0F, heightF, panelRadius, panelRadius, paint);
            paint.setAlpha(255);
            paint.setColor(itemRemiWidget.getColorAt(0));
            Calendar calendar = Calendar.getInstance();
            float left = width * 17 / 512.0F;
            float textRight = widthF - width * 325 / 512.0F;
            float dayTempY = height * 202 / 240.0F;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)), left, height * 17 / 240.0F, textRight,
                    heightF - dayTempY);
            // The day of month is not zero-padded, and MONTH is passed unchanged, zero-based (0
            // for January), to TimeUtils.getMonthName.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, calendar.get(Calendar.DAY_OF_MONTH) + ", " + TimeUtils.getMonthName(context, calendar.get(Calendar.MONTH)),
                    left, height * 44 / 240.0F, textRight, heightF - height * 180 / 240.0F);
            String city = itemWeather.getName();
            // The place and description use canvas.drawText with whatever text size and alignment
            // the paint holds after the previous DrawUtils call.
            canvas.drawText(city == null || city.isEmpty() ? itemWeather.getTimezone() : city, left, height * 81 / 240.0F, paint);
            canvas.drawText(((Weather) itemWeather.getCurrent().getWeather().get(0)).getDescription(), left, height * 224 / 240.0F, paint);
            Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(width * 16 / 512.0F, height * 117 / 240.0F, widthF - width * 460 / 512.0F, heightF - height * 87 / 240.0F), iconPaint);
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), left, height * 162 / 240.0F,
                    textRight, heightF - height * 42 / 240.0F);
            // Three labels come from string resources, are upper-cased in the default locale, and
            // share one fitted size.
            String[] labels = new String[3];
            String firstLabel = labels[0] = context.getString(2131952195).toUpperCase();
            String secondLabel = labels[1] = context.getString(2131951939).toUpperCase();
            String thirdLabel = labels[2] = context.getString(2131952201).toUpperCase();
            paint.setTextSize(ContactUtils.getFitTextSize(width, height / 24, paint, labels));
            float labelX = width * 222 / 512.0F;
            float firstY = height * 37 / 240.0F;
            canvas.drawText(firstLabel, labelX, firstY, paint);
            float secondY = height * 56 / 240.0F;
            canvas.drawText(secondLabel, labelX, secondY, paint);
            float thirdY = height * 75 / 240.0F;
            canvas.drawText(thirdLabel, labelX, thirdY, paint);
            // The values are drawn at 95 percent of the label size and right-aligned at 18/512
            // from the right edge.
            float valueTextSize = paint.getTextSize() * 0.95F;
            paint.setTextSize(valueTextSize);
            paint.setTextAlign(Paint.Align.RIGHT);
            float valueX = widthF - width * 18 / 512.0F;
            // The UV index comes from the first hourly entry, rounded to a whole number with no unit
            // sign.
            canvas.drawText("" + Math.round(((Hourly) itemWeather.getHourly().get(0)).getUvi()), valueX, firstY, paint);
            // Humidity is followed directly by a percent sign, with no space.
            canvas.drawText(itemWeather.getCurrent().getHumidity() + "%", valueX, secondY, paint);
            int speedUnit = MyShare.getWindSpeed(context);
            String unitName = MyShare.getWindSpeedUnit(speedUnit);
            StringBuilder builder = new StringBuilder();
            float speed;
            if (speedUnit == 0) {
                // Same unit scaling as in drawWindHumidityDetails: ×3.6, unscaled, or ×2.2369363.
                // A stored 5 gives "18", "5" or "11" followed by a space and the unit name.
                speed = itemWeather.getCurrent().getWindSpeed() * 3.6F;
            } else if (speedUnit == 1) {
                speed = itemWeather.getCurrent().getWindSpeed();
            } else {
                speed = itemWeather.getCurrent().getWindSpeed() * 2.2369363F;
            }
            canvas.drawText(builder.append(Math.round(speed)).append(" ").append(unitName).toString(), valueX, thirdY, paint);
            // Dividing by 0.95 restores the label size, up to float rounding, for the daily
            // columns.
            paint.setTextSize(valueTextSize / 0.95F);
            paint.setAlpha(50);
            paint.setTextAlign(Paint.Align.CENTER);
            float boxRadius = height * 8 / 240.0F;
            canvas.drawRoundRect(width * 221 / 512.0F, height * 101 / 240.0F, widthF - width * 239 / 512.0F, heightF - height * 23 / 240.0F, boxRadius,
                    boxRadius, paint);
            paint.setAlpha(255);
            // Columns sit every 78/512 of the width from 247/512, at 247, 325, 403 and 481 in 512
            // units. The column at dayIndex 3 breaks, so at most four are drawn.
            float columnStep = width * 78 / 512.0F;
            float dayIconSize = width * 30 / 512.0F;
            for (int dayIndex = 0; dayIndex < itemWeather.getDaily().size(); dayIndex++) {
                float columnX = dayIndex * columnStep + width * 247 / 512.0F;
                Daily daily = (Daily) itemWeather.getDaily().get(dayIndex);
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                canvas.drawText(TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK)), columnX, height * 125 / 240.0F, paint);
                // dayTempY (202/240 of the height) is also the source of the day-name box's bottom
                // argument, height minus dayTempY, which is 38/240.
                canvas.drawText(" " + OtherUtils.formatTemperature(context, daily.getTemp().getDay()), columnX, dayTempY, paint);
                Bitmap icon = loadWeatherIcon(context, itemRemiWidget, (Weather) daily.getWeather().get(0));
                float halfIcon = dayIconSize / 2.0F;
                float iconTop = height * 144 / 240.0F;
                canvas.drawBitmap(icon, null, new RectF(columnX - halfIcon, iconTop, columnX + halfIcon, iconTop + dayIconSize), iconPaint);
                if (dayIndex == 3) {
                    break;
                }
            }
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card 240/512 as tall as wide. At the left, the icon sits inside an inner ring of 17
     * humidity segments and an outer ring of 11 temperature segments, with a small vector glyph,
     * the humidity percent and the current hour. At the right are day names, max and min labels,
     * and a smoothed, filled chart of daily values for up to five days.
     */
    public static Bitmap drawTemperatureChart(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 240 / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            float widthF = width;
            float heightF = height;
            Paint.Align align = Paint.Align.LEFT;
            String tempText = OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            // The current temperature box starts at 205/512 of the width, level with the place at
            // the upper right.
            DrawUtils.drawTextAligned(canvas, paint, align, tempText, width * 205 / 512.0F, height * 33 / 240.0F, widthF, heightF - height * 172 / 240.0F);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, place, 0.0F, height * 31 / 240.0F, widthF - width * 32 / 512.0F,
                    heightF - height * 194 / 240.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            float leftCenterX = width * 98 / 512.0F;
            canvas.drawText(((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), leftCenterX, height * 219 / 240.0F, paint);
            // chartHeight (59/240 of the height) is the chart's vertical range. minTemp maps to
            // the baseline at 213/240 and maxTemp to 59/240 above it.
            float chartHeight = height * 59 / 240.0F;
            float minTemp = 1000.0F;
            float maxTemp = -1000.0F;
            // The span covers at most the first five daily entries: the lowest min and the highest
            // max. Every entry read here must have a temp object.
            for (int dayIndex = 0; dayIndex < itemWeather.getDaily().size(); dayIndex++) {
                Daily daily = (Daily) itemWeather.getDaily().get(dayIndex);
                if (maxTemp < daily.getTemp().getMax()) {
                    maxTemp = daily.getTemp().getMax();
                }
                if (minTemp > daily.getTemp().getMin()) {
                    minTemp = daily.getTemp().getMin();
                }
                if (dayIndex == 4) {
                    break;
                }
            }
            Path path = new Path();
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The text size is fitted to the sample "Mon", so every day label and value label uses
            // that size whatever the actual names are.
            paint.setTextSize(ContactUtils.getFitTextSize(width, height / 24, paint, new String[]{"Mon"}));
            float strokeWidth = widthF / 512.0F;
            paint.setStrokeWidth(strokeWidth < 1.0F ? 1.0F : strokeWidth);
            Calendar calendar = Calendar.getInstance();
            float columnStep = width * 64 / 512.0F;
            int dayIndex = 0;
            float firstX = 0.0F;
            float lastX;
            // The loop ends either at day index 4 or when daily runs out. In the second case lastX
            // is set to 0, so the fill below closes at x = 0. With five or more days, lastX is the
            // fifth column's x.
            while (true) {
                if (dayIndex >= itemWeather.getDaily().size()) {
                    lastX = 0.0F;
                    break;
                }
                // Columns are every 64/512 of the width from 216/512: 216, 280, 344, 408 and 472
                // in 512 units.
                lastX = width * 216 / 512.0F + dayIndex * columnStep;
                Daily daily = (Daily) itemWeather.getDaily().get(dayIndex);
                calendar.setTimeInMillis(daily.getDt() * 1000L);
                canvas.drawText(TimeUtils.getShortDayName(context, calendar.get(Calendar.DAY_OF_WEEK)), lastX, 0.0F, paint);
                paint.setAlpha(100);
                canvas.drawText(" " + OtherUtils.formatTemperature(context, daily.getTemp().getMax()), lastX, height * 145 / 240.0F, paint);
                canvas.drawText(" " + OtherUtils.formatTemperature(context, daily.getTemp().getMin()), lastX, height * 231 / 240.0F, paint);
                paint.setAlpha(255);
                // Each getDay value is scaled into the chart. With a span of 10 to 30 and
                // chartHeight of 59 units, a 20-degree day sits 29.5 units above the baseline, at
                // 183.5 of 240.
                float pointY = height * 213 / 240.0F - (daily.getTemp().getDay() - minTemp) * chartHeight / (maxTemp - minTemp);
                if (dayIndex == 0) {
                    path.moveTo(lastX, pointY);
                    firstX = lastX;
                } else {
                    path.lineTo(lastX, pointY);
                }
                if (dayIndex == 4) {
                    path.lineTo(lastX, pointY);
                    break;
                }
                dayIndex++;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // CornerPathEffect rounds each join with radius 40/512 of the width, turning the
            // polyline into a smooth curve. It stays on the paint for the fill too, until it is
            // cleared after the icon.
            paint.setPathEffect(new CornerPathEffect(width * 40 / 512.0F));
            canvas.drawPath(path, paint);
            float baseY = height * 213 / 240.0F;
            // Extending the same path down to the baseline and back to firstX turns the curve into
            // an area. FILL closes the shape implicitly.
            path.lineTo(lastX, baseY);
            path.lineTo(lastX, baseY);
            path.lineTo(firstX, baseY);
            paint.setStyle(Paint.Style.FILL);
            // The vertical gradient runs from translucent white (#8affffff) at 154/240 to
            // transparent at the baseline. MIRROR reflects it beyond that span.
            paint.setShader(new LinearGradient(0.0F, height * 154 / 240.0F, 0.0F, baseY,
                    new int[]{Color.parseColor("#8affffff"), 0}, null, Shader.TileMode.MIRROR));
            canvas.drawPath(path, paint);
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) itemWeather.getCurrent().getWeather().get(0)), null,
                    new RectF(width * 58 / 512.0F, height * 75 / 240.0F, width * 138 / 512.0F, height * 155 / 240.0F));
            paint.setShader(null);
            paint.setPathEffect(null);
            // Ring settings: BUTT caps make each segment end square, and the stroke is 6/512 of
            // the width.
            paint.setStrokeWidth(width * 6 / 512.0F);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStrokeJoin(Paint.Join.BEVEL);
            paint.setStyle(Paint.Style.STROKE);
            RectF arcRect = new RectF(width * 33 / 512.0F, height * 50 / 240.0F, width * 163 / 512.0F, height * 180 / 240.0F);
            // Humidity ring: 17 segments lit up to the current humidity
            for (int segment = 0; segment < 20; segment++) {
                // Only segments 1 to 17 are drawn. Each covers 16 degrees starting at 18*segment +
                // 100, leaving 2-degree gaps. A segment lights when segment*100/17 <= humidity:
                // humidity 50 lights segments 1 to 8, since 8*100/17 = 47.1 and 9*100/17 = 52.9.
                if (segment != 0 && segment < 18) {
                    if (segment * 100 / 17.0F <= itemWeather.getCurrent().getHumidity()) {
                        paint.setColor(Color.parseColor("#37D0FF"));
                    } else {
                        paint.setColor(Color.BLACK);
                    }
                    canvas.drawArc(arcRect, segment * 18 + 100, 16.0F, false, paint);
                }
            }
            // The outer ring's box runs from 21/512 to 177/512 of the width and from 38/240 to
            // 194/240 of the height, around the inner ring.
            arcRect.set(width * 21 / 512.0F, height * 38 / 240.0F, widthF - width * 335 / 512.0F, heightF - height * 46 / 240.0F);
            paint.setStrokeWidth(width * 2 / 512.0F);
            // Temperature ring: current temperature within the min/max range
            for (int segment = 0; segment < 11; segment++) {
                // Segment k lights when the current temperature's percent of the five-day span is
                // at least k*100/11. With a span of 10 to 20 and a current value of 15 (50
                // percent), segments 0 to 5 light. Segment 0 lights whenever the current value is
                // at or above the minimum.
                if ((itemWeather.getCurrent().getTemp() - minTemp) * 100.0F / (maxTemp - minTemp) >= segment * 100 / 11.0F) {
                    paint.setColor(Color.parseColor("#FFA841"));
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Each temperature segment is 26 degrees wide, with starts every 30 degrees from
                // -75.
                canvas.drawArc(arcRect, segment * 30 - 75, 26.0F, false, paint);
            }
            path.reset();
            // Six fixed path-data strings are parsed and merged into one path. It is filled in
            // #37D0FF by BitmapUtils.drawScaledPath beside the humidity percent.
            path.addPath(PathParser.createPathFromPathData("M7.52 14.52c2.66 0 4.81-2.16 4.81-4.81 0-0.82-0.37-1.61-0.76-2.35l-0.2-0.38c-0.64-1.21-1.24-2.36-1.5-3.7C9.7 2.32 9.65 1.5 9.72 0.76c0-0.12-0.08-0.23-0.2-0.24-0.1 0-0.18 0.04-0.22 0.12C9.21 0.72 8.9 0.9 8.75 0.97l-0.17 0.1C7.9 1.54 7.27 2.02 6.68 2.5c-1.19 1-3.970 3.7-3.97 7.2 0 2.66 2.16 4.82 4.81 4.82ZM6.97 2.84c0.57-0.48 1.2-0.95 1.86-1.4l0.14-0.09 0.28-0.15C9.23 1.85 9.3 2.56 9.45 3.36c0.26 1.4 0.88 2.58 1.53 3.82l0.2 0.39c0.37 0.68 0.72 1.42 0.72 2.14 0 2.41-1.97 4.37-4.38 4.37s-4.37-1.96-4.37-4.37c0-3.32 2.67-5.91 3.82-6.87Z".replace("3.970", "3.97")));
            path.addPath(PathParser.createPathFromPathData("M12.12 5.99c0.6 0 1.1-0.5 1.1-1.1 0-0.2-0.08-0.39-0.16-0.54l-0.04-0.08c-0.12-0.22-0.23-0.43-0.28-0.66-0.03-0.17-0.04-0.32-0.03-0.44 0.01-0.13-0.08-0.23-0.2-0.24-0.07 0-0.13 0.02-0.18 0.07l-0.06 0.04-0.05 0.03c-0.14 0.09-0.26 0.18-0.38 0.28-0.25 0.21-0.83 0.78-0.83 1.53C11 5.5 11.5 6 12.1 6Z"));
            path.addPath(PathParser.createPathFromPathData("M7.52 13.65c2.17 0 3.94-1.77 3.94-3.94 0-0.6-0.31-1.26-0.6-1.83-0.03-0.06-0.08-0.1-0.14-0.11-0.06-0.02-0.13 0-0.18 0.02-0.17 0.11-0.33 0.24-0.49 0.38-0.18 0.17-0.46 0.21-0.69 0.1C8.84 8 8.6 7.45 8.6 7.44 8.57 7.36 8.49 7.3 8.4 7.3c-0.73 0-1.06 0.43-1.3 0.74C6.92 8.27 6.82 8.4 6.65 8.4c-0.53 0-0.91-0.56-0.92-0.56C5.7 7.77 5.6 7.73 5.52 7.74 5.04 7.82 4.45 8.11 3.75 8.61 3.7 8.65 3.67 8.7 3.66 8.75 3.61 9.07 3.58 9.4 3.58 9.71c0 2.17 1.77 3.94 3.94 3.94Z"));
            path.addPath(PathParser.createPathFromPathData("M6.5 6.58c0.03 0.04 0.1 0.07 0.15 0.07 0.05 0 0.1-0.03 0.15-0.07l1.64-1.64c0.09-0.08 0.09-0.22 0-0.3-0.08-0.1-0.22-0.1-0.3 0L6.48 6.26c-0.08 0.09-0.08 0.23 0 0.31Z"));
            path.addPath(PathParser.createPathFromPathData("M6.76 5.33c0.3 0 0.54-0.24 0.54-0.54 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55 0 0.3 0.24 0.54 0.55 0.54Zm0-0.65c0.06 0 0.1 0.05 0.1 0.1 0 0.07-0.04 0.12-0.1 0.12-0.06 0-0.11-0.05-0.11-0.11s0.05-0.11 0.1-0.11Z"));
            path.addPath(PathParser.createPathFromPathData("M7.74 6.32c0 0.3 0.25 0.55 0.55 0.55 0.3 0 0.54-0.25 0.54-0.55 0-0.3-0.24-0.55-0.54-0.55-0.3 0-0.55 0.25-0.55 0.55Zm0.66 0c0 0.06-0.05 0.1-0.11 0.1s-0.11-0.04-0.11-0.1c0-0.06 0.05-0.11 0.1-0.11 0.07 0 0.12 0.05 0.12 0.1Z"));
            paint.setColor(Color.parseColor("#37D0FF"));
            paint.setStyle(Paint.Style.FILL);
            BitmapUtils.drawScaledPath(canvas, path, paint, width * 14 / 512.0F, width * 73 / 512.0F, height * 166 / 240.0F);
            paint.setColor(itemRemiWidget.getColorAt(0));
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, itemWeather.getCurrent().getHumidity() + "%", width * 95 / 512.0F, height * 169 / 240.0F, widthF,
                    heightF - chartHeight);
            paint.setTextAlign(Paint.Align.CENTER);
            // Calendar field 11 is HOUR_OF_DAY, so this shows the current device-local hour, for
            // example "14h".
            canvas.drawText(OtherUtils.padTwoDigits(Calendar.getInstance().get(11)) + "h", leftCenterX, height * 40 / 240.0F, paint);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card whose width comes from the 7/10 screen fraction and whose height is 240/512 of
     * that. It has an outlined rounded frame, a vector glyph and the place at the top left, a
     * second glyph group and the humidity percent at the bottom left, the large current
     * temperature at the right, and the icon and dimmed description centred.
     */
    public static Bitmap drawPrecipitationPanel(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width * 240 / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            paint.setColor(itemRemiWidget.getColorAt(0));
            paint.setStyle(Paint.Style.STROKE);
            // The frame is inset 15/512 of the width on every side, with a stroke of 5/512 and
            // corner radius 23/512.
            paint.setStrokeWidth(width * 5 / 512.0F);
            float frameRadius = width * 23 / 512.0F;
            float frameInset = width * 15 / 512.0F;
            float heightF = height;
            canvas.drawRoundRect(frameInset, frameInset, width * 497 / 512.0F, heightF - frameInset, frameRadius, frameRadius, paint);
            // FILL is restored so the glyphs and text are solid rather than outlined.
            paint.setStyle(Paint.Style.FILL);
            Path path = new Path();
            path.addPath(PathParser.createPathFromPathData("M16.32 4.43c-0.56-1.1-1.39-2.06-2.41-2.76-1.03-0.7-2.2-1.13-3.44-1.26-0.56-0.05-1.13-0.05-1.68 0-1.24 0.13-2.42 0.56-3.45 1.26-1.02 0.7-1.85 1.65-2.41 2.76-0.71 1.41-0.98 3-0.79 4.57 0.2 1.57 0.85 3.04 1.88 4.24l5.03 6.11c0.07 0.09 0.16 0.15 0.26 0.2 0.1 0.05 0.2 0.07 0.32 0.07 0.1 0 0.21-0.02 0.31-0.07s0.19-0.11 0.26-0.2l5.03-6.11c1.03-1.2 1.68-2.67 1.88-4.24 0.2-1.57-0.08-3.16-0.79-4.57Zm-2.24 7.87l-4.45 5.42-4.46-5.42c-0.84-0.98-1.37-2.18-1.54-3.45-0.16-1.28 0.05-2.57 0.6-3.73C4.7 4.23 5.36 3.47 6.18 2.9 7 2.34 7.94 2 8.94 1.88l0.69-0.03c0.23 0 0.46 0.01 0.69 0.04 0.99 0.1 1.94 0.45 2.76 1.01 0.82 0.57 1.49 1.33 1.930 2.22 0.56 1.16 0.77 2.45 0.6 3.73-0.16 1.27-0.7 2.47-1.53 3.45Z".replace("1.930", "1.93")));
            path.addPath(PathParser.createPathFromPathData("M9.63 4.07c-0.74 0-1.45 0.22-2.06 0.63C6.96 5.1 6.49 5.68 6.2 6.36 5.93 7.03 5.85 7.78 5.99 8.5c0.15 0.71 0.5 1.37 1.02 1.9 0.52 0.51 1.18 0.86 1.9 1 0.71 0.15 1.46 0.07 2.13-0.2 0.68-0.29 1.26-0.76 1.66-1.37 0.41-0.6 0.63-1.32 0.63-2.06 0-0.98-0.4-1.92-1.09-2.61-0.7-0.7-1.63-1.09-2.61-1.09Zm0 5.93c-0.44 0-0.87-0.13-1.24-0.38-0.36-0.24-0.65-0.59-0.82-1-0.16-0.4-0.2-0.85-0.12-1.28 0.08-0.43 0.3-0.83 0.6-1.14 0.32-0.3 0.71-0.52 1.14-0.6 0.43-0.09 0.88-0.05 1.29 0.12 0.4 0.17 0.75 0.45 1 0.82 0.24 0.37 0.37 0.8 0.37 1.23 0 0.6-0.24 1.16-0.65 1.57C10.78 9.76 10.22 10 9.63 10Z"));
            // Both glyph groups use scale 17/512 of the width and x offset 31/512. The first sits
            // at y 31/512 and the second near the bottom, at the height minus 50/512 of the width.
            float pathScale = width * 17 / 512.0F;
            float pathOffset = width * 31 / 512.0F;
            BitmapUtils.drawScaledPath(canvas, path, paint, pathScale, pathOffset, pathOffset);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            if (place != null && !place.isEmpty()) {
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, place, width * 60 / 512.0F, width * 29 / 512.0F, width * 452 / 512.0F,
                        width * 48 / 512.0F);
            }
            // The path is reset so the second group is drawn without the first.
            path.reset();
            path.addPath(PathParser.createPathFromPathData("M12.84 5.38c0-1.55-2.18-4.06-2.62-4.54C9.91 0.5 9.38 0.5 9.05 0.8L9.03 0.84C8.59 1.32 6.42 3.83 6.42 5.38c0 1.78 1.43 3.22 3.2 3.22 1.78 0 3.22-1.44 3.22-3.22ZM9.63 7c-0.89 0-1.6-0.72-1.61-1.6 0-0.52 0.75-1.71 1.6-2.78 0.86 1.07 1.61 2.28 1.61 2.77 0 0.9-0.72 1.6-1.6 1.61Z"));
            path.addPath(PathParser.createPathFromPathData("M15.04 8.06c-0.32-0.33-0.84-0.34-1.17-0.02l-0.03 0.02c-0.43 0.49-2.61 3-2.61 4.55 0 1.77 1.44 3.21 3.21 3.21s3.21-1.44 3.21-3.21c0-1.56-2.17-4.06-2.61-4.55Zm-0.6 6.15c-0.88 0-1.6-0.71-1.6-1.6 0-0.51 0.75-1.7 1.6-2.77 0.85 1.07 1.6 2.27 1.6 2.77 0 0.89-0.71 1.6-1.6 1.6Z"));
            path.addPath(PathParser.createPathFromPathData("M5 9.69c-0.57 0.68-3.4 4.17-3.4 6.13 0 2.22 1.8 4.01 4.01 4.01 2.22 0 4.02-1.8 4.02-4.01 0-1.96-2.83-5.45-3.4-6.13-0.3-0.34-0.83-0.37-1.17-0.06L5 9.69Zm0.61 8.54c-1.33 0-2.4-1.08-2.4-2.41 0-0.86 1.25-2.83 2.4-4.33 1.15 1.5 2.41 3.47 2.41 4.33 0 1.33-1.08 2.4-2.4 2.4Z"));
            BitmapUtils.drawScaledPath(canvas, path, paint, pathScale, pathOffset, heightF - width * 50 / 512.0F);
            float textOffset = width * 33 / 512.0F;
            // No text size or alignment is set just before this call. The humidity is drawn with
            // whatever the paint holds after the previous DrawUtils call.
            canvas.drawText(itemWeather.getCurrent().getHumidity() + "%", width * 60 / 512.0F, heightF - textOffset, paint);
            // Vertical positions here are also width fractions: y from 163/512 to 209/512 of the
            // width, which lies inside a card 240/512 of the width tall.
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), width * 88 / 512.0F,
                    width * 163 / 512.0F, width * 481 / 512.0F, width * 209 / 512.0F);
            float iconSize = width * 90 / 512.0F;
            float widthF = width;
            float iconTop = width * 45 / 512.0F;
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF((widthF - iconSize) / 2.0F, iconTop, (widthF + iconSize) / 2.0F, iconSize + iconTop));
            // Alpha 180 dims the description, the last thing drawn.
            paint.setAlpha(180);
            DrawUtils.drawCenteredText(canvas, paint, ((Weather) itemWeather.getCurrent().getWeather().get(0)).getDescription(), textOffset, width * 143 / 512.0F, width * 479 / 512.0F,
                    width * 161 / 512.0F);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float heightF = height;
        RectF rectF = new RectF(0.0F, 0.0F, width, heightF);
        // This placeholder's radius is 1/16 of the height, not of the width.
        float radius = heightF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card with the icon at the upper right and the current temperature, place and dimmed
     * description at the top. Below are five columns from the raw hourly list, skipping entry 0;
     * addSunEvents is not used here. Hour labels follow MyShare's 24-hour setting in device time.
     */
    public static Bitmap drawHourlyColumns(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        int height = width * 240 / 512;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            // halfColumn is the helper result for factor 25, divided by 512. It serves as both the
            // icon's top edge and half of each hour column's width.
            float halfColumn = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, width, 25) / 512.0F;
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(width * 415 / 512.0F, halfColumn, width * 485 / 512.0F, width * 95 / 512.0F));
            Paint.Align align = Paint.Align.LEFT;
            String tempText = OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp());
            DrawUtils.drawTextAligned(canvas, paint, align, tempText, width * 35 / 512.0F, width * 33 / 512.0F, width * 220 / 512.0F, width * 94 / 512.0F);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            if (place != null && !place.isEmpty()) {
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, place, width * 212 / 512.0F, width * 40 / 512.0F, width * 400 / 512.0F,
                        width * 58 / 512.0F);
            }
            paint.setAlpha(180);
            DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, ((Weather) Helpers.currentWeatherAt(itemWeather, 0)).getDescription(), width * 212 / 512.0F,
                    width * 69 / 512.0F, width * 400 / 512.0F, width * 84 / 512.0F);
            paint.setAlpha(255);
            // The column step and first centre use int arithmetic: a width of 1000 gives 195 and
            // 109.
            int columnStep = width * 100 / 512;
            int firstColumnX = width * 56 / 512;
            Calendar calendar = Calendar.getInstance();
            boolean is24Hour = MyShare.is24HourFormat(context);
            // Index 0 is skipped. Indices 1 to 5 are drawn, and reaching index 6 returns, so at
            // most five columns appear.
            for (int hourIndex = 0; hourIndex < itemWeather.getHourly().size(); hourIndex++) {
                if (hourIndex != 0) {
                    if (hourIndex >= 6) {
                        return bitmap;
                    }
                    Hourly hourly = (Hourly) itemWeather.getHourly().get(hourIndex);
                    calendar.setTimeInMillis(hourly.getDt() * 1000L);
                    // The 24-hour label is the unpadded hour with "h", for example "9h".
                    String hourText = calendar.get(Calendar.HOUR_OF_DAY) + "h";
                    if (!is24Hour) {
                        // In 12-hour mode, HOUR 0 shows as 12 in both halves of the day.
                        int hour = calendar.get(Calendar.HOUR);
                        if (hour == 0) {
                            hour = 12;
                        }
                        // AM_PM picks the suffix: 14:00 becomes "2 PM" and 00:00 becomes "12 AM".
                        hourText = calendar.get(Calendar.AM_PM) == Calendar.AM ? hour + " AM" : hour + " PM";
                    }
                    // hourIndex 1 sits at firstColumnX, and each later index is one step further
                    // right.
                    float columnX = (hourIndex - 1) * columnStep + firstColumnX;
                    float columnLeft = columnX - halfColumn;
                    float columnRight = columnX + halfColumn;
                    DrawUtils.drawCenteredText(canvas, paint, hourText, columnLeft, width * 124 / 512.0F, columnRight, width * 135 / 512.0F);
                    float halfIcon = width * 18 / 512.0F;
                    Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) hourly.getWeather().get(0)), null,
                            new RectF(columnX - halfIcon, width * 147 / 512.0F, columnX + halfIcon, width * 183 / 512.0F));
                    DrawUtils.drawCenteredText(canvas, paint, OtherUtils.formatTemperature(context, hourly.getTemp()), columnLeft, width * 199 / 512.0F, columnRight,
                            width * 218 / 512.0F);
                }
            }
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float heightF = height;
        RectF rectF = new RectF(0.0F, 0.0F, width, heightF);
        float radius = heightF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a card 346/1000 as tall as wide. The icon is vertically centred at the left, and the
     * current temperature, place and date are to its right. The date shows now at the location's
     * raw offset.
     */
    public static Bitmap drawIconTempSmall(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int width = Helpers.screenFractionAtLeast(context, 4, 5, 1000);
        int height = width * 346 / 1000;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, width, height, itemWeather, itemRemiWidget);
            // The icon side is the helper result for factor 61, divided by 200. Its left edge is
            // 24/200 of the width.
            float iconSize = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, width, 61) / 200.0F;
            float iconLeft = width * 24 / 200.0F;
            float heightF = height;
            Helpers.drawBitmapWithFlags(Paint.FILTER_BITMAP_FLAG, canvas, loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF(iconLeft, (heightF - iconSize) / 2.0F, iconLeft + iconSize, (heightF + iconSize) / 2.0F));
            NotificationUtils.drawAlignedText(canvas, paint, OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), width * 45 / 300.0F,
                    width * 104 / 200.0F, width * 56 / 200.0F, Paint.Align.LEFT);
            String city = itemWeather.getName();
            String place = city == null || city.isEmpty() ? itemWeather.getTimezone() : city;
            float textX = width * 105 / 200.0F;
            float placeSize = width * 11 / 300.0F;
            float placeY = width * 17 / 200.0F;
            NotificationUtils.drawAlignedText(canvas, paint, place, placeSize, textX, placeY, Paint.Align.LEFT);
            // Alpha 190 dims the date and is not restored before the method returns.
            paint.setAlpha(190);
            Calendar calendar = Calendar.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            timeZone.setRawOffset(itemWeather.getTimezoneOffset() * 1000);
            calendar.setTimeZone(timeZone);
            NotificationUtils.drawAlignedText(canvas, paint,
                    TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + " " + OtherUtils.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + ", "
                    + OtherUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1), width * 9 / 300.0F, textX, width * 25.4F / 200.0F, Paint.Align.LEFT);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float widthF = width;
        RectF rectF = new RectF(0.0F, 0.0F, widthF, height);
        float radius = widthF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    /**
     * Draws a square with a large centred icon, and below it the current temperature, the
     * description and the place, all centred.
     */
    public static Bitmap drawCenteredSummary(Context context, ItemWeather itemWeather, ItemRemiWidget itemRemiWidget) {
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = NotificationUtils.createStyledPaint(context, itemRemiWidget.getFontAt(0));
        if (itemWeather != null && itemWeather.getCurrent() != null && itemWeather.getCurrent().getWeather() != null
                && Helpers.currentWeatherCount(itemWeather) != 0 && itemWeather.getDaily() != null && itemWeather.getDaily().size() != 0
                && itemWeather.getHourly() != null && itemWeather.getHourly().size() != 0) {
            drawBackground(context, canvas, paint, size, size, itemWeather, itemRemiWidget);
            // The icon side is the helper result for factor 103, divided by 200, so the icon
            // covers about half the side.
            float iconSize = Helpers.setColorThenMultiply(itemRemiWidget, 0, paint, size, 103) / 200.0F;
            float iconTop = size * 7 / 200.0F;
            float sizeF = size;
            canvas.drawBitmap(loadWeatherIcon(context, itemRemiWidget, (Weather) Helpers.currentWeatherAt(itemWeather, 0)), null,
                    new RectF((sizeF - iconSize) / 2.0F, iconTop, (sizeF + iconSize) / 2.0F, iconSize + iconTop), new Paint(Paint.FILTER_BITMAP_FLAG));
            float centerX = sizeF / 2.0F;
            NotificationUtils.drawAlignedText(canvas, paint, " " + OtherUtils.formatTemperature(context, itemWeather.getCurrent().getTemp()), size * 74 / 300.0F, centerX,
                    size * 153 / 200.0F, Paint.Align.CENTER);
            // Alpha 220 applies to both the description and the place, which are drawn last.
            paint.setAlpha(220);
            NotificationUtils.drawAlignedText(canvas, paint, ((Weather) itemWeather.getCurrent().getWeather().get(0)).getDescription(), size * 17 / 300.0F, centerX,
                    size * 178 / 200.0F, Paint.Align.CENTER);
            String city = itemWeather.getName();
            NotificationUtils.drawAlignedText(canvas, paint, city == null || city.isEmpty() ? itemWeather.getTimezone() : city, size * 11 / 300.0F, centerX,
                    size * 189 / 200.0F, Paint.Align.CENTER);
            return bitmap;
        }
        paint.setColor(Color.parseColor("#efefef"));
        float sizeF = size;
        RectF rectF = new RectF(0.0F, 0.0F, sizeF, sizeF);
        float radius = sizeF / 16.0F;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }
}
