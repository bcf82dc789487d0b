/*
 * View that draws one bitmap fitted inside its bounds with a margin, keeping the bitmap's aspect
 * ratio and centring it.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class MyImage extends View {
    public Bitmap bitmap;
    /**
     * Bitmap filtering smooths the bitmap when it is scaled.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public RectF drawRect;

    public MyImage(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap == null)
            return;

        // The target rectangle is computed once and cached; setBm clears it so that a new bitmap
        // is fitted again.
        if (this.drawRect == null) {
            // minScreenSize here holds the margin on each side, OtherUtils.getMinScreenSize / 70;
            // padding is the two sides together.
            float minScreenSize = OtherUtils.getMinScreenSize(getContext()) / 70.0F;
            float padding = minScreenSize * 2.0F;
            float availableWidth = (float) this.getWidth() - padding;
            float availableHeight = (float) this.getHeight() - padding;

            RectF rectF;
            // A view that is wider than the bitmap in proportion fills its height and centres
            // horizontally; otherwise the width is filled. For example, view 700x500, margin 10,
            // bitmap 200x100: 680/480 is below 2, so scaledHeight is 340 and the rectangle is (10,
            // 80, 690, 420).
            if (availableWidth / availableHeight >= (float) this.bitmap.getWidth() / (float) this.bitmap.getHeight()) {
                int scaledWidth = (int) (availableHeight * (float) this.bitmap.getWidth() / (float) this.bitmap.getHeight());
                rectF = new RectF(((float) this.getWidth() - (float) scaledWidth) / 2.0F, minScreenSize, ((float) this.getWidth() + (float) scaledWidth) / 2.0F, (float) this.getHeight() - minScreenSize);
            } else {
                int scaledHeight = (int) (availableWidth * (float) this.bitmap.getHeight() / (float) this.bitmap.getWidth());
                rectF = new RectF(minScreenSize, ((float) this.getHeight() - (float) scaledHeight) / 2.0F, (float) this.getWidth() - minScreenSize, ((float) this.getHeight() + (float) scaledHeight) / 2.0F);
            }

            this.drawRect = rectF;
        }

        canvas.drawBitmap(this.bitmap, null, this.drawRect, this.paint);
    }

    public void setBm(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.drawRect = null;
        this.invalidate();
    }
}
