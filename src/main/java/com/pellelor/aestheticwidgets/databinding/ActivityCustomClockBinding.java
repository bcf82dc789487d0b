package com.pellelor.aestheticwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the custom clock layout. Every field is final and set once in the
 * constructor. Fields are public, so callers read views directly. RecyclerView, TextView,
 * ImageView, SeekBar, CheckBox, FrameLayout and RelativeLayout fields take the constructor
 * parameter of the same name. LinearLayout fields do not: their numbering is shifted by one
 * because the root is also a LinearLayout.
 */
public final class ActivityCustomClockBinding implements ViewBinding {

    /**
     * This is the first view checked in inflate, so a layout without it fails before any other
     * lookup runs.
     */
    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final TextView textView;

    @NonNull

    public final ImageView imageView;

    @NonNull

    public final RecyclerView recyclerView2;

    @NonNull

    public final FrameLayout frameLayout;

    @NonNull

    public final RecyclerView recyclerView3;

    /**
     * The layout's top-level view, taken from the first constructor argument and returned by
     * getRoot(). It is distinct from the field linearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Holds the second LinearLayout argument (parameter linearLayout2), not the root.
     */
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull

    public final LinearLayout linearLayout3;

    @NonNull

    public final LinearLayout linearLayout4;

    @NonNull

    public final RecyclerView recyclerView4;

    @NonNull

    public final LinearLayout linearLayout5;

    @NonNull

    public final TextView textView2;

    @NonNull

    public final CheckBox checkBox;

    @NonNull

    public final ImageView imageView2;

    @NonNull

    public final LinearLayout linearLayout6;

    @NonNull

    public final ImageView imageView3;

    @NonNull

    public final ImageView imageView4;

    @NonNull

    public final LinearLayout linearLayout7;

    @NonNull

    public final RecyclerView recyclerView5;

    @NonNull

    public final RecyclerView recyclerView6;

    @NonNull

    public final LinearLayout linearLayout8;

    @NonNull

    public final LinearLayout linearLayout9;

    /**
     * The only RelativeLayout kept by the binding. inflate also requires two other RelativeLayout
     * ids to resolve but stores neither.
     */
    @NonNull

    public final RelativeLayout relativeLayout;

    @NonNull

    public final LinearLayout linearLayout10;

    @NonNull

    public final RecyclerView recyclerView7;

    @NonNull

    public final LinearLayout linearLayout11;

    @NonNull

    public final ImageView imageView5;

    @NonNull

    public final ImageView imageView6;

    @NonNull

    public final ImageView imageView7;

    @NonNull

    public final ImageView imageView8;

    @NonNull

    public final LinearLayout linearLayout12;

    @NonNull

    public final TextView textView3;

    /**
     * The five SeekBar fields, seekBar to seekBar5, match their parameters one to one.
     */
    @NonNull

    public final SeekBar seekBar;

    @NonNull

    public final LinearLayout linearLayout13;

    @NonNull

    public final SeekBar seekBar2;

    @NonNull

    public final ImageView imageView9;

    @NonNull

    public final SeekBar seekBar3;

    @NonNull

    public final ImageView imageView10;

    @NonNull

    public final SeekBar seekBar4;

    @NonNull

    public final ImageView imageView11;

    @NonNull

    public final ImageView imageView12;

    @NonNull

    public final ImageView imageView13;

    @NonNull

    public final RecyclerView recyclerView8;

    @NonNull

    public final LinearLayout linearLayout14;

    @NonNull

    public final LinearLayout linearLayout15;

    @NonNull

    public final RecyclerView recyclerView9;

    @NonNull

    public final ImageView imageView14;

    @NonNull

    public final RecyclerView recyclerView10;

    @NonNull

    public final RecyclerView recyclerView11;

    @NonNull

    public final SeekBar seekBar5;

    @NonNull

    public final ImageView imageView15;

    @NonNull

    public final LinearLayout linearLayout16;

    @NonNull

    public final LinearLayout linearLayout17;

    @NonNull

    public final RecyclerView recyclerView12;

    @NonNull

    public final LinearLayout linearLayout18;

