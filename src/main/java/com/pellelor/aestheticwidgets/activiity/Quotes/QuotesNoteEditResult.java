/*
 * Stores a note saved in DialogEditNote on the activity's widget and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import com.pellelor.aestheticwidgets.model.DialogEditNote;

class QuotesNoteEditResult implements DialogEditNote.DialogStickerResult {
    public final ActivityCustomQuotes activity;

    public QuotesNoteEditResult(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onNoteSaved(String note) {
        // refreshPreview reads the new note from widget when it renders.
        this.activity.widget.setNote(note);
        this.activity.refreshPreview();
    }
}
