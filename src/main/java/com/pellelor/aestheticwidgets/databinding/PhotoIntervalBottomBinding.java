package com.pellelor.aestheticwidgets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root view. No child views are exposed; getRoot() returns the exact view passed
 * in.
 */
public final class PhotoIntervalBottomBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public PhotoIntervalBottomBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
