package com.pellelor.aestheticwidgets.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root and one TextView. Instances come only from the constructor; no
 * lookup or null check happens here.
 */
public final class ActivityExploreBinding implements ViewBinding {

    @NonNull
    public final TextView textView;

    /**
     * Private, so the root is reachable only through getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root comes first, then the text view. Both are stored as given.
     */
    public ActivityExploreBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
