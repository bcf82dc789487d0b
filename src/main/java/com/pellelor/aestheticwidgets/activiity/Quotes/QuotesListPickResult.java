/*
 * Applies a quote picked from AdapterQuotes to the widget, the on-screen note text and the preview
 * in one step.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import com.pellelor.aestheticwidgets.Adapter.quotes.AdapterQuotes;

class QuotesListPickResult implements AdapterQuotes.QuotesResult {
    public final ActivityCustomQuotes activity;

    public QuotesListPickResult(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onQuoteClick(String note) {
        // Setting noteText as well keeps the visible note in line with the stored one.
        this.activity.widget.setNote(note);
        this.activity.binding.noteText.setText(note);
        this.activity.refreshPreview();
    }
}
