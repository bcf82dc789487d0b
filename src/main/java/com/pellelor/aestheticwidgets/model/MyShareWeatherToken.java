/*
 * Gson type token for ItemWeather, which MyShare.loadWeather passes to fromJson.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

class MyShareWeatherToken extends TypeToken<ItemWeather> {
    public MyShareWeatherToken() {
    }
}
