/*
 * Redraws the widget held in the static MainActivity.currentWidget through
 * BaseProvider.pushWidgetBitmap, then finishes the activity owning the given receiver, so
 * currentWidget must already be set when it runs.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.appwidget.AppWidgetManager;

import com.pellelor.aestheticwidgets.Service.BaseProvider;

class MainActivity$brodcastdata$1 implements Runnable {
   public MainActivity$brodcastdata$1(final MainActivity.brodcastdata receiver) {
      this.receiver = receiver;
   }

   @Override
   public void run() {
      MainActivity activity=receiver.activity;
      BaseProvider.pushWidgetBitmap(activity, AppWidgetManager.getInstance(activity), MainActivity.currentWidget);
      activity.finish();
   }

   public final MainActivity.brodcastdata receiver;
}
