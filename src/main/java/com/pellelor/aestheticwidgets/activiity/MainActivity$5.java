/*
 * Launches the per-type widget editor once the interstitial ad flow lets the user proceed.
 * onAdProceed serializes the widget to JSON under "data_widget" and adds the "data_is_pro" flag.
 * It also adds the activity's fromExistingWidget value under "Change". It then picks the editor
 * class from the widget type and starts it through the activity's resultLauncher, so the editor's
 * result returns to whatever callback that launcher was registered with.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.content.Intent;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.Calender.ActivityCustomCalender;
import com.pellelor.aestheticwidgets.activiity.Countdown.ActivityCustomCountDown;
import com.pellelor.aestheticwidgets.activiity.DayCounter.ActivityCustomDayCounter;
import com.pellelor.aestheticwidgets.activiity.Note.ActivityCustomNote;
import com.pellelor.aestheticwidgets.activiity.Photo.ActivityCustomPhoto;
import com.pellelor.aestheticwidgets.activiity.Quotes.ActivityCustomQuotes;
import com.pellelor.aestheticwidgets.activiity.Weather.ActivityCustomWeather;
import com.pellelor.aestheticwidgets.activiity.battery.ActivityCustomBattery;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityCustomClock;
import com.pellelor.aestheticwidgets.activiity.contact.ActivityCustomContact;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

class MainActivity$5 extends TopOnAdsHelper.AdCallback {
   public MainActivity$5(final MainActivity activity, final ItemRemiWidget widget, final boolean isPro) {
      super();
      this.activity = activity;
      this.widget = widget;
      this.isPro = isPro;
   }

   @Override
   public void onAdProceed() {
      Intent intent = new Intent();
      intent.putExtra("data_widget", (new Gson()).toJson(this.widget));
      intent.putExtra("data_is_pro", this.isPro);
      intent.putExtra("Change", this.activity.fromExistingWidget);
      // Types map to editors as 1 weather, 2 clock, 3 photo, 4 calendar, 5 note, 6 battery, 7
      // contact, 8 countdown, 9 quotes, 10 day counter; any other type leaves the intent without a
      // target class.
      switch (this.widget.getType()) {
         case 1:
            intent.setClass(this.activity, ActivityCustomWeather.class);
            break;
         case 2:
            intent.setClass(this.activity, ActivityCustomClock.class);
            break;
         case 3:
            intent.setClass(this.activity, ActivityCustomPhoto.class);
            break;
         case 4:
            intent.setClass(this.activity, ActivityCustomCalender.class);
            break;
         case 5:
            intent.setClass(this.activity, ActivityCustomNote.class);
            break;
         case 6:
            intent.setClass(this.activity, ActivityCustomBattery.class);
            break;
         case 7:
            intent.setClass(this.activity, ActivityCustomContact.class);
            break;
         case 8:
            intent.setClass(this.activity, ActivityCustomCountDown.class);
            break;
         case 9:
            intent.setClass(this.activity, ActivityCustomQuotes.class);
            break;
         case 10:
            intent.setClass(this.activity, ActivityCustomDayCounter.class);
      }

      // The launch happens only from this callback, so no editor opens unless the ad helper calls
      // onAdProceed; resultLauncher must already be registered.
      this.activity.resultLauncher.launch(intent);
   }

   public final MainActivity activity;
   public final ItemRemiWidget widget;
   public final boolean isPro;
}
