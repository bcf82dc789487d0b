package com.pellelor.aestheticwidgets.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root RelativeLayout plus five child views, each assigned from the parameter of the same name.
 * The two ImageView parameters could be swapped without a compile error.
 */
public final class ActivityPickLocationBinding implements ViewBinding {

    @NonNull

    public final ImageView imageView;

    @NonNull

    public final FrameLayout frameLayout;

    @NonNull

    public final RecyclerView recyclerView;

    /**
     * Private, so the root is reachable only through getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;
    public final ImageView imageView2;

    @NonNull

    public final EditText editText;

    /**
     * The root comes first. Nothing here checks that the children belong to it or that any
     * argument is non-null.
     */
    public ActivityPickLocationBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView2, @NonNull EditText editText) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.imageView2 = imageView2;
        this.editText = editText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
