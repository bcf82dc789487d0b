package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One direction cell of the gradient dialog. viewMode draws a square shaded along the direction of
 * its mode (the same eight directions as DialogColorGradient), outlined when selected.
 */
public class ViewItemModeGradient extends LinearLayout {
    public final int size;
    public final ViewMode viewMode;

    public ViewItemModeGradient(Context context) {
        super(context);
        size = OtherUtils.getMinScreenSize(context) / 10;
        int space = size / 8;
        setPadding(space, space, space, space);
        viewMode = new ViewMode(context);
        addView(viewMode, new LinearLayout.LayoutParams(size, size));
    }

    public class ViewMode extends View {
        public int mode;
        public boolean selected;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ViewMode(Context context) {
            super(context);
            paint.setStyle(Paint.Style.FILL);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(Color.parseColor("#106DFB"));
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float s = size;
            // Start and end of the shading for each mode: 0 top to bottom, 2 right to left, 4 bottom
            // to top, 6 left to right, odd values the diagonals in between.
            float[][] ends = {{0, 0, 0, s}, {s, 0, 0, s}, {s, 0, 0, 0}, {s, s, 0, 0}, {0, s, 0, 0}, {0, s, s, 0}, {0, 0, s, 0}, {0, 0, s, s}};
            float[] e = ends[Math.max(0, Math.min(7, mode))];
            paint.setShader(new LinearGradient(e[0], e[1], e[2], e[3], Color.parseColor("#3D3936"), Color.parseColor("#E6E9EE"), Shader.TileMode.CLAMP));
            float stroke = s / 16f;
            canvas.drawRoundRect(stroke * 2, stroke * 2, s - stroke * 2, s - stroke * 2, s / 6f, s / 6f, paint);
            if (selected) {
                ringPaint.setStrokeWidth(stroke);
                canvas.drawRoundRect(stroke / 2, stroke / 2, s - stroke / 2, s - stroke / 2, s / 5f, s / 5f, ringPaint);
            }
        }
    }
}
