/*
 * Wraps a single position that is fixed when constructed.
 */
package com.pellelor.aestheticwidgets.model;

public class ItemPager {

    public final int position;

    public ItemPager(int position)
    {
        this.position = position;
    }
}
