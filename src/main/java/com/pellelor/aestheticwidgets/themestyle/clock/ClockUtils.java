/*
 * Renders the clock widget into a bitmap whose width comes from Helpers.screenFractionAtLeast;
 * wide styles take 46% of that width as height. createClockBitmap looks up the style number in the
 * comma lists with in() to choose the shape, the colour slots and the font slots. It then takes
 * one of three paths: an analog face through drawDial, a world-clock grid with one cell per saved
 * zone, or digital hours, minutes and a date. timeIn, hoursText and timeText turn a zone and the
 * 24 h setting into the Calendar and the strings those paths draw. getMainWidgetList builds the
 * catalogue from the same lists, so adding a style to a list changes both the picker entry and the
 * drawing.
 */
package com.pellelor.aestheticwidgets.themestyle.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemTimeShow;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Draws the clock widget (type 2, styles 0 to 55). One renderer serves every style; the lists
 * below say which shape a style has and which colour and font slots its second text uses. They
 * follow the panels the editor shows per style.
 */
public class ClockUtils {
    /**
     * Scratch rectangle that drawDial fills with each numeral's text bounds; being static, it is
     * shared by every call.
     */
    public static Rect bounds = new Rect();

    // Styles cropped 100:46 in the editor are drawn wide, all others square.
    static final String WIDE = ",2,5,6,9,10,11,12,15,16,21,23,28,30,33,34,40,";
    // World-clock list.
    static final String WORLD = ",1,9,";
    // No font list: analog dials. Those also in DIAL_NUMBERS get 12 numerals, the others ticks.
    static final String ANALOG = ",14,17,19,35,38,44,47,49,51,53,";
    static final String DIAL_NUMBERS = ",14,35,38,44,";
    // Hours above minutes instead of one "hh:mm" line.
    static final String STACK = ",3,7,13,20,24,26,29,36,42,45,55,";
    // Colour slot 1 (second text colour) and font slot 1 (second font) lists shown in the editor.
    static final String SUB_COLOR = ",5,17,20,23,24,29,30,31,32,39,41,42,43,44,46,47,48,49,50,51,52,53,54,55,";
    static final String SUB_FONT = ",2,5,6,7,10,12,13,15,20,21,23,24,26,55,";
    // Text colour equals the background colour: the digits sit on a white card.
    static final String PANEL = ",0,36,";
    // Slot 1 is a glow colour drawn at getAlphaShadow().
    static final String GLOW = ",18,19,";
    // Styles with an online background; listed as premium in the catalogue.
    static final String PREMIUM = ",2,6,10,11,12,13,15,18,20,21,22,23,26,28,30,33,34,40,";

    /**
     * Searches for the style wrapped in commas, which is why every list starts and ends with one:
     * in(WIDE, 1) looks for ",1," and so does not match the ",10," or ",11," entries.
     */
    static boolean in(String list, int style) {
        return list.contains("," + style + ",");
    }

    /**
     * Builds one entry per drawable and uses the array position as the style number, so 56 images
     * give styles 0 to 55. Each entry gets type 2, true in the fourth argument for styles not in
     * WIDE, and the PREMIUM flag, so the image order must match the style numbers the renderer
     * uses.
     */
    public static ArrayList getMainWidgetList() {
        int[] images = {R.drawable.clock_style0, R.drawable.clock_style1, R.drawable.clock_style2, R.drawable.clock_style3,
                R.drawable.clock_style4, R.drawable.clock_style5, R.drawable.clock_style6, R.drawable.clock_style7,
                R.drawable.clock_style8, R.drawable.clock_style9, R.drawable.clock_style10, R.drawable.clock_style11,
                R.drawable.clock_style12, R.drawable.clock_style13, R.drawable.clock_style14, R.drawable.clock_style15,
                R.drawable.clock_style16, R.drawable.clock_style17, R.drawable.clock_style18, R.drawable.clock_style19,
                R.drawable.clock_style20, R.drawable.clock_style21, R.drawable.clock_style22, R.drawable.clock_style23,
                R.drawable.clock_style24, R.drawable.clock_style25, R.drawable.clock_style26, R.drawable.clock_style27,
                R.drawable.clock_style28, R.drawable.clock_style29, R.drawable.clock_style30, R.drawable.clock_style31,
                R.drawable.clock_style32, R.drawable.clock_style33, R.drawable.clock_style34, R.drawable.clock_style35,
                R.drawable.clock_style36, R.drawable.clock_style37, R.drawable.clock_style38, R.drawable.clock_style39,
                R.drawable.clock_style40, R.drawable.clock_style41, R.drawable.clock_style42, R.drawable.clock_style43,
                R.drawable.clock_style44, R.drawable.clock_style45, R.drawable.clock_style46, R.drawable.clock_style47,
                R.drawable.clock_style48, R.drawable.clock_style49, R.drawable.clock_style50, R.drawable.clock_style51,
                R.drawable.clock_style52, R.drawable.clock_style53, R.drawable.clock_style54, R.drawable.clock_style55};
        ArrayList arrayList = new ArrayList();
        for (int style = 0; style < images.length; style++) {
            arrayList.add(new ItemMainWidget(images[style], 2, style, !in(WIDE, style), in(PREMIUM, style)));
        }
        return arrayList;
    }

