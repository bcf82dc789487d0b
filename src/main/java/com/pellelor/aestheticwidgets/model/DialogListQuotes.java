/*
 * Shows a fixed-size dialog listing quotes from AdapterQuotes in a vertical RecyclerView. The
 * dialog registers itself as the adapter's QuotesResult, so a tap on a quote reaches onQuoteClick,
 * which forwards the quote to the caller's listener and then closes the dialog.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellelor.aestheticwidgets.Adapter.quotes.AdapterQuotes;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.Quotes.ActivityCustomQuotes;

public class DialogListQuotes extends Dialog implements AdapterQuotes.QuotesResult {
    /**
     * The caller's callback; it receives the quote only through onQuoteClick below.
     */
    public final AdapterQuotes.QuotesResult listener;

    public DialogListQuotes(ActivityCustomQuotes context, AdapterQuotes.QuotesResult listener) {
        super(context);
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onQuoteClick(String quote) {
        listener.onQuoteClick(quote);
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int width = OtherUtils.getMinScreenSize(getContext());
        int space = width / 25;

        LinearLayout main = new LinearLayout(getContext());
        main.setGravity(Gravity.CENTER);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackground(OtherUtils.createRoundedDrawable(getContext(), Color.parseColor("#ffffff")));

        // Fixed panel of 75% by 150% of the width: 810 × 1620 px for 1080. The fixed height gives
        // the list a bounded area to scroll in.
        main.addView(layout, width * 75 / 100, width * 3 / 2);

        setContentView(main);

        TextW textTitle = new TextW(getContext());
        textTitle.setText(R.string.title_list_quotes);

        textTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_semibold));
        textTitle.setTextColor(Color.parseColor("#3D3936"));
        textTitle.applyTextStyle(600, 4);
        int padding = width / 50;
        textTitle.setPadding(0, padding, 0, padding);

        layout.addView(textTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        AdapterQuotes adapterList = new AdapterQuotes(getContext(), this);

        RecyclerView list = new RecyclerView(getContext(), null);
        list.setAdapter(adapterList);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // MATCH_PARENT height makes the list fill the fixed panel below the title and scroll
        // inside it.
        layout.addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    }

}
