/*
 * inflate inflates R.layout.activity_pick_location without a parent, resolves each child through
 * requireView, and passes the results to the constructor, which only stores them. The first child
 * that requireView cannot find stops inflation with a NullPointerException carrying its resource
 * name.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelor.aestheticwidgets.R;

/**
 * Root RelativeLayout plus five child views named after their ids in activity_pick_location.
 * The two ImageView parameters could be swapped without a compile error.
 */
public final class ActivityPickLocationBinding implements ViewBinding {

    @NonNull

    public final ImageView ivBack;

    @NonNull

    public final FrameLayout adContainer;

    @NonNull

    public final RecyclerView rvLocation;

    @NonNull
    private final RelativeLayout rootView;
    public final ImageView ivHelp;

    @NonNull

    public final EditText etSearch;

    public ActivityPickLocationBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView2, @NonNull EditText editText) {
        this.rootView = relativeLayout;
        this.ivBack = imageView;
        this.adContainer = frameLayout;
        this.rvLocation = recyclerView;
        this.ivHelp = imageView2;
        this.etSearch = editText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_pick_location, null, false);
        // Arguments are evaluated left to right, so when several ids are missing the exception
        // names ivBack before adContainer, and so on. requireView's T is inferred from each
        // constructor parameter type, so a view of the wrong type fails here with
        // ClassCastException.
        return new ActivityPickLocationBinding((RelativeLayout) rootView, requireView(rootView, R.id.ivBack), requireView(rootView, R.id.adContainer), requireView(rootView, R.id.rvLocation), requireView(rootView, R.id.ivHelp), requireView(rootView, R.id.etSearch));
    }

    // Finds a view the layout must contain; a missing one ends in a NullPointerException naming its id.
    @NonNull
    private static <T extends View> T requireView(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName expands id to its full package:type/entry name for the message. It
            // throws Resources.NotFoundException itself if id names no resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