    /**
     * Returns a freshly built list on each call, the same as getMainWidgetList.
     */
    public static ArrayList getStyleList() {
        return getMainWidgetList();
    }

    /**
     * Draws the background first, then the style's content, then the border clip over both. The
     * slot lookups happen once up front, so styles outside SUB_COLOR and SUB_FONT draw their
     * second text in slot 0's colour and font.
     */
    public static Bitmap createClockBitmap(Context context, ItemRemiWidget widget) {
        int style = widget.getStyle();
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        // Wide styles keep the width and use 46% of it as height: a width of 1000 gives a 1000 by
        // 460 bitmap, the same 100:46 as the editor's crop.
        int height = in(WIDE, style) ? size * 46 / 100 : size;
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, height, widget);

        ArrayList<ItemTimeShow> clocks = widget.getArrClock();
        // Only the first saved zone drives the analog and digital paths; with no zones,
        // timeIn(null) gives device time.
        ItemTimeShow first = clocks.isEmpty() ? null : clocks.get(0);
        Calendar calendar = timeIn(first);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int subColor = widget.getColorAt(in(SUB_COLOR, style) ? 1 : 0);
        String subFont = widget.getFontAt(in(SUB_FONT, style) ? 1 : 0);
        // The shadow is set on the shared paint before anything is drawn, so every mark, hand and
        // text drawn later gets a halo of radius 3% of the width, in slot 1's colour at the
        // widget's shadow alpha.
        if (in(GLOW, style)) {
            int glow = widget.getColorAt(1);
            paint.setShadowLayer(size * 3 / 100f, 0f, 0f,
                    Color.argb(widget.getAlphaShadow(), Color.red(glow), Color.green(glow), Color.blue(glow)));
        }

