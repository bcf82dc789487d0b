/*
 * Preview cell for one widget mask, drawn in a fixed dark fill. setMask turns the path strings
 * into one combined Path and asks for a redraw. onMeasure picks a square side. onDraw scales that
 * path into an inset box each time, leaving the stored path in its source coordinates.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;

/**
 * One mask cell: the union of the mask's SVG path strings, scaled to fit and filled. A null mask
 * (position 0) is the default circle. The cell is square, its side taken from whichever direction
 * the grid fixes.
 */
public class ViewItemMask extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path maskPath;

    public ViewItemMask(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3D3936"));
    }

    /**
     * Each call replaces the previous mask, and null is kept as null rather than an empty path;
     * invalidate makes the new shape show without waiting for another layout pass.
     */
    public void setMask(ArrayList<String> paths) {
        maskPath = null;
        if (paths != null) {
            maskPath = new Path();
            for (String data : paths) {
                maskPath.addPath(PathParser.createPathFromPathData(data));
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side;
        // An UNSPECIFIED width, as in a horizontally scrolling row, means the height is the fixed
        // side, and the reverse holds for a vertical list.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else {
            side = Math.min(width, height);
        }
        // A zero side from both directions falls back to a sixth of the shorter screen side, e.g.
        // 1080 / 6 = 180 px.
        if (side <= 0) {
            side = OtherUtils.getMinScreenSize(getContext()) / 6;
        }
        setMeasuredDimension(side, side);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight());
        // An eighth of the side is kept clear on every edge, e.g. a 180 px side leaves a 135 px
        // box from 22.5 to 157.5.
        float inset = side / 8f;
        RectF box = new RectF(inset, inset, side - inset, side - inset);
        if (maskPath == null) {
            canvas.drawCircle(side / 2f, side / 2f, box.width() / 2f, paint);
            return;
        }
        RectF bounds = new RectF();
        maskPath.computeBounds(bounds, true);
        Matrix matrix = new Matrix();
        // CENTER keeps the mask's aspect ratio and centres it in the box. The copy is transformed
        // so that maskPath never accumulates scaling across repeated draws.
        matrix.setRectToRect(bounds, box, Matrix.ScaleToFit.CENTER);
        Path path = new Path(maskPath);
        path.transform(matrix);
        canvas.drawPath(path, paint);
    }
}
