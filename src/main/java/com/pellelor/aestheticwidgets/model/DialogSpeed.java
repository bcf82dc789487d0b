/*
 * Reads the saved "speed" preference ("one", "two" or "three") to show the matching check mark. It
 * gives each option row a SpeedClickListener built from this dialog and the option's number.
 * onCreate inflates the layout, anchors the window at the bottom at full width, and blocks
 * back-press and outside-tap closing. The cancel icon is the way to close without choosing.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.SharePrefs;
import com.pellelor.aestheticwidgets.activiity.SettingActivity;

/**
 * Bottom sheet offering three speed choices. SpeedClickListener saves the choice and reports 0, 1
 * or 2 to the listener.
 */
public class DialogSpeed extends Dialog {
    public static final int NONE = 0;
    /**
     * Public and final, so the SpeedClickListener instances that receive this dialog can read it.
     */
    public final OnItemClick listener;
    public RelativeLayout oneOption, twoOption, threeOption;
    public ImageView oneCheck, twoCheck, threeCheck;
    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    public SharePrefs prefs;


    public DialogSpeed(SettingActivity context, final OnItemClick listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(2131558722);
        getWindow().setLayout(-1, -2);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setCancelable(false);

        oneOption = (RelativeLayout) findViewById(R.id.one_option);
        twoOption = (RelativeLayout) findViewById(R.id.two_option);
        threeOption = (RelativeLayout) findViewById(R.id.three_option);
        oneCheck = (ImageView) findViewById(R.id.one_check);
        twoCheck = (ImageView) findViewById(R.id.two_check);
        threeCheck = (ImageView) findViewById(R.id.three_check);

        prefs = new SharePrefs(getContext());

        // Only the first matching value gets a check. Any other stored value makes no check
        // visible here.
        if (prefs.getString("speed").equals("one")) {
            oneCheck.setVisibility(View.VISIBLE);
        } else if (prefs.getString("speed").equals("two")) {
            twoCheck.setVisibility(View.VISIBLE);
        } else if (prefs.getString("speed").equals("three")) {
            threeCheck.setVisibility(View.VISIBLE);
        }

        ((ImageView) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener.
                DialogSpeed.this.cancel();
            }
        });

        // The index matches the option's position, 1 to 3.
        oneOption.setOnClickListener(new SpeedClickListener(this, 1));

        twoOption.setOnClickListener(new SpeedClickListener(this, 2));
        threeOption.setOnClickListener(new SpeedClickListener(this, 3));
    }

    public interface OnItemClick {
        void onItemSelected(int i);
    }
}