        // ANALOG is checked first, so a style listed in both ANALOG and WORLD would be drawn as a
        // dial.
        if (in(ANALOG, style)) {
            drawDial(canvas, paint, size, height, calendar, widget.getColorAt(0), subColor, in(DIAL_NUMBERS, style));
        } else if (in(WORLD, style)) {
            // A null entry (or an empty list) is the device's own time.
            ArrayList<ItemTimeShow> list = new ArrayList<>(clocks);
            if (list.isEmpty()) list.add(null);
            int rows = list.size();
            for (int i = 0; i < rows; i++) {
                ItemTimeShow item = list.get(i);
                Calendar zoneTime = timeIn(item);
                String label = item != null ? item.shortname : localCity();
                // Wide styles split the width into columns and square styles split the height into
                // rows. Each cell's far edge uses the same formula as the next cell's near edge,
                // so the cells meet without gaps: with 3 zones across 1000 the edges are 0, 333,
                // 666 and 1000.
                Rect cell = in(WIDE, style)
                        ? new Rect(size * i / rows, 0, size * (i + 1) / rows, height)
                        : new Rect(0, height * i / rows, size, height * (i + 1) / rows);
                // Padding is a tenth of the cell's shorter side: 46 for a 500 by 460 column.
                int pad = Math.min(cell.width(), cell.height()) / 10;
                // Both texts in a cell use font slot 0; only the city label takes subColor.
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                paint.setColor(subColor);
                // In columns, the city is centred at 20 to 32% of the height and the time at 42 to
                // 70%, both inset by pad on each side.
                if (in(WIDE, style)) {
                    DrawUtils.drawCenteredTextInRect(canvas, paint, label,
                            new Rect(cell.left + pad, cell.top + height * 20 / 100, cell.right - pad, cell.top + height * 32 / 100));
                    paint.setColor(widget.getColorAt(0));
                    DrawUtils.drawCenteredTextInRect(canvas, paint, timeText(context, zoneTime),
                            new Rect(cell.left + pad, cell.top + height * 42 / 100, cell.right - pad, cell.top + height * 70 / 100));
                } else {
                    // In rows, the city is left-aligned in the left half at 35 to 65% of the row,
                    // and the time is right-aligned in the right half in a taller band at 25 to
                    // 75%.
                    DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, label,
                            new Rect(pad * 2, cell.top + cell.height() * 35 / 100, size / 2, cell.bottom - cell.height() * 35 / 100));
                    paint.setColor(widget.getColorAt(0));
                    DrawUtils.drawTextInRect(canvas, paint, Paint.Align.RIGHT, timeText(context, zoneTime),
                            new Rect(size / 2, cell.top + cell.height() * 25 / 100, size - pad * 2, cell.bottom - cell.height() * 25 / 100));
                }
            }
        } else {
            String hours = hoursText(context, calendar);
            String minutes = OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE));
            // The date reads: day name, a comma and space, the day of month, a space, then the
            // month name.
            String date = TimeUtils.getLongDayName(context, calendar.get(Calendar.DAY_OF_WEEK)) + ", "
                    + calendar.get(Calendar.DAY_OF_MONTH) + " " + TimeUtils.getMonthName(context, calendar.get(Calendar.MONTH));
            // In 12 h mode the marker goes on the date, not on the time: "AM  " or "PM  " (with
            // two spaces) is put in front, while the hours come from hoursText in the range 1 to
            // 12.
            if (!MyShare.is24HourFormat(context)) {
                date = (calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM") + "  " + date;
            }
            // The white card is drawn before the digits so that they land on it. Its bounds use
            // the width for both axes, which fits only because the PANEL styles are square.
            if (in(PANEL, style)) {
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(new RectF(size * 8 / 100f, size * 8 / 100f, size * 92 / 100f, size * 92 / 100f),
                        size / 20f, size / 20f, paint);
            }
            // Font and colour are set again before each text because the paint is shared;
            // otherwise a previous text's settings would carry over.
            OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
            paint.setColor(widget.getColorAt(0));
            // Wide layout: the time fills the left part, from 6 to 58% of the width, and the date
            // is left-aligned in the right third.
            if (in(WIDE, style)) {
                DrawUtils.drawCenteredTextInRect(canvas, paint, hours + ":" + minutes,
                        new Rect(size * 6 / 100, height * 22 / 100, size * 58 / 100, height * 78 / 100));
                OtherUtils.applyFontFromAssets(context, paint, subFont);
                paint.setColor(subColor);
                DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, date,
                        new Rect(size * 63 / 100, height * 42 / 100, size * 94 / 100, height * 58 / 100));
            } else if (in(STACK, style)) {
                DrawUtils.drawCenteredTextInRect(canvas, paint, hours,
                        new Rect(size * 20 / 100, size * 10 / 100, size * 80 / 100, size * 40 / 100));
                DrawUtils.drawCenteredTextInRect(canvas, paint, minutes,
                        new Rect(size * 20 / 100, size * 45 / 100, size * 80 / 100, size * 75 / 100));
                OtherUtils.applyFontFromAssets(context, paint, subFont);
                paint.setColor(subColor);
                DrawUtils.drawCenteredTextInRect(canvas, paint, date,
                        new Rect(size * 15 / 100, size * 81 / 100, size * 85 / 100, size * 88 / 100));
            } else {
                // Default square layout: "hh:mm" spans 12 to 88% of the width, with the date in a
                // narrow band just below it.
                DrawUtils.drawCenteredTextInRect(canvas, paint, hours + ":" + minutes,
                        new Rect(size * 12 / 100, size * 33 / 100, size * 88 / 100, size * 60 / 100));
                OtherUtils.applyFontFromAssets(context, paint, subFont);
                paint.setColor(subColor);
                DrawUtils.drawCenteredTextInRect(canvas, paint, date,
                        new Rect(size * 18 / 100, size * 67 / 100, size * 82 / 100, size * 74 / 100));
            }
        }
        paint.clearShadowLayer();
        // The border clip goes last, so it applies over everything drawn above.
        DrawUtils.drawBorderClip(context, size, height, canvas, widget);
        return bitmap;
    }

    /**
     * Current time in the item's zone; a null item or zone name means the device's zone.
     */
    static Calendar timeIn(ItemTimeShow item) {
        // getInstance starts in the device zone. Setting a zone afterwards recomputes the fields
        // for the same instant, so HOUR_OF_DAY and MINUTE read in the item's zone.
        // TimeZone.getTimeZone returns GMT for a name it does not know, so an unknown name draws
        // GMT time instead of failing.
        Calendar calendar = Calendar.getInstance();
        if (item != null && item.name != null) {
            calendar.setTimeZone(TimeZone.getTimeZone(item.name));
        }
        return calendar;
    }

    // "Europe/Paris" gives "Paris".
    static String localCity() {
        // An ID with no '/' gives lastIndexOf -1, so the whole ID is kept: "UTC" stays "UTC", and
        // "America/New_York" gives "New York".
        String id = TimeZone.getDefault().getID();
        return id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
    }

    /**
     * In 24 h mode HOUR_OF_DAY gives 0 to 23. Otherwise Calendar.HOUR gives 0 to 11, where 0 at
     * midnight and at noon is shown as 12, and 13:05 gives 1.
     */
    static String hoursText(Context context, Calendar calendar) {
        if (MyShare.is24HourFormat(context)) {
            return OtherUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY));
        }
        int hour = calendar.get(Calendar.HOUR);
        return OtherUtils.padTwoDigits(hour == 0 ? 12 : hour);
    }

    /**
     * Used for world-clock cells; unlike the digital path, it appends a lowercase " am" or " pm"
     * to the time itself.
     */
    static String timeText(Context context, Calendar calendar) {
        String text = hoursText(context, calendar) + ":" + OtherUtils.padTwoDigits(calendar.get(Calendar.MINUTE));
        return MyShare.is24HourFormat(context) ? text : text + (calendar.get(Calendar.AM_PM) == Calendar.AM ? " am" : " pm");
    }

    /**
     * Analog face centred in w x h: 12 numerals or 60 ticks in the main colour, rounded hands in
     * the main colour and the centre cap in the second colour (the routine of the time-zone
     * preview, scaled to the widget).
     */
    static void drawDial(Canvas canvas, Paint paint, int w, int h, Calendar calendar, int color, int accent, boolean numbers) {
        float cx = w / 2f, cy = h / 2f;
        // The radius is 42% of the smaller side, so a 1000 square gives 420 and leaves an 80-pixel
        // margin around the face.
        float radius = Math.min(w, h) * 42 / 100f;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // save and restore bracket the marks, so the sixty tick rotations don't carry over to the
        // hands.
        canvas.save();
        if (numbers) {
            paint.setTextAlign(Paint.Align.CENTER);
            // Text size scales with the radius: a radius of 420 gives about 93.
            paint.setTextSize(radius / 4.5f);
            for (int i = 1; i < 13; i++) {
                String number = String.valueOf(i);
                paint.getTextBounds(number, 0, number.length(), bounds);
                // Numeral i sits i times 30 degrees clockwise from twelve, at 82% of the radius.
                // Sine gives x, and minus cosine gives y because screen y grows downward. Adding
                // half the text height lowers the baseline so the digit is centred: for 3 the
                // angle is 90 degrees, giving x = cx + 0.82r and y = cy plus half the digit's
                // height.
                double angle = Math.toRadians(i * 30);
                float x = cx + (float) Math.sin(angle) * radius * 0.82f;
                float y = cy - (float) Math.cos(angle) * radius * 0.82f + bounds.height() / 2f;
                canvas.drawText(number, x, y, paint);
            }
        } else {
            for (int i = 0; i < 60; i++) {
                // Every mark is drawn at twelve o'clock and the canvas turns 6 degrees after each
                // one, so 60 steps make a full turn. Every fifth mark, starting at twelve, is
                // longer (14% of the radius against 6%) and thicker.
                float tick = i % 5 == 0 ? radius * 0.14f : radius * 0.06f;
                paint.setStrokeWidth(i % 5 == 0 ? radius * 0.035f : radius * 0.015f);
                canvas.drawLine(cx, cy - radius, cx, cy - radius + tick, paint);
                canvas.rotate(6f, cx, cy);
            }
        }
        canvas.restore();

        // Hour and minute are read in the calendar's zone, so the dial shows that zone's local
        // time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        float handWidth = radius * 0.07f;
        canvas.save();
        // Each hand is drawn pointing up and rotated inside its own save and restore, so the hour
        // hand's angle is not added to the minute hand's. The minute hand turns 6 degrees a
        // minute, reaches 78% of the radius, and has a stub of one hand width past the centre.
        canvas.rotate(minute * 6f, cx, cy);
        canvas.drawRoundRect(new RectF(cx - handWidth / 2f, cy - radius * 0.78f, cx + handWidth / 2f, cy + handWidth),
                handWidth / 2f, handWidth / 2f, paint);
        canvas.restore();
        canvas.save();
        // The hour hand turns 30 degrees an hour plus half a degree a minute, so 3:30 gives 90 +
        // 15 = 105 degrees. It is 1.3 times as wide as the minute hand and half the radius long.
        canvas.rotate((hour % 12) * 30f + minute / 2f, cx, cy);
        canvas.drawRoundRect(new RectF(cx - handWidth * 0.65f, cy - radius * 0.5f, cx + handWidth * 0.65f, cy + handWidth),
                handWidth / 2f, handWidth / 2f, paint);
        canvas.restore();
        // The cap is drawn last, in the second colour, so it covers the point where both hands
        // meet.
        paint.setColor(accent);
        canvas.drawCircle(cx, cy, handWidth * 1.1f, paint);
    }
}
