/*
 * Draws one light-grey rounded rectangle with the aspect ratio of its ItemSize, as large as fits
 * inside the view and centred.
 */
package com.pellelor.aestheticwidgets.Adapter.Photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ViewSize extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ItemSize itemSize;
    public final RectF rect;

    public ViewSize(Context context) {
        super(context);
        this.paint.setColor(Color.parseColor("#EAEAEA"));
        this.rect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.itemSize == null) {

            return;
        }
        // Fits the height when the view is relatively wider, else fits the width. For a 300 x 300
        // view and 16:9, 1 < 1.78, so h = 9*300/16 = 168 by integer division, spanning y 66 to
        // 234.
        if (((float) getWidth() / getHeight()) >= ((float) this.itemSize.width / this.itemSize.height)) {
            int w = (this.itemSize.width * getHeight()) / this.itemSize.height;
            this.rect.set(((float) (getWidth() - w)) / 2.0f, 0.0f, ((float) (getWidth() + w)) / 2.0f, (float) getHeight());
        } else {
            int h = (this.itemSize.height * getWidth()) / this.itemSize.width;
            this.rect.set(0.0f, ((float) (getHeight() - h)) / 2.0f, (float) getWidth(), ((float) (getHeight() + h)) / 2.0f);
        }
        // Corner radius is a tenth of the view width, 30 px at 300 px.
        float radium = ((float) getWidth()) / 10.0f;
        canvas.drawRoundRect(this.rect, radium, radium, this.paint);
    }

    public void setItemSize(ItemSize itemSize) {
        this.itemSize = itemSize;
        invalidate();
    }
}
