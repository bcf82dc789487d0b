/*
 * Keeps a caller-supplied FrameLayout as the root and returns it from getRoot. No child views are
 * looked up or stored.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterPhotoItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public AdapterPhotoItemBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
