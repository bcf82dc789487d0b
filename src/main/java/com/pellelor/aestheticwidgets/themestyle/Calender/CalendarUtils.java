/*
 * Style numbers drive everything here. The comma-delimited lists are checked with in() by
 * getMainWidgetItems to mark each catalogue entry's shape and premium flag. renderWidget checks
 * the same lists to pick the canvas shape, the header content and the colour and font slots of the
 * body. renderWidget then sizes a bitmap, lets Helpers paint the background, draws the header, up
 * to three event rows from loadEvents and the month grid, and applies the border clip last. Each
 * render reads the current time and the calendar provider afresh, so nothing is kept between
 * calls.
 */
package com.pellelor.aestheticwidgets.themestyle.Calender;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CalendarContract;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.Calender.ItemEvent;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * Draws the calendar widget (type 4, styles 0 to 48): the month with today marked, the device's
 * events of the coming week and, for some styles, the chosen sticker. One renderer serves every
 * style; the lists below follow the panels the editor shows per style.
 */
public class CalendarUtils {
    // Styles cropped 100:46 in the editor are drawn wide, all others square.
    static final String WIDE = ",2,5,6,9,10,11,12,15,16,21,23,28,30,33,34,40,";
    /**
     * These styles put the sticker into the header square where other styles print today's day
     * number.
     */
    static final String STICKER = ",5,6,18,23,26,27,35,41,42,43,45,47,";
    // No second colour list: the body is drawn in colour slot 0 too.
    static final String NO_SUB_COLOR = ",9,13,29,32,33,37,";
    // Second font list shown: the body uses font slot 1.
    static final String SUB_FONT = ",0,3,10,12,13,14,15,16,17,18,19,20,21,22,23,24,25,28,29,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,";
    // Body colour close to the background: the month sits on a card in colour slot 0.
    static final String PANEL = ",3,";
    // Styles with an online background; listed as premium in the catalogue.
    static final String PREMIUM = ",9,11,12,13,16,17,21,22,29,30,31,32,34,35,36,37,38,";

    /**
     * The number is wrapped in commas so only a whole entry matches: style 1 looks for ",1,",
     * which WIDE does not contain even though it holds ",10," and ",11,".
     */
    static boolean in(String list, int style) {
        return list.contains("," + style + ",");
    }

    /**
     * One entry per preview drawable, with the array index as the style number. Adding a style
     * means adding its drawable here and, where needed, its number to the lists above.
     */
    public static ArrayList getMainWidgetItems() {
        int[] images = {R.drawable.calendar_style0, R.drawable.calendar_style1, R.drawable.calendar_style2,
                R.drawable.calendar_style3, R.drawable.calendar_style4, R.drawable.calendar_style5, R.drawable.calendar_style6,
                R.drawable.calendar_style7, R.drawable.calendar_style8, R.drawable.calendar_style9, R.drawable.calendar_style10,
                R.drawable.calendar_style11, R.drawable.calendar_style12, R.drawable.calendar_style13, R.drawable.calendar_style14,
                R.drawable.calendar_style15, R.drawable.calendar_style16, R.drawable.calendar_style17, R.drawable.calendar_style18,
                R.drawable.calendar_style19, R.drawable.calendar_style20, R.drawable.calendar_style21, R.drawable.calendar_style22,
                R.drawable.calendar_style23, R.drawable.calendar_style24, R.drawable.calendar_style25, R.drawable.calendar_style26,
                R.drawable.calendar_style27, R.drawable.calendar_style28, R.drawable.calendar_style29, R.drawable.calendar_style30,
                R.drawable.calendar_style31, R.drawable.calendar_style32, R.drawable.calendar_style33, R.drawable.calendar_style34,
                R.drawable.calendar_style35, R.drawable.calendar_style36, R.drawable.calendar_style37, R.drawable.calendar_style38,
                R.drawable.calendar_style39, R.drawable.calendar_style40, R.drawable.calendar_style41, R.drawable.calendar_style42,
                R.drawable.calendar_style43, R.drawable.calendar_style44, R.drawable.calendar_style45, R.drawable.calendar_style46,
                R.drawable.calendar_style47, R.drawable.calendar_style48};
        ArrayList arrayList = new ArrayList();
        for (int style = 0; style < images.length; style++) {
            arrayList.add(new ItemMainWidget(images[style], 4, style, !in(WIDE, style), in(PREMIUM, style)));
        }
        return arrayList;
    }

