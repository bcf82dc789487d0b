/*
 * Handles results from the widget editor activities for MainActivity, reading the activity's flags
 * and appWidgetId. The "data_widget" JSON extra is parsed into an ItemRemiWidget, then one of
 * three paths runs. An edited widget replaces its stored copy, and a widget already tied to an app
 * widget id is stored and drawn at once; both return that id and finish the activity. Otherwise
 * the widget gets a local id, is stored, and MainActivity.requestPinWidget is asked to pin it.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.Adapter.AdapterMainWidget;
import com.pellelor.aestheticwidgets.Service.BaseProvider;
import com.pellelor.aestheticwidgets.fragment.FragmentWidget;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.MyShare;

import java.util.ArrayList;
import java.util.Iterator;

class MainActivity$1 implements ActivityResultCallback {
   public MainActivity$1(final MainActivity activity) {
      this.activity = activity;
   }

   /**
    * Nothing happens unless result.n equals -1 and result.t is non-null; any other result is
    * ignored and the activity stays open.
    */
   public void handleResult(final ActivityResult result) {
      MainActivity activity = this.activity;
      if (result.n == -1) {
         Intent data = result.t;
         if (data != null) {
            // When MainActivity was opened with "data_new_widget", the editor's intent becomes
            // this activity's result unchanged, with no parsing or saving.
            if (activity.openedForNewWidget) {
               activity.setResult(-1, data);
               activity.finish();
            } else {
               String json = data.getStringExtra("data_widget");
               if (json != null && !json.isEmpty()) {
                  try {
                     // MainActivity$2 supplies the Gson type; null and empty extras are skipped
                     // above, and malformed JSON lands in the catch below.
                     ItemRemiWidget itemRemiWidget = (ItemRemiWidget)(new Gson()).fromJson(json, (new MainActivity$2()).getType());
                     if (itemRemiWidget != null) {
                        if (activity.fromExistingWidget) {
                           ArrayList allWidgets = MyShare.loadWidgets(activity);
                           Iterator widgetIterator = allWidgets.iterator();

                           while(widgetIterator.hasNext()) {
                              ItemRemiWidget w = (ItemRemiWidget)widgetIterator.next();
                              if (w.getIdWidget() == itemRemiWidget.getIdWidget()) {
                                 // Removing one match and breaking at once keeps the iterator from
                                 // advancing over a changed list, which would throw
                                 // ConcurrentModificationException; the edited copy is then
                                 // appended at the list end.
                                 allWidgets.remove(w);
                                 break;
                              }
                           }

                           allWidgets.add(itemRemiWidget);
                           MyShare.saveWidgets(activity, allWidgets);
                           AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
                           BaseProvider.pushWidgetBitmap(activity, appWidgetManager, itemRemiWidget);
                           Intent resultValue = new Intent();
                           resultValue.putExtra("appWidgetId", itemRemiWidget.getIdWidget());
                           activity.setResult(-1, resultValue);
                           activity.finish();
                        } else if (itemRemiWidget.getIdWidget() != 0) {
                           ArrayList allWidgets = MyShare.loadWidgets(activity);
                           itemRemiWidget.addIdWidget(activity.appWidgetId);
                           allWidgets.add(itemRemiWidget);
                           MyShare.saveWidgets(activity, allWidgets);
                           AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
                           BaseProvider.pushWidgetBitmap(activity, appWidgetManager, itemRemiWidget);
                           Intent resultValue = new Intent();
                           resultValue.putExtra("appWidgetId", itemRemiWidget.getIdWidget());
                           activity.setResult(-1, resultValue);
                           activity.finish();
                        } else {
                           // With "data_rate_app" set, every non-null page adapter gets the
                           // widget's type and style in resIds[0] and resIds[1].
                           if (data.getBooleanExtra("data_rate_app", false)) {
                              Iterator fragmentIterator = activity.pagerAdapter.fragments.iterator();

                              while(fragmentIterator.hasNext()) {
                                 FragmentWidget fragmentWidget=(FragmentWidget)fragmentIterator.next();
                                 if (fragmentWidget != null && fragmentWidget.adapter != null) {
                                    AdapterMainWidget adapter=fragmentWidget.adapter;
                                    adapter.resIds[0] = itemRemiWidget.getType();
                                    adapter.resIds[1] = itemRemiWidget.getStyle();
                                    adapter.g();
                                 }
                              }
                           }

                           ArrayList allWidgets = MyShare.loadWidgets(activity);
                           int maxId = 0;
                           // Only an id of 0 is replaced, by one more than the largest stored id:
                           // stored ids 1, 4 and 2 give 5, and an empty list gives 1.
                           if (itemRemiWidget.getId() == 0) {
                              Iterator widgetIterator = allWidgets.iterator();

                              while(widgetIterator.hasNext()) {
                                 ItemRemiWidget widget = (ItemRemiWidget)widgetIterator.next();
                                 if (widget.getId() > maxId) {
                                    maxId = widget.getId();
                                 }
                              }

                              itemRemiWidget.setId(maxId + 1);
                           }

                           allWidgets.add(itemRemiWidget);
                           // requestPinWidget also keeps this widget as MainActivity.currentWidget
                           // for the pin broadcast; it may finish the activity, but the save below
                           // still runs.
                           activity.requestPinWidget(itemRemiWidget);
                           MyShare.saveWidgets(activity, allWidgets);
                        }
                     }
                  } catch (Exception e) {
                     // Parse, storage or drawing failures are only logged, so no result is set and
                     // the activity stays open.
                     Log.d("exception", e.toString());
                  }
               }

            }
         }
      }
   }

   @Override
	public void onActivityResult(Object result) {
      this.handleResult((ActivityResult)result);
   }

   public final MainActivity activity;
}
