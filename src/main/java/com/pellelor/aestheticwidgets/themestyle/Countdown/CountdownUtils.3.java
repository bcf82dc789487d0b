package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextRect;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the countdown widget into a bitmap, choosing one of many fixed layouts from the widget's
 * style number. The inline layouts give every coordinate as a fraction of a 512×240 or 240×240
 * design, so the same picture scales to whatever width w turns out to be.
 */
public class CountdownUtils {


    /**
     * Styles 1 to 7 are drawn here and 8 to 35 are handed to their own methods. Any other style
     * value, including 0 or a negative one, falls through to the colon layout. Each inline branch
     * creates a new ARGB_8888 bitmap on every call and returns it to the caller. Each branch calls
     * drawBorderClip last, so the border covers everything drawn before it.
     */
    public static Bitmap renderCountdownBitmap(Context context, ItemRemiWidget widget) {
        switch (widget.getStyle()) {
            case 1 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w,h,widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                OtherUtils.applyFontFromAssets(context, paint, TextLayoutUtils.applyPaintColorAndText(widget, 0, paint, 0));
                // Styles 1 to 3 draw all three elements as two-digit groups under hour, minute and
                // second labels. Styles 4 to 7 draw only element 0, as a bare number.
                int[] times = getRemainingDaysHoursMinutes(widget.getTime());
                String timeText = OtherUtils.padTwoDigits(times[0]) + ":" + OtherUtils.padTwoDigits(times[1]) + ":" + OtherUtils.padTwoDigits(times[2]);
                float timeBottom = android.support.v4.media.a_2.z(h, 73.0F, 240.0F, h);
                // faint, slightly offset copy of the time text as a shadow
                canvas.save();
                // This offset scales with the bitmap: at 512×240 it is 3 px right and 2 px down.
                // save and restore keep the shift from moving the real text drawn afterwards.
                canvas.translate(w * 3 / 512f, h * 2 / 240f);
                // An alpha of 30 out of 255 is about 12% opacity. It must go back to 255 before
                // the main draw, or the real text comes out just as faint.
                paint.setAlpha(30);
                DrawUtils.drawCenteredText(canvas, paint, timeText, w * 136 / 512f, h * 132 / 240f, w - (w * 133 / 512f), timeBottom);
                paint.setAlpha(255);
                canvas.restore();
                DrawUtils.drawCenteredText(canvas, paint, timeText, w * 136 / 512f, h * 132 / 240f, w - ((w * 133 / 512f)), timeBottom);
                Rect bounds = new Rect();
                paint.getTextBounds(timeText, 0, timeText.length(), bounds);
                // The label columns are found from the first and last colon. For "05:07:09" the
                // colons are at 2 and 5, so the hour slice is "05", the minute slice is ":07:"
                // with both colons, and the second slice is "09".
                int colon1 = timeText.indexOf(":");
                int colon2 = timeText.lastIndexOf(":");
                Rect hourBounds = new Rect();
                paint.getTextBounds(timeText, 0, colon1, hourBounds);
                Rect minuteBounds = new Rect();
                // The minute slice includes both colons, so the minute label's fitting width is
                // wider than the two minute digits alone.
                paint.getTextBounds(timeText, colon1, colon2 + 1, minuteBounds);
                Rect secondBounds = new Rect();
                paint.getTextBounds(timeText, colon2 + 1, timeText.length(), secondBounds);
                // The three label x positions assume the whole time string is centred on w/2 with
                // width bounds.width(). hourX is the centre of the hour digits at the left end of
                // that span.
                float hourX = (w - bounds.width()) / 2f + hourBounds.width() / 2f;
                // minuteX is the midpoint of the gap between the end of the hour digits and the
                // start of the second digits. Example: w=500, text width 200, hour width 60,
                // second width 60 gives a gap from 210 to 290, so minuteX=250.
                float minuteX = (w - bounds.width()) / 2f + hourBounds.width() + ((bounds.width() + w) / 2f - secondBounds.width() - ((w - bounds.width()) / 2f + hourBounds.width())) / 2f;
                // This is the centre of the second digits at the right end of the centred span.
                float secondX = (w + bounds.width()) / 2f - secondBounds.width() / 2f;
                float labelY = android.support.v4.media.a_2.z(h, 52.0F, 240.0F, h);
                String hourLabel = TimeUtils.getHoursLabel(context, times[0]);
                String minuteLabel = context.getString(2131951938);
                String secondLabel = context.getString(2131952039);
                float maxLabelWidth = hourBounds.width();
                float labelTextSize = w * 12 / 240f;
                // The labels start from a cap of w*12/240, which is 25.6 at w=512. Each label is
                // fitted to its own column width, and the smallest result is used for all three so
                // the labels share one size.
                labelTextSize = Math.min(
                        Math.min(ContactUtils.getSingleTextFitSize(maxLabelWidth, labelTextSize, paint, hourLabel),
                                ContactUtils.getSingleTextFitSize(minuteBounds.width(), labelTextSize, paint, minuteLabel)),
                        ContactUtils.getSingleTextFitSize(secondBounds.width(), labelTextSize, paint, secondLabel)
                );
                paint.setTextSize(labelTextSize);
                // Centre alignment makes each drawText x below the middle of its label.
                paint.setTextAlign(Paint.Align.CENTER);

                // Each channel is raised by 60 and capped at 255, so (200,100,30) becomes
                // (255,160,90).
                int lighterColor = Color.rgb(
                        Math.min(255, Color.red(widget.getColorAt(1)) + 60),
                        Math.min(255, Color.green(widget.getColorAt(1)) + 60),
                        Math.min(255, Color.blue(widget.getColorAt(1)) + 60)
                );
                // From here on hourBounds is scratch space for each label's bounds. It no longer
                // holds the hour digits.
                paint.getTextBounds(hourLabel, 0, hourLabel.length(), hourBounds);

                // The gradient runs from one label width left of the label's centre to one width
                // right of it, and from the label's top to its baseline. Each label gets its own
                // shader so the colour ramp lines up with that label.
                paint.setShader(new LinearGradient(hourX - hourBounds.width(), labelY - hourBounds.height(), hourX + hourBounds.width(), labelY, new int[]{widget.getColorAt(1), lighterColor}, null, Shader.TileMode.REPEAT));
                canvas.drawText(hourLabel, hourX, labelY, paint);
                paint.getTextBounds(minuteLabel, 0, minuteLabel.length(), hourBounds);
                paint.setShader(new LinearGradient(minuteX - hourBounds.width(), labelY - hourBounds.height(), minuteX + hourBounds.width(), labelY, new int[]{widget.getColorAt(1), lighterColor}, null, Shader.TileMode.REPEAT));
                canvas.drawText(minuteLabel, minuteX, labelY, paint);
                paint.getTextBounds(secondLabel, 0, secondLabel.length(), hourBounds);
                paint.setShader(new LinearGradient(secondX - hourBounds.width(), labelY - hourBounds.height(), secondX + hourBounds.width(), labelY, new int[]{widget.getColorAt(1), lighterColor}, null, Shader.TileMode.REPEAT));
                canvas.drawText(secondLabel, secondX, labelY, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            case 2 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w, h, widget);
                int[] times = getRemainingDaysHoursMinutes(widget.getTime());
                // The lighter shade adds 40 per channel, capped at 255. The darker shade subtracts
                // 30, floored at 0. The darker shade is used only for the bracket lines.
                int lightColor = Color.rgb(Math.min(255, Color.red(widget.getColorAt(0)) + 40), Math.min(255, Color.green(widget.getColorAt(0)) + 40), Math.min(255, Color.blue(widget.getColorAt(0)) + 40));
                int darkColor = Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 30), Math.max(0, Color.green(widget.getColorAt(0)) - 30), Math.max(0, Color.blue(widget.getColorAt(0)) - 30));
                float boxTop = h * 121.01f / 240f;
                float boxBottom = android.support.v4.media.a_2.z(h, 40.76F, 240.0F, h);
                Shader boxShader = new LinearGradient(0f, boxTop, 0f, boxBottom, new int[]{lightColor, widget.getColorAt(0)}, null, Shader.TileMode.REPEAT);
                // OUTER blur paints only the glow outside a shape's edge. Its radius is w/50,
                // which is about 10 px at w=512.
                MaskFilter blurMask = new BlurMaskFilter(w / 50f, BlurMaskFilter.Blur.OUTER);
                float boxLeft = w * 7 / 512f;
                // cornerRad is used only as padding: the hour box is the hour text width plus
                // 2×cornerRad. Every box uses boxLeft (w*7/512) as its corner radius.
                float cornerRad = w * 10 / 512f;
                float strokeW = h * 1.8f / 240f;
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStrokeWidth(strokeW);
                p.setStrokeCap(Paint.Cap.ROUND);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context,p, widget.getFontAt(0));
                float maxTextWidth = w * 54 / 512f;
                float textSize = h * 34 / 240f;
                String minuteStr = OtherUtils.padTwoDigits(times[1]);
                String secondStr = OtherUtils.padTwoDigits(times[2]);
                float minuteFit = ContactUtils.getSingleTextFitSize(maxTextWidth, textSize, p, minuteStr);
                float secondFit = ContactUtils.getSingleTextFitSize(maxTextWidth, textSize, p, secondStr);
                // Minutes and seconds share the smaller of their two fitted sizes, each fitted to
                // w*54/512. Hours are not fitted to a size; the hour box widens to fit the hour
                // text instead.
                p.setTextSize(Math.min(minuteFit, secondFit));
                p.setTextAlign(Paint.Align.CENTER);
                RectF minuteBox = new RectF(w * 221f / 512f, boxTop, w * 291f / 512f, boxBottom);
                // Each box is drawn twice: first a flat blurred glow, then the gradient fill on
                // top with the mask removed. The shader must be cleared again before the digits,
                // or the text takes on the box gradient.
                p.setMaskFilter(blurMask);
                canvas.drawRoundRect(minuteBox, boxLeft, boxLeft, p);
                p.setMaskFilter(null);
                p.setShader(boxShader);
                canvas.drawRoundRect(minuteBox, boxLeft, boxLeft, p);
                p.setShader(null);
                p.setColor(widget.getColorAt(1));
                // The minute box spans 221 to 291 of 512, whose centre 256 is exactly w/2.
                canvas.drawText(OtherUtils.padTwoDigits(times[1]), w / 2f, h - h * 63.76f / 240f, p);
                p.setColor(darkColor);
                float strokeY = TextLayoutUtils.scaledRectHeight(minuteBox, 2f, minuteBox.top);
                // Lines are inset by half the stroke width so their round caps stay inside the box
                // edges.
                float strokeLeft = strokeW / 2f;
                float strokeTopLeft = h * 7.5f / 240f;
                // Each box gets a horizontal line with short vertical ticks at both ends. At h=240
                // each tick is 15 px tall. The style must go back to FILL before the next box, or
                // that box is drawn only as an outline.
                p.setStyle(Paint.Style.STROKE);
                canvas.drawLine(minuteBox.left + strokeLeft, strokeY, minuteBox.right - strokeLeft, strokeY, p);
                canvas.drawLine(minuteBox.left + strokeLeft, strokeY - strokeTopLeft, minuteBox.left + strokeLeft, strokeY + strokeTopLeft, p);
                canvas.drawLine(minuteBox.right - strokeLeft, strokeY - strokeTopLeft, minuteBox.right - strokeLeft, strokeY + strokeTopLeft, p);
                p.setStyle(Paint.Style.FILL);
                // The colour is reset because darkColor from the bracket lines is still on the
                // paint.
                p.setColor(widget.getColorAt(0));
                RectF secondBox = new RectF(w * 314.85f / 512f, boxTop, w * 384.85f / 512f, boxBottom);
                p.setMaskFilter(blurMask);
                canvas.drawRoundRect(secondBox, boxLeft, boxLeft, p);
                p.setMaskFilter(null);
                p.setShader(boxShader);
                canvas.drawRoundRect(secondBox, boxLeft, boxLeft, p);
                p.setShader(null);
                p.setColor(widget.getColorAt(1));
                // 349.85 is the centre of the second box, which spans 314.85 to 384.85.
                canvas.drawText(OtherUtils.padTwoDigits(times[2]), w * 349.85f / 512f, h - h * 63.76f / 240f, p);
                p.setColor(darkColor);
                p.setStyle(Paint.Style.STROKE);
                canvas.drawLine(secondBox.left + strokeLeft, strokeY, secondBox.right - strokeLeft, strokeY, p);
                canvas.drawLine(secondBox.left + strokeLeft, strokeY - strokeTopLeft, secondBox.left + strokeLeft, strokeY + strokeTopLeft, p);
                canvas.drawLine(secondBox.right - strokeLeft, strokeY - strokeTopLeft, secondBox.right - strokeLeft, strokeY + strokeTopLeft, p);
                p.setStyle(Paint.Style.FILL);
                String hourStr  = OtherUtils.padTwoDigits(times[0]);
                Rect bounds = new Rect();
                p.getTextBounds(hourStr, 0, hourStr.length(), bounds);
                p.setColor(widget.getColorAt(0));
                p.setMaskFilter(blurMask);
                // The hour box's right edge stays at w*197/512. A wider hour count makes the box
                // grow to the left.
                RectF hourBox = new RectF(w * 197f / 512f - cornerRad * 2f - bounds.width(), boxTop, w * 197f / 512f, boxBottom);
                canvas.drawRoundRect(hourBox, boxLeft, boxLeft, p);
                p.setMaskFilter(null);
                p.setShader(boxShader);
                canvas.drawRoundRect(hourBox, boxLeft, boxLeft, p);
                p.setShader(null);
                p.setColor(widget.getColorAt(1));
                canvas.drawText(hourStr, hourBox.left + hourBox.width() / 2f, h - h * 63.76f / 240f, p);
                p.setColor(darkColor);
                p.setStyle(Paint.Style.STROKE);
                canvas.drawLine(hourBox.left + strokeLeft, strokeY, hourBox.right - strokeLeft, strokeY, p);
                canvas.drawLine(hourBox.left + strokeLeft, strokeY - strokeTopLeft, hourBox.left + strokeLeft, strokeY + strokeTopLeft, p);
                canvas.drawLine(hourBox.right - strokeLeft, strokeY - strokeTopLeft, hourBox.right - strokeLeft, strokeY + strokeTopLeft, p);
                p.setStyle(Paint.Style.FILL);
                p.setColor(widget.getColorAt(1));
                // The colons sit midway between the boxes: 209 lies between 197 and 221, and 303
                // is about midway between 291 and 314.85. They are drawn 2 units higher than the
                // digits' baseline.
                canvas.drawText(":", w * 209f / 512f, h - h * 65.76f / 240f, p);
                canvas.drawText(":", w * 303f / 512f, h - h * 65.76f / 240f, p);
                OtherUtils.applyFontFromAssets(context, p, widget.getFontAt(1));
                List<String> labelTexts = new ArrayList<>();
                labelTexts.add(TimeUtils.getHoursLabel(context, times[0]));
                labelTexts.add(context.getString(2131951938));
                labelTexts.add(context.getString(2131952039));
                // All three labels take one shared size, fitted to height h*13/240.
                p.setTextSize(ContactUtils.getTextSizeForNames(0, 0, w, h * 13 / 240, p, labelTexts));
                canvas.drawText(labelTexts.get(0), hourBox.left + hourBox.width() / 2f, h - h * 21f / 240f, p);
                canvas.drawText(labelTexts.get(1), minuteBox.left + minuteBox.width() / 2f, h - h * 21f / 240f, p);
                canvas.drawText(labelTexts.get(2), secondBox.left + secondBox.width() / 2f, h - h * 21f / 240f, p);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            case 3 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = w;
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int lightColor = Color.rgb(Math.min(255, Color.red(widget.getColorAt(0)) + 50), Math.min(255, Color.green(widget.getColorAt(0)) + 50), Math.min(255, Color.blue(widget.getColorAt(0)) + 50));
                int darkColor = Color.rgb(Math.max(0, Color.red(widget.getColorAt(0)) - 30), Math.max(0, Color.green(widget.getColorAt(0)) - 30), Math.max(0, Color.blue(widget.getColorAt(0)) - 30));
                float boxTop = h * 150f / 240f;
                float boxBottom = android.support.v4.media.a_2.z(w, 38.0F, 240.0F, w);
                Shader boxShader = new LinearGradient(0f, boxTop, 0f, boxBottom, new int[]{lightColor, widget.getColorAt(0)}, null, Shader.TileMode.REPEAT);
                MaskFilter blurMask = new BlurMaskFilter(w / 50f, BlurMaskFilter.Blur.OUTER);
                float radius = w * 7f / 240f;
                float blurMargin = w * 6f / 240f;
                int[] times = getRemainingDaysHoursMinutes(widget.getTime());
                String hourStr = OtherUtils.padTwoDigits(times[0]);
                String minuteStr = OtherUtils.padTwoDigits(times[1]);
                String secondStr = OtherUtils.padTwoDigits(times[2]);
                // Two spaces on each side of each colon widen the gaps so the three boxes drawn
                // behind the digits do not overlap.
                String timeFormat = hourStr + "  :  " + minuteStr + "  :  " + secondStr;
                Rect textRect = TextLayoutUtils.fitTextRectScaled(w, 25f, 240f, w * 180f / 240f, paint, timeFormat);
                Rect textBounds = TextLayoutUtils.measureTextBounds(timeFormat, paint, timeFormat, 0, textRect);
                // This overwrites the bounds from the previous line with the bounds of the hour
                // digits alone, which are the first hourStr.length() characters.
                // textBounds.width() is the hour width from here on.
                paint.getTextBounds(timeFormat, 0, hourStr.length(), textBounds);
                // Like style 1, this assumes the string is centred on w/2 with width
                // textRect.width(). Box 1 covers the hour digits plus blurMargin on each side.
                RectF timeBox1 = new RectF((w - textRect.width()) / 2f - blurMargin, boxTop, (w - textRect.width()) / 2f + textBounds.width() + blurMargin, boxBottom);
                // The glow pass uses the flat colour with no shader. The gradient is applied only
                // for the second, unblurred pass.
                paint.setShader(null);
                paint.setMaskFilter(blurMask);
                canvas.drawRoundRect(timeBox1, radius, radius, paint);
                paint.setShader(boxShader);
                paint.setMaskFilter(null);
                canvas.drawRoundRect(timeBox1, radius, radius, paint);
                Rect secondBounds = new Rect();
                paint.getTextBounds(secondStr, 0, secondStr.length(), secondBounds);
                // Box 2 is anchored to the right end of the centred text and covers the second
                // digits.
                RectF timeBox2 = new RectF((textRect.width() + w) / 2f - blurMargin - secondBounds.width(), boxTop, (textRect.width() + w) / 2f + blurMargin, boxBottom);
                paint.setShader(null);
                paint.setMaskFilter(blurMask);
                canvas.drawRoundRect(timeBox2, radius, radius, paint);
                paint.setShader(boxShader);
                paint.setMaskFilter(null);
                canvas.drawRoundRect(timeBox2, radius, radius, paint);
                Rect minuteBounds = new Rect();
                paint.getTextBounds(minuteStr, 0, minuteStr.length(), minuteBounds);
                // minuteX is the midpoint of the span between the hour and second digits. Example:
                // w=240, text width 180, hour and second widths 30 each gives minuteLeft=60 and
                // minuteX=30+60+30=120.
                float minuteLeft = (textRect.width() - textBounds.width() - secondBounds.width()) / 2f;
                float minuteX = (w - textRect.width()) / 2f + minuteLeft + textBounds.width();
                RectF timeBox3 = new RectF(minuteX - minuteBounds.width() / 2f - blurMargin, boxTop, minuteX + minuteBounds.width() / 2f + blurMargin, boxBottom);
                paint.setShader(null);
                paint.setMaskFilter(blurMask);
                canvas.drawRoundRect(timeBox3, radius, radius, paint);
                paint.setShader(boxShader);
                paint.setMaskFilter(null);
                canvas.drawRoundRect(timeBox3, radius, radius, paint);
                // Shader and mask must both be cleared or the time text picks up the box gradient
                // or glow.
                paint.setShader(null);
                paint.setMaskFilter(null);
                paint.setColor(widget.getColorAt(1));
                canvas.drawText(timeFormat, w / 2f, h - h * 54.5f / 240f, paint);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                List<String> labelTexts = new ArrayList<>();
                labelTexts.add(TimeUtils.getHoursLabel(context, times[0]));
                labelTexts.add(context.getString(2131951938));
                labelTexts.add(context.getString(2131952039));
                paint.setTextSize(ContactUtils.getTextSizeForNames(0, 0, w, h * 10 / 240, paint, labelTexts));
                canvas.drawText(labelTexts.get(0), timeBox1.left + timeBox1.width() / 2f, h - h * 23f / 240f, paint);
                canvas.drawText(labelTexts.get(1), timeBox3.left + timeBox3.width() / 2f, h - h * 23f / 240f, paint);
                canvas.drawText(labelTexts.get(2), timeBox2.left + timeBox2.width() / 2f, h - h * 23f / 240f, paint);
                // The bracket lines are drawn after the labels, and all three boxes share the y
                // taken from box 3.
                float lineTop = TextLayoutUtils.scaledRectHeight(timeBox3, 2f, timeBox3.top);
                float lineBottomOffset = h * 6.5f / 240f;
                float strokeWidth = h * 1.4f / 240f;
                paint.setColor(darkColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(timeBox1.left + strokeWidth / 2f, lineTop, timeBox1.right - strokeWidth / 2f, lineTop, paint);
                canvas.drawLine(timeBox1.left + strokeWidth / 2f, lineTop - lineBottomOffset, timeBox1.left + strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox1.right - strokeWidth / 2f, lineTop - lineBottomOffset, timeBox1.right - strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox3.left + strokeWidth / 2f, lineTop, timeBox3.right - strokeWidth / 2f, lineTop, paint);
                canvas.drawLine(timeBox3.left + strokeWidth / 2f, lineTop - lineBottomOffset, timeBox3.left + strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox3.right - strokeWidth / 2f, lineTop - lineBottomOffset, timeBox3.right - strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox2.left + strokeWidth / 2f, lineTop, timeBox2.right - strokeWidth / 2f, lineTop, paint);
                canvas.drawLine(timeBox2.left + strokeWidth / 2f, lineTop - lineBottomOffset, timeBox2.left + strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                canvas.drawLine(timeBox2.right - strokeWidth / 2f, lineTop - lineBottomOffset, timeBox2.right - strokeWidth / 2f, lineTop + lineBottomOffset, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            case 4 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = w;
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                String dayText = timeParts[0] + "";
                float textBottom = android.support.v4.media.a_2.z(w, 10.0F, 240.0F, w);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dayText, w * 19f / 240f, w * 170f / 240f, w - w * 85f / 240f, textBottom);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                paint.setColor(widget.getColorAt(1));
                int lightColor = Color.rgb(
                        Math.min(255, Color.red(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.green(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.blue(widget.getColorAt(0)) + 50)
                );
                // The ramp runs from w*160/240 to 1.5w, past the right edge, so only its start is
                // visible. At w=240 the right edge is 80/200, or 40%, of the way toward
                // lightColor.
                Shader textShader = new LinearGradient(
                        w * 160f / 240f, 0f,
                        w * 3 / 2f, 0f,
                        new int[]{widget.getColorAt(0), lightColor},
                        null,
                        Shader.TileMode.REPEAT
                );
                paint.setShader(textShader);
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, minuteText, w * 163f / 240f, w * 214f / 240f, w - w * 5 / 240f, textBottom);
                // The note is drawn only when it is non-null and non-empty. It replaces the
                // label's gradient with one spanning w*16/240 to w.
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    paint.setShader(new LinearGradient(
                            w * 16f / 240f, 0f,
                            w, 0f,
                            new int[]{widget.getColorAt(0), lightColor},
                            null,
                            Shader.TileMode.REPEAT
                    ));
                    // Left alignment makes the note's draw position its left edge.
                    paint.setTextAlign(Paint.Align.LEFT);
                    TextRect noteTextRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * w, 240f, paint, paint);
                    String note = widget.getNote();
                    noteTextRect.layout(w * 206 / 240, h * 108 / 240, note);
                    noteTextRect.draw(canvas, (int) (w * 17f / 240f), (int) (w * 12f / 240f));
                }
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            case 5 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                String dayText = timeParts[0] + "";
                float textBottom = android.support.v4.media.a_2.z(h, 22.0F, 240.0F, h);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.RIGHT, dayText, w * 34f / 512f, h * 99f / 240f, w - w * 209f / 512f, textBottom);
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                paint.setColor(widget.getColorAt(1));
                int lightColor = Color.rgb(
                        Math.min(255, Color.red(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.green(widget.getColorAt(0)) + 50),
                        Math.min(255, Color.blue(widget.getColorAt(0)) + 50)
                );
                // With no explicit positions the three stops are spaced evenly. The first half of
                // the span ramps to lightColor and the second half stays flat at lightColor; the
                // bend sits at w*416/512.
                Shader textShader = new LinearGradient(
                        w * 320f / 512f, 0f,
                        w, 0f,
                        new int[]{widget.getColorAt(0), lightColor, lightColor},
                        null,
                        Shader.TileMode.REPEAT
                );
                paint.setShader(textShader);
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, minuteText, w * 322f / 512f, h * 198f / 240f, android.support.v4.media.a_2.z(w, 5.0F, 512.0F, w), textBottom);
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    Shader noteGradient = new LinearGradient(
                            w * 30f / 512f, 0,
                            w, 0,
                            new int[]{widget.getColorAt(0), lightColor, lightColor},
                            null,
                            Shader.TileMode.REPEAT
                    );
                    paint.setShader(noteGradient);
                    DrawUtils.drawTextAligned(canvas, paint, Paint.Align.LEFT, widget.getNote(), w * 32f / 512f, h * 16f / 240f, w - w * 32f / 512f, android.support.v4.media.a_2.z(h, 184.0F, 240.0F, h));
                }
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }

            case 6 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = w;
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                String dayText = timeParts[0] + "";
                DrawUtils.drawCenteredText(canvas, paint, dayText, w * 37f / 240f, w * 42f / 240f, w - w * 37f / 240f, android.support.v4.media.a_2.z(w, 132.0F, 240.0F, w));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawCenteredText(canvas, paint, minuteText, 0, w * 117f / 240f, w, android.support.v4.media.a_2.z(w, 106.0F, 240.0F, w));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    String note = widget.getNote();
                    DrawUtils.drawCenteredText(canvas, paint, note, w * 35f / 240f, w * 159f / 240f, w - w * 35f / 240f, android.support.v4.media.a_2.z(w, 52.0F, 240.0F, w));
                }
                // The colour is darkened by 50 per channel, floored at 0. It is set only after all
                // text is drawn, so only the divider uses it.
                paint.setColor(Color.rgb(
                        Math.max(0, Color.red(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.green(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.blue(widget.getColorAt(0)) - 50)
                ));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(w * 2 / 240f);
                // The divider at y=148 of 240 falls between the label area and the note, whose box
                // starts at 159.
                canvas.drawLine(w * 41f / 240f, w * 148f / 240f, w - w * 41f / 240f, w * 148f / 240f, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }
            case 7 -> {
                int w = f.d(context, 7, 10, 1000);
                int h = adjustHeight(w, widget.getStyle());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = f.h(bitmap, context, w, h, widget);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(widget.getColorAt(0));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(0));
                int[] timeParts = getRemainingDaysHoursMinutes(widget.getTime());
                String dayText = timeParts[0] + "";
                float textRight = android.support.v4.media.a_2.z(w, 250.0F, 512.0F, w);
                DrawUtils.drawCenteredText(canvas, paint, dayText, w * 80f / 512f, h * 68f / 240f, textRight, android.support.v4.media.a_2.z(h, 99.0F, 240.0F, h));
                OtherUtils.applyFontFromAssets(context, paint, widget.getFontAt(1));
                String minuteText = TimeUtils.getMinutesLabel(context, timeParts[0]);
                DrawUtils.drawCenteredText(canvas, paint, minuteText, w * 80f / 512f, h * 155f / 240f, textRight, android.support.v4.media.a_2.z(h, 64.0F, 240.0F, h));
                if (widget.getNote() != null && !widget.getNote().isEmpty()) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    TextRect noteTextRect = TextLayoutUtils.createTextRect(widget.getStepPhotoAtLeastOne() * w, 240f, paint, paint);
                    String note = widget.getNote();
                    // The note occupies from x=284 to 458 of 512, to the right of the vertical
                    // divider drawn at 268.
                    noteTextRect.layout(w * 174 / 512, h * 123 / 240, note);
                    noteTextRect.draw(canvas, (int) (w * 284f / 512f), h * 66 / 240);
                }
                paint.setColor(Color.rgb(
                        Math.max(0, Color.red(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.green(widget.getColorAt(0)) - 50),
                        Math.max(0, Color.blue(widget.getColorAt(0)) - 50)
                ));
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(h * 2 / 240f);
                // The vertical divider separates the number and label, which end at textRight,
                // from the note.
                canvas.drawLine(w * 268f / 512f, h * 41f / 240f, w * 268f / 512f, h - h * 41f / 240f, paint);
                DrawUtils.drawBorderClip(context, w, h, canvas, widget);
                return bitmap;
            }

            case 8 -> {
                return drawBoxedCountdown(context, widget);
            }
            case 9 -> {
                return drawBlurredCountdown(context, widget);
            }
            case 10 -> {
                return createLabeledPillBitmap(context, widget);
            }
            case 11 -> {
                return createFlatSeparatorBitmap(context, widget);
            }
            case 12 -> {
                return createDotSeparatorBitmap(context, widget);
            }
            case 13 -> {
                return drawCompactCountdown(context, widget);
            }
            case 14 -> {
                return drawThreeUnitCountdown(context, widget);
            }
            case 15 -> {
                return createCountdownBitmap(context, widget);
            }
            case 16 -> {
                return createCompactCountdownBitmap(context, widget);
            }
            case 17 -> {
                return drawDividedCountdown(context, widget);
            }
            case 18 -> {
                return drawIconCountdown(context, widget);
            }
            case 19 -> {
                return drawCompactCountdown2(context, widget);
            }

            case 20 -> {
                return createWideCountdown(context, widget);
            }
            case 21 -> {
                return createSquareCountdown(context, widget);
            }
            case 22 -> {
                return createSplitCountdown(context, widget);
            }
            case 23 -> {
                return createCountdownBitmap2(context, widget);
            }
            case 24 -> {
                return createCountdownRoundedBitmap(context, widget);
            }
            case 25 -> {
                return createCountdownCompactBitmap(context, widget);
            }
            case 26 -> {
                return createCenteredCountdownBitmap(context, widget);
            }
            case 27 -> {
                return createRectangularCountdownBitmap(context, widget);
            }
            case 28 -> {
                return createLowerCountdownBitmap(context, widget);
            }
            case 29 -> {
                return createRectangularBottomRightCountdownBitmap(context, widget);
            }
            case 30 -> {
                return drawCountdownStyleOne(context, widget);
            }
            case 31 -> {
                return drawCountdownStyleTwo(context, widget);
            }
            case 32 -> {
                return drawCountdownStyleThree(context, widget);
            }
            case 33 -> {
                return drawCountdownStyleFour(context, widget);
            }
            case 34 -> {
                return drawSquareCountdown(context, widget);
            }
            case 35 -> {
                return drawRectCountdown(context, widget);
            }
            default -> {
                return createColonCountdownBitmap(context, widget);
            }
        }
    }

}
