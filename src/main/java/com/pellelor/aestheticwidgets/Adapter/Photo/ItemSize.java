/*
 * Holds one width and height pair; the constructor takes width first.
 */
package com.pellelor.aestheticwidgets.Adapter.Photo;

public class ItemSize {
    public final int height;
    public final int width;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
