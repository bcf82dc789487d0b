package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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

/**
 * Renders countdown widget bitmaps in four layouts. Each one draws three values, two colons and
 * three labels on an oversized scratch bitmap. It trims that bitmap to its drawn pixels and places
 * the result on the widget bitmap. The layouts differ in base dimension, proportions, label
 * position and placement.
 */
public class CountdownUtils {
    /**
     * Square layout with labels inside the boxes. The trimmed content is scaled to 130/240 of the
     * width, centred horizontally, with its top at 127/240 of the height.
     */
    public static Bitmap createCenteredCountdownBitmap(Context context, ItemRemiWidget widget) {
        int width = f.d(context, 7, 10, 1000);
        int height = width; // Symmetrical layout

        // Create bitmap for rendering
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, widget);

        // Initialize Paint object
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set font parameters
        TextLayoutUtils.applyWidgetFont(widget, 0, context, paint, 1);

        // Sizes scaled to the widget width
        float baseWidth = width;
        // The int product is divided by a float, so fractions survive. At width 300: upSize 50,
        // space 7.5, textSize 33.75, squareSize 82.5, gap 12.5.
        float upSize = width * 40 / 240f;
        float space = width * 6 / 240f;
        float textSize = width * 27 / 240f;
        float squareSize = width * 66 / 240f;
        float gap = width * 10 / 240f;

        // Countdown time from the widget
        long remainingTimeMillis = widget.getTime();
        // Only indices 0, 1 and 2 are read. They get the days, hours and minutes labels
        // respectively, whatever the local names say.
        int[] remainingTime = getRemainingDaysHoursMinutes(remainingTimeMillis);

        // Convert time values to strings
        String hourStr = OtherUtils.padTwoDigits(remainingTime[0]);
        String minStr = OtherUtils.padTwoDigits(remainingTime[1]);
        String secStr = OtherUtils.padTwoDigits(remainingTime[2]);

