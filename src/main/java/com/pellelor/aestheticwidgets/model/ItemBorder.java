/*
 * Describes a widget border for DrawUtils.drawBorder: an asset image path, or else a list of
 * colours drawn as a solid fill or as a linear or sweep gradient chosen by angle and radian.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemBorder {

    @SerializedName("path")
    public String path;
    @SerializedName("arrColor")
    public ArrayList<Integer> arrColor;
    @SerializedName("angle")
    public int angle;
    @SerializedName("radian")
    public boolean radian;

    public final void setOnlinePath(int id_item, int version) {
        // Example: id_item 12 and version 3 give "online12003.jpg"; distinct pairs give distinct
        // names only while version stays between 0 and 999.
        path = "online" + (id_item * 1_000 + version) + ".jpg";

    }

    public final void setColors(int... colors) {
        arrColor = (arrColor == null) ? new ArrayList<>() : arrColor;
        arrColor.clear();
        for (int color : colors) {
            arrColor.add(color);
        }
    }

    /**
     * Empty border: path and arrColor stay null until set.
     */
    public ItemBorder() {
    }

    public ItemBorder(String path)
    {
        this.path = path;
    }

    public ItemBorder(int color) {
        arrColor = (arrColor == null) ? new ArrayList<>() : arrColor;
        arrColor.clear();
        arrColor.add(color);
    }
}
