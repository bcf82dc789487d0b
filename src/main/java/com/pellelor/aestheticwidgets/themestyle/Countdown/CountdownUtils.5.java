package com.pellelor.aestheticwidgets.themestyle.Countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.anythink.basead.exoplayer.f.f;
import com.pellelor.aestheticwidgets.model.BitmapUtils;
import com.pellelor.aestheticwidgets.model.DrawUtils;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TimeUtils;
import com.pellelor.aestheticwidgets.themestyle.Calender.TextLayoutUtils;

/**
 * Both renderers draw onto an oversized work bitmap, trim its transparent edges, place the result
 * on the widget bitmap, and draw the border last so it sits on top.
 */
public class CountdownUtils {


    /**
     * Countdown widget with two boxes (days and hours) separated by a colon.
     */
    public static Bitmap drawCountdownWidget(Context ctx, ItemRemiWidget item) {

        int reqWidth = f.d(ctx, 7, 10, 1000);
        int reqHeight = adjustHeight(reqWidth, item.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, ctx, reqWidth, reqHeight, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(0));

        // All sizes are scaled relative to a 240px reference height
        float height = reqHeight;
        // Example: at reqHeight 480 the shadow is 14, the corner radius 22, the padding 26 and the
        // text size 72.
        float shadow = 7.0F * height / 240.0F;
        float corner = 11.0F * height / 240.0F;
        float padding = 13.0F * height / 240.0F;
        float textSize = reqHeight * 36 / 240.0F;

        int[] units = getRemainingDaysHoursMinutes(item.getTime());

        String d = OtherUtils.padTwoDigits(units[0]);
        String h = OtherUtils.padTwoDigits(units[1]);

        // Work bitmap, trimmed to its content afterwards
        Bitmap bmp = Bitmap.createBitmap(reqHeight * 2, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        float width = reqWidth;
        Rect box = TextLayoutUtils.fitTextRect(width, textSize, paint, "20");
        Rect box2 = TextLayoutUtils.measureTextBounds(d, paint, d, 0, box);
        // getTextBounds overwrites box2 in place, so the second box ends up as wide as the hours
        // text.
        paint.getTextBounds(h, 0, h.length(), box2);

        // The shadow stays on for both box fills and is cleared before the text, so only the boxes
        // cast it.
        paint.setShadowLayer(shadow, 0.0F, 0.0F, Color.parseColor("#42000000"));
        paint.setColor(Color.parseColor("#BF08FF"));
        float padding2 = padding * 2.0F;
        float right = shadow + padding2 + box.width();
        float bottom = reqHeight * 80 / 240.0F + shadow;
        // The box starts one shadow radius in from the corner so its blur is not clipped at the
        // work bitmap edge.
        RectF rect = new RectF(shadow, shadow, right, bottom);
        c.drawRoundRect(rect, corner, corner, paint);

        paint.setColor(Color.parseColor("#FFBA08"));
        float gap = reqHeight * 28 / 240.0F;
        // At reqHeight 240 the gap is 28px. The same gap separates each box bottom from its label
        // baseline.
        float secondsLeft = right + gap;
        RectF rect2 = new RectF(secondsLeft, shadow, padding2 + secondsLeft + box2.width(), bottom);
        c.drawRoundRect(rect2, corner, corner, paint);

        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));
        float halfText = textSize / 2.0F;
        f.w(rect.top, rect.height() / 2.0F, halfText, c, d, rect.left + rect.width() / 2.0F, paint);

        float centerX2 = TextLayoutUtils.rectCenterX(rect2, 2.0F, rect2.left);
        TextLayoutUtils.drawCenteredText(rect2, 2.0F, rect2.top, halfText, c, h, centerX2, paint);

        // Labels use the second color and font, set here before their size is fitted.
        paint.setColor(item.getColorAt(1));

