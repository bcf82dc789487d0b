/*
 * Shows a dialog with a seven-line text field for writing a note, prefilled with the text given to
 * the constructor, plus Cancel and OK buttons. Both buttons share onClick. OK passes non-empty
 * text to the DialogStickerResult listener and then closes the dialog, while an empty field shows
 * a toast and keeps the dialog open. The views are built in onCreate, so input and confirmButton
 * stay null until the dialog is first shown.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.pellelor.aestheticwidgets.R;

public class  DialogEditNote extends Dialog implements View.OnClickListener {
    public EditText input;
    /**
     * Called only from OK, and only with non-empty text.
     */
    public final DialogStickerResult listener;
    public TextW confirmButton;
    /**
     * May be null; onCreate treats null and empty alike and leaves the hint showing.
     */
    public final String initialText;

    public DialogEditNote(Context context, String text, DialogStickerResult listener) {
        super(context);
        this.listener = listener;
        initialText = text;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        // Any other view, which here is only the cancel button, skips this block and just closes
        // the dialog.
        if (view == confirmButton) {
            String s = input.getText().toString();
            // Only zero length is rejected, so text made only of spaces still reaches the
            // listener.
            if (s.isEmpty()) {
                Toast.makeText(getContext(), R.string.text_note_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener runs before the dialog closes.
            listener.onNoteSaved(s);
        }
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every size below comes from this value. For example, 1080 gives a 43 px space and an 810
        // px wide panel.
        int width = OtherUtils.getMinScreenSize(getContext());
        int space = width / 25;

        LinearLayout main = new LinearLayout(getContext());
        main.setGravity(Gravity.CENTER);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#ffffff")));
        main.addView(layout, (width * 75) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);

        setContentView(main);

        TextW textTitle = new TextW(getContext());
        textTitle.setText(R.string.text_add_note_title);
        textTitle.setTextColor(Color.parseColor("#3D3936"));
        textTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_semibold));
        textTitle.applyTextStyle(600, 4);
        int h = width / 50;
        textTitle.setPadding(0, h, 0, h);

        layout.addView(textTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        input = new EditText(getContext());
        // The text size is set in pixels as 4% of the width, which is 43.2 px for 1080.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) width * 4) / 100);
        // Fixes the field's height at seven lines whether it is empty or full.
        input.setLines(7);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setHint(R.string.hint_note_dialog);
        input.setGravity(Gravity.TOP);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_medium);
        input.setTypeface(typeface);
        input.setHintTextColor(Color.parseColor("#8C929A"));
        input.setTextColor(Color.parseColor("#8C929A"));
        input.setEllipsize(TextUtils.TruncateAt.START);
        if (initialText != null && !initialText.isEmpty()) input.setText(initialText);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int hh = width / 100;
        params.setMargins(space, hh, space, space);

        layout.addView(input, params);


        LinearLayout toolsLayout = new LinearLayout(getContext());
        toolsLayout.setOrientation(LinearLayout.HORIZONTAL);

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(space, 0, space, space);

        layout.addView(toolsLayout, params);
        // Integer math: 43 * 2 / 3 gives 28 px of vertical padding on each button.
        h = space * 2 / 3;

        TextW cancelButton = new TextW(getContext());
        cancelButton.applyTextStyle(400, 4.3f);
        cancelButton.setPadding(0, h, 0, h);
        cancelButton.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelButton.setTextColor(Color.parseColor("#8C929A"));
        cancelButton.setText(R.string.text_cancel);
        cancelButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium));
        // Both buttons route through onClick, which tells them apart by comparing the view with
        // confirmButton.
        cancelButton.setOnClickListener(this);
        // Passes width / 10 (108 for 1080) and the fill color to createPressedSelector for the
        // button background.
        cancelButton.setBackground(OtherUtils.createPressedSelector((float) width / 10, Color.parseColor("#F6F8FB")));

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Both buttons have weight 1 and split the row equally, and this right margin is the gap
        // between them.
        params2.setMargins(0, 0, space, 0);
        toolsLayout.addView(cancelButton, params2);

        confirmButton = new TextW(getContext());
        confirmButton.applyTextStyle(400, 4.3f);
        confirmButton.setPadding(0, h, 0, h);
        confirmButton.setGravity(Gravity.CENTER_HORIZONTAL);
        confirmButton.setOnClickListener(this);
        confirmButton.setText(R.string.text_ok);

        Typeface typeface12 = ResourcesCompat.getFont(getContext(), R.font.poppins_medium);
        confirmButton.setTypeface(typeface12);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackground(OtherUtils.createPressedSelector((float) width / 10,Color.parseColor("#106DFB")));
        toolsLayout.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));


    }


    /**
     * Implemented by the caller to receive the saved note text.
     */
    public interface DialogStickerResult {
        void onNoteSaved(String note);
    }
}
