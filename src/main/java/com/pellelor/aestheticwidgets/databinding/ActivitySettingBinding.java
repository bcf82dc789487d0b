package com.pellelor.aestheticwidgets.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root RelativeLayout plus an ImageView, a FrameLayout, nine numbered RelativeLayout fields and
 * four TextView fields. There is no inflate here, so instances come only from the constructor.
 */
public final class ActivitySettingBinding implements ViewBinding {

    @NonNull

    public final ImageView imageView;

    @NonNull

    public final FrameLayout frameLayout;

    @NonNull

    public final RelativeLayout relativeLayout;

    @NonNull

    public final RelativeLayout relativeLayout2;

    @NonNull

    public final RelativeLayout relativeLayout3;

    @NonNull

    public final TextView textView;

    @NonNull

    public final RelativeLayout relativeLayout4;

    /**
     * Private, and it is the first constructor argument rather than the field relativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    public final RelativeLayout relativeLayout5;

    @NonNull

    public final RelativeLayout relativeLayout6;

    @NonNull

    public final RelativeLayout relativeLayout7;

    @NonNull

    public final TextView textView2;

    @NonNull

    public final RelativeLayout relativeLayout8;

    @NonNull

    public final TextView textView3;

    @NonNull

    public final RelativeLayout relativeLayout9;

    @NonNull

    public final TextView textView4;

    /**
     * The first RelativeLayout is the root, so each RelativeLayout field takes the parameter
     * numbered one higher: relativeLayout = relativeLayout2 through relativeLayout9 =
     * relativeLayout10. The ImageView, FrameLayout and TextView fields keep their parameter names.
     */
    public ActivitySettingBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout9, @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout10, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout2;
        this.relativeLayout2 = relativeLayout3;
        this.relativeLayout3 = relativeLayout4;
        this.textView = textView;
        this.relativeLayout4 = relativeLayout5;
        this.relativeLayout5 = relativeLayout6;
        this.relativeLayout6 = relativeLayout7;
        this.relativeLayout7 = relativeLayout8;
        this.textView2 = textView2;
        this.relativeLayout8 = relativeLayout9;
        this.textView3 = textView3;
        this.relativeLayout9 = relativeLayout10;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
