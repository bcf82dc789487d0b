package com.pellelor.aestheticwidgets.model;

/**
 * Immutable pair of a display name and a color int.
 */
public class ItemColorWeather {

    public final String name;
    public final int color;

    public ItemColorWeather(String name, int color)
    {
        this.name = name;
        this.color = color;
    }
}
