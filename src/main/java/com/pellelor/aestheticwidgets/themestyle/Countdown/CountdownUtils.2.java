package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemMainWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;

public class CountdownUtils {

    public static Bitmap drawSquareCountdown(Context context, ItemRemiWidget remiWidget) {
        int maxWidth, width, height;

            maxWidth = 1000;
            width = f.d(context, 7, 10, maxWidth);
            height = width;


        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(styledBitmap, context, width, height, remiWidget);
        int defaultColor = 0;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With centre alignment, every drawText x in this method marks the middle of the text.
        paint.setTextAlign(Paint.Align.CENTER);

        TextLayoutUtils.drawStyledText(remiWidget, defaultColor, context, paint, 1);

        // All sizes are fractions of a 240-unit reference. At width 240 this gives padding 40, box
        // padding 11, inner padding 37 and number size 66, so boxHeight is 106.
        float horizontalPadding = width * 40f / 240;
        float boxPadding = width * 11f / 240;
        float innerTextPadding = width * 37f / 240;
        float numberSize = width * 66f / 240; //height of number box
        // Index 0 is shown under the hours label, index 1 under minutes and index 2 under seconds.
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());

        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);

        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);

        // The scratch bitmap is twice the widget width so the three boxes can run past width
        // before being trimmed. At width 240 it is 480 x 240 and the hour box starts at x 40.
        Bitmap textBitmap = Bitmap.createBitmap(width*2, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        Rect hourBounds, minuteBounds, rect;
        // The hour box width comes from the fixed reference "20" rather than from hourStr, so the
        // hour box does not change width as the hour digits change.
        Rect labelReferenceRect = TextLayoutUtils.fitTextRect(width, innerTextPadding, paint, "20");
        rect = TextLayoutUtils.measureTextBounds(hourStr, paint, hourStr, 0,labelReferenceRect);
        hourBounds = rect;
        rect = TextLayoutUtils.measureTextBounds(minuteStr, paint, minuteStr, 0,hourBounds);
        minuteBounds = rect  ;
        // This overwrites minuteBounds with the bounds of the seconds string, so the second box
        // below takes its width from the seconds digits.
        paint.getTextBounds(secondStr, 0, secondStr.length(), minuteBounds);

        float boxPaddingTwice = 2 * boxPadding;
        float hourBoxWidth = boxPaddingTwice + labelReferenceRect.width();
        float boxHeight = numberSize + horizontalPadding;
        float betweenBoxsPadding = width * 10f / 240;

        RectF hourBox = new RectF(horizontalPadding, horizontalPadding, horizontalPadding + hourBoxWidth, boxHeight);
        // The minute box width is taken from hourBounds; the second box width comes from
        // minuteBounds, which by now holds the seconds bounds.
        RectF minuteBox = new RectF(hourBox.right + betweenBoxsPadding, horizontalPadding, hourBox.right + betweenBoxsPadding + boxPaddingTwice + hourBounds.width(), boxHeight);
        RectF secondBox = new RectF(minuteBox.right + betweenBoxsPadding, horizontalPadding, minuteBox.right + betweenBoxsPadding + boxPaddingTwice + minuteBounds.width(), boxHeight);

        paint.setColor(remiWidget.getColorAt(0));
        float centerXHour = hourBox.left;
        float centerXHour2 = hourBox.width() / 2;
        float  centerXHour3 = hourBox.top;
        float  centerXHour4 = hourBox.height() / 2;
        float  centerXHour5 = innerTextPadding / 2;
        f.w(centerXHour3,centerXHour4,centerXHour5,textCanvas,hourStr,centerXHour+centerXHour2,paint);
        // With centre alignment, this x is the text's centre, not its left edge.
        float hourLeft = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);

        float textHeightHalf = innerTextPadding / 2;
        TextLayoutUtils.drawTextAtHeight(minuteBox, 2, minuteBox.top, textHeightHalf, textCanvas, minuteStr, hourLeft, paint);
        float textHeight = secondBox.height() / 2 + innerTextPadding / 2 + secondBox.top;
        float secondLeft =  TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);
        textCanvas.drawText(secondStr,secondLeft,textHeight,paint);

        Rect colonRect = new Rect();
        paint.getTextBounds(":", 0, 1, colonRect);
        float colonHalfHeight = colonRect.height() / 2f;
        // Adding half the colon's glyph height to the box's vertical midpoint centres the colon on
        // the digit row.
        float colonTextHeight = TextLayoutUtils.scaledRectHeight(hourBox, 2, hourBox.top) +  colonHalfHeight;

        // Each colon sits midway in the gap between two neighbouring boxes.
        float colonLeft = hourBox.right + (minuteBox.left - hourBox.right) / 2;
        textCanvas.drawText(":", colonLeft, colonTextHeight, paint);

        float colonLeft2 = minuteBox.right + (secondBox.left - minuteBox.right) / 2;
        textCanvas.drawText(":", colonLeft2, colonTextHeight, paint);

        // Draw labels
        float labelMargin = width * 3f / 240;

        String hourLabel = TimeUtils.getHoursLabel(context, timeUnits[0]);
        String minuteLabel = context.getString(R.string.minutes);
        String secondLabel = context.getString(R.string.seconds);

        // The 240 is passed separately, so this is 14 units on the 240 reference, scaled to the
        // actual width.
        int fontSize = width * 14;
        TextLayoutUtils.setFittedTextSize(fontSize, 240 , width, paint, hourLabel);

        float leftHour = TextLayoutUtils.scaledRectWidth(hourBox, 2, hourBox.left);
        // Labels sit labelMargin below each box's bottom edge. The rect style instead places them
        // slightly above it.
        textCanvas.drawText(hourLabel, leftHour, hourBox.bottom + labelMargin, paint);
        float leftMinute = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);
        textCanvas.drawText(minuteLabel, leftMinute, minuteBox.bottom + labelMargin, paint);
        float leftSecond = TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);

        textCanvas.drawText(secondLabel, leftSecond, secondBox.bottom + labelMargin, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmedText = BitmapUtils.trimTransparent(textBitmap);

        // setFlags replaces every flag, so anti-aliasing is turned off here and only bitmap
        // filtering stays on for the scaled draw that follows.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float bitmapWidth = width * 73f / 240;
        // The height follows the trimmed bitmap's aspect ratio so the text block is scaled without
        // distortion. At width 240 the block is 73 wide, and its top-left corner sits at (113,
        // 127).
        float bitmapHeight = bitmapWidth * trimmedText.getHeight() / trimmedText.getWidth();
        float bitmapLeft = width * 113f / 240;
        float bitmapTop = width * 127f / 240;
        canvas.drawBitmap(trimmedText, null, new RectF(bitmapLeft, bitmapTop, bitmapLeft + bitmapWidth, bitmapTop + bitmapHeight), paint);

        // Recycling has to come after drawBitmap has used trimmedText. styledBitmap is returned to
        // the caller and is not recycled here.
        textBitmap.recycle();
        trimmedText.recycle();

        DrawUtils.drawWidgetOverlay(context, width, height, canvas, remiWidget);

        return styledBitmap;

    }

    public static Bitmap drawRectCountdown(Context context, ItemRemiWidget remiWidget) {

        int width = f.d(context, 7, 10,  1000);
        // The height depends on the widget style, and every size below is scaled from that height.
        int height = adjustHeight(width, remiWidget.getStyle());
        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(styledBitmap, context, width, height, remiWidget);

        int defaultColor = 0;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        TextLayoutUtils.drawStyledText(remiWidget, defaultColor, context, paint, 1);

        // This style scales from height rather than width. At height 240 inner padding is 25
        // instead of 37, and the other values match the square style.
        float horizontalPadding = height * 40f / 240;
        float boxPadding = height * 11f / 240;
        float innerTextPadding = height * 25f / 240;
        float numberSize = height * 66f / 240;

        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());

        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);
        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);

        Bitmap textBitmap = Bitmap.createBitmap(height*2, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        Rect rect,hourBounds, minuteBounds;
        Rect labelReferenceRect = TextLayoutUtils.fitTextRect(height, innerTextPadding, paint, "20");

        rect = TextLayoutUtils.measureTextBounds(hourStr, paint, hourStr, 0,labelReferenceRect);
        hourBounds = rect;
        rect = TextLayoutUtils.measureTextBounds(minuteStr, paint, minuteStr, 0,hourBounds);

        minuteBounds = rect  ;
        // This overwrites minuteBounds with the bounds of the seconds string, so the second box
        // below takes its width from the seconds digits.
        paint.getTextBounds(secondStr, 0, secondStr.length(), minuteBounds);

        float boxPaddingTwice = 2 * boxPadding;
        float hourBoxWidth = boxPaddingTwice + labelReferenceRect.width();
        float boxHeight = numberSize + horizontalPadding;
        float betweenBoxsPadding = height * 10f / 240;

        RectF hourBox = new RectF(horizontalPadding, horizontalPadding, horizontalPadding + hourBoxWidth, boxHeight);
        RectF minuteBox = new RectF(hourBox.right + betweenBoxsPadding, horizontalPadding, hourBox.right + betweenBoxsPadding + boxPaddingTwice + hourBounds.width(), boxHeight);
        RectF secondBox = new RectF(minuteBox.right + betweenBoxsPadding, horizontalPadding, minuteBox.right + betweenBoxsPadding + boxPaddingTwice + minuteBounds.width(), boxHeight);

        paint.setColor(remiWidget.getColorAt(0));
        float centerXHour = hourBox.left;
        float centerXHour2 = hourBox.width() / 2;
        float  centerXHour3 = hourBox.top;
        float  centerXHour4 = hourBox.height() / 2;
        float  centerXHour5 = innerTextPadding / 2;
        f.w(centerXHour3,centerXHour4,centerXHour5,textCanvas,hourStr,centerXHour+centerXHour2,paint);
        float hourLeft = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);

        float textHeightHalf = innerTextPadding / 2;
        TextLayoutUtils.drawTextAtHeight(minuteBox, 2, minuteBox.top, textHeightHalf, textCanvas, minuteStr, hourLeft, paint);
        float textHeight = secondBox.height() / 2 + innerTextPadding / 2 + secondBox.top;
        float secondLeft =  TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);
        textCanvas.drawText(secondStr,secondLeft,textHeight,paint);

        Rect colonRect = new Rect();
        paint.getTextBounds(":", 0, 1, colonRect);
        float colonHalfHeight = colonRect.height() / 2f;
        float colonTextHeight = TextLayoutUtils.scaledRectHeight(hourBox, 2, hourBox.top) +  colonHalfHeight;

        float colonLeft = hourBox.right + (minuteBox.left - hourBox.right) / 2;
        textCanvas.drawText(":", colonLeft, colonTextHeight, paint);

        float colonLeft2 = minuteBox.right + (secondBox.left - minuteBox.right) / 2;
        textCanvas.drawText(":", colonLeft2, colonTextHeight, paint);

        float labelMargin = height /  240f;

        String hourLabel = TimeUtils.getHoursLabel(context, timeUnits[0]);
        String minuteLabel = context.getString(R.string.minutes);
        String secondLabel = context.getString(R.string.seconds);

        int fontSize = height * 13;
        TextLayoutUtils.setFittedTextSize(fontSize,  240,height, paint, hourLabel);
        float leftHour = TextLayoutUtils.scaledRectWidth(hourBox, 2, hourBox.left);
        // The baseline is labelMargin above the box bottom, which is one pixel at height 240.
        textCanvas.drawText(hourLabel, leftHour, hourBox.bottom - labelMargin, paint);
        float leftMinute = TextLayoutUtils.scaledRectWidth(minuteBox, 2, minuteBox.left);
        textCanvas.drawText(minuteLabel, leftMinute, minuteBox.bottom - labelMargin, paint);
        float leftSecond = TextLayoutUtils.scaledRectWidth(secondBox, 2, secondBox.left);

        textCanvas.drawText(secondLabel, leftSecond, secondBox.bottom - labelMargin, paint);
        paint.setStyle(Paint.Style.FILL);

        Bitmap trimmedText = BitmapUtils.trimTransparent(textBitmap);
        // setFlags replaces every flag, so anti-aliasing is turned off here and only bitmap
        // filtering stays on for the draw that follows.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        float bottomWidget = height  - height * 5f / 240;
        // The trimmed text is drawn at its own size, centred horizontally, with its bottom 5/240
        // of the height above the widget's bottom edge. If it is wider than the widget it runs
        // past both sides.
        float leftWidget = (width - trimmedText.getWidth()) / 2f;
        float topWidget = bottomWidget - trimmedText.getHeight();
        float rightWidget = (width + trimmedText.getWidth()) / 2f;
        float bottomWidg = bottomWidget;
        canvas.drawBitmap(trimmedText, null, new RectF(leftWidget, topWidget,  rightWidget, bottomWidg), paint);

        textBitmap.recycle();
        trimmedText.recycle();

        DrawUtils.drawWidgetOverlay(context, width, height, canvas, remiWidget);

        return styledBitmap;
    }

    public static Bitmap drawBoxedCountdown(Context context, ItemRemiWidget remiWidget) {

        int width = f.d(context, 7, 10,  1000);
        int height = adjustHeight(width, remiWidget.getStyle());
        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(styledBitmap, context, width, height, remiWidget);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, remiWidget.getFontAt(0));

        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());
        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);
        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);

        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(hourStr);
        stringList.add(minuteStr);
        stringList.add(secondStr);
        float fontSize = 37f * height / 240;
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, (int) fontSize, paint, stringList));

        // OUTER blurs only outside the shape, which gives a halo around each box. At width 500 the
        // blur radius is 10 px.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(width/50f, BlurMaskFilter.Blur.OUTER);
        float radius = 10f * width / 512;
        float paddingY = 20f * height / 240;
        float textVerticalPadding = 10f * height / 240;
        float gap = 28f * width / 512;

        Rect rect = new Rect();
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), rect);
        // The minute box is centred on the canvas and raised by textVerticalPadding. textY uses
        // the same shift so the digits stay centred inside the box.
        RectF minuteRect = new RectF((width - rect.width()) / 2f - radius, (height - rect.height()) / 2f - textVerticalPadding - paddingY, (width + rect.width()) / 2f + radius, (height + rect.height()) / 2f - textVerticalPadding + paddingY);
        float textY = (height + rect.height()) / 2f - textVerticalPadding;

        // The translucent shadow must be drawn with the blur on, and the filter must be cleared
        // before the solid fill. Otherwise the fill would also take the outer-only blur.
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(minuteRect, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setColor(remiWidget.getColorAt(0));
        canvas.drawRoundRect(minuteRect, radius, radius, paint);

        // The digits are always white, whatever colour index 0 holds.
        paint.setColor(Color.WHITE);
        canvas.drawText(minuteStr, width / 2f, textY, paint);

        paint.getTextBounds(secondStr, 0, secondStr.length(), rect);
        RectF secondRect = new RectF(minuteRect.right + gap, minuteRect.top, minuteRect.right + gap + rect.width() + 2 * radius, minuteRect.bottom);
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(secondRect, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setColor(remiWidget.getColorAt(0));
        canvas.drawRoundRect(secondRect, radius, radius, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(secondStr, secondRect.left + secondRect.width() / 2f, textY, paint);

        paint.getTextBounds(hourStr, 0, hourStr.length(), rect);
        // This box extends leftwards from the minute box. Its centre is left + width / 2, which
        // falls midway between the two x bounds whichever order they are in.
        RectF hourRect = new RectF(minuteRect.left - gap, minuteRect.top, minuteRect.left - gap - rect.width() - 2 * radius, minuteRect.bottom);
        paint.setColor(Color.parseColor("#50000000"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawRoundRect(hourRect, radius, radius, paint);
        paint.setMaskFilter(null);
        paint.setColor(remiWidget.getColorAt(0));
        canvas.drawRoundRect(hourRect, radius, radius, paint);

        paint.setColor(Color.WHITE);
        canvas.drawText(hourStr, hourRect.left + hourRect.width() / 2f, textY, paint);

        // The two colons sit the same offset outside the minute box on either side, so they stay
        // symmetric about the centre.
        float colonOffset = f.b(remiWidget, 0, paint, gap, 2f);
        canvas.drawText(":", minuteRect.left - colonOffset, textY, paint);
        canvas.drawText(":", minuteRect.right + colonOffset, textY, paint);

        stringList.clear();
        stringList.add(TimeUtils.getHoursLabel(context, timeUnits[0]));
        stringList.add(context.getString(R.string.minutes));
        stringList.add(context.getString(R.string.seconds));
        // This is integer division before the float conversion. Height 250 gives 4000 / 240 = 16,
        // not 16.67.
        float textSize = 16 * height / 240;
        OtherUtils.applyFontFromAssets(context, paint, remiWidget.getFontAt(1));
        paint.setColor(remiWidget.getColorAt(1));
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, (int) textSize, paint, stringList));
        float labelY = android.support.v4.media.a_2.z(height, 67f, 240f, height);
        canvas.drawText(stringList.get(0), hourRect.left + hourRect.width() / 2f, labelY, paint);

        canvas.drawText(stringList.get(1), minuteRect.left + minuteRect.width() / 2f, labelY, paint);
        canvas.drawText(stringList.get(2), secondRect.left + secondRect.width() / 2f, labelY, paint);

        DrawUtils.drawWidgetOverlay(context, width, height, canvas, remiWidget);

        return styledBitmap;
    }

    public static Bitmap drawBlurredCountdown(Context context, ItemRemiWidget remiWidget) {

        int width = f.d(context, 7, 10, 1000);
        int height = width;
        Bitmap styledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(styledBitmap, context, width, height, remiWidget);

        int defaultColor = 0;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(context, paint, remiWidget.getFontAt(0));

        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(width/50f, BlurMaskFilter.Blur.OUTER);

        float radius = 7f * width  / 240;
        float padding = 6f * width  / 240;
        float bottomPadding = 63f * width  / 240;
        int[] timeUnits = CountdownUtils.getRemainingDaysHoursMinutes(remiWidget.getTime());
        String hourStr = OtherUtils.padTwoDigits(timeUnits[0]);
        String minuteStr = OtherUtils.padTwoDigits(timeUnits[1]);
        String secondStr = OtherUtils.padTwoDigits(timeUnits[2]);
        // The two spaces on each side of each colon are counted in the measured width, which
        // leaves room for the colons between the boxes.
        String combinedTime = hourStr + "  :  " + minuteStr + "  :  " + secondStr;

        float fontSize = 30f;
        float maxBoxWidth = 200f * width  / 240;
        // Font size 30 is on the 240 reference, and the text may occupy at most 200/240 of the
        // width.
        Rect textRect = TextLayoutUtils.fitTextRectScaled(width, fontSize, 240, maxBoxWidth, paint, combinedTime);
        Rect hourBounds = TextLayoutUtils.measureTextBounds(combinedTime, paint, combinedTime, 0,textRect);
        // only the leading hour digits of the combined text are measured
        paint.getTextBounds(combinedTime, 0, hourStr.length(), hourBounds);
        // At width 240 the boxes run from y 87 (150 - 63) to y 139 (240 - 38 - 63).
        float black = 150f * width  / 240 - bottomPadding;
        float topY = black;
        float leftX = (width - textRect.width()) / 2f - padding;
        float white = width - 38f * width  / 240 - bottomPadding;
        float bottomY =  white;
        // The right edge of the hour background uses only the hour digits' width, because
        // hourBounds now measures the leading hourStr characters.
        RectF background = new RectF(leftX, topY, (width - textRect.width()) / 2f + hourBounds.width() + padding, bottomY);

        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(background, radius, radius, paint);
        paint.setColor(remiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(background, radius, radius, paint);

        Rect textBounds = new Rect();
        paint.getTextBounds(secondStr, 0, secondStr.length(), textBounds);
        // The second box is right-aligned to the right edge of the combined text, with padding on
        // both sides of the digits.
        float SecondstartX = (width + textRect.width()) / 2f - padding - textBounds.width();
        float SecondBoxStartY = topY;
        float rightXS = (width + textRect.width()) / 2f + padding;
        float SecondBottomY = bottomY;

        RectF secondBox = new RectF(SecondstartX, SecondBoxStartY, rightXS, SecondBottomY);
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(secondBox, radius, radius, paint);
        paint.setColor(remiWidget.getColorAt(0));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(secondBox, radius, radius, paint);

        Rect minuteTextBounds = new Rect();
        paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteTextBounds);
        // Half of the width left over after the hour and second digits is added to the hour width,
        // and that point is used as the minute box centre.
        float offset = (textRect.width() - hourBounds.width() - textBounds.width()) / 2f;
        float minuteLeft = (width - textRect.width()) / 2f + offset + hourBounds.width();
        float minuteTop = topY;
        float minuteRight = minuteLeft + minuteTextBounds.width() / 2f + padding;
        // The left edge is moved back from the centre by half the digit width plus padding, which
        // mirrors minuteRight.
        minuteLeft -= minuteTextBounds.width() / 2f + padding;
        float minuteBottom = bottomY;

        RectF minuteBox = new RectF(minuteLeft, minuteTop, minuteRight, minuteBottom);
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.parseColor("#50000000"));
        canvas.drawRoundRect(minuteBox, radius, radius, paint);
        paint.setColor(remiWidget.getColorAt(defaultColor));
        paint.setMaskFilter(null);
        canvas.drawRoundRect(minuteBox, radius, radius, paint);

        // The baseline sits half the digit height below the box's vertical centre, so the digits
        // are centred in every box.
        float textDrawY = background.top + (background.height() + hourBounds.height()) / 2f;
        // The digits are always white, whatever colour index 0 holds.
        paint.setColor(Color.WHITE);
        float BackgroundX = background.left;
        canvas.drawText(hourStr, BackgroundX + background.width() / 2f, textDrawY, paint);
        float minuteStartX = minuteBox.left;
        canvas.drawText(minuteStr, minuteStartX + minuteBox.width() / 2f, textDrawY, paint);
        float SecondStartX = secondBox.left;
        canvas.drawText(secondStr, SecondStartX + secondBox.width() / 2f, textDrawY, paint);

        paint.setColor(remiWidget.getColorAt(defaultColor));
        float leftBackground = (minuteBox.left - background.right) / 2f + background.right;
        canvas.drawText(":",leftBackground ,textDrawY, paint);
        float rightSecondleft = (secondBox.left - minuteBox.right) / 2f + minuteBox.right;
        canvas.drawText(":", rightSecondleft, textDrawY, paint);

        OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(remiWidget, 1, paint, 1));

        ArrayList<String> errorStrings = new ArrayList<>();
        errorStrings.add(TimeUtils.getHoursLabel(context, timeUnits[0]));
        errorStrings.add(context.getString(R.string.minutes));
        errorStrings.add(context.getString(R.string.seconds));

        // This is integer division before the float conversion. Width 250 gives 3250 / 240 = 13.
        fontSize = 13 * width / 240;
        paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, width, (int) fontSize, paint, errorStrings));
        // Since height equals width, the label baseline at width 240 is 240 - 19 - 63 = 158.
        canvas.drawText(errorStrings.get(0), background.left + background.width() / 2f, height - (19 * width / 240f) - bottomPadding, paint);
        canvas.drawText(errorStrings.get(1), minuteBox.left + minuteBox.width() / 2f, height - (19 * width / 240f) - bottomPadding, paint);
        canvas.drawText(errorStrings.get(2), secondBox.left + secondBox.width() / 2f, height - (19 * width / 240f) - bottomPadding, paint);

        DrawUtils.drawWidgetOverlay(context, width, height, canvas, remiWidget);

        return styledBitmap;
    }

    /**
     * Returns 36 entries whose third argument runs from 0 to 35 in list order. The second argument
     * is 8 for every entry.
     */
    public static ArrayList<ItemMainWidget> getWidgetItems() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new ItemMainWidget(R.drawable.blur_img, 8, 0, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.blur_img_2, 8, 1, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.calendar_2, 8, 2, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.countdown_2, 8, 3, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_1, 8, 4, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_2, 8, 5, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_3, 8, 6, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_4, 8, 7, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_5, 8, 8, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_6, 8, 9, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_7, 8, 10, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_8, 8, 11, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_9, 8, 12, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_10, 8, 13, false, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_11, 8, 14, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_12, 8, 15, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_13, 8, 16, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_14, 8, 17, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_15, 8, 18, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_16, 8, 19, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_17, 8, 20, false, true));

        arrayList.add(new ItemMainWidget(R.drawable.img_18, 8, 21, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_19, 8, 22, true, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_20, 8, 23, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_21, 8, 24, false, true));
        arrayList.add(new ItemMainWidget(R.drawable.img_22, 8, 25, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_23, 8, 26, true, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_24, 8, 27, false, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_25, 8, 28, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_26, 8, 29, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_27, 8, 30, false, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_28, 8, 31, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_29, 8, 32, false, false));

        arrayList.add(new ItemMainWidget(R.drawable.img_30, 8, 33, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_31, 8, 34, true, false));
        arrayList.add(new ItemMainWidget(R.drawable.img_32, 8, 35, false, false));

        return arrayList;
    }
}
