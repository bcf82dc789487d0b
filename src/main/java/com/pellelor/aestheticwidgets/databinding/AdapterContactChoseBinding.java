/*
 * Stores the RelativeLayout passed to its constructor and exposes it through getRoot with the
 * RelativeLayout type, binding no child views and offering no inflate method.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterContactChoseBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    public AdapterContactChoseBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
