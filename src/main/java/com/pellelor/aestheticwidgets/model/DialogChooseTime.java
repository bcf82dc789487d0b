/*
 * Bottom sheet for the photo-change choice. onCreate loads the layout, stretches the window across
 * the screen width at the bottom edge, and shows the check mark matching the saved "time" word.
 * Tapping a row saves the word, saves the interval through MyShare, notifies the listener, shows
 * only that row's check, and dismisses. Because the dialog is not cancelable, it closes only
 * through the back button or a choice.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.SharePrefs;
import com.pellelor.aestheticwidgets.activiity.SettingActivity;

/**
 * Bottom sheet with five choices, reported to the listener as 1 to 5. Each choice is saved as the
 * "time" check and as the photo change interval in minutes (change_photo).
 */
public class DialogChooseTime extends Dialog {
    public RelativeLayout oneLayout;
    public RelativeLayout twoLayout;
    public RelativeLayout threeLayout;
    public RelativeLayout fourLayout;
    public RelativeLayout fiveLayout;
    public ImageView oneCheck;
    public ImageView twoCheck;
    public ImageView threeCheck;
    public ImageView fourCheck;
    public ImageView fiveCheck;
    public final OnItemClick listener;
    public SharePrefs prefs;
    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_widget_theme_bottom_sheet_layout);
        // -1 and -2 are the framework values for MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1,-2);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80 is the value of Gravity.BOTTOM, which anchors the sheet to the bottom edge.
        params.gravity = 80;
        window.setAttributes(params);
        // Back presses and outside touches are ignored, so the dismiss calls in the click handlers
        // and the back button are the only ways to close the sheet.
        setCancelable(false);
        prefs = new SharePrefs(getContext());
        oneLayout = findViewById(R.id.oneLayout);
        twoLayout = findViewById(R.id.twoLayout);
        threeLayout = findViewById(R.id.threeLayout);
        fourLayout = findViewById(R.id.fourLayout);
        fiveLayout = findViewById(R.id.fiveLayout);
        oneCheck = findViewById(R.id.oneCheck);
        twoCheck = findViewById(R.id.twoCheck);
        threeCheck = findViewById(R.id.threeCheck);
        fourCheck =  findViewById(R.id.fourCheck);
        fiveCheck = findViewById(R.id.fiveCheck);
        ImageView backButton = findViewById(R.id.user_action_back);
        backButton.setOnClickListener(v -> dismiss());

        // A saved value other than the five words changes no check, so each check keeps the
        // visibility set by the layout.
        if (prefs.getString("time").equals("one")){
            oneCheck.setVisibility(View.VISIBLE);
        }
        else if (prefs.getString("time").equals("two")){
            twoCheck.setVisibility(View.VISIBLE);
        }
        else if (prefs.getString("time").equals("three")){
            threeCheck.setVisibility(View.VISIBLE);
        }
        else if (prefs.getString("time").equals("four")){
            fourCheck.setVisibility(View.VISIBLE);
        }
        else if (prefs.getString("time").equals("five")){
            fiveCheck.setVisibility(View.VISIBLE);
        }

        // The checks are updated before dismiss so that showing this same instance again shows the
        // new choice, because onCreate, which reads the preference, does not run again for it.
        oneLayout.setOnClickListener(v -> {
            prefs.putString("time", "one");
            MyShare.saveChangePhoto(getContext(), 1);
            listener.onItemSelected(1);
            oneCheck.setVisibility(View.VISIBLE);
            twoCheck.setVisibility(View.GONE);
            threeCheck.setVisibility(View.GONE);
            fourCheck.setVisibility(View.GONE);
            fiveCheck.setVisibility(View.GONE);
            dismiss();

        });
        // Same sequence as row one, with word "two" and value 2; the three rows below follow it
        // with 3, 4 and 5.
        twoLayout.setOnClickListener(v -> {
            prefs.putString("time", "two");
            MyShare.saveChangePhoto(getContext(), 2);
            listener.onItemSelected(2);
            oneCheck.setVisibility(View.GONE);
            twoCheck.setVisibility(View.VISIBLE);
            threeCheck.setVisibility(View.GONE);
            fourCheck.setVisibility(View.GONE);
            fiveCheck.setVisibility(View.GONE);
            dismiss();
        });
        threeLayout.setOnClickListener(v -> {
            prefs.putString("time", "three");
            MyShare.saveChangePhoto(getContext(), 3);
            listener.onItemSelected(3);
            oneCheck.setVisibility(View.GONE);
            twoCheck.setVisibility(View.GONE);
            threeCheck.setVisibility(View.VISIBLE);
            fourCheck.setVisibility(View.GONE);
            fiveCheck.setVisibility(View.GONE);
            dismiss();
        });
        fourLayout.setOnClickListener(v -> {
            prefs.putString("time", "four");
            MyShare.saveChangePhoto(getContext(), 4);
            listener.onItemSelected(4);
            oneCheck.setVisibility(View.GONE);
            twoCheck.setVisibility(View.GONE);
            threeCheck.setVisibility(View.GONE);
            fourCheck.setVisibility(View.VISIBLE);
            fiveCheck.setVisibility(View.GONE);
            dismiss();
        });
        fiveLayout.setOnClickListener(v -> {
            prefs.putString("time", "five");
            MyShare.saveChangePhoto(getContext(), 5);
            listener.onItemSelected(5);
            oneCheck.setVisibility(View.GONE);
            twoCheck.setVisibility(View.GONE);
            threeCheck.setVisibility(View.GONE);
            fourCheck.setVisibility(View.GONE);
            fiveCheck.setVisibility(View.VISIBLE);
            dismiss();
        });

    }
    /**
     * The constructor needs a SettingActivity as its context.
     */
    public DialogChooseTime(SettingActivity context, OnItemClick listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own background show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    public interface OnItemClick {
        void onItemSelected(int selectedId);
    }


}