    /**
     * Each call builds a fresh list, so callers may modify what they get.
     */
    public static ArrayList getStyleList() {
        return getMainWidgetItems();
    }

    /**
     * Largest text size at which each of the seven short weekday names fits width x height.
     */
    public static float fitTextSize(float width, float height, Paint paint, Context context) {
        // Starting from the largest float and keeping the minimum over Sunday to Saturday lets the
        // widest name decide the size.
        float size = Float.MAX_VALUE;
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            size = Math.min(size, ContactUtils.getSingleTextFitSize(width, height, paint, TimeUtils.getShortDayName(context, day)));
        }
        return size;
    }

    public static Bitmap renderWidget(Context context, ItemRemiWidget widget) {
        int style = widget.getStyle();
        boolean wide = in(WIDE, style);
        int size = Helpers.screenFractionAtLeast(context, 7, 10, 1000);
        // Wide styles keep 46 % of the width as height, e.g. 1000 x 460 instead of 1000 x 1000.
        int height = wide ? size * 46 / 100 : size;
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = Helpers.canvasWithBackground(bitmap, context, size, height, widget);

        Calendar today = Calendar.getInstance();
        int accent = widget.getColorAt(0);
        int body = widget.getColorAt(in(NO_SUB_COLOR, style) ? 0 : 1);
        String bodyFont = widget.getFontAt(in(SUB_FONT, style) ? 1 : 0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Header (sticker or today's number, month, weekday), event rows and month grid.
        Rect header, grid, events;
        // Boxes are percentages of the canvas. Wide 1000 x 460 gives header (50,36,420,230),
        // events (50,257,420,423) and grid on the right (460,27,950,432). Square 1000 gives header
        // (60,50,940,240), a thin events strip (60,250,940,310) and grid (60,330,940,950).
        if (wide) {
            header = new Rect(size * 5 / 100, height * 8 / 100, size * 42 / 100, height * 50 / 100);
            events = new Rect(size * 5 / 100, height * 56 / 100, size * 42 / 100, height * 92 / 100);
            grid = new Rect(size * 46 / 100, height * 6 / 100, size * 95 / 100, height * 94 / 100);
        } else {
            header = new Rect(size * 6 / 100, size * 5 / 100, size * 94 / 100, size * 24 / 100);
            events = new Rect(size * 6 / 100, size * 25 / 100, size * 94 / 100, size * 31 / 100);
            grid = new Rect(size * 6 / 100, size * 33 / 100, size * 94 / 100, size * 95 / 100);
        }

        int left = header.left;
        if (in(STICKER, style)) {
            // The square is as wide as the header is tall and sits at its left edge.
            Rect stickerRect = new Rect(header.left, header.top, header.left + header.height(), header.bottom);
            Bitmap sticker = NoteUtils.loadMaskedBitmap(widget);
            if (sticker != null) {
                canvas.drawBitmap(sticker, null, stickerRect, new Paint(Paint.FILTER_BITMAP_FLAG));
                // The sticker bitmap is recycled right after this single draw, so it cannot be
                // drawn again.
                sticker.recycle();
            } else {
                // Without a stored sticker the bundled default sticker fills the same square.
                Drawable drawable = context.getDrawable(R.drawable.sticker_default);
                drawable.setBounds(stickerRect);
                drawable.draw(canvas);
            }
        } else {
            OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
            paint.setColor(accent);
            DrawUtils.drawCenteredTextInRect(canvas, paint, String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                    new Rect(header.left, header.top, header.left + header.height(), header.bottom));
        }
        // The text column starts past the square plus a sixth of its height as a gap, e.g. 60 +
        // 190 + 31 = 281 for a 190 px header.
        left += header.height() + header.height() / 6;
        OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
        paint.setColor(accent);
        // The month and year take the upper part of the header, from an eighth down to the middle,
        // in the accent colour and font slot 0.
        DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT,
                TimeUtils.getFullMonthName(context, today.get(Calendar.MONTH)) + " " + today.get(Calendar.YEAR),
                new Rect(left, header.top + header.height() / 8, header.right, header.top + header.height() / 2));
        OtherUtils.applyFontFromAssets(context, paint, bodyFont);
        paint.setColor(body);
        // The weekday name takes five eighths to seven eighths of the header height, in the body
        // colour and font.
        DrawUtils.drawTextInRect(canvas, paint, Paint.Align.LEFT, TimeUtils.getLongDayName(context, today.get(Calendar.DAY_OF_WEEK)),
                new Rect(left, header.top + header.height() * 5 / 8, header.right, header.bottom - header.height() / 8));

        // Event rows: a dot in the event colour, the start time (or nothing for all-day) and the
        // title. The square layout has room for one row.
        ArrayList<ItemEvent> list = loadEvents(context, today);
        // Row height is the events box split evenly, e.g. 166 / 3 = 55 px wide, or the whole 60 px
        // strip in the square layout.
        int rows = wide ? 3 : 1;
        int rowHeight = events.height() / rows;
        // Only the first events of the sorted list are drawn, and fewer than the row count leaves
        // the rest of the box empty.
        for (int i = 0; i < Math.min(rows, list.size()); i++) {
            ItemEvent event = list.get(i);
            int top = events.top + rowHeight * i;
            // An event colour of 0 counts as none and the dot takes the accent colour.
            paint.setColor(event.getColor() != 0 ? event.getColor() : accent);
            canvas.drawCircle(events.left + rowHeight / 4f, top + rowHeight / 2f, rowHeight / 6f, paint);
            String text = event.getTitle() == null ? "" : event.getTitle();
            // Timed events (all-day flag 0) get their start time built by TextLayoutUtils
            // prefixed, separated by two spaces; all-day events show the title alone.
            if (event.getAllDay() == 0) {
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(event.getStartDate());
                text = TextLayoutUtils.buildRangeString(start.get(Calendar.HOUR_OF_DAY), new StringBuilder(), ":",
                        start.get(Calendar.MINUTE)) + "  " + text;
            }
            // Longer text is cut to 27 characters plus an ellipsis, 28 in total.
            if (text.length() > 28) text = text.substring(0, 27) + "…";
            // Only an all-day event with no title reaches this, and it is left as just its dot.
            if (text.isEmpty()) continue;
            paint.setColor(body);
            paint.setTextAlign(Paint.Align.LEFT);
            // The text is fitted to the row width minus the dot area and 60 % of the row height.
            // It is then capped at 55 % so short titles do not grow past the row.
            paint.setTextSize(ContactUtils.getSingleTextFitSize(events.width() - rowHeight / 2f, rowHeight * 0.6f, paint, text));
            paint.setTextSize(Math.min(paint.getTextSize(), rowHeight * 0.55f));
            // The baseline sits at 70 % of the row so the text lines up roughly with the dot's
            // centre.
            canvas.drawText(text, events.left + rowHeight / 2f, top + rowHeight * 0.7f, paint);
        }

        // Month grid: weekday header, then the weeks, starting on the locale's first weekday.
        boolean panel = in(PANEL, style);
        // The card is filled in the accent colour, so the grid text below switches to the body
        // colour to stand out against it.
        if (panel) {
            paint.setColor(accent);
            canvas.drawRoundRect(new RectF(grid), grid.width() / 20f, grid.width() / 20f, paint);
        }
        // Seven rows cover the weekday header plus up to six week rows, which is the most a month
        // can span.
        float cellW = grid.width() / 7f;
        float cellH = grid.height() / 7f;
        int firstDay = today.getFirstDayOfWeek();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(panel ? body : accent);
        paint.setTextSize(fitTextSize(cellW * 0.8f, cellH * 0.5f, paint, context));
        for (int c = 0; c < 7; c++) {
            // Columns are rotated from the locale's first weekday, e.g. Monday (2) gives column 0
            // = 2 and column 6 = (1 + 6) % 7 + 1 = 1, Sunday.
            int day = (firstDay - 1 + c) % 7 + 1;
            canvas.drawText(TimeUtils.getShortDayName(context, day), grid.left + cellW * (c + 0.5f), grid.top + cellH * 0.7f, paint);
        }
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Empty cells before day 1, e.g. a month starting on Wednesday (4) with a Monday (2) start
        // gives (4 - 2 + 7) % 7 = 2, so day 1 sits in the third column.
        int offset = (month.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // All day numbers share the size fitted to the two-digit sample "28". Its measured height
        // centres every number vertically on its cell.
        paint.setTextSize(ContactUtils.getSingleTextFitSize(cellW * 0.6f, cellH * 0.45f, paint, "28"));
        Rect textBounds = new Rect();
        paint.getTextBounds("28", 0, 2, textBounds);
        for (int d = 1; d <= days; d++) {
            // The added 1.5 rows skip the weekday header and reach the row's centre, e.g. offset 2
            // and day 10 give cell 11, column 4, week row 1, cy = top + 2.5 cells.
            int cell = offset + d - 1;
            float cx = grid.left + cellW * (cell % 7 + 0.5f);
            float cy = grid.top + cellH * (cell / 7 + 1.5f);
            // Today gets a filled circle of 45 % of the smaller cell side. Its number is drawn in
            // white or black, whichever contrasts with the circle.
            if (d == today.get(Calendar.DAY_OF_MONTH)) {
                int mark = panel ? body : accent;
                paint.setColor(mark);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.45f, paint);
                paint.setColor(isDark(mark) ? Color.WHITE : Color.BLACK);
            } else {
                paint.setColor(body);
            }
            canvas.drawText(String.valueOf(d), cx, cy + textBounds.height() / 2f, paint);
        }

        // The border clip comes last so it cuts through everything drawn before.
        DrawUtils.drawBorderClip(context, size, height, canvas, widget);
        return bitmap;
    }

    static boolean isDark(int color) {
        // Weighted brightness with weights summing to 1000, compared against 150 on the 0–255
        // scale. Mid grey 128 gives 128000, which is dark and takes white text, and pure red gives
        // 76245, also dark.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 150000;
    }

    /**
     * Event instances from the start of today to a week later, all-day first, then by start.
     * Without the calendar permission (it can be revoked while the widget is placed) the list is
     * empty.
     */
    static ArrayList<ItemEvent> loadEvents(Context context, Calendar today) {
        ArrayList<ItemEvent> list = new ArrayList<>();
        // The provider is never queried without the permission; a denied check yields the empty
        // list.
        if (context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        Calendar begin = (Calendar) today.clone();
        // Moving to midnight makes today's earlier and all-day events fall inside the range.
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, begin.getTimeInMillis());
        // The range ends exactly seven days later, 604,800,000 ms after midnight.
        ContentUris.appendId(builder, begin.getTimeInMillis() + 7L * 24 * 60 * 60 * 1000);
        // The order of these columns fixes the indexes 0 to 5 read below, so both must change
        // together.
        String[] projection = {CalendarContract.Instances.TITLE, CalendarContract.Instances.DESCRIPTION,
                CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY,
                CalendarContract.Instances.DISPLAY_COLOR};
        Cursor cursor = context.getContentResolver().query(builder.build(), projection, null, null, null);
        // A null cursor from the resolver is treated like no events.
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            list.add(new ItemEvent(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                    cursor.getInt(4), cursor.getInt(5)));
        }
        // The cursor is closed once every row has been copied into ItemEvent objects.
        cursor.close();
        Collections.sort(list, new EventComparator());
        return list;
    }
}
