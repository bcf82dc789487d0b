/*
 * Fetches the weather for one pair of coordinates and reports the outcome through an optional
 * Handler. run() first makes sure the base URL in MyConst.sharedValue is set, blocking on a remote
 * config fetch if it is not. It then downloads the forecast, parses it with Gson into ItemWeather
 * and, if a tag is given, stores that tag as the weather's name. A failed download or parse sends
 * message 5; success sends message 2 carrying the ItemWeather. With a null handler the result is
 * dropped.
 */
package com.pellelor.aestheticwidgets.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public final class WeatherFetchTask implements Runnable {
    public final double latitude;
    public final double longitude;
    public final String tag;
    public final Handler handler;

    public WeatherFetchTask(double d, double longitude, String str, Handler handler) {
        this.latitude = d;
        this.longitude = longitude;
        this.tag = str;
        this.handler = handler;
    }

    @Override
    public final void run() {

        double latitude = this.latitude;
        double longitude = this.longitude;
        String tag = this.tag;
        Handler handler = this.handler;
        // A process the splash did not start (a widget's configure screen, the minute refresh) has
        // no base URL yet: fetch it from remote config as the splash does.
        if (MyConst.sharedValue == null) {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                // Tasks.await blocks and throws when called on the main thread, so this runnable
                // has to run on a worker thread.
                Tasks.await(remoteConfig.fetchAndActivate());
                MyConst.sharedValue = remoteConfig.getString("Base_url");
            } catch (Exception e) {
                Log.d("getWeather: ", e.toString());
            }
        }
        // The coordinates use Double's default formatting, for example lat=51.5&lon=-0.12, and
        // come straight after the base value.
        String downloadText = OtherUtils.downloadText(MyConst.sharedValue + "lat=" + latitude + "&lon=" + longitude + "&exclude=minutely&units=metric&appid=YOUR_API_KEY");
        ItemWeather weather = null;

        if (!downloadText.isEmpty()) {
            try {
                weather = new Gson().fromJson(downloadText, new GetWeather.WeatherType().getType());

            } catch (Exception e) {
                Log.d("getWeather: ", e.toString());
            }
        }
        if (weather == null) {
            if (handler != null) {
                handler.sendEmptyMessage(5);
                return;
            }
            return;
        }
        if (tag != null && !tag.isEmpty()) {
            weather.setName(tag);
        }
        if (handler != null) {
            Message obtainMessage = new Message();
            obtainMessage.what = 2;
            obtainMessage.obj = weather;
            handler.sendMessage(obtainMessage);
        }
    }
}
