/*
 * Handles the premium dialog's two buttons for the weather editor, and only the cancel choice does
 * anything. It shows a reward ad, and once the reward is granted the widget's style and type are
 * recorded as unlocked. Cropped images that the widget doesn't point to are handed to
 * deleteFileAt, and the widget is returned to the caller as JSON before the editor closes.
 */
package com.pellelor.aestheticwidgets.activiity.Weather;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.Database.DatabaseClient;
import com.pellelor.aestheticwidgets.Database.PremiumModel;
import com.pellelor.aestheticwidgets.model.PremuimDialog;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import android.content.Intent;

/**
 * Holds the editor activity and reads its public widget, bgImageName and iconImageName fields when
 * the reward arrives.
 */
class WeatherPremiumDialogResult implements PremuimDialog.DialogResult {
    public final    ActivityCustomWeather weather;
    public WeatherPremiumDialogResult(    ActivityCustomWeather activity) {
        this.weather = activity;
    }

    @Override
    public final void onCancel() {
        // A final local so the anonymous reward callback can use the activity.
        final ActivityCustomWeather activity = this.weather;

        // Hiện watch ads để mở khóa
        TopOnAdsHelper.showRewardAd( this.weather
                , this.weather.getString(  R.string.watch_ads_and_unlock_this_item)
                , new TopOnAdsHelper.RewardAdCallback() {
                    @Override
                    public void onRewarded() {
                        // Ghi vào DB premium
                        PremiumModel model = new PremiumModel();
                        // The unlock is stored by the widget's style and type.
                        model.style = activity.widget.getStyle();
                        model.type = activity.widget.getType();
                        DatabaseClient.getInstance( activity.getApplicationContext()).appDatabase.premiumDao().insert(model);
                        // The background name is handed to deleteFileAt only when a name was
                        // created and the widget's background path is missing, empty or different;
                        // for example, bgImageName 123.jpg with path 123.jpg keeps the file.
                        if (  activity.bgImageName != null &&  !activity.bgImageName.isEmpty() &&
                                (  activity.widget.getItemBackground() == null ||
                                         activity.widget.getItemBackground().path == null ||
                                         activity.widget.getItemBackground().path.isEmpty() ||
                                        ! activity.widget.getItemBackground().path.equals(  activity.bgImageName))) {
                            Helpers.deleteFileAt(new StringBuilder().append(
                                    OtherUtils. getBackgroundDir(  activity.getApplicationContext()))
                                            .append("/"), activity.bgImageName);
                        }
                        // The same check for the icon crop: it is passed for deletion unless the
                        // widget's str value equals iconImageName.
                        if (  activity.iconImageName != null &&
                                ! activity.iconImageName.isEmpty() &&
                                (  activity.widget.getStr() == null ||
                                        activity.widget.getStr().isEmpty() ||
                                        !  activity.widget.getStr().equals(  activity.iconImageName))) {
                            Helpers.deleteFileAt(new StringBuilder().append(
                                    OtherUtils. getStickerDir(  activity.getApplicationContext()))
                                            .append("/"), activity.iconImageName);
                        }

                        // Trả kết quả widget
                        Intent data = new Intent();
                        // The widget goes back under data_widget, the same key onCreate reads, so
                        // the result can be reopened in this editor.
                        data.putExtra( "data_widget", new Gson().toJson(  activity.widget));
                        activity.setResult(  activity.RESULT_OK, data);
                        activity.finish();
                    }
                }
        );
    }

    @Override
    public final void onConfirm() {
    }
}
