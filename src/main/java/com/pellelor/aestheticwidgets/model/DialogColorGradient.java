/*
 * Shows a dialog for picking a gradient fill: a round preview, a radial/linear toggle, a row of
 * linear direction modes and a grid of preset color sets. Every control writes into one shared
 * ItemBorder and then calls updatePreview, which rebuilds the shader on the preview's paint from
 * that border and highlights the active toggle. The views are built in onCreate, so updatePreview
 * can only run after it, and onCreate calls it once at the end to draw the starting state. OK
 * closes the dialog and hands that same ItemBorder object to the ColorGradientResult listener,
 * while Cancel closes without calling the listener.
 */
package com.pellelor.aestheticwidgets.model;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.R;

public class DialogColorGradient extends Dialog {
    /**
     * Called only from the OK button, with the border as it stands when OK is tapped.
     */
    public final ColorGradientResult listener;
    /**
     * Working gradient state that updatePreview reads and every control changes. It starts with
     * two colors because LinearGradient throws when given fewer than two.
     */
    public final ItemBorder border;
    /**
     * These views are created in onCreate and stay null until the dialog is first shown.
     */
    public RecyclerView modeList;
    public TextW linearButton, radialButton;
    public ViewPreview preview;

    public DialogColorGradient(Activity context, ColorGradientResult listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the panel built in onCreate show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog, so only the Cancel and OK
        // buttons can close it.
        setCancelable(false);

        border = new ItemBorder();
        border.setColors(Color.parseColor("#1CD6FF"),Color.parseColor("#26E3AB"));

    }

    /**
     * Turns the border's colors into a shader sized to the preview, then redraws the preview and
     * restyles the toggle. It dereferences views made in onCreate, so it must not run before
     * onCreate.
     */
    public final void updatePreview() {

        // This is the same screenSize / 3 that onCreate uses for the preview's width and height,
        // so the gradient spans exactly the view. For example, a value of 1080 gives a 360 px
        // square.
        int size = OtherUtils.getMinScreenSize(preview.getContext()) / 3;

        // The shader constructors take an int[], so the list is copied into one, keeping its
        // order.
        int[] colors = new int[border.arrColor.size()];
        for (int i = 0; i < border.arrColor.size(); i++)
            colors[i] = border.arrColor.get(i);


        if (border.radian) {
            // The sweep is centred on the preview, at (180, 180) for a 360 px view. Its colors
            // first pass through expandGradientColors, while the linear branch uses them
            // unchanged. Null positions space the colors evenly.
            SweepGradient sweepGradient = new SweepGradient(1f * size / 2, 1f * size / 2, OtherUtils.expandGradientColors(colors), null);
            preview.paint.setShader(sweepGradient);

        } else {
            // the angle selects one of eight gradient directions
            LinearGradient linearGradient = null;
            // 0 runs top to bottom, 1 top-right to bottom-left, 2 right to left, 3 bottom-right to
            // top-left, 4 bottom to top, 5 bottom-left to top-right, 6 left to right and 7
            // top-left to bottom-right, so each step turns 45°. Any other value sets no shader and
            // leaves the previous one on the paint.
            switch (border.angle) {
                case 0:
                    linearGradient = new LinearGradient(0, 0, 0, size, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 1:
                    linearGradient = new LinearGradient(size, 0, 0, size, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 2:
                    linearGradient = new LinearGradient(size, 0, 0, 0, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 3:
                    linearGradient = new LinearGradient(size, size, 0, 0, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 4:
                    linearGradient = new LinearGradient(0, size, 0, 0, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 5:
                    linearGradient = new LinearGradient(0, size, size, 0, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 6:
                    linearGradient = new LinearGradient(0, 0, size, 0, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
                case 7:
                    linearGradient = new LinearGradient(0, 0, size, size, colors, null, Shader.TileMode.CLAMP);
                    preview.paint.setShader(linearGradient);
                    break;
            }
        }
        // Changing the shader does not redraw the view by itself, so onDraw must be triggered
        // here.
        preview.invalidate();

        // The direction list only matters for linear gradients, so it is hidden in radial mode.
        // The LayoutTransition set in onCreate animates the hide and show.
        if (border.radian) {
            radialButton.setBackground(OtherUtils.createStrokedDrawable(getContext(), Color.parseColor("#106DFB")));
            linearButton.setBackgroundColor(Color.TRANSPARENT);
            modeList.setVisibility(View.GONE);
        }else {
            linearButton.setBackground(OtherUtils.createStrokedDrawable(getContext(), Color.parseColor("#106DFB")));
            radialButton.setBackgroundColor(Color.TRANSPARENT);
            modeList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every size below is derived from this value so the dialog scales with the screen. For
        // example, 1080 gives a 972 px panel, 43 px spacing and a 360 px preview.
        int screenSize = OtherUtils.getMinScreenSize(getContext());

        LinearLayout main = new LinearLayout(getContext());
        main.setGravity(Gravity.CENTER);

        LinearLayout l = new LinearLayout(getContext());
        LayoutTransition lt = new LayoutTransition();
        // Animates child visibility changes such as modeList switching between GONE and VISIBLE.
        l.setLayoutTransition(lt);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER_HORIZONTAL);
        main.addView(l, (int) (screenSize * 9f / 10), LinearLayout.LayoutParams.WRAP_CONTENT);

        setContentView(main);

        l.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.WHITE));


        // For example, 1080 / 25 gives 43 px of padding around the title and at the list sides.
        int space = screenSize / 25;

        TextW textTitle = new TextW(getContext());
        textTitle.setTextColor(Color.parseColor("#3D3936"));
        textTitle.applyTextStyle(400, 4);
        textTitle.setPadding(space, space, space, space);
        textTitle.setText(R.string.text_color_gradient);
        textTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_semibold));


        l.addView(textTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        preview = new ViewPreview(getContext());
        int size = screenSize / 3;
        // Square preview; ViewPreview's circle and updatePreview's gradient coordinates both rely
        // on its width and height being equal.
        l.addView(preview, size, size);


        int spaceButton = screenSize / 50;


        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);


        // Three zero-width spacers with weight 1 share the row's leftover width equally, which
        // puts equal gaps around and between the two buttons. Each spacer is 10 px tall.
        line.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1));

        radialButton = new TextW(getContext());
        radialButton.setText(R.string.text_radial);

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_semibold);
        radialButton.setTypeface(typeface);
        radialButton.setTextColor(Color.parseColor("#106DFB"));
        radialButton.setPadding(spaceButton * 3, spaceButton, spaceButton * 3, spaceButton);

        // Switches to a sweep gradient and redraws. Clicking an already-active toggle just redraws
        // the same state.
        radialButton.setOnClickListener(v -> {
            border.radian=true;
            updatePreview();
        });
        line.addView(radialButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        line.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1));

