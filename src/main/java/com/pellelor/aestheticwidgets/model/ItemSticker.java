package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker pack of the store, read from sticker.json or built from a folder in packsticker/.
 * url is the zip link or the local folder, preview the thumbnail link or its thumb.png, number the
 * sticker count as text. A non-empty price means the pack is not downloaded yet.
 */
public class ItemSticker {
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("preview")
    public String preview;
    @SerializedName("number")
    public String number;
    @SerializedName("price")
    public String price;
}
