/*
 * Shows a bottom-anchored preview of a location's current local time, drawn as a small analog
 * clock bitmap, with controls to accept or close it. The constructor stores the time item and the
 * listener. onCreate inflates the layout and reads the hour and minute in the item's time zone. It
 * then paints the face, numerals and hands on a 160x160 canvas and gives the bitmap to the clock
 * ImageView. Only the ok button calls the listener; the cancel icon and the label close the dialog
 * without a callback.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.basead.exoplayer.f.Helpers;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityPickLocation;
import com.pellelor.aestheticwidgets.themestyle.clock.ClockUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class DialogPreviewLocation extends Dialog {
    public static final int NONE = 0;
    /**
     * The ok button calls it with no null check, so it must be non-null.
     */
    public final OnItemClick listener;
    public ImageView okButton, clockView, cancelButton;
    public TextView lableView;
    /**
     * Its name is used as a time zone ID; when the item is null, the device's default zone is
     * used.
     */
    public final ItemTimeShow timeItem;

    public DialogPreviewLocation(ActivityPickLocation context, ItemTimeShow itemTimeShow, OnItemClick listener) {
        super(context);
        this.listener = listener;
        this.timeItem = itemTimeShow;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature is requested again here, before setContentView.
        requestWindowFeature(1);
        setContentView(2131558609);
        // Full width and wrap height; with BOTTOM gravity the sheet sits against the bottom of the
        // screen.
        getWindow().setLayout(-1, -2);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setCancelable(false);

        clockView = (ImageView) findViewById(R.id.clock);
        cancelButton = (ImageView) findViewById(R.id.cancel);
        lableView = (TextView) findViewById(R.id.label);
        okButton = (ImageView) findViewById(R.id.ok);

        ImageView time = clockView;
        Rect clockBounds = ClockUtils.bounds;

        Calendar calendar = Calendar.getInstance();
        if (timeItem != null) {
            // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a bad name shows GMT
            // time instead of failing.
            calendar.setTimeZone(TimeZone.getTimeZone(timeItem.name));
        }
        // A 24-hour value, used both for the day/night face and for the hour hand angle.
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        int width = 160;
        int height = 160;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(createBitmap);

        // Face radius is 42.8% of the width: 160*42.8/100 = 68.48 px, centered at (80, 80).
        float radius = (width * 42.8f) / 100.0f;
        int textColor = Color.WHITE;
        // From 06:00 to 17:59 the face is white with black marks; at other hours it is dark grey
        // with white marks.
        if (hour >= 6 && hour < 18) {
            textColor = Color.BLACK;
            paint.setColor(Color.WHITE);
            canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
        } else {
            paint.setColor(Color.parseColor("#343436"));
            canvas.drawCircle(width / 2.0f, height / 2.0f, radius, paint);
        }
        paint.setColor(textColor);

        float radius2 = ((width * 12.5f) / 100.0f);

        // Numerals sit 12.5% of the width below the top edge: 20 px on the 160 px bitmap.
        int numberPosY = (int) (radius2);

        canvas.save();
        paint.setTextAlign(Paint.Align.CENTER);
        // 160/9.3 gives text about 17.2 px high.
        paint.setTextSize((float) width / 9.3f);
        Rect textBounds = new Rect();
        for (int i = 1; i < 13; i++) {
            String valueOf = Helpers.numberAndText(i, "");
            // Each pass adds 30° about the center, so numeral i ends up at i*30°, with 12 back at
            // the top.
            canvas.rotate(360f / 12f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
            paint.getTextBounds(valueOf, 0, valueOf.length(), textBounds);
            // Counter-rotating by i*30° about the numeral's own center keeps the digit upright.
            // The matching rotate after drawText undoes it, so the accumulated turn about the
            // center carries over to the next numeral.
            canvas.rotate(-i * (360f / 12f), (width / 2.0f), (numberPosY) + (textBounds.height() / 2.0f));
            canvas.drawText(valueOf, (width / 2.0f), numberPosY + textBounds.height(), paint);
            canvas.rotate(i * (360f / 12f), (width / 2.0f), (numberPosY) + (textBounds.height() / 2.0f));
        }
        canvas.restore();

        //circle in the center
        paint.setStyle(Paint.Style.FILL);
        // Inner hub in the mark color, radius 160*2.6/100 = 4.16 px.
        canvas.drawCircle(width / 2.0f, height / 2.0f, (width * 2.6f) / 100.0f, paint);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Hand width is 160*6.5/180, about 5.78 px; the thin connecting lines use a quarter of
        // that, about 1.44 px.
        float handWidth = ((width * 6.5f) / 180f);
        paint.setStrokeWidth(handWidth / 4.0f);
        paint.setShadowLayer(width / 180f, 0.0f, 0.0f, Color.parseColor("#55000000"));

        canvas.save();
        // 6° per minute: at minute 15 the canvas turns 90°.
        float minuteRot = (360f / 60.0f) * minute;
        canvas.rotate(minuteRot, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        float minuteLines = ((width * 4.5f) / 100f);
        float center = (width / 2f);
        // end_Y = 80 - 160*4.5/100 = 72.8, so both hand bars stop 7.2 px above the center and a
        // thin line joins them to the hub. The minute bar runs from y 14.4 to 72.8.
        float end_Y = center - minuteLines;
        canvas.drawLine(center, center, center, end_Y, paint);
        //min
        canvas.drawRoundRect(new RectF(
                        (width / 2f) - handWidth / 2f, 1440f / 100f,
                        (width / 2f) + handWidth / 2f, end_Y), 11, 11, paint
        );

        // Minutes since midnight. At 0.5° per minute the hour angle is hourRot/2; 15:15 gives
        // 915/2 = 457.5°, the same as 97.5°.
        float hourRot = (hour * 60) + minute;
        // The canvas is already turned by minuteRot, so only the difference is applied: 457.5 - 90
        // = 367.5° for 15:15. The hour bar then starts lower, at y 38.88.
        canvas.rotate((hourRot / 2.0f) - minuteRot, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        canvas.drawLine(center, center, center, end_Y, paint);
        //hour
        canvas.drawRoundRect(new RectF(
                        width / 2.0f - handWidth / 2.0f, ((width * 24.3f) / 100f),
                        (width / 2f) + handWidth / 2f, end_Y), 11, 11, paint
        );
        // Restoring drops both hand rotations before the top hub is drawn.
        canvas.restore();
        paint.clearShadowLayer();

        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        // Top hub, radius 160*3.3/100 = 5.28 px, larger than the first so it covers the inner ends
        // of the hands.
        canvas.drawCircle(width / 2.0f, height / 2.0f, ((width * 3.3f) / 100), paint);

        time.setImageBitmap(createBitmap);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without notifying the listener.
                DialogPreviewLocation.this.cancel();
            }
        });
        lableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogPreviewLocation.this.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, then the dialog closes.
                listener.onItemSelected();
                DialogPreviewLocation.this.cancel();
            }
        });
    }

    /**
     * Takes no arguments, so the caller must already know which item was previewed.
     */
    public interface OnItemClick {
        void onItemSelected();
    }
}
