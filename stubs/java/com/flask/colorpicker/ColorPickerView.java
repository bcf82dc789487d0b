// Stand-in for the QuadFlask colour picker (com.flask.colorpicker.ColorPickerView), which is not served.
// A small working wheel: rings of colour dots (hue by angle, saturation by distance from the centre,
// full brightness); a touch picks the nearest dot, marks it and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private static final class Dot {
        final float x;
        final float y;
        final float radius;
        final int color;

        Dot(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = color;
        }
    }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        outline.setColor(Color.DKGRAY);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (280 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private List<Dot> dots() {
        List<Dot> dots = new ArrayList<>();
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        float step = centre / (density - 0.5f);
        for (int ring = 0; ring < density; ring++) {
            float distance = ring * step;
            float saturation = ring / (float) (density - 1);
            float radius = wheelType == WHEEL_TYPE.FLOWER ? step * (0.25f + 0.25f * saturation) : step * 0.4f;
            int count = ring == 0 ? 1 : Math.max(6, (int) (2 * Math.PI * ring));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                // Brightness is always full in this stub; the library's view also keeps a
                // lightness value that scales these colours.
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                dots.add(new Dot(centre + (float) (distance * Math.cos(angle)),
                        centre - (float) (distance * Math.sin(angle)), radius, color));
            }
        }
        return dots;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Dot dot : dots()) {
            fill.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, fill);
            if (dot.color == selectedColor) {
                canvas.drawCircle(dot.x, dot.y, dot.radius, outline);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub picks and marks a colour only when the finger lifts, so nothing moves while
        // dragging; the library's view already moves its marker on touch down and move.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Dot nearest = null;
        float best = Float.MAX_VALUE;
        for (Dot dot : dots()) {
            float dx = dot.x - event.getX();
            float dy = dot.y - event.getY();
            float d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                nearest = dot;
            }
        }
        if (nearest != null) {
            selectedColor = nearest.color;
            invalidate();
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
        }
        performClick();
        return true;
    }
}
