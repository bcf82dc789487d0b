/*
 * ScrollView whose interception of touches meant for its children can be switched off.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public boolean touchEnabled;

    public MyScrollView(Context context) {
        super(context);
        this.touchEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With touchEnabled false it never intercepts, so drags go to its children; its own
        // onTouchEvent is unchanged.
        return this.touchEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    public void setTouchDis(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