        linearButton = new TextW(getContext());
        linearButton.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_semibold));
        linearButton.setText(R.string.text_linear);
        linearButton.setTextColor(Color.parseColor("#106DFB"));
        linearButton.setPadding(spaceButton * 3, spaceButton, spaceButton * 3, spaceButton);

        linearButton.setOnClickListener(v -> {
            border.radian=false;
            updatePreview();
        });
        line.addView(linearButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        line.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 10, 1));

        l.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        modeList = new RecyclerView(getContext(), null);
        // The adapter gets the current angle, and its callback redraws only when the picked mode
        // differs from border.angle.
        modeList.setAdapter(new AdapterGradientMode(border.angle,
                mode -> {
                    if (border.angle != mode) {
                        border.angle = mode;
                        updatePreview();
                    }
                }));
        modeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        LinearLayout.LayoutParams colorParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        colorParam.setMargins(space, 0, space, spaceButton * 2);

        l.addView(modeList, colorParam);

        RecyclerView list = new RecyclerView(getContext(), null);
        // Each preset supplies two end colors and an optional middle color.
        list.setAdapter(new AdapterColorGradient((colorDefault -> {
            int[] colors;

            int color2 = colorDefault.shape;
            int color1 = colorDefault.color;
            int color3 = colorDefault.style;

            // A middle value of 0, which is also fully transparent black, counts as absent. For
            // example, color A, style 0 and shape B give {A, B}, while style C gives {A, C, B}.
            if (color3 == 0)
                colors = new int[]{color1, color2};
            else colors = new int[]{color1, color3, color2};
            border.setColors(colors);
            updatePreview();

        })));
        // Two rows that scroll horizontally.
        list.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(space, 0, space, spaceButton);

        l.addView(list, params);


        LinearLayout toolsLayout = new LinearLayout(getContext());
        toolsLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams toolsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        toolsParams.setMargins(spaceButton, 0, spaceButton, spaceButton);
        l.addView(toolsLayout, toolsParams);
        // This is reassigned after the tools row's margins have used screenSize / 50, so the two
        // bottom buttons get the larger / 35 vertical padding: 30 px instead of 21 px for 1080.
        spaceButton = screenSize / 35;

        TextW cancel = new TextW(getContext());
        cancel.applyTextStyle(400, 4.3f);
        cancel.setPadding(0, spaceButton, 0, spaceButton);
        cancel.setGravity(Gravity.CENTER_HORIZONTAL);
        cancel.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium));
        // Closes without notifying the listener, which discards any changes made to the border.
        cancel.setOnClickListener(v -> DialogColorGradient.this.cancel());

        cancel.setText(R.string.text_cancel);
        cancel.setTextColor(Color.parseColor("#8C929A"));
        cancel.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#F6F8FB")));

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params1.setMargins(0, 0, screenSize / 50, 0);
        toolsLayout.addView(cancel, params1);

        TextW selectColor = new TextW(getContext());
        selectColor.applyTextStyle(400, 4.3f);
        selectColor.setPadding(0, spaceButton, 0, spaceButton);
        selectColor.setGravity(Gravity.CENTER_HORIZONTAL);
        selectColor.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium));
        selectColor.setOnClickListener(v -> {
            // The dialog closes first, then the listener receives the live border object the
            // controls have been changing, not a copy.
            DialogColorGradient.this.cancel();
            DialogColorGradient.this.listener.onResult(border);
        });
        selectColor.setText(R.string.text_ok);
        selectColor.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#106DFB")));
        toolsLayout.addView(selectColor, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // Draws the initial state; this must come after every view used by updatePreview exists.
        updatePreview();

    }

    /**
     * Draws a filled circle with the paint whose shader updatePreview replaces.
     */
    public class ViewPreview extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        public ViewPreview(Context context) {
            super(context);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The radius is 9/20 of the width, so the circle spans 90% of the view: radius 162 in
            // a 360 px view. Width is used for both axes, which relies on the square layout.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 9f / 20, paint);
        }
    }

    /**
     * Implemented by the caller to receive the chosen border when OK is tapped.
     */
    public interface ColorGradientResult {
        void onResult(ItemBorder item);
    }

}