        // Create a temp bitmap for drawing the countdown content
        int contentWidth = width * 2;
        // Twice the widget width leaves room for three boxes plus gaps before trimming. Anything
        // drawn past this width is clipped.
        Bitmap newbitmap = Bitmap.createBitmap(contentWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(newbitmap);

        // Measure text dimensions; each call fills the given rect and returns a fresh one
        Rect rect0 = TextLayoutUtils.measureWithTextSize(baseWidth, textSize, paint, "20");
        // These measurements share the paint and chain their rects, so keep them in this order and
        // ahead of the box layout that reads their widths.
        Rect rect1 = TextLayoutUtils.measureTextAndNewRect(hourStr, paint, hourStr, 0, rect0);
        Rect rect2 = TextLayoutUtils.measureTextAndNewRect(minStr, paint, minStr, 0, rect1);
        paint.getTextBounds(secStr, 0, secStr.length(), rect2); // Ensure correct width for secStr

        // Calculate the positioning for the countdown squares
        RectF rectF_hour = new RectF(upSize, upSize, upSize + space * 2 + rect0.width(), upSize + squareSize);
        RectF rectF_min = new RectF(rectF_hour.right + gap, upSize, rectF_hour.right + gap + space * 2 + rect1.width(), upSize + squareSize);
        RectF rectF_sec = new RectF(rectF_min.right + gap, upSize, rectF_min.right + gap + space * 2 + rect2.width(), upSize + squareSize);

        // Set color for the countdown text
        paint.setColor(widget.getColorAt(0));

        // The baseline sits half the text size below the box middle, so digits drawn above it
        // appear roughly centred.
        float textVerticalOffset = textSize / 2; // Calculate vertical center adjustment
        f.w(rectF_hour.top, rectF_hour.height() / 2, textVerticalOffset, canvas1, hourStr, rectF_hour.left + rectF_hour.width() / 2, paint);  // Center hourStr
        TextLayoutUtils.drawTextCentered(rectF_min, 2, rectF_min.top, textVerticalOffset, canvas1, minStr, TextLayoutUtils.centerX(rectF_min, 2, rectF_min.left), paint);
        canvas1.drawText(secStr, TextLayoutUtils.centerX(rectF_sec, 2, rectF_sec.left), rectF_sec.top + rectF_sec.height() / 2 + textVerticalOffset, paint); // Center secStr

        // Draw separator ":"
        Rect rect5 = new Rect();
        // The colon is measured while the value text size is still set. It must stay before the
        // label size change below.
        paint.getTextBounds(":", 0, 1, rect5);
        float mm = TextLayoutUtils.centerY(rectF_hour, 2, rectF_hour.top);
        // Dropping the baseline half the glyph height below the box's centre line centres the
        // colon vertically.
        float gatemm = rect5.height() / 2f + mm;

        // The x-coordinate is the midpoint of the gap between adjacent boxes.
        canvas1.drawText(":", (rectF_min.left - rectF_hour.right) / 2 + rectF_hour.right, gatemm, paint);  // After hour
        canvas1.drawText(":", (rectF_sec.left - rectF_min.right) / 2 + rectF_min.right, gatemm, paint);  // After min

        // Draw the "days", "hours", "minutes" labels
        float tipsSpace = width * 3 / 240f;
        // The label gets the index-0 value, the same number shown in the first box.
        String alarmDaysHours = TimeUtils.getDaysLabel(context, remainingTime[0]);
        String alarmHours = context.getString(R.string.hours);
        String alarmMin = context.getString(R.string.minutes);

        // Set the text size for labels like "days"
        TextLayoutUtils.applyLabelTextSize(width * 12, 240f, baseWidth, paint, alarmDaysHours);

        // Draw labels under each value
        canvas1.drawText(alarmDaysHours, TextLayoutUtils.centerX(rectF_hour, 2, rectF_hour.left), rectF_hour.bottom - tipsSpace, paint);
        // Labels sit tipsSpace above the box bottom, inside the box area. The lower layout places
        // them below instead.
        canvas1.drawText(alarmHours, TextLayoutUtils.centerX(rectF_min, 2, rectF_min.left), rectF_min.bottom - tipsSpace, paint);
        canvas1.drawText(alarmMin, TextLayoutUtils.centerX(rectF_sec, 2, rectF_sec.left), rectF_sec.bottom - tipsSpace, paint);

        // Trim the content and draw it scaled onto the widget
        paint.setStyle(Paint.Style.FILL);
        // The scratch bitmap's empty margins are removed, so placement below depends only on drawn
        // pixels.
        Bitmap trimBitmap = BitmapUtils.trimToContent(newbitmap);
        // setFlags replaces the whole flag set. Only bitmap filtering matters for the scaled draw
        // that follows.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float newWidth = width * 130 / 240f;
        // Keeps the trimmed aspect ratio. A 300x100 trim at width 240 becomes 130 x 43.3.
        float newHeight = trimBitmap.getHeight() * newWidth / trimBitmap.getWidth();
        float offsetY = width * 127 / 240f;
        // Left and right are symmetric around the centre. At width 240 that is 55 to 185.
        canvas.drawBitmap(trimBitmap, null, new RectF((width - newWidth) / 2f, offsetY, (width + newWidth) / 2f, newHeight + offsetY), paint);

        // Clean up
        newbitmap.recycle();
        // Both scratch bitmaps are recycled only after drawBitmap has copied their pixels onto the
        // widget canvas.
        trimBitmap.recycle();

        // Drawn last so the overlay lies on top of the countdown.
        DrawUtils.drawWidgetOverlay(context, width, height, canvas, widget);

        // Return the final bitmap with the countdown
        return bitmap;
    }

    /**
     * Wide layout, with height taken from the style and every size derived from height. The
     * trimmed content is drawn unscaled at the bottom-left.
     */
    public static Bitmap createRectangularCountdownBitmap(Context context, ItemRemiWidget widget) {
        // Get the widget width and calculate the height based on the style
        int width = f.d(context, 7, 10, 1000);
        int height = CountdownUtils.adjustHeight(width, widget.getStyle()); // Calculate height based on the width

        // Create the bitmap for the rectangular countdown timer
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, widget);

        // Initialize Paint for text drawing
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set custom font parameters
        TextLayoutUtils.applyWidgetFont(widget, 0, context, paint, 1);

        // Base dimensions for text and squares
        float rectHeight = height; // Base the design on the height
        // Same proportions as the lower layout but based on height. At height 120: upSize 20,
        // space 5.5, textSize 18, box 33, gap 5.
        float upSize = rectHeight * 40 / 240f; // Up spacing
        float space = rectHeight * 11 / 240f; // Inner text spacing
        float textSize = rectHeight * 36 / 240f; // Text size
        float rectSize = rectHeight * 66 / 240f; // Size of square boxes
        float gap = rectHeight * 10 / 240f; // Gap between boxes

