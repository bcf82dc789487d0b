/*
 * Text view whose constructor sets text color -1. applyTextStyle picks a sans-serif typeface that
 * uses i as the weight on API 28 and up, and normal style below that.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import androidx.appcompat.widget.AppCompatTextView;

public class TextW extends AppCompatTextView {
    public TextW(Context context) {
        super(context, null);
        setTextColor(-1);
    }

    public final void applyTextStyle(int i, float f) {
        Typeface typeface;
        int minScreenSize = OtherUtils.getMinScreenSize(getContext());
        if (Build.VERSION.SDK_INT >= 28) {
            typeface = Typeface.create(Typeface.SANS_SERIF, i, false);
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        setTypeface(typeface);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and f is a percentage: a getMinScreenSize of 1080
        // with f = 5 gives 54 px.
        setTextSize(0, (((float) minScreenSize) * f) / 100.0f);
    }
}
