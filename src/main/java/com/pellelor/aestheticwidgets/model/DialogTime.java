/*
 * Reads the saved "timef" preference ("one" or "two") to check the matching row. It gives each row
 * a TimeFormatClickListener built from this dialog and the number 1 or 2. onCreate inflates the
 * layout, sets full width, wrap height and bottom gravity, and turns off back-press and
 * outside-tap closing. The cancel icon closes the dialog without a callback.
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
 * Bottom sheet with two time-format choices. TimeFormatClickListener saves the choice and reports
 * 0 or 1 to the listener.
 */
public class DialogTime extends Dialog {
    /**
     * Public and final, so the TimeFormatClickListener instances that receive this dialog can read
     * it.
     */
    public final OnItemClick listener;
    public static final int NONE = 0;
    public RelativeLayout firstOption, secondOption;
    public ImageView firstCheck, secondCheck;
    /**
     * Created in onCreate, so it is null before the dialog is first shown.
     */
    public SharePrefs prefs;

    public DialogTime(SettingActivity context, final OnItemClick listener) {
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
        setContentView(2131558713);
        getWindow().setLayout(-1, -2);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setCancelable(false);

        firstOption = (RelativeLayout) findViewById(R.id.one_option);
        secondOption = (RelativeLayout) findViewById(R.id.two_option);
        firstCheck = (ImageView) findViewById(R.id.one_check);
        secondCheck = (ImageView) findViewById(R.id.two_check);

        prefs = new SharePrefs(getContext());
        // A stored value other than "one" or "two" makes no check visible here.
        if (prefs.getString("timef").equals("one")) {
            firstCheck.setVisibility(View.VISIBLE);
        } else if (prefs.getString("timef").equals("two")) {
            secondCheck.setVisibility(View.VISIBLE);
        }

        ((ImageView) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTime.this.cancel();
            }
        });

        // The number passed with the dialog matches the row: 1 for the first, 2 for the second.
        firstOption.setOnClickListener(new TimeFormatClickListener(this, 1));

        secondOption.setOnClickListener(new TimeFormatClickListener(this, 2));
    }

    public interface OnItemClick {
        void onItemSelected(int i);
    }
}
