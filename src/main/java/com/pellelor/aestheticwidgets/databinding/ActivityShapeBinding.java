/*
 * Stores a LinearLayout root, an ImageView and a RecyclerView supplied by the caller. getRoot
 * returns the root, and with no inflate method the caller must look up the children itself.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityShapeBinding implements ViewBinding {

    @NonNull

    public final ImageView imageView;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The two child parameters have distinct types, so a call that swaps them fails to compile.
     */
    public ActivityShapeBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
