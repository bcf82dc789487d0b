/*
 * Maps an integer code fixed at construction to one action on the custom quotes screen: back,
 * help, editing the note, picking a quote from a list, save, or a one-step change to the shadow,
 * text size (sbStep), border or round bar. Dialog results go back through callback objects built
 * with the activity. Saving checks premium access, cleans up an unused cropped background file and
 * returns the widget as JSON.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.DialogListQuotes;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

public final class QuotesClickListener
  implements View.OnClickListener
{
  public final int action;
  public final ActivityCustomQuotes activity;

  public QuotesClickListener(ActivityCustomQuotes paramActivityCustomQuotes, int paramInt)
  {
    this.action = paramInt;
    this.activity = paramActivityCustomQuotes;
  }

  @Override
  public final void onClick(View paramView) {
    int action = this.action;
    ActivityCustomQuotes activity = this.activity;
    switch (action) {
        case 0:
            activity.onBackPressed();
            break;
        case 1:
            activity.startActivity(new Intent(activity, HelpActivity.class));
            break;
        case 2:
            // The dialog starts from the widget's current note, and QuotesNoteEditResult receives
            // what the user enters.
            new DialogEditNote(activity, activity.widget.getNote(), new QuotesNoteEditResult(activity)).show();
            break;
        case 3:
            // A premium widget with no premiumDao record for its style and type shows the premium
            // dialog instead of saving, and the screen stays open.
            if (OtherUtils.isPremiumWidget(activity.widget)) {
                if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
                    new PremuimDialog(activity, activity.widget, new QuotesPremiumDialogResult(activity)).show();
                } else {
                    // The cropped file is deleted only when a name exists and the widget does not
                    // point at it, meaning a null background, a null or empty path, or a different
                    // path. With croppedFileName x.png and path y.png, backgroundDir/x.png is
                    // removed. With path x.png it is kept because the widget uses it.
                    String str = activity.croppedFileName;
                    if (str != null && !str.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.croppedFileName))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.croppedFileName);
                    }
                    // -1 is Activity.RESULT_OK, and data_widget carries the whole widget as Gson
                    // JSON for the caller.
                    Intent intent = new Intent();
                    intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            } else {
                // The same cleanup and return as the premium branch that has a record, so a change
                // to one must be made in both.
                String str = activity.croppedFileName;
                if (str != null && !str.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.croppedFileName))) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.croppedFileName);
                }
                Intent intent = new Intent();
                intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                activity.setResult(-1, intent);
                activity.finish();
            }
            break;
        case 4:
            // Each press hands the bar and a fresh listener to the activity, which performs the
            // step.
            activity.decreaseProgress(activity.binding.sbShadow, new QuotesShadowDecreaseListener(activity));
            break;
        case 5:
            activity.increaseProgress(activity.binding.sbShadow, new QuotesShadowIncreaseListener(activity));
            break;
        case 6:
            activity.decreaseProgress(activity.binding.sbStep, new QuotesTextSizeDecreaseListener(activity));
            break;
        case 7:
            activity.increaseProgress(activity.binding.sbStep, new QuotesTextSizeIncreaseListener(activity));
            break;
        case 8:
            // The chosen quote is reported through QuotesListPickResult.
            new DialogListQuotes(activity, new QuotesListPickResult(activity)).show();
            break;
        case 9:
            activity.decreaseProgress(activity.binding.sbBorder, new QuotesBorderDecreaseListener(activity));
            break;
        case 10:
            activity.increaseProgress(activity.binding.sbBorder, new QuotesBorderIncreaseListener(activity));
            break;
        case 11:
            activity.decreaseProgress(activity.binding.sbRound, new QuotesCornerRadiusDecreaseListener(activity));
            break;
        // Catches every code not listed, so any value above 11 raises the round bar.
        default:
            activity.increaseProgress(activity.binding.sbRound, new QuotesCornerRadiusIncreaseListener(activity));
            break;
    }
  }
}