        // Parse time for countdown display
        long timeRemaining = widget.getTime();
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(timeRemaining);

        // Format time values with two digits
        String hourText = OtherUtils.padTwoDigits(timeUnits[0]);
        String minText = OtherUtils.padTwoDigits(timeUnits[1]);
        String secText = OtherUtils.padTwoDigits(timeUnits[2]);

        // Create a temporary bitmap for drawing the text (length double the height)
        int tempWidth = height * 2; // Temporary bitmap width is double the height
        // The scratch width is twice the height, not the widget width.
        Bitmap tempBitmap = Bitmap.createBitmap(tempWidth, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);

        // Measure the text bounds; each call fills the given rect and returns a fresh one
        Rect hourBounds = TextLayoutUtils.measureWithTextSize(rectHeight, textSize, paint, "20");
        Rect hourValueBounds = TextLayoutUtils.measureTextAndNewRect(hourText, paint, hourText, 0, hourBounds);
        Rect minValueBounds = TextLayoutUtils.measureTextAndNewRect(minText, paint, minText, 0, hourValueBounds);
        paint.getTextBounds(secText, 0, secText.length(), minValueBounds);

        // Define the positions for hour, min, and sec rectangles
        RectF hourRect = new RectF(upSize, upSize, upSize + space * 2 + hourBounds.width(), upSize + rectSize);
        RectF minRect = new RectF(hourRect.right + gap, upSize, hourRect.right + gap + space * 2 + hourValueBounds.width(), upSize + rectSize);
        RectF secRect = new RectF(minRect.right + gap, upSize, minRect.right + gap + space * 2 + minValueBounds.width(), upSize + rectSize);

        // Set text color
        paint.setColor(widget.getColorAt(0));

        // Draw the three time values
        float textOffsetY = textSize / 2;
        f.w(hourRect.top, hourRect.height() / 2, textOffsetY, tempCanvas, hourText, hourRect.left + hourRect.width() / 2, paint);
        TextLayoutUtils.drawTextCentered(minRect, 2, minRect.top, textOffsetY, tempCanvas, minText, TextLayoutUtils.centerX(minRect, 2, minRect.left), paint);
        // The third value is placed by the same centring rule as the first two, written out
        // inline.
        tempCanvas.drawText(secText, TextLayoutUtils.centerX(secRect, 2, secRect.left), secRect.top + secRect.height() / 2 + textOffsetY, paint);

        // Draw colons between the values
        Rect colonBounds = new Rect();
        // Measured before the label size is applied, so the colon matches the values.
        paint.getTextBounds(":", 0, 1, colonBounds);
        float yMarkAlign = TextLayoutUtils.centerY(hourRect, 2, hourRect.top);
        float colonY = yMarkAlign + colonBounds.height() / 2f;

        tempCanvas.drawText(":", (minRect.left - hourRect.right) / 2 + hourRect.right, colonY, paint);  // Between first and second
        tempCanvas.drawText(":", (secRect.left - minRect.right) / 2 + minRect.right, colonY, paint);    // Between second and third

        // Draw labels below the values
        float labelOffsetY = rectHeight * 4 / 240f;
        String labelHours = TimeUtils.getDaysLabel(context, timeUnits[0]);
        String labelMin = context.getString(R.string.hours);
        String labelSec = context.getString(R.string.minutes);

        // Changes the shared paint's text size. Everything drawn after this uses the label size.
        TextLayoutUtils.applyLabelTextSize(height * 15, 240f, rectHeight, paint, labelHours);

        // Labels hang labelOffsetY below each box.
        tempCanvas.drawText(labelHours, TextLayoutUtils.centerX(hourRect, 2, hourRect.left), hourRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelMin, TextLayoutUtils.centerX(minRect, 2, minRect.left), minRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelSec, TextLayoutUtils.centerX(secRect, 2, secRect.left), secRect.bottom + labelOffsetY, paint);

