/*
 * Runs one action on the custom weather screen, picked by an integer code given to the
 * constructor: back, help, save, or a one-step move of the round or shadow bar. Saving needs a
 * premiumDao record for premium widgets. It then deletes the chosen background image and icon
 * image when the widget no longer refers to them, and returns the widget as JSON. Unlike the other
 * screens, the bar steps are done inline here: progress moves by one, is clamped to 0 to 100, is
 * set on the bar and is passed to a new listener.
 */
package com.pellelor.aestheticwidgets.activiity.Weather;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

public final class WeatherClickListener
  implements View.OnClickListener
{
  public final int action;
  public final ActivityCustomWeather activity;

  public WeatherClickListener(ActivityCustomWeather paramActivityCustomWeather, int paramInt)
  {
    this.action = paramInt;
    this.activity = paramActivityCustomWeather;
  }

  @Override
  public final void onClick(View paramView) {
    int action = this.action;
    ActivityCustomWeather activity = this.activity;

    switch (action) {
      case 0:
        int i = ActivityCustomWeather.REQUEST_NONE;
        activity.onBackPressed();
        break;
      case 1:
        i = ActivityCustomWeather.REQUEST_NONE;
        activity.startActivity(new Intent(activity, HelpActivity.class));
        break;
      case 2:
        // A premium widget is saved only if premiumDao already holds a record for its style and type.
        // Otherwise the dialog is shown and nothing is returned.
        if (OtherUtils.isPremiumWidget(activity.widget)) {
          if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
            new PremuimDialog(activity, activity.widget, new WeatherPremiumDialogResult(activity)).show();
          } else {
            // bgImageName is removed from the background directory unless the widget's background
            // path equals it. A null background, or a null or empty path, also counts as not using
            // it.
            String str = activity.bgImageName;
            if (str != null && !str.isEmpty() && (
                    activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.bgImageName))) {
              Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.bgImageName);
            }

            // The icon check works the same way but compares with getStr() and deletes from the
            // sticker directory. For example, iconImageName a.png with getStr() b.png removes
            // stickerDir/a.png.
            str = activity.iconImageName;
            if (str != null && !str.isEmpty() && (
                    activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(activity.iconImageName))) {
              Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.iconImageName);
            }

            Intent intent = new Intent();
            intent.putExtra("data_widget", new Gson().toJson(activity.widget));
            // -1 is Activity.RESULT_OK, and the data_widget extra holds the widget serialized by
            // Gson.
            activity.setResult(-1, intent);
            activity.finish();
          }
        }
        else {
          // This copy of the cleanup and return must stay in step with the premium branch above.
          String str = activity.bgImageName;
          if (str != null && !str.isEmpty() && (
                  activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.bgImageName))) {
            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.bgImageName);
          }

          str = activity.iconImageName;
          if (str != null && !str.isEmpty() && (
                  activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(activity.iconImageName))) {
            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.iconImageName);
          }

          Intent intent = new Intent();
          intent.putExtra("data_widget", new Gson().toJson(activity.widget));
          activity.setResult(-1, intent);
          activity.finish();
        }
        break;
      case 3: {
        SeekBar seekBar = activity.binding.sbRound;
        WeatherCornerRadiusDecreaseListener listener = new WeatherCornerRadiusDecreaseListener(activity);

        // At progress 0 the step gives -1, which is clamped back to 0. The bar stays put, but the
        // listener still runs with 0.
        int progress = seekBar.getProgress() - 1;
        if (progress < 0) {
          progress = 0;
        }
        seekBar.setProgress(progress);
        // The new listener is not attached to the bar, so setProgress alone would not reach it. It
        // is called directly with fromUser set to true.
        listener.onProgressChanged(seekBar, progress, true);
        break;
      }

      case 4: {
        SeekBar seekBar = activity.binding.sbRound;
        WeatherCornerRadiusIncreaseListener listener = new WeatherCornerRadiusIncreaseListener(activity);

        int progress = seekBar.getProgress() + 1;
        // The limit is fixed at 100 rather than read from the bar. From 100, a press gives 101,
        // which is clamped back to 100.
        if (progress > 100) {
          progress = 100;
        }
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
        break;
      }
      case 5: {
        SeekBar seekBar = activity.binding.sbShadow;
        WeatherShadowDecreaseListener listener = new WeatherShadowDecreaseListener(activity);

        int progress = seekBar.getProgress() - 1;
        if (progress < 0) {
          progress = 0;
        }
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
        break;
      }

      // Every code other than 0 to 5 ends up here and raises the shadow bar.
      default: {
        SeekBar seekBar = activity.binding.sbShadow;
        WeatherShadowIncreaseListener listener = new WeatherShadowIncreaseListener(activity);

        int progress = seekBar.getProgress() + 1;
        if (progress > 100) {
          progress = 100;
        }
        seekBar.setProgress(progress);
        listener.onProgressChanged(seekBar, progress, true);
        break;
      }
    }
  }
}
