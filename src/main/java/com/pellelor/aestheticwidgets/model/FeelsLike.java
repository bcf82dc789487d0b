package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

/**
 * Felt temperatures of one day; parsed from JSON, no getters.
 */
public class FeelsLike {
    @SerializedName("day")
    private float day;
    @SerializedName("night")
    private float night;
    @SerializedName("eve")
    private float eve;
    @SerializedName("morn")
    private float morn;
}