        String m1 = TimeUtils.getHoursLabel(ctx, units[0]);

        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(1));

        TextLayoutUtils.setFittedTextSize(reqHeight * 15, 240.0F, width, paint, m1);
        c.drawText(m1, TextLayoutUtils.rectCenterX(rect, 2.0F, rect.left), rect.height() + rect.top + gap, paint);

        String string = ctx.getString(2131951938);
        c.drawText(string, TextLayoutUtils.rectCenterX(rect2, 2.0F, rect2.left), rect2.height() + rect2.top + gap, paint);

        // Colon between the two boxes
        paint.setStyle(Paint.Style.STROKE); // outline

        paint.setStrokeWidth(height / 240.0F);
        // At reqHeight 240 the X offset is 14, half of the 28px gap, so the colon dots sit midway
        // between the boxes, 9px above and below the box centre.
        float colonOffsetX = reqHeight * 14 / 240.0F;
        float colonOffsetY = reqHeight * 9 / 240.0F;
        float dotRadius = reqHeight * 5 / 240.0F;
        c.drawCircle(rect.left + rect.width() + colonOffsetX, rect.top + rect.height() / 2.0F - colonOffsetY, dotRadius, paint);
        c.drawCircle(rect.width() + rect.left + colonOffsetX, rect.height() / 2.0F + rect.top + colonOffsetY, dotRadius, paint);

        // The paint is reused to draw the trimmed bitmap, so the stroke style set for the colon is
        // reset here.
        paint.setStyle(Paint.Style.FILL);
        Bitmap trimmedBitmap = BitmapUtils.trimTransparent(bmp);

        // setFlags replaces every flag, so anti-aliasing is dropped and bitmap filtering is turned
        // on.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // If the trimmed content is wider or taller than the widget, the offset goes negative and
        // it is cut evenly on both sides.
        canvas.drawBitmap(trimmedBitmap, (reqWidth - trimmedBitmap.getWidth()) / 2.0F, (reqHeight - trimmedBitmap.getHeight()) / 2.0F, paint);

        bmp.recycle();
        trimmedBitmap.recycle();
        DrawUtils.drawBorderClip(ctx, reqWidth, reqHeight, canvas, item);

        return bitmap;
    }

    /**
     * Countdown widget with three glowing outlined boxes (days, hours and minutes).
     */
    public static Bitmap drawCountdownWidgetLarge(Context ctx, ItemRemiWidget item) {

        int reqWidth = f.d(ctx, 7, 10, 1000);
        int reqHeight = adjustHeight(reqWidth, item.getStyle());

        Bitmap bitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = f.h(bitmap, ctx, reqWidth, reqHeight, item);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(0));

        // All sizes are scaled relative to a 240px reference height
        float height = reqHeight;
        float shadow = 7.0F * height / 240.0F;
        float corner = 11.0F * height / 240.0F;
        float padding = 8.0F * height / 240.0F;
        float textSize = reqHeight * 42 / 240.0F;

        int[] units = getRemainingDaysHoursMinutes(item.getTime());

        String d = OtherUtils.padTwoDigits(units[0]);
        String h = OtherUtils.padTwoDigits(units[1]);
        String m = OtherUtils.padTwoDigits(units[2]);

        // Work bitmap, trimmed to its content afterwards
        Bitmap bmp = Bitmap.createBitmap(reqWidth * 2, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        float width = reqWidth;
        Rect box = TextLayoutUtils.fitTextRect(width, textSize, paint, "20");
        Rect box2 = TextLayoutUtils.measureTextBounds(d, paint, d, 0, box);
        Rect box3 = TextLayoutUtils.measureTextBounds(h, paint, h, 0, box2);

        paint.getTextBounds(m, 0, m.length(), box3);

        // First box: translucent fill, then glowing outline
        float inset = shadow + shadow;
        float padding2 = padding * 2.0F;
        float right = inset + padding2 + box.width();
        // This stroke width is shared by every outline and divider line below.
        paint.setStrokeWidth(1.2F * height / 240.0F);
        paint.setColor(item.getColorAt(0));
        // setAlpha must follow setColor, because setColor replaces the alpha too. 48 of 255 gives
        // a faint tint.
        paint.setAlpha(48);
        float boxHeight = reqHeight * 90 / 240.0F;
        float bottom = inset + boxHeight;
        RectF rect = new RectF(inset, inset, right, bottom);
        c.drawRoundRect(rect, corner, corner, paint);
        float outerRight = right + shadow;
        float shadow2 = shadow * 2.0F;
        // outerBottom equals bottom plus one shadow, matching outerRight = right + shadow.
        float outerBottom = shadow + shadow2 + boxHeight;
        rect.set(shadow, shadow, outerRight, outerBottom);
        // At reqHeight 240 the shadow is 7, so the glow radius is 4.9.
        float glow = 7.0F * shadow / 10.0F;
        paint.setShadowLayer(glow, 0.0F, 0.0F, Color.parseColor("#4481FF"));
        paint.setColor(Color.parseColor("#4481FF"));
        paint.setStyle(Paint.Style.STROKE);
        // Repeating the stroke with a shadow stacks the blur into a stronger glow. A plain white
        // stroke then goes on top as a sharp core.
        c.drawRoundRect(rect, corner, corner, paint);
        c.drawRoundRect(rect, corner, corner, paint);
        c.drawRoundRect(rect, corner, corner, paint);
        c.drawRoundRect(rect, corner, corner, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        c.drawRoundRect(rect, corner, corner, paint);

        // Second box
        float spacing = reqHeight * 34 / 240.0F;
        // Each later box starts one spacing after the previous outline. Its fill is inset one
        // shadow radius inside that outline.
        float rect2Left = outerRight + spacing;
        float rect2InnerLeft = rect2Left + shadow;
        RectF rect2 = new RectF(rect2InnerLeft, inset, rect2InnerLeft + padding2 + box2.width(), bottom);
        paint.setColor(item.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        c.drawRoundRect(rect2, corner, corner, paint);
        // The outline is 2 shadows plus 2 paddings wider than the text, one shadow wider than the
        // fill on each side.
        float outerExtra = shadow2 + padding2;
        float rect2Right = outerExtra + box2.width() + rect2Left;
        rect2.set(rect2Left, shadow, rect2Right, outerBottom);
        paint.setShadowLayer(glow, 0.0F, 0.0F, Color.parseColor("#FF225D"));
        paint.setColor(Color.parseColor("#FF225D"));
        paint.setStyle(Paint.Style.STROKE);
        c.drawRoundRect(rect2, corner, corner, paint);
        c.drawRoundRect(rect2, corner, corner, paint);
        c.drawRoundRect(rect2, corner, corner, paint);
        c.drawRoundRect(rect2, corner, corner, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        c.drawRoundRect(rect2, corner, corner, paint);

        // Third box
        float rect3Left = rect2Right + spacing;
        float rect3InnerLeft = rect3Left + shadow;
        RectF rect3 = new RectF(rect3InnerLeft, inset, padding2 + rect3InnerLeft + box3.width(), bottom);
        paint.setColor(item.getColorAt(0));
        paint.setAlpha(48);
        paint.setStyle(Paint.Style.FILL);
        c.drawRoundRect(rect3, corner, corner, paint);
        rect3.set(rect3Left, shadow, rect3Left + outerExtra + box3.width(), outerBottom);
        paint.setShadowLayer(glow, 0.0F, 0.0F, Color.parseColor("#EF7F11"));
        paint.setColor(Color.parseColor("#EF7F11"));
        paint.setStyle(Paint.Style.STROKE);
        c.drawRoundRect(rect3, corner, corner, paint);
        c.drawRoundRect(rect3, corner, corner, paint);
        c.drawRoundRect(rect3, corner, corner, paint);
        c.drawRoundRect(rect3, corner, corner, paint);
        paint.setColor(Color.WHITE);
        paint.clearShadowLayer();
        c.drawRoundRect(rect3, corner, corner, paint);

        // Text is drawn filled and without glow, in the first item color.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        paint.setColor(item.getColorAt(0));
        float halfText = textSize / 2.0F;
        f.w(rect.top, rect.height() / 2.0F, halfText, c, d, rect.left + rect.width() / 2.0F, paint);

        float centerX2 = TextLayoutUtils.rectCenterX(rect2, 2.0F, rect2.left);
        TextLayoutUtils.drawCenteredText(rect2, 2.0F, rect2.top, halfText, c, h, centerX2, paint);
        float centerX3 = TextLayoutUtils.rectCenterX(rect3, 2.0F, rect3.left);
        TextLayoutUtils.drawCenteredText(rect3, 2.0F, rect3.top, halfText, c, m, centerX3, paint);

        String m1 = TimeUtils.getHoursLabel(ctx, units[0]);

        OtherUtils.applyFontFromAssets(ctx, paint, item.getFontAt(1));

        TextLayoutUtils.setFittedTextSize(reqHeight * 18, 240.0F, width, paint, m1);
        float labelOffset = reqHeight * 28 / 240.0F;
        f.w(rect.top, rect.height(), labelOffset, c, m1, rect.left + rect.width() / 2.0F, paint);

        String string = ctx.getString(2131951938);
        c.drawText(string, TextLayoutUtils.rectCenterX(rect2, 2.0F, rect2.left), rect2.height() + rect2.top + labelOffset, paint);

        String string1 = ctx.getString(2131952039);
        c.drawText(string1, TextLayoutUtils.rectCenterX(rect3, 2.0F, rect3.left), rect3.height() + rect3.top + labelOffset, paint);

        // Horizontal divider with end dots across the middle of each box
        float lineInset = reqWidth * 8 / 512.0F;
        float dotRadius = 3.5F * width / 512.0F;
        paint.setColor(Color.parseColor("#7B9EFF"));
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(rect.left + lineInset, rect.height() / 2.0F + rect.top, dotRadius, paint);
        c.drawCircle(rect.width() + rect.left - lineInset, rect.height() / 2.0F + rect.top, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(rect.left + lineInset, rect.height() / 2.0F + rect.top, rect.left + rect.width() - lineInset,
                TextLayoutUtils.rectCenterY(rect, 2.0F, rect.top), paint);

        paint.setColor(Color.parseColor("#FF4F94"));
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(rect2.left + lineInset, rect2.height() / 2.0F + rect2.top, dotRadius, paint);
        c.drawCircle(rect2.width() + rect2.left - lineInset, rect2.height() / 2.0F + rect2.top, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(rect2.left + lineInset, TextLayoutUtils.rectCenterY(rect2, 2.0F, rect2.top),
                rect2.width() + rect2.left - lineInset, TextLayoutUtils.rectCenterY(rect2, 2.0F, rect2.top), paint);

        paint.setColor(Color.parseColor("#FF9F6F"));
        paint.setStyle(Paint.Style.FILL);
        c.drawCircle(rect3.left + lineInset, rect3.height() / 2.0F + rect3.top, dotRadius, paint);
        c.drawCircle(rect3.width() + rect3.left - lineInset, rect3.height() / 2.0F + rect3.top, dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        c.drawLine(rect3.left + lineInset, TextLayoutUtils.rectCenterY(rect3, 2.0F, rect3.top),
                rect3.width() + rect3.left - lineInset, TextLayoutUtils.rectCenterY(rect3, 2.0F, rect3.top), paint);

        Bitmap trimmedBitmap = BitmapUtils.trimTransparent(bmp);

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        // Scale down to fit the widget width and anchor near the bottom
        float scaledWidth = Math.min(trimmedBitmap.getWidth(), reqWidth - reqWidth * 40 / 512);
        // The height is scaled by the same factor to keep the aspect ratio.
        float scaledHeight = trimmedBitmap.getHeight() * scaledWidth / trimmedBitmap.getWidth();
        // The image's bottom edge sits 24px above the widget bottom at the 240px reference height.
        float baseline = height - reqHeight * 24 / 240.0F;
        canvas.drawBitmap(trimmedBitmap, null,
                new RectF((width - scaledWidth) / 2.0F, baseline - scaledHeight, (scaledWidth + width) / 2.0F, baseline), paint);

        bmp.recycle();
        trimmedBitmap.recycle();
        DrawUtils.drawBorderClip(ctx, reqWidth, reqHeight, canvas, item);

        return bitmap;
    }
}
