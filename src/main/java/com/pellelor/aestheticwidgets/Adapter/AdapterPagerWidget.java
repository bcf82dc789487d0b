/*
 * Supplies ViewPager2 pages as FragmentWidget instances, one per entry in items, caching each in
 * an array so repeated requests for an index return the same object. Every fragment gets the
 * caller's click listener by direct field assignment and its ItemPager position through its
 * arguments Bundle.
 */
package com.pellelor.aestheticwidgets.Adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pellelor.aestheticwidgets.fragment.FragmentWidget;
import com.pellelor.aestheticwidgets.model.ItemPager;
import com.pellelor.aestheticwidgets.model.OnItemClickMain;

import java.util.ArrayList;

public class AdapterPagerWidget extends FragmentStateAdapter {
    public final FragmentWidget[] fragments;
    public final ArrayList items;
    public final OnItemClickMain onItemClick;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final FragmentWidget createFragment(int i) {
        FragmentWidget[] fragments = this.fragments;
        if (fragments[i] == null) {
            // The argument is the item's own position value, not the pager index i, so a page
            // shows whatever position its ItemPager records.
            int position = ((ItemPager) this.items.get(i)).position;
            FragmentWidget widget = new FragmentWidget();
            // The listener goes on the field, not into the Bundle, so only ARG_POSITION is carried
            // in the fragment's arguments.
            widget.onItemClickListener = this.onItemClick;
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_POSITION", position);
            widget.setArguments(bundle);
            fragments[i] = widget;
        }
        return this.fragments[i];
    }

    public AdapterPagerWidget(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList items, OnItemClickMain onItemClick) {
        super(fragmentManager, lifecycle);
        this.items = items;
        // The cache is sized once here. items must not grow afterwards, or createFragment indexes past the
        // array.
        this.fragments = new FragmentWidget[items.size()];
        this.onItemClick = onItemClick;
    }
}
