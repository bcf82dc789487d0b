/*
 * One click listener class serves several buttons of ActivityCustomCalender, with the action code
 * given at construction picking the behavior: 0 goes back, 1 opens HelpActivity, 2 saves the
 * widget, 3 to 7 step the shadow, border and round seek bars down or up, and any other code steps
 * the round bar up. Saving deletes pending border and mask files the widget no longer uses, then
 * returns the widget as JSON and finishes the activity; a premium widget without an unlocked
 * record opens PremuimDialog instead.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

import java.io.File;

public final class CalenderClickListener implements View.OnClickListener {
   /**
    * Fixed per instance, so each button needs its own listener built with its own code.
    */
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
            calender.startActivity(new Intent(calender, HelpActivity.class));
            break;
         case 2:
            // A premium widget is saved only if an unlocked record exists for its style and type.
            // Otherwise the premium dialog opens and the activity stays open.
            if (OtherUtils.isPremiumWidget(calender.widget)) {
               if (calender.premiumDao.findByStyleAndType(calender.widget.getStyle(), calender.widget.getType()) != null) {
                  // Helpers.deleteFileAt is called only for a pending border file that is non-empty and differs
                  // from the widget's current background path.
                  if (calender.pendingBorderFile != null && !calender.pendingBorderFile.isEmpty() && (calender.widget.getItemBackground() == null || calender.widget.getItemBackground().path == null || calender.widget.getItemBackground().path.isEmpty() || !calender.widget.getItemBackground().path.equals(calender.pendingBorderFile))) {
                     // Example: with pendingBorderFile "b.png" and background path "b.png" nothing
                     // is deleted; if the path is "c.png", null or empty, "b.png" is deleted from
                     // the background directory. The border check compares the whole path string,
                     // while the mask check compares only the file name.
                     Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(calender)).append("/"), calender.pendingBorderFile);
                  }
                  // The same rule applies to the mask: a non-empty pending mask that differs from
                  // the file name of the current sticker path.
                  if (calender.pendingMaskFile != null && !calender.pendingMaskFile.isEmpty() && (calender.widget.getStr() == null || calender.widget.getStr().isEmpty() || !new File(calender.widget.getStr()).getName().equals(calender.pendingMaskFile))) {
                     // Example: pendingMaskFile "m.png" and sticker path "/dir/m.png" match by
                     // file name, so the mask file is kept.
                     Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(calender)).append("/"), calender.pendingMaskFile);
                  }

                  // The widget is returned as Gson JSON under the "data_widget" extra with result
                  // code -1, which is Activity.RESULT_OK, so the caller can rebuild it from the
                  // string.
                  Intent intent = new Intent();
                  intent.putExtra("data_widget", (new Gson()).toJson(calender.widget));
                  calender.setResult(-1, intent);
                  calender.finish();
               } else {
                  (new PremuimDialog(calender, calender.widget, new CalenderPremiumDialogResult(calender))).show();
               }
            } else {
               // Non-premium widgets go through the same file cleanup and are returned with no
               // premium check.
               if (calender.pendingBorderFile != null && !calender.pendingBorderFile.isEmpty() && (calender.widget.getItemBackground() == null || calender.widget.getItemBackground().path == null || calender.widget.getItemBackground().path.isEmpty() || !calender.widget.getItemBackground().path.equals(calender.pendingBorderFile))) {
                  Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(calender)).append("/"), calender.pendingBorderFile);
               }
               if (calender.pendingMaskFile != null && !calender.pendingMaskFile.isEmpty() && (calender.widget.getStr() == null || calender.widget.getStr().isEmpty() || !new File(calender.widget.getStr()).getName().equals(calender.pendingMaskFile))) {
                  Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(calender)).append("/"), calender.pendingMaskFile);
               }

               Intent intent = new Intent();
               intent.putExtra("data_widget", (new Gson()).toJson(calender.widget));
               calender.setResult(-1, intent);
               calender.finish();
            }
            break;
         case 3:
            // Cases 3 to 7 and the default each pair one seek bar from the binding with its own
            // minus or plus listener class.
            calender.decrementSeekBar(calender.binding.sbShadow, new CalenderShadowMinusListener(calender));
            break;
         case 4:
            calender.incrementSeekBar(calender.binding.sbShadow, new CalenderShadowPlusListener(calender));
            break;
         case 5:
            calender.decrementSeekBar(calender.binding.sbBorder, new CalenderBorderMinusListener(calender));
            break;
         case 6:
            calender.incrementSeekBar(calender.binding.sbBorder, new CalenderBorderPlusListener(calender));
            break;
         case 7:
            calender.decrementSeekBar(calender.binding.sbRound, new CalenderRoundMinusListener(calender));
            break;
         // default covers action 8 and any other value not listed, which all increment the round
         // seek bar.
         default:
            calender.incrementSeekBar(calender.binding.sbRound, new CalenderRoundPlusListener(calender));
      }

   }
}
