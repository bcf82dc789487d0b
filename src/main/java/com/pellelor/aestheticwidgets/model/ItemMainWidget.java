/*
 * Describes one widget entry by image, type, style, a small flag and a premium flag; the fields
 * map to same-named JSON keys and the constructor sets all five.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

public class ItemMainWidget {

    @SerializedName("image")
    public int image;
    @SerializedName("type")
    public int type;
    @SerializedName("style")
    public int style;
    @SerializedName("small")
    public boolean small;
    @SerializedName("isPremium")
    public boolean isPremium;

    public ItemMainWidget(int image, int type, int style, boolean small, boolean isPremium) {
        this.image = image;
        this.type = type;
        this.style = style;
        this.small = small;
        this.isPremium = isPremium;
    }
}