        // Prepare for final drawing
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimmedBitmap = BitmapUtils.trimToContent(tempBitmap); // Trim the temp bitmap to fit the content
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Draw the trimmed bitmap at the bottom-left of the original canvas
        float bitmapWidth = height * 21 / 240f; // Left offset as a ratio of height
        // At height 120 the content bottom is 116, leaving a 4px margin.
        float bottom = rectHeight - height * 8 / 240f; // Bottom padding adjusted by height ratio
        // The destination matches the trimmed bitmap's size exactly, so no scaling happens.
        // Content taller than the space above `bottom` extends past the top edge.
        RectF targetRectF = new RectF(bitmapWidth, bottom - trimmedBitmap.getHeight(), bitmapWidth + trimmedBitmap.getWidth(), bottom);

        // Draw the bitmap onto the canvas
        canvas.drawBitmap(trimmedBitmap, null, targetRectF, paint);

        // Clean up bitmaps to free memory
        tempBitmap.recycle();
        trimmedBitmap.recycle();

        // The overlay goes on top of the placed content.
        DrawUtils.drawWidgetOverlay(context, width, height, canvas, widget);

        // Return the final bitmap
        return bitmap;
    }

    /**
     * Square layout with labels below the boxes. The content is scaled to 195/240 of the width,
     * starting at 160/240 of the height.
     */
    public static Bitmap createLowerCountdownBitmap(Context context, ItemRemiWidget widget) {
        int width = f.d(context, 7, 10, 1000);
        int height = width; // Symmetrical layout

        // Create bitmap for rendering
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, widget);

        // Initialize Paint object
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set font parameters
        TextLayoutUtils.applyWidgetFont(widget, 0, context, paint, 1);

        // Sizes scaled to the widget width
        float baseWidth = width;
        float upSize = width * 40 / 240f;
        // Larger inner spacing and text than the centred layout: 11/240 and 37/240 against 6/240
        // and 27/240.
        float space = width * 11 / 240f;
        float textSize = width * 37 / 240f;
        float squareSize = width * 66 / 240f;
        float gap = width * 10 / 240f;

        // Countdown time from the widget
        long remainingTimeMillis = widget.getTime();
        int[] remainingTime = getRemainingDaysHoursMinutes(remainingTimeMillis);

        // Convert time values to strings
        String hourStr = OtherUtils.padTwoDigits(remainingTime[0]);
        String minStr = OtherUtils.padTwoDigits(remainingTime[1]);
        String secStr = OtherUtils.padTwoDigits(remainingTime[2]);

        // Create a temp bitmap for drawing the countdown content
        int contentWidth = width * 2;
        Bitmap newbitmap = Bitmap.createBitmap(contentWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(newbitmap);

        // Measure text dimensions; each call fills the given rect and returns a fresh one
        Rect rect0 = TextLayoutUtils.measureWithTextSize(baseWidth, textSize, paint, "20");
        Rect rect1 = TextLayoutUtils.measureTextAndNewRect(hourStr, paint, hourStr, 0, rect0);
        Rect rect2 = TextLayoutUtils.measureTextAndNewRect(minStr, paint, minStr, 0, rect1);
        paint.getTextBounds(secStr, 0, secStr.length(), rect2); // Ensure correct width for secStr

        // Calculate the positioning for the countdown squares
        RectF rectF_hour = new RectF(upSize, upSize, upSize + space * 2 + rect0.width(), upSize + squareSize);
        RectF rectF_min = new RectF(rectF_hour.right + gap, upSize, rectF_hour.right + gap + space * 2 + rect1.width(), upSize + squareSize);
        RectF rectF_sec = new RectF(rectF_min.right + gap, upSize, rectF_min.right + gap + space * 2 + rect2.width(), upSize + squareSize);

        // Set color for the countdown text
        paint.setColor(widget.getColorAt(0));

        // Calculate vertical text centering
        float textVerticalOffset = textSize / 2;

        f.w(rectF_hour.top, rectF_hour.height() / 2, textVerticalOffset, canvas1, hourStr, rectF_hour.left + rectF_hour.width() / 2, paint);  // Center hourStr
        TextLayoutUtils.drawTextCentered(rectF_min, 2, rectF_min.top, textVerticalOffset, canvas1, minStr, TextLayoutUtils.centerX(rectF_min, 2, rectF_min.left), paint);  // Center minStr
        canvas1.drawText(secStr, TextLayoutUtils.centerX(rectF_sec, 2, rectF_sec.left), rectF_sec.top + rectF_sec.height() / 2 + textVerticalOffset, paint);  // Center secStr

        // Draw separator ":"
        Rect rect5 = new Rect();
        paint.getTextBounds(":", 0, 1, rect5);
        float mm = TextLayoutUtils.centerY(rectF_hour, 2, rectF_hour.top);
        float gatemm = rect5.height() / 2f + mm;

        canvas1.drawText(":", (rectF_min.left - rectF_hour.right) / 2 + rectF_hour.right, gatemm, paint);  // After hour
        canvas1.drawText(":", (rectF_sec.left - rectF_min.right) / 2 + rectF_min.right, gatemm, paint);  // After min

        // Draw the "days", "hours", "minutes" labels
        float tipsSpace = width * 3 / 240f;
        String alarmDaysHours = TimeUtils.getDaysLabel(context, remainingTime[0]);
        String alarmHours = context.getString(R.string.hours);
        String alarmMin = context.getString(R.string.minutes);

        // Set the text size for labels like "days"
        TextLayoutUtils.applyLabelTextSize(width * 14, 240f, baseWidth, paint, alarmDaysHours);

        // Draw labels under each value
        canvas1.drawText(alarmDaysHours, TextLayoutUtils.centerX(rectF_hour, 2, rectF_hour.left), rectF_hour.bottom + tipsSpace, paint);
        // The plus sign places labels below the box bottom, unlike the centred layout.
        canvas1.drawText(alarmHours, TextLayoutUtils.centerX(rectF_min, 2, rectF_min.left), rectF_min.bottom + tipsSpace, paint);
        canvas1.drawText(alarmMin, TextLayoutUtils.centerX(rectF_sec, 2, rectF_sec.left), rectF_sec.bottom + tipsSpace, paint);

        // Trim the content and draw it scaled onto the widget
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimBitmap = BitmapUtils.trimToContent(newbitmap);
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float newWidth = width * 195 / 240f;
        // At width 240 the content is 195 wide. A 300x100 trim becomes 195 x 65, spanning y 160 to
        // 225.
        float nH = trimBitmap.getHeight() * newWidth / trimBitmap.getWidth();
        float offsetY = width * 160 / 240f;
        // Horizontal margins are equal: (240 - 195) / 2 = 22.5 on each side.
        canvas.drawBitmap(trimBitmap, null, new RectF((width - newWidth) / 2f, offsetY, (width + newWidth) / 2f, nH + offsetY), paint);

        // Clean up
        newbitmap.recycle();
        trimBitmap.recycle();

        DrawUtils.drawWidgetOverlay(context, width, height, canvas, widget);

        // Return the final bitmap with the countdown
        return bitmap;
    }

    /**
     * Same content as the rectangular layout, anchored at the bottom-right instead of the
     * bottom-left.
     */
    public static Bitmap createRectangularBottomRightCountdownBitmap(Context context, ItemRemiWidget widget) {
        // Get the widget width and calculate the height based on the style
        int width = f.d(context, 7, 10, 1000);
        int height = CountdownUtils.adjustHeight(width, widget.getStyle()); // Calculate height based on the width

        // Create the bitmap for the rectangular countdown timer
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, context, width, height, widget);

        // Initialize Paint for text drawing
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);

        // Set custom font parameters
        TextLayoutUtils.applyWidgetFont(widget, 0, context, paint, 1);

        // Base dimensions for text and squares
        float rectHeight = height; // Base the design on the height
        float upSize = rectHeight * 40 / 240f; // Up spacing
        float space = rectHeight * 11 / 240f; // Inner text spacing
        float textSize = rectHeight * 36 / 240f; // Text size
        float rectSize = rectHeight * 66 / 240f; // Size of square boxes
        float gap = rectHeight * 10 / 240f; // Gap between boxes

        // Parse time for countdown display
        long timeRemaining = widget.getTime();
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(timeRemaining);

        // Format time values with two digits
        String hourText = OtherUtils.padTwoDigits(timeUnits[0]);
        String minText = OtherUtils.padTwoDigits(timeUnits[1]);
        String secText = OtherUtils.padTwoDigits(timeUnits[2]);

        // Create a temporary bitmap for drawing the text (length double the height)
        int tempWidth = height * 2; // Temporary bitmap width is double the height
        Bitmap tempBitmap = Bitmap.createBitmap(tempWidth, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);

        // Measure the text bounds; each call fills the given rect and returns a fresh one
        Rect hourBounds = TextLayoutUtils.measureWithTextSize(rectHeight, textSize, paint, "20");
        // As above, each measurement refills the previous rect, so keep this order.
        Rect hourValueBounds = TextLayoutUtils.measureTextAndNewRect(hourText, paint, hourText, 0, hourBounds);
        Rect minValueBounds = TextLayoutUtils.measureTextAndNewRect(minText, paint, minText, 0, hourValueBounds);
        paint.getTextBounds(secText, 0, secText.length(), minValueBounds);

        // Define the positions for hour, min, and sec rectangles
        RectF hourRect = new RectF(upSize, upSize, upSize + space * 2 + hourBounds.width(), upSize + rectSize);
        RectF minRect = new RectF(hourRect.right + gap, upSize, hourRect.right + gap + space * 2 + hourValueBounds.width(), upSize + rectSize);
        RectF secRect = new RectF(minRect.right + gap, upSize, minRect.right + gap + space * 2 + minValueBounds.width(), upSize + rectSize);

        // Set text color
        paint.setColor(widget.getColorAt(0));

        // Draw the three time values
        float textOffsetY = textSize / 2;
        f.w(hourRect.top, hourRect.height() / 2, textOffsetY, tempCanvas, hourText, hourRect.left + hourRect.width() / 2, paint);
        TextLayoutUtils.drawTextCentered(minRect, 2, minRect.top, textOffsetY, tempCanvas, minText, TextLayoutUtils.centerX(minRect, 2, minRect.left), paint);
        tempCanvas.drawText(secText, TextLayoutUtils.centerX(secRect, 2, secRect.left), secRect.top + secRect.height() / 2 + textOffsetY, paint);

        // Draw colons between the values
        Rect colonBounds = new Rect();
        paint.getTextBounds(":", 0, 1, colonBounds);
        float yMarkAlign = TextLayoutUtils.centerY(hourRect, 2, hourRect.top);
        float colonY = yMarkAlign + colonBounds.height() / 2f;

        tempCanvas.drawText(":", (minRect.left - hourRect.right) / 2 + hourRect.right, colonY, paint);  // Between first and second
        tempCanvas.drawText(":", (secRect.left - minRect.right) / 2 + minRect.right, colonY, paint);    // Between second and third

        // Draw labels below the values
        float labelOffsetY = rectHeight * 4 / 240f;
        String labelHours = TimeUtils.getDaysLabel(context, timeUnits[0]);
        String labelMin = context.getString(R.string.hours);
        String labelSec = context.getString(R.string.minutes);

        // From here the paint carries the label size.
        TextLayoutUtils.applyLabelTextSize(height * 15, 240f, rectHeight, paint, labelHours);

        tempCanvas.drawText(labelHours, TextLayoutUtils.centerX(hourRect, 2, hourRect.left), hourRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelMin, TextLayoutUtils.centerX(minRect, 2, minRect.left), minRect.bottom + labelOffsetY, paint);
        tempCanvas.drawText(labelSec, TextLayoutUtils.centerX(secRect, 2, secRect.left), secRect.bottom + labelOffsetY, paint);

        // Prepare for final drawing
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimmedBitmap = BitmapUtils.trimToContent(tempBitmap); // Trim the temp bitmap to fit the content
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Draw the trimmed bitmap onto the bottom right corner of the original canvas
        float right = width - height * 24 / 240f; // Right padding as a ratio of height
        // At width 240 and height 120, the right edge is 228 and the bottom is 116.
        float bottom = rectHeight - height * 8 / 240f; // Keep the bottom padding based on height-to-height ratio

        // Draw at the bottom-right corner with dynamic padding
        RectF targetRectF = new RectF(right - trimmedBitmap.getWidth(), bottom - trimmedBitmap.getHeight(), right, bottom);
        // Drawn unscaled. A trim wider than `right` starts at a negative x and is clipped on the
        // left.
        canvas.drawBitmap(trimmedBitmap, null, targetRectF, paint);

        // Clean up bitmaps to free memory
        tempBitmap.recycle();
        // Recycle only after drawBitmap has copied the pixels.
        trimmedBitmap.recycle();

        DrawUtils.drawWidgetOverlay(context, width, height, canvas, widget);

        // Return the final bitmap
        return bitmap;
    }
}
