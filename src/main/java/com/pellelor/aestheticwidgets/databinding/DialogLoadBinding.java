/*
 * Wraps a FrameLayout supplied to the constructor as a ViewBinding and returns it from getRoot. It
 * binds no children and cannot inflate.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public DialogLoadBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
