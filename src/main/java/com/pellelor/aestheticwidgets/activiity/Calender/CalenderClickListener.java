package com.pellelor.aestheticwidgets.activiity.Calender;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.f;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * One listener class serves several buttons. action selects the behaviour: 0 goes back, 1 opens
 * help, 2 saves, and 3–7 and default step the three seek bars.
 */
public final class CalenderClickListener implements View.OnClickListener {
   public final int action;
   public final ActivityCustomCalender calender;

   public CalenderClickListener(ActivityCustomCalender calender, int action) {
      this.action = action;
      this.calender =calender;
   }

   public final void onClick(View v) {
      int action = this.action;
      ActivityCustomCalender calender = this.calender;
      switch(action) {
         case 0:
            int NoOfWidget = ActivityCustomCalender.DEFAULT_STATE;
            calender.onBackPressed();
            break;
         case 1:
            NoOfWidget = ActivityCustomCalender.DEFAULT_STATE;
            calender.getClass();
            calender.startActivity(new Intent(calender, HelpActivity.class));
            break;
         case 2:
            // A premium widget is saved only if an unlocked record exists for its id and type.
            // Otherwise the premium dialog opens and the activity stays open.
            if (OtherUtils.isPremiumWidget(calender.widget)) {
               if (calender.premiumDao.findUnlocked(calender.widget.getWidgetId(), calender.widget.getWidgetType()) != null) {
                  // f.B is called only for a pending border file that is non-empty and differs
                  // from the widget's current border path.
                  if (calender.pendingBorderFile != null && !calender.pendingBorderFile.isEmpty() && (calender.widget.getBorder() == null || calender.widget.getBorder().path == null || calender.widget.getBorder().path.isEmpty() || !calender.widget.getBorder().path.equals(calender.pendingBorderFile))) {
                     f.B(new StringBuilder().append(OtherUtils.getBackgroundDir(calender)).append("/"), calender.pendingBorderFile);
                  }
                  // The same rule applies to the mask: a non-empty pending mask that differs from
                  // the current mask path.
                  if (calender.pendingMaskFile != null && !calender.pendingMaskFile.isEmpty() && (calender.widget.getMaskPath() == null || calender.widget.getMaskPath().isEmpty() || !calender.widget.getMaskPath().equals(calender.pendingMaskFile))) {
                     f.B(new StringBuilder().append(OtherUtils.getStickerDir(calender)).append("/"), calender.pendingMaskFile);
                  }

                  Intent intent = new Intent();
                  // The widget goes back as JSON under "data_widget", so the caller must read the
                  // same key. -1 is RESULT_OK.
                  intent.putExtra("data_widget", (new Gson()).toJson(calender.widget));
                  calender.setResult(-1, intent);
                  calender.finish();
               } else {
                  (new PremuimDialog(calender, calender.widget, calender.premiumCallback())).show();
               }
            } else {
               // A non-premium widget saves without the unlock check, using the same file and
               // result steps.
               if (calender.pendingBorderFile != null && !calender.pendingBorderFile.isEmpty() && (calender.widget.getBorder() == null || calender.widget.getBorder().path == null || calender.widget.getBorder().path.isEmpty() || !calender.widget.getBorder().path.equals(calender.pendingBorderFile))) {
                  f.B(new StringBuilder().append(OtherUtils.getBackgroundDir(calender)).append("/"), calender.pendingBorderFile);
               }
               if (calender.pendingMaskFile != null && !calender.pendingMaskFile.isEmpty() && (calender.widget.getMaskPath() == null || calender.widget.getMaskPath().isEmpty() || !calender.widget.getMaskPath().equals(calender.pendingMaskFile))) {
                  f.B(new StringBuilder().append(OtherUtils.getStickerDir(calender)).append("/"), calender.pendingMaskFile);
               }

               Intent intent = new Intent();
               intent.putExtra("data_widget", (new Gson()).toJson(calender.widget));
               calender.setResult(-1, intent);
               calender.finish();
            }
            break;
         case 3:
            calender.decrementSeekBar(calender.binding.firstSeekBar, calender.firstDecreaseCallback());
            break;
         case 4:
            calender.incrementSeekBar(calender.binding.firstSeekBar, calender.firstIncreaseCallback());
            break;
         case 5:
            calender.decrementSeekBar(calender.binding.secondSeekBar, calender.secondDecreaseCallback());
            break;
         case 6:
            calender.incrementSeekBar(calender.binding.secondSeekBar, calender.secondIncreaseCallback());
            break;
         case 7:
            calender.decrementSeekBar(calender.binding.thirdSeekBar, calender.thirdDecreaseCallback());
            break;
         // default covers action 8 and any other value not listed, which all increment the third
         // seek bar.
         default:
            calender.incrementSeekBar(calender.binding.thirdSeekBar, calender.thirdIncreaseCallback());
      }

   }
}
