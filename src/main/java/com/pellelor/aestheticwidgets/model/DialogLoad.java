/*
 * Shows a loading dialog built from R.layout.dialog_load, whose text can be set before or after
 * its view exists. While the view is missing, setMessage stores the string in pendingMessage and
 * shows the dialog. onCreate runs on the first show and then applies that stored text.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pellelor.aestheticwidgets.R;

public class DialogLoad extends Dialog {
    public TextView messageView;
    public String pendingMessage;

    
    /**
     * Sets the text at once if the view exists, otherwise stores it. Either way, the dialog is
     * shown if it isn't already.
     */
    public void setMessage(int resId) {
        if (messageView != null) {
            messageView.setText(resId);
        } else {
            pendingMessage = getContext().getString(resId);
        }
        if (isShowing()) return;
        show();
    }

    /**
     * Ignored until the view exists and the dialog is showing. A progress of 45 shows "45%",
     * replacing any message.
     */
    public void setProgress(int progress) {
        if (messageView != null && isShowing()) {
            messageView.setText(progress + "%");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load);

        messageView = findViewById(R.id.dialog_text);
        messageView.setTextColor(Color.parseColor("#666666"));

        LottieAnimationView animation = findViewById(R.id.dialog_lottie);

        // Applies text passed to setMessage before this view was created.
        if (pendingMessage != null) {
            messageView.setText(pendingMessage);
        }
    }

    protected DialogLoad() {
        super(null);
    }

    public DialogLoad(Context context) {
        super(context);
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
