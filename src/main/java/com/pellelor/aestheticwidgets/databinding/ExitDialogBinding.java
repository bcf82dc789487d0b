/*
 * Stores a CardView root from the caller and returns it from getRoot typed as CardView. No child
 * views are bound.
 */
package com.pellelor.aestheticwidgets.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ExitDialogBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    public ExitDialogBinding(@NonNull CardView cardView) {
        this.rootView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
