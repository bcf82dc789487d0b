/*
 * Provides a TabLayout.OnTabSelectedListener whose three callbacks are all empty, so attaching it
 * changes no tab behaviour.
 */
package com.pellelor.aestheticwidgets.activiity;

import com.google.android.material.tabs.TabLayout;

class MainActivity$3 implements TabLayout.OnTabSelectedListener {
   MainActivity$3() {
   }

   @Override
   public void b(final TabLayout.Tab tab) {
   }

   @Override
   public void c(final TabLayout.Tab tab) {
   }

   @Override
   public void a() {
   }
}
