package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

/**
 * Holds only the Gson type token for ItemWeather.
 */
public class GetWeather {

    /**
     * Subclassing TypeToken keeps ItemWeather as the type argument at runtime, so Gson can read it.
     */
    static class WeatherType extends TypeToken<ItemWeather> {
    }
}
