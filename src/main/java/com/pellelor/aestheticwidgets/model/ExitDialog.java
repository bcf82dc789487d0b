/*
 * Shows a title-less, full-width dialog pinned to the bottom of the screen with two buttons, and
 * reports which one was tapped through the optional DialogResult listener. The constructor stores
 * the listener and makes the window background transparent; onCreate then builds the layout and
 * wires the buttons.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pellelor.aestheticwidgets.R;

public class ExitDialog extends Dialog {

    public TextView confirmButton, cancelButton;
    public final DialogResult resultListener;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.gravity = Gravity.BOTTOM;
        window.setAttributes(lay);
        // Back and outside taps cannot close it; each button closes it after reporting.
        setCancelable(false);
        confirmButton = findViewById(R.id.exit_button);
        cancelButton = findViewById(R.id.keep_using_button);
        // Each button calls its listener method first and then cancel(), so the listener runs
        // before the dialog closes; with a null listener the button only closes it.
        confirmButton.setOnClickListener(v -> {
            if (resultListener != null) {
                resultListener.onConfirm();
            }
            cancel();
        });
        cancelButton.setOnClickListener(v -> {
            if (resultListener != null) {
                resultListener.onCancel();
            }
            cancel();
        });
    }

    public ExitDialog(Context context, DialogResult resultListener) {
        super(context);
        this.resultListener = resultListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    public interface DialogResult {
        void onConfirm();
        void onCancel();
    }
}
