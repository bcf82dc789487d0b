package com.pellelor.aestheticwidgets.model;

/**
 * Immutable pair of a colour ("#rrggbb") and the temperature threshold it starts at.
 */
public class ItemColorWeather {

    public final String color;
    public final int temp;

    public ItemColorWeather(String color, int temp)
    {
        this.color = color;
        this.temp = temp;
    }
}
