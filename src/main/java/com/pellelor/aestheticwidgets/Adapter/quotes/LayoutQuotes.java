/*
 * Builds a quote card in code from a text view with a rounded grey border and a blue action text
 * below it. Padding, corners, stroke and margin are all fractions of the smallest screen
 * dimension. setQuotes fills the text, and taps on the action go to the ActionClick given through
 * setActionClick. That callback must be set before the action can be tapped, because the click
 * calls it without a null check.
 */
package com.pellelor.aestheticwidgets.Adapter.quotes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.TextW;

public class LayoutQuotes extends RelativeLayout {

    public final TextW titleView;
    public final TextW actionView;
    public ActionClick actionClick;

    public LayoutQuotes(Context context) {
        super(context);
        // With a value of 1080, the card's padding is 1080/25 = 43 px on the sides and 43/2 = 21
        // px on the top and bottom, using integer division.
        int maxScreenSize = OtherUtils.getMinScreenSize(context);
        int p = 25;
        int textSize = 4;
        setPadding(maxScreenSize / p, maxScreenSize / p / 2, maxScreenSize / p, maxScreenSize / p / 2);
        titleView = new TextW(context);

        // A fixed id is needed so the action view's BELOW rule can refer to the title view.
        titleView.setId(1222222);
        titleView.applyTextStyle(400, 4);
        titleView.setTextColor(Color.parseColor("#3D3936"));
        titleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium));
        // With 1080, this gives 27 px of inner padding on every side.
        titleView.setPadding(maxScreenSize / 40, maxScreenSize / 40, maxScreenSize / 40, maxScreenSize / 40);
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // With 1080, the corner radius is 3% (32.4 px) and the stroke is 1080/300 = 3 px wide.
        gradientDrawable.setCornerRadius(3f*maxScreenSize/100);
        gradientDrawable.setStroke(maxScreenSize/300, Color.parseColor("#D9D9D9"));
        titleView.setBackground(gradientDrawable);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(titleView, -1, -2);

        actionView = new TextW(context);
        actionView.applyTextStyle(400, textSize);
        actionView.setTextColor(Color.parseColor("#106DFB"));
        actionView.setBackgroundResource(R.drawable.bg_white_ripple1);
        actionView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium));
        actionView.setPadding(maxScreenSize / 40, maxScreenSize / 80, maxScreenSize / 40, maxScreenSize / 80);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams layoutParamsLabel = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With 1080, the action sits 21 px below the title view.
        layoutParamsLabel.setMargins(0, maxScreenSize / 50, 0, 0); // set margin
        layoutParamsLabel.addRule(RelativeLayout.BELOW, titleView.getId()); // align below title
        addView(actionView, layoutParamsLabel);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap throws if setActionClick has not been called yet.
                actionClick.onActionClick();
            }
        });

    }

    public void setActionClick(ActionClick actionClick) {
        this.actionClick = actionClick;
    }

    public void setQuotes(String quotes) {
        titleView.setText(quotes);
    }

    public interface ActionClick {
        public void onActionClick();
    }
}
