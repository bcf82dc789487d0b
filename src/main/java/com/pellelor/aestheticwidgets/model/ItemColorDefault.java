/*
 * Holds a colour with optional style and shape, which default to 0 when only the colour is given;
 * isSameAs compares all three fields and needs a non-null argument.
 */
package com.pellelor.aestheticwidgets.model;

public class ItemColorDefault {
    public int style;
    public int shape;
    public final int color;

    public ItemColorDefault(int color)
    {
        this.color = color;
    }

    public ItemColorDefault(int color, int style, int shape) {
        this.color = color;
        this.style = style;
        this.shape = shape;
    }

    public final boolean isSameAs(ItemColorDefault other)
    {
        return other.color == color && other.style == style && other.shape == shape;
    }
}
