/*
 * Titles each tab from the ItemPager at the same position, reading its position field as a string
 * resource id resolved through the Resources of tab.f. The content description is set to that
 * title only while tab.c is empty, and a null tab.f throws IllegalArgumentException.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellelor.aestheticwidgets.model.ItemPager;

import java.util.ArrayList;

class MainActivity$4 implements TabLayoutMediator.TabConfigurationStrategy {
   public MainActivity$4(final MainActivity activity, final ArrayList items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public void onConfigureTab(final TabLayout.Tab tab, final int position) {
       Object item=this.items.get(position);
       ItemPager p=(ItemPager)item;
      int itemPager = p.position;
      View parentView = tab.f;
      if (parentView == null) {
         throw new IllegalArgumentException("Tab not attached to a TabLayout");
      } else {
         CharSequence tabName= parentView.getResources().getText(itemPager);
         if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(tabName)) {
            tab.g.setContentDescription(tabName);
         }

         tab.b = tabName;
         TabLayout.TabView tabView = tab.g;
         if (tabView != null) {
            tabView.e();
         }

      }
   }

   public final MainActivity activity;
   /**
    * Pager items in tab order; every position the mediator asks for must be a valid index here, or
    * get throws.
    */
   public final ArrayList items;
}
