package com.pellelor.aestheticwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelor.aestheticwidgets.R;

/**
 * Binds a RelativeLayout root and one TextView. inflate looks the TextView up; the constructor
 * stores what it is given.
 */
public final class ActivityExploreBinding implements ViewBinding {

    @NonNull
    public final TextView tvBack;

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
        this.tvBack = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExploreBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_explore, null, false);
        return new ActivityExploreBinding((RelativeLayout) rootView, requireView(rootView, R.id.tvBack));
    }

    // Finds a view the layout must contain; a missing one ends in a NullPointerException naming its id.
    @NonNull
    private static <T extends View> T requireView(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
