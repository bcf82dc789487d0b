/*
 * Describes one style entry with a link, name, thumbnail path and price, mapped by Gson.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

public class ItemStyle {
    @SerializedName("link")
    private String link;
    @SerializedName("name")
    private String name;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("price")
    private int price;

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public final int getPrice() {
        return price;
    }

    public final String getThumb() {
        return thumb;
    }

    public ItemStyle(String preloadedImageDir, String stickerPath) {
        this.name = stickerPath;
        // Builds the thumbnail path from the directory and the name: "dir" and "neon" give
        // "dir/neon/thumb.png". link and price keep their default values.
        this.thumb = preloadedImageDir + "/" + this.name + "/thumb.png";
    }
}
