package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps ItemWeather as the type argument at runtime, so Gson can read it.
 */
class GetWeather$1 extends TypeToken<ItemWeather> {
}