    /**
     * Arguments must come in exactly the order inflate passes them. Runs of arguments with the
     * same type, such as imageView5 to imageView8 or recyclerView10 and recyclerView11, would
     * still compile if swapped but would bind the wrong view. Because the first LinearLayout is
     * the root, each LinearLayout field takes the parameter numbered one higher: for example,
     * linearLayout5 = linearLayout6 and linearLayout18 = linearLayout19.
     */
    public ActivityCustomClockBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView2, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView3, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull RecyclerView recyclerView4, @NonNull LinearLayout linearLayout6, @NonNull TextView textView2, @NonNull CheckBox checkBox, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout8, @NonNull RecyclerView recyclerView5, @NonNull RecyclerView recyclerView6, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout11, @NonNull RecyclerView recyclerView7, @NonNull LinearLayout linearLayout12, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout13, @NonNull TextView textView3, @NonNull SeekBar seekBar, @NonNull LinearLayout linearLayout14, @NonNull SeekBar seekBar2, @NonNull ImageView imageView9, @NonNull SeekBar seekBar3, @NonNull ImageView imageView10, @NonNull SeekBar seekBar4, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull RecyclerView recyclerView8, @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16, @NonNull RecyclerView recyclerView9, @NonNull ImageView imageView14, @NonNull RecyclerView recyclerView10, @NonNull RecyclerView recyclerView11, @NonNull SeekBar seekBar5, @NonNull ImageView imageView15, @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayout18, @NonNull RecyclerView recyclerView12, @NonNull LinearLayout linearLayout19) {
        // The root is stored apart from the numbered LinearLayout fields.
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.imageView = imageView;
        this.recyclerView2 = recyclerView2;
        this.frameLayout = frameLayout;
        this.recyclerView3 = recyclerView3;
        // The one-step offset starts here. Field linearLayout takes parameter linearLayout2, and
        // the offset continues through every later LinearLayout.
        this.linearLayout = linearLayout2;
        this.linearLayout2 = linearLayout3;
        this.linearLayout3 = linearLayout4;
        this.linearLayout4 = linearLayout5;
        this.recyclerView4 = recyclerView4;
        this.linearLayout5 = linearLayout6;
        this.textView2 = textView2;
        this.checkBox = checkBox;
        this.imageView2 = imageView2;
        this.linearLayout6 = linearLayout7;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout7 = linearLayout8;
        this.recyclerView5 = recyclerView5;
        this.recyclerView6 = recyclerView6;
        this.linearLayout8 = linearLayout9;
        this.linearLayout9 = linearLayout10;
        this.relativeLayout = relativeLayout;
        this.linearLayout10 = linearLayout11;
        this.recyclerView7 = recyclerView7;
        this.linearLayout11 = linearLayout12;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.linearLayout12 = linearLayout13;
        this.textView3 = textView3;
        this.seekBar = seekBar;
        this.linearLayout13 = linearLayout14;
        this.seekBar2 = seekBar2;
        this.imageView9 = imageView9;
        this.seekBar3 = seekBar3;
        this.imageView10 = imageView10;
        this.seekBar4 = seekBar4;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.recyclerView8 = recyclerView8;
        this.linearLayout14 = linearLayout15;
        this.linearLayout15 = linearLayout16;
        this.recyclerView9 = recyclerView9;
        this.imageView14 = imageView14;
        this.recyclerView10 = recyclerView10;
        this.recyclerView11 = recyclerView11;
        this.seekBar5 = seekBar5;
        this.imageView15 = imageView15;
        this.linearLayout16 = linearLayout17;
        this.linearLayout17 = linearLayout18;
        this.recyclerView12 = recyclerView12;
        // This ends the offset. The nineteenth LinearLayout argument, counting the root, lands in
        // the eighteenth LinearLayout field.
        this.linearLayout18 = linearLayout19;
    }

    /**
     * Returns the view given as the first constructor argument. inflate never attaches it to a
     * parent, so the caller must add it to a window or container itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflates the layout and looks up every required child view; a missing one ends in a NullPointerException naming its id.
    @NonNull
    public static ActivityCustomClockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root has no parent. Its own
        // layout_* attributes are not turned into layout params until it is attached somewhere.
        View rootView = inflater.inflate(2131558429, null, false);
        // Holds the resource id of the check in progress. Each step assigns it before its lookup,
        // so when that lookup yields null, the message below names that view. Every path that
        // reaches the throw has set it.
        int id;
        id = 2131361866;
        // If the object returned for this id is not a RecyclerView, the cast throws
        // ClassCastException here. The NullPointerException below only covers the null case; every
        // later cast follows the same rule for its own type.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.a(2131361866, rootView);
        // The checks nest in the order the ids are tried. The first null skips all later lookups
        // and falls through to the throw, so one call reports at most one missing view.
        if (recyclerView != null) {
            id = 2131361867;
            TextView textView = (TextView) ViewBindings.a(2131361867, rootView);
            if (textView != null) {
                id = 2131362246;
                ImageView imageView = (ImageView) ViewBindings.a(2131362246, rootView);
                if (imageView != null) {
                    id = 2131362247;
                    // This result is only null-checked, never kept. The layout must still contain
                    // this RecyclerView even though the binding has no field for it.
                    if ((RecyclerView) ViewBindings.a(2131362247, rootView) != null) {
                        id = 2131362248;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.a(2131362248, rootView);
                        if (recyclerView2 != null) {
                            id = 2131362250;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.a(2131362250, rootView);
                            if (frameLayout != null) {
                                id = 2131362253;
                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.a(2131362253, rootView);
                                if (recyclerView3 != null) {
                                    id = 2131362254;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.a(2131362254, rootView);
                                    if (linearLayout != null) {
                                        id = 2131362258;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.a(2131362258, rootView);
                                        if (linearLayout2 != null) {
                                            id = 2131362259;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.a(2131362259, rootView);
                                            if (linearLayout3 != null) {
                                                id = 2131362261;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.a(2131362261, rootView);
                                                if (linearLayout4 != null) {
                                                    id = 2131362262;
                                                    RecyclerView recyclerView4 = (RecyclerView) ViewBindings.a(2131362262, rootView);
                                                    if (recyclerView4 != null) {
                                                        id = 2131362263;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.a(2131362263, rootView);
                                                        if (linearLayout5 != null) {
                                                            id = 2131362292;
                                                            TextView textView2 = (TextView) ViewBindings.a(2131362292, rootView);
                                                            if (textView2 != null) {
                                                                id = 2131362296;
                                                                CheckBox checkBox = (CheckBox) ViewBindings.a(2131362296, rootView);
                                                                if (checkBox != null) {
                                                                    id = 2131362303;
                                                                    ImageView imageView2 = (ImageView) ViewBindings.a(2131362303, rootView);
                                                                    if (imageView2 != null) {
                                                                        id = 2131362308;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.a(2131362308, rootView);
                                                                        if (linearLayout6 != null) {
                                                                            id = 2131362339;
                                                                            ImageView imageView3 = (ImageView) ViewBindings.a(2131362339, rootView);
                                                                            if (imageView3 != null) {
                                                                                id = 2131362380;
                                                                                ImageView imageView4 = (ImageView) ViewBindings.a(2131362380, rootView);
                                                                                if (imageView4 != null) {
                                                                                    id = 2131362409;
                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.a(2131362409, rootView);
                                                                                    if (linearLayout7 != null) {
                                                                                        id = 2131362410;
                                                                                        RecyclerView recyclerView5 = (RecyclerView) ViewBindings.a(2131362410, rootView);
                                                                                        if (recyclerView5 != null) {
                                                                                            id = 2131362411;
                                                                                            RecyclerView recyclerView6 = (RecyclerView) ViewBindings.a(2131362411, rootView);
                                                                                            if (recyclerView6 != null) {
                                                                                                id = 2131362412;
                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.a(2131362412, rootView);
                                                                                                if (linearLayout8 != null) {
                                                                                                    id = 2131362440;
                                                                                                    // Like the earlier unnamed check, this RecyclerView
                                                                                                    // must exist for inflate to succeed, but it is not
                                                                                                    // stored.
                                                                                                    if ((RecyclerView) ViewBindings.a(2131362440, rootView) != null) {
                                                                                                        id = 2131362443;
                                                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.a(2131362443, rootView);
                                                                                                        if (linearLayout9 != null) {
                                                                                                            id = 2131362451;
                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.a(2131362451, rootView);
                                                                                                            if (relativeLayout != null) {
                                                                                                                id = 2131362459;
                                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.a(2131362459, rootView);
                                                                                                                if (linearLayout10 != null) {
                                                                                                                    id = 2131362495;
                                                                                                                    RecyclerView recyclerView7 = (RecyclerView) ViewBindings.a(2131362495, rootView);
                                                                                                                    if (recyclerView7 != null) {
                                                                                                                        id = 2131362497;
                                                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.a(2131362497, rootView);
                                                                                                                        if (linearLayout11 != null) {
                                                                                                                            id = 2131362559;
                                                                                                                            ImageView imageView5 = (ImageView) ViewBindings.a(2131362559, rootView);
                                                                                                                            if (imageView5 != null) {
                                                                                                                                id = 2131362560;
                                                                                                                                ImageView imageView6 = (ImageView) ViewBindings.a(2131362560, rootView);
                                                                                                                                if (imageView6 != null) {
                                                                                                                                    id = 2131362662;
                                                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.a(2131362662, rootView);
                                                                                                                                    if (imageView7 != null) {
                                                                                                                                        id = 2131362663;
                                                                                                                                        ImageView imageView8 = (ImageView) ViewBindings.a(2131362663, rootView);
                                                                                                                                        if (imageView8 != null) {
                                                                                                                                            id = 2131362672;
                                                                                                                                            LinearLayout linearLayout12 = (LinearLayout) ViewBindings.a(2131362672, rootView);
                                                                                                                                            if (linearLayout12 != null) {
                                                                                                                                                id = 2131362673;
                                                                                                                                                TextView textView3 = (TextView) ViewBindings.a(2131362673, rootView);
                                                                                                                                                if (textView3 != null) {
                                                                                                                                                    id = 2131362679;
                                                                                                                                                    // This RelativeLayout is required but not stored.
                                                                                                                                                    // Removing it from the layout makes inflate throw
                                                                                                                                                    // even though no field refers to it.
                                                                                                                                                    if ((RelativeLayout) ViewBindings.a(2131362679, rootView) != null) {
                                                                                                                                                        id = 2131362691;
                                                                                                                                                        SeekBar seekBar = (SeekBar) ViewBindings.a(2131362691, rootView);
                                                                                                                                                        if (seekBar != null) {
                                                                                                                                                            id = 2131362693;
                                                                                                                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.a(2131362693, rootView);
                                                                                                                                                            if (linearLayout13 != null) {
                                                                                                                                                                id = 2131362735;
                                                                                                                                                                SeekBar seekBar2 = (SeekBar) ViewBindings.a(2131362735, rootView);
                                                                                                                                                                if (seekBar2 != null) {
                                                                                                                                                                    id = 2131362739;
                                                                                                                                                                    ImageView imageView9 = (ImageView) ViewBindings.a(2131362739, rootView);
                                                                                                                                                                    if (imageView9 != null) {
                                                                                                                                                                        id = 2131362740;
                                                                                                                                                                        SeekBar seekBar3 = (SeekBar) ViewBindings.a(2131362740, rootView);
                                                                                                                                                                        if (seekBar3 != null) {
                                                                                                                                                                            id = 2131362741;
                                                                                                                                                                            ImageView imageView10 = (ImageView) ViewBindings.a(2131362741, rootView);
                                                                                                                                                                            if (imageView10 != null) {
                                                                                                                                                                                id = 2131362742;
                                                                                                                                                                                SeekBar seekBar4 = (SeekBar) ViewBindings.a(2131362742, rootView);
                                                                                                                                                                                if (seekBar4 != null) {
                                                                                                                                                                                    id = 2131362743;
                                                                                                                                                                                    ImageView imageView11 = (ImageView) ViewBindings.a(2131362743, rootView);
                                                                                                                                                                                    if (imageView11 != null) {
                                                                                                                                                                                        id = 2131362744;
                                                                                                                                                                                        ImageView imageView12 = (ImageView) ViewBindings.a(2131362744, rootView);
                                                                                                                                                                                        if (imageView12 != null) {
                                                                                                                                                                                            id = 2131362745;
                                                                                                                                                                                            ImageView imageView13 = (ImageView) ViewBindings.a(2131362745, rootView);
                                                                                                                                                                                            if (imageView13 != null) {
                                                                                                                                                                                                id = 2131362746;
                                                                                                                                                                                                // This LinearLayout is required but dropped. It is
                                                                                                                                                                                                // not one of the numbered LinearLayout fields.
                                                                                                                                                                                                if ((LinearLayout) ViewBindings.a(2131362746, rootView) != null) {
                                                                                                                                                                                                    id = 2131362747;
                                                                                                                                                                                                    RecyclerView recyclerView8 = (RecyclerView) ViewBindings.a(2131362747, rootView);
                                                                                                                                                                                                    if (recyclerView8 != null) {
                                                                                                                                                                                                        id = 2131362748;
                                                                                                                                                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewBindings.a(2131362748, rootView);
                                                                                                                                                                                                        if (linearLayout14 != null) {
                                                                                                                                                                                                            id = 2131362791;
                                                                                                                                                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewBindings.a(2131362791, rootView);
                                                                                                                                                                                                            if (linearLayout15 != null) {
                                                                                                                                                                                                                id = 2131362792;
                                                                                                                                                                                                                RecyclerView recyclerView9 = (RecyclerView) ViewBindings.a(2131362792, rootView);
                                                                                                                                                                                                                if (recyclerView9 != null) {
                                                                                                                                                                                                                    id = 2131362826;
                                                                                                                                                                                                                    ImageView imageView14 = (ImageView) ViewBindings.a(2131362826, rootView);
                                                                                                                                                                                                                    if (imageView14 != null) {
                                                                                                                                                                                                                        id = 2131362827;
                                                                                                                                                                                                                        RecyclerView recyclerView10 = (RecyclerView) ViewBindings.a(2131362827, rootView);
                                                                                                                                                                                                                        if (recyclerView10 != null) {
                                                                                                                                                                                                                            id = 2131362828;
                                                                                                                                                                                                                            RecyclerView recyclerView11 = (RecyclerView) ViewBindings.a(2131362828, rootView);
                                                                                                                                                                                                                            if (recyclerView11 != null) {
                                                                                                                                                                                                                                id = 2131362829;
                                                                                                                                                                                                                                SeekBar seekBar5 = (SeekBar) ViewBindings.a(2131362829, rootView);
                                                                                                                                                                                                                                if (seekBar5 != null) {
                                                                                                                                                                                                                                    id = 2131362833;
                                                                                                                                                                                                                                    ImageView imageView15 = (ImageView) ViewBindings.a(2131362833, rootView);
                                                                                                                                                                                                                                    if (imageView15 != null) {
                                                                                                                                                                                                                                        id = 2131362843;
                                                                                                                                                                                                                                        LinearLayout linearLayout16 = (LinearLayout) ViewBindings.a(2131362843, rootView);
                                                                                                                                                                                                                                        if (linearLayout16 != null) {
                                                                                                                                                                                                                                            id = 2131362858;
                                                                                                                                                                                                                                            // This is the last required-but-unstored view. A
                                                                                                                                                                                                                                            // null here reports this id, not the one for
                                                                                                                                                                                                                                            // linearLayout17.
                                                                                                                                                                                                                                            if ((RelativeLayout) ViewBindings.a(2131362858, rootView) != null) {
                                                                                                                                                                                                                                                id = 2131362871;
                                                                                                                                                                                                                                                LinearLayout linearLayout17 = (LinearLayout) ViewBindings.a(2131362871, rootView);
                                                                                                                                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                                                                                                                                    id = 2131362893;
                                                                                                                                                                                                                                                    RecyclerView recyclerView12 = (RecyclerView) ViewBindings.a(2131362893, rootView);
                                                                                                                                                                                                                                                    if (recyclerView12 != null) {
                                                                                                                                                                                                                                                        id = 2131362894;
                                                                                                                                                                                                                                                        LinearLayout linearLayout18 = (LinearLayout) ViewBindings.a(2131362894, rootView);
                                                                                                                                                                                                                                                        if (linearLayout18 != null) {
                                                                                                                                                                                                                                                            // Reached only when every lookup above returned
                                                                                                                                                                                                                                                            // non-null. The cast requires the layout's top
                                                                                                                                                                                                                                                            // element to be a LinearLayout; otherwise
                                                                                                                                                                                                                                                            // ClassCastException is thrown after all children
                                                                                                                                                                                                                                                            // were found. The argument order must match the
                                                                                                                                                                                                                                                            // constructor exactly.
                                                                                                                                                                                                                                                            return new ActivityCustomClockBinding((LinearLayout) rootView, recyclerView, textView, imageView, recyclerView2, frameLayout, recyclerView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, recyclerView4, linearLayout5, textView2, checkBox, imageView2, linearLayout6, imageView3, imageView4, linearLayout7, recyclerView5, recyclerView6, linearLayout8, linearLayout9, relativeLayout, linearLayout10, recyclerView7, linearLayout11, imageView5, imageView6, imageView7, imageView8, linearLayout12, textView3, seekBar, linearLayout13, seekBar2, imageView9, seekBar3, imageView10, seekBar4, imageView11, imageView12, imageView13, recyclerView8, linearLayout14, linearLayout15, recyclerView9, imageView14, recyclerView10, recyclerView11, seekBar5, imageView15, linearLayout16, linearLayout17, recyclerView12, linearLayout18);
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then holds that view's id.
        // getResourceName gives the "package:type/entry" form. It throws
        // Resources.NotFoundException instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate are not forced to handle it. A
        // missing view ends the call unless the caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
