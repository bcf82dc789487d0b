package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

/**
 * Has no members at all; it carries only its type.
 */
public class GetWeather {

    /**
     * Subclassing TypeToken keeps ItemWeather as the type argument at runtime, so Gson can read it.
     */
    static class WeatherType extends TypeToken<ItemWeather> {
    }
}
