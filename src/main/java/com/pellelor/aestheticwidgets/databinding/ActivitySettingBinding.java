/*
 * inflate inflates R.layout.activity_setting without a parent, resolves fifteen child ids through
 * requireView in argument order, and hands them to the constructor, which stores each in its
 * field. Nothing else is done to the views. The first missing id ends inflation with a
 * NullPointerException carrying its resource name, and getRoot returns the stored root.
 */
package com.pellelor.aestheticwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellelor.aestheticwidgets.R;

/**
 * Root RelativeLayout plus an ImageView, a FrameLayout, nine RelativeLayout rows and four TextView
 * fields, named after their ids in activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {

    @NonNull

    public final ImageView ivBack;

    /**
     * Bound from R.id.admob_view_container, the one id in this binding spelled differently from
     * its field name.
     */
    @NonNull

    public final FrameLayout admobViewContainer;

    @NonNull

    public final RelativeLayout rlHelp;

    @NonNull

    public final RelativeLayout rlTemperature;

    @NonNull

    public final RelativeLayout rlTimeFormat;

    @NonNull

    public final TextView tvTemperature;

    @NonNull

    public final RelativeLayout rlSpeed;

    /**
     * Private, and it is the first constructor argument rather than the field rlHelp.
     */
    @NonNull
    private final RelativeLayout rootView;
    public final RelativeLayout rlMinute;

    @NonNull

    public final RelativeLayout rlMoreApps;

    @NonNull

    public final RelativeLayout rlRateApp;

    @NonNull

    public final TextView tvTimeFormat;

    @NonNull

    public final RelativeLayout rlShareApp;

    @NonNull

    public final TextView tvSpeed;

    @NonNull

    public final RelativeLayout rlPrivacyPolicy;

    @NonNull

    public final TextView tvMinute;

    /**
     * The first RelativeLayout is the root, so the nine rows take the parameters relativeLayout2
     * through relativeLayout10 in order.
     */
    public ActivitySettingBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout9, @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout10, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.ivBack = imageView;
        this.admobViewContainer = frameLayout;
        this.rlHelp = relativeLayout2;
        this.rlTemperature = relativeLayout3;
        this.rlTimeFormat = relativeLayout4;
        // The TextView parameters are numbered separately from the RelativeLayouts: textView goes
        // to tvTemperature, textView2 to tvTimeFormat, textView3 to tvSpeed and textView4 to
        // tvMinute.
        this.tvTemperature = textView;
        this.rlSpeed = relativeLayout5;
        this.rlMinute = relativeLayout6;
        this.rlMoreApps = relativeLayout7;
        this.rlRateApp = relativeLayout8;
        this.tvTimeFormat = textView2;
        this.rlShareApp = relativeLayout9;
        this.tvSpeed = textView3;
        this.rlPrivacyPolicy = relativeLayout10;
        this.tvMinute = textView4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached and the caller
        // attaches it.
        View rootView = inflater.inflate(R.layout.activity_setting, null, false);
        // Argument position is the only pairing between ids and fields. For example, tvTemperature
        // sits after rlTimeFormat and before rlSpeed to match the constructor's textView
        // parameter. Swapping two RelativeLayout ids here would compile and bind rows to the other
        // fields, and with several ids missing the exception names the leftmost.
        return new ActivitySettingBinding((RelativeLayout) rootView, requireView(rootView, R.id.ivBack), requireView(rootView, R.id.admob_view_container), requireView(rootView, R.id.rlHelp), requireView(rootView, R.id.rlTemperature), requireView(rootView, R.id.rlTimeFormat), requireView(rootView, R.id.tvTemperature), requireView(rootView, R.id.rlSpeed), requireView(rootView, R.id.rlMinute), requireView(rootView, R.id.rlMoreApps), requireView(rootView, R.id.rlRateApp), requireView(rootView, R.id.tvTimeFormat), requireView(rootView, R.id.rlShareApp), requireView(rootView, R.id.tvSpeed), requireView(rootView, R.id.rlPrivacyPolicy), requireView(rootView, R.id.tvMinute));
    }

    // Finds a view the layout must contain; a missing one ends in a NullPointerException naming its id.
    @NonNull
    private static <T extends View> T requireView(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns id into its full resource name for the message, and throws
            // Resources.NotFoundException itself if no resource has that id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
