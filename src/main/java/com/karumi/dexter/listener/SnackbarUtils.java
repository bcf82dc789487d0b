/*
 * Builds and shows a Material Snackbar by hand. It climbs the parent chain from the given view to
 * pick a host container, then inflates a content layout chosen from two theme attributes and
 * constructs the Snackbar around it. Message, duration, an optional action button and an optional
 * callback are filled in before it is shown. Each call creates a new Snackbar and keeps nothing
 * between calls.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.a_2;

import java.util.ArrayList;

public class SnackbarUtils {
    public static void show(View view, String message, int duration, String actionText, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        ViewGroup parent = null;

        // Get parent from the view
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                } else {
                    // Any other FrameLayout is only a fallback, and each later FrameLayout on the
                    // way up overwrites it. With FrameLayout A inside FrameLayout B and nothing
                    // better above, B is used; a CoordinatorLayout or the content FrameLayout ends
                    // the search at once.
                    parent = (ViewGroup) view;
                }
            }

            if (view != null) {
                ViewParent v = view.getParent();
                // When the parent is not a View, as at the root of a window, view becomes null and
                // the loop ends with whatever fallback was found.
                view = (v instanceof View) ? (View) v : null;
            }

            if (view == null) {
                break;
            }
        }

        if (parent == null) {
            // Reached when view was null from the start or no CoordinatorLayout or FrameLayout
            // lies on its chain, before anything is inflated.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Read the snackbar content style attributes
        TypedArray array = context.obtainStyledAttributes(Snackbar.D);
        // Both ids default to -1 when the theme leaves the attribute unset; the ints are read
        // before recycle releases the array.
        int firstStyle = array.getResourceId(0, -1);
        int secondStyle = array.getResourceId(1, -1);
        array.recycle();

        // Determine layout
        int layoutResource = (firstStyle != -1 && secondStyle != -1) ? 2131558671 : 2131558590;
        // One layout is used only when both theme ids are set, the other otherwise. attachToRoot
        // is false, so parent supplies layout params but the view is not added here.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(layoutResource, parent, false);

        // Create Snackbar
        Snackbar snackbar = new Snackbar(context, parent, contentLayout, contentLayout);

        // Set message text
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);

        // Set duration
        snackbar.k = duration;

        // Configure action button
        if (actionText != null && listener != null) {
            Button actionButton = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // Empty text hides the button and clears its listener. When actionText or listener is
            // null this whole block is skipped and the button keeps its inflated state.
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.C = true;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(actionText);
                actionButton.setOnClickListener(new a_2(snackbar, 0, listener));
            } else {
                snackbar.C = false;
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
            }
        }

        // Add callback if provided
        if (callback != null) {
            if (snackbar.s == null) {
                snackbar.s = new ArrayList<>();
            }
            snackbar.s.add(callback);
        }

        // Show the Snackbar
        snackbar.h();
    }
}
