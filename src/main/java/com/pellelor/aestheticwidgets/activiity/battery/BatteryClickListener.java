/*
 * Handles clicks on the custom battery screen, each instance bound to one ActivityCustomBattery
 * and one integer code that picks the branch. Back and help only navigate. Saving checks premium
 * access through premiumDao, deletes the cropped background file when the widget does not use it,
 * and returns the widget as JSON. The remaining codes give each of the shadow, round and border
 * bars a decrease step and an increase step, which the activity carries out.
 */
package com.pellelor.aestheticwidgets.activiity.battery;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * Action codes for the custom battery screen: back, help, save, then down and up steps for the
 * shadow, round and border bars.
 */
public final class BatteryClickListener
  implements View.OnClickListener
{
  /**
   * Fixed at construction, so each instance always takes the same branch.
   */
  public final int action;
  public final ActivityCustomBattery activity;

  public BatteryClickListener(ActivityCustomBattery paramActivityCustomBattery, int paramInt)
  {
    this.action = paramInt;
    this.activity = paramActivityCustomBattery;
  }

  @Override
  public final void onClick(View paramView) {
      int action = this.action;
      ActivityCustomBattery activity = this.activity;
      switch (action) {
          case 0:
              activity.onBackPressed();
              break;
          case 1:
              activity.startActivity(new Intent(activity, HelpActivity.class));
              break;
          case 2:
              // A premium widget without a premiumDao record for its style and type shows the premium
              // dialog. The screen is neither saved nor finished.
              if (OtherUtils.isPremiumWidget(activity.widget)) {
                  if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
                      new PremuimDialog(activity, activity.widget, new BatteryPremiumDialogResult(activity)).show();
                  } else {
                      // The cropped file is kept only if the widget's background path equals
                      // croppedFileName. A null background, a null or empty path, or a different
                      // path gets it deleted from the background directory; for example, crop
                      // c.png with path d.png removes backgroundDir/c.png. A null or empty name
                      // skips the check.
                      String str = activity.croppedFileName;
                      if (str != null && !str.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.croppedFileName))) {
                          Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.croppedFileName);
                      }
                      Intent intent = new Intent();
                      intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                      // -1 is Activity.RESULT_OK, and the caller reads the JSON widget from the
                      // data_widget extra.
                      activity.setResult(-1, intent);
                      activity.finish();
                  }
              } else {
                  // The non-premium save repeats the steps of the premium branch that has a
                  // record, so a change to either must be copied to the other.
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
          case 3:
              // Each press passes the bar and a new listener made with the activity, and
              // decrementProgress or incrementProgress does the step itself.
              activity.decrementProgress(activity.binding.sbShadow, new ShadowMinusListener(activity));
              break;
          case 4:
              activity.incrementProgress(activity.binding.sbShadow, new ShadowPlusListener(activity));
              break;
          case 5:
              activity.decrementProgress(activity.binding.sbRound, new RoundMinusListener(activity));
              break;
          case 6:
              activity.incrementProgress(activity.binding.sbRound, new RoundPlusListener(activity));
              break;
          case 7:
              activity.decrementProgress(activity.binding.sbBorder, new BorderMinusListener(activity));
              break;
          // Any code not matched above, not just 8, raises the border bar.
          default:
              activity.incrementProgress(activity.binding.sbBorder, new BorderPlusListener(activity));
              break;
      }
    }
  }
