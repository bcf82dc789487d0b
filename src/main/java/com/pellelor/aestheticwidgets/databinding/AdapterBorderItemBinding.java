/*
 * Wraps a single ImageView that is itself the root. getRoot returns it typed as ImageView, and no
 * other view is bound.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterBorderItemBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    public AdapterBorderItemBinding(@NonNull ImageView imageView) {
        this.rootView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
