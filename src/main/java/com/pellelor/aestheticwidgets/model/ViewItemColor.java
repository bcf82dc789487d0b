package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One swatch cell of the gradient dialog: a circle of side size filled with paint (a plain color
 * or a sweep shader set by the adapter), with a ring around it when selected.
 */
public class ViewItemColor extends LinearLayout {
    public final int size;
    public final ViewColor viewColor;

    public ViewItemColor(Context context) {
        super(context);
        // Sized from the shorter screen side like the rest of the dialog, e.g. 1080 / 9 = 120 px.
        size = OtherUtils.getMinScreenSize(context) / 9;
        int space = size / 10;
        setPadding(space, space, space, space);
        viewColor = new ViewColor(context);
        addView(viewColor, new LinearLayout.LayoutParams(size, size));
    }

    public class ViewColor extends View {
        public int type;
        public boolean selected;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ViewColor(Context context) {
            super(context);
            paint.setStyle(Paint.Style.FILL);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(Color.parseColor("#106DFB"));
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float center = size / 2f;
            float stroke = size / 20f;
            // The fill leaves room for the ring, so a selected cell keeps the same size.
            canvas.drawCircle(center, center, center - stroke * 2, paint);
            if (selected) {
                ringPaint.setStrokeWidth(stroke);
                canvas.drawCircle(center, center, center - stroke / 2, ringPaint);
            }
        }
    }
}
