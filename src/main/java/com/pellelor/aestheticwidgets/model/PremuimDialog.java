/*
 * Shows a full-width dialog at the bottom of the screen that can't be cancelled, with a preview
 * bitmap of one ItemRemiWidget drawn by BaseProvider.renderWidget, an upgrade button and a close
 * image. Both controls get a PremiumDialogClickListener built from the dialog and an int code: 0
 * for the confirm button, 1 for the close image. The caller's DialogResult and widget stay in
 * public final fields.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.BaseProvider;

public class PremuimDialog extends Dialog {
    public TextView confirmButton;
    public ImageView closeButton;

    public final DialogResult result;
    public final ItemRemiWidget item;

    public interface DialogResult {
        void onConfirm();
        void onCancel();
    }

    /**
     * The widget is kept because the preview is only rendered once onCreate runs, after the
     * constructor.
     */
    public PremuimDialog(final Context context, ItemRemiWidget item, DialogResult result) {
        super(context);
        this.result = result;
        this.item = item;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.setContentView(2131558721);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        this.setCancelable(false);
        this.confirmButton = this.findViewById(R.id.upgradeStatic);
        this.closeButton = this.findViewById(2131362280);
        ((ImageView)this.findViewById(R.id.appwidget_static)).setImageBitmap(BaseProvider.renderWidget(getContext(), item));
        this.confirmButton.setOnClickListener(new PremiumDialogClickListener(this, 0));
        this.closeButton.setOnClickListener(new PremiumDialogClickListener(this, 1));
    }
}
