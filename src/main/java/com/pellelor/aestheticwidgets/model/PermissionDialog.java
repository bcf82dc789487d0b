/*
 * Shows a full-width dialog at the bottom of the screen that back presses and outside touches
 * can't dismiss. Each of its two buttons gets a PermissionDialogClickListener built from the
 * dialog and an int code, and the dialog keeps the caller's DialogResult in its public final
 * result field.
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

public class PermissionDialog extends Dialog {
    public TextView confirmButton, cancelButton;
    public final DialogResult result;

    public interface DialogResult {
        void onConfirm();
        void onCancel();
    }

    /**
     * Removing the title and clearing the window background leave only the content view visible.
     */
    public PermissionDialog(final Context context, DialogResult result) {
        super(context);
        this.result = result;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.setContentView(2131558704);
        // Width fills the screen and height wraps the content; gravity BOTTOM then places the
        // dialog along the lower edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // With cancelable off, back presses and touches outside don't dismiss the dialog.
        this.setCancelable(false);
        this.confirmButton = this.findViewById(2131362280);
        this.cancelButton = this.findViewById(R.id.dialog_cancel);
        // The same listener class serves both buttons: 1 (onConfirm) goes with confirm, 0 (onCancel) with cancel.
        this.confirmButton.setOnClickListener(new PermissionDialogClickListener(this, 1));
        this.cancelButton.setOnClickListener(new PermissionDialogClickListener(this, 0));
    }
}
