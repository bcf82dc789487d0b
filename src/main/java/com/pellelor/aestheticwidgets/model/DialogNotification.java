/*
 * Builds an alert card entirely in code: a title, a message and one or two full-width text buttons
 * separated by hairlines, all sized as fractions of the screen width. Each of the three
 * constructors fills the final fields: title, message, button text and color, and whether a
 * confirm button exists. onCreate then reads those fields to lay out the views. Both buttons
 * report through the same DialogResult: the tapped view's id picks onConfirm or onCancel, and then
 * the dialog closes.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.pellelor.aestheticwidgets.activiity.Weather.ActivityCustomWeather;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;

public class DialogNotification extends Dialog {
    /**
     * Receives the button callbacks; it may be null, in which case a tap only closes the dialog.
     */
    public final DialogResult result;
    /**
     * When false, onCreate skips the confirm button and its divider, leaving only the cancel
     * button.
     */
    public final boolean showConfirm;
    /**
     * Text color of the confirm button; it is read only when showConfirm is true.
     */
    public final int buttonColor;
    public final String title, message;
    public String buttonText;

    public DialogNotification(Context context, int titleId, int messageId, int buttonTextId, DialogResult dialogResult) {
        super(context);
        this.result = dialogResult;
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // runs in onCreate.
        requestWindowFeature(1);
        // A fully transparent window background lets the rounded card from onCreate show on its
        // own.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside taps don't close the dialog, so it ends through one of its
        // buttons.
        setCancelable(false);
        this.title = context.getString(titleId);
        this.message = context.getString(messageId);
        this.buttonText = context.getString(buttonTextId);
        this.showConfirm = true;
        // this button text gets a red button, any other a blue one
        buttonColor = Color.parseColor(buttonTextId == 2131951875 ? "#FF5454" : "#106DFB");
    }

    /**
     * Variant that takes a literal title and a fixed button-text resource; its confirm text is
     * always the blue color.
     */
    public DialogNotification(InternetConnectionActivity context, String title, int messageId, DialogResult dialogResult) {
        super(context);
        this.result = dialogResult;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        this.title = title;
        this.message = context.getString(messageId);
        this.buttonText = context.getString(2131951876);
        this.showConfirm = true;
        buttonColor = Color.parseColor("#106DFB");
    }

    /**
     * Cancel-only variant. With showConfirm false, buttonText stays null, and buttonColor (-1,
     * opaque white) is never read because no confirm button is built. Window feature, background
     * and cancelable flag stay at the Dialog defaults.
     */
    public DialogNotification(ActivityCustomWeather context, DialogResult dialogResult) {
        super(context);
        this.result = dialogResult;
        this.title = context.getString(2131951900);
        this.message = context.getString(2131951905);
        this.showConfirm = false;
        this.buttonColor = -1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every size below scales with the screen width in pixels; on a 1080 px screen the card is
        // 1080*72/100 = 777 px wide.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout linearLayout = new LinearLayout(getContext());
        // The full-size outer layout centers the fixed-width card in the window.
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(linearLayout2, (width * 72) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(linearLayout);
        // Base margin unit, 1/25 of the width: 1080/25 = 43 px on a 1080 px screen.
        int i = width / 25;
        // Card background from OtherUtils in a nearly opaque white (alpha ef).
        linearLayout2.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#efffffff")));

        TextW titleView = new TextW(getContext());
        titleView.setTextColor(Color.BLACK);
        titleView.applyTextStyle(600, 4.3f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // Larger vertical gap, a third bigger than i: 43*4/3 = 57 px, used above the title and
        // below the message.
        int i2 = i * 4 / 3;
        // i on the sides, i2 above and only i/6 below, so the message sits close under the title.
        layoutParams.setMargins(i, i2, i, i / 6);
        linearLayout2.addView(titleView, layoutParams);
        titleView.setText(this.title);
        titleView.setTypeface(ResourcesCompat.getFont(getContext(), 2131296256));
        // A MARQUEE ellipsize only scrolls while the view is selected, hence setSelected(true) two
        // lines down.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setSelected(true);

        TextW messageView = new TextW(getContext());
        messageView.setText(message);
        messageView.setTypeface(ResourcesCompat.getFont(getContext(), 2131296258));
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setTextColor(Color.BLACK);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.applyTextStyle(400, 3.3f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(i, 0, i, i2);
        linearLayout2.addView(messageView, layoutParams2);
        // A 1 px tall, full-width translucent black hairline separates the text from the buttons.
        View lineView = new View(getContext());
        lineView.setBackgroundColor(Color.parseColor("#30000000"));
        linearLayout2.addView(lineView, -1, 1);

        if (showConfirm) {
            TextW confirmButton = new TextW(getContext());
            // Id 123 is what the click logic tests to call onConfirm; the cancel button gets 124.
            confirmButton.setId(123);
            confirmButton.applyTextStyle(600, 4.3f);
            confirmButton.setTextColor(buttonColor);
            confirmButton.setTypeface(ResourcesCompat.getFont(getContext(), 2131296256));
            confirmButton.setText(buttonText);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no result the tap still closes the dialog.
                    if (result != null) {
                        if (view.getId() == 123) {
                            result.onConfirm();
                        } else {
                            result.onCancel();
                        }
                    }
                    // cancel() dismisses the dialog after the callback has run.
                    cancel();
                }
            });
            confirmButton.setGravity(Gravity.CENTER);
            // Button height is 11.5% of the width: (int)(1080*11.5/100) = 124 px on a 1080 px
            // screen.
            linearLayout2.addView(confirmButton, -1, (int) ((width * 11.5f) / 100.0f));
            // Second hairline, between the confirm and cancel buttons, present only with a confirm
            // button.
            View view2 = new View(getContext());
            view2.setBackgroundColor(Color.parseColor("#30000000"));
            linearLayout2.addView(view2, -1, 1);
        }

        TextW cancelButton = new TextW(getContext());
        cancelButton.setId(124);
        cancelButton.applyTextStyle(400, 4.3f);
        cancelButton.setTextColor(Color.parseColor("#106DFB"));
        cancelButton.setText(2131951806);
        cancelButton.setTypeface(ResourcesCompat.getFont(getContext(), 2131296256));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result != null) {
                    // Same id test as the confirm button, but this view has id 124, so it always
                    // reaches onCancel.
                    if (view.getId() == 123) {
                        result.onConfirm();
                    } else {
                        result.onCancel();
                    }
                }
                cancel();
            }
        });
        cancelButton.setGravity(Gravity.CENTER);
        linearLayout2.addView(cancelButton, -1, (int) ((width * 11.5f) / 100.0f));
    }
}
