/*
 * Carries out the actions of ActivityCustomContact's buttons, choosing the action by the id fixed
 * at construction. Saving serializes the activity's widget to JSON under "data_widget", returns it
 * with RESULT_OK and finishes. Before that, newly made border and mask files that the widget does
 * not reference are passed to Helpers.deleteFileAt. Seek-bar buttons call decrementSeekBar or
 * incrementSeekBar with a listener made for that bar.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * One listener class for many buttons, dispatched by buttonId. 0 is back, 1 is help, 2 is the
 * contact picker, and 3 is save. From 4 on, each pair steps one seek bar: even ids decrement and
 * odd ids increment, covering the shadow, shadow alpha, border and round bars in order.
 */
public final class ContactButtonListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes after construction.
     */
    public final int buttonId;

    /**
     * Screen whose fields and methods every branch uses.
     */
    public final ActivityCustomContact activity;

    public ContactButtonListener(ActivityCustomContact activityCustomContact, int i) {
        this.buttonId = i;
        this.activity = activityCustomContact;
    }

    @Override
    public final void onClick(View view) {
        int i = this.buttonId;
        ActivityCustomContact activityCustomContact = this.activity;
        switch (i) {
            case 0:
                activityCustomContact.onBackPressed();
                return;
            case 1:

                // Opens HelpActivity on top, and this screen stays open.
                activityCustomContact.startActivity(new Intent(activityCustomContact, HelpActivity.class));
                return;
            case 2:
                activityCustomContact.launchContactPicker();
                return;
            case 3:
                // A premium widget with no premiumDao record for its style and type opens
                // PremuimDialog instead of saving, and the screen stays open.
                if (OtherUtils.isPremiumWidget(activityCustomContact.widget)) {
                    if (activityCustomContact.premiumDao.findByStyleAndType(activityCustomContact.widget.getStyle(), activityCustomContact.widget.getType()) == null) {
                        new PremuimDialog(activityCustomContact, activityCustomContact.widget, new ContactPremiumDialogListener(activityCustomContact)).show();
                        return;
                    }
                    // Border cleanup applies when newBorderFile is set and the widget's background
                    // path is missing, empty or a different name. The file is then passed to
                    // Helpers.deleteFileAt under the background directory. For example,
                    // newBorderFile "b2.png" with background path "b1.png" is passed, while path
                    // "b2.png" keeps it.
                    String str = activityCustomContact.newBorderFile;
                    if (str != null && !str.isEmpty() && (activityCustomContact.widget.getItemBackground() == null || activityCustomContact.widget.getItemBackground().path == null || activityCustomContact.widget.getItemBackground().path.isEmpty() || !activityCustomContact.widget.getItemBackground().path.equals(activityCustomContact.newBorderFile))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activityCustomContact)).append("/"), activityCustomContact.newBorderFile);
                    }
                    // Mask cleanup works the same way, except that getStr is compared with the
                    // full sticker directory plus "/" plus newMaskFile, not with the bare name.
                    String str2 = activityCustomContact.newMaskFile;
                    if (str2 != null && !str2.isEmpty() && (activityCustomContact.widget.getStr() == null || activityCustomContact.widget.getStr().isEmpty() || !activityCustomContact.widget.getStr().equals(OtherUtils.getStickerDir(activityCustomContact) + "/" + activityCustomContact.newMaskFile))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activityCustomContact)).append("/"), activityCustomContact.newMaskFile);
                    }
                    // Reached only when premiumDao has a record; the widget goes back as JSON with
                    // result code -1, RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("data_widget", new Gson().toJson(activityCustomContact.widget));
                    activityCustomContact.setResult(-1, intent);
                    activityCustomContact.finish();
                    return;
                }
                // Non-premium widgets skip the premiumDao check and run the same cleanup and save.
                String str3 = activityCustomContact.newBorderFile;
                if (str3 != null && !str3.isEmpty() && (activityCustomContact.widget.getItemBackground() == null || activityCustomContact.widget.getItemBackground().path == null || activityCustomContact.widget.getItemBackground().path.isEmpty() || !activityCustomContact.widget.getItemBackground().path.equals(activityCustomContact.newBorderFile))) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activityCustomContact)).append("/"), activityCustomContact.newBorderFile);
                }
                String str4 = activityCustomContact.newMaskFile;
                if (str4 != null && !str4.isEmpty() && (activityCustomContact.widget.getStr() == null || activityCustomContact.widget.getStr().isEmpty() || !activityCustomContact.widget.getStr().equals(OtherUtils.getStickerDir(activityCustomContact) + "/" + activityCustomContact.newMaskFile))) {
                    Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activityCustomContact)).append("/"), activityCustomContact.newMaskFile);
                }
                Intent intent2 = new Intent();
                intent2.putExtra("data_widget", new Gson().toJson(activityCustomContact.widget));
                activityCustomContact.setResult(-1, intent2);
                activityCustomContact.finish();
                return;
            case 4:
                // Each step passes the bar together with a listener created on every click and
                // bound to the activity.
                activityCustomContact.decrementSeekBar(activityCustomContact.binding.sbShadow, new ContactShadowMinusListener(activityCustomContact));
                return;
            case 5:
                activityCustomContact.incrementSeekBar(activityCustomContact.binding.sbShadow, new ContactShadowPlusListener(activityCustomContact));
                return;
            case 6:
                activityCustomContact.decrementSeekBar(activityCustomContact.binding.sbShadowAlpha, new ContactShadowAlphaMinusListener(activityCustomContact));
                return;
            case 7:
                activityCustomContact.incrementSeekBar(activityCustomContact.binding.sbShadowAlpha, new ContactShadowAlphaPlusListener(activityCustomContact));
                return;
            case 8:
                activityCustomContact.decrementSeekBar(activityCustomContact.binding.sbBorder, new ContactBorderMinusListener(activityCustomContact));
                return;
            case 9:
                activityCustomContact.incrementSeekBar(activityCustomContact.binding.sbBorder, new ContactBorderPlusListener(activityCustomContact));
                return;
            case 10:
                activityCustomContact.decrementSeekBar(activityCustomContact.binding.sbRound, new ContactRoundMinusListener(activityCustomContact));
                return;
            // Covers id 11 (round bar increment) and any id outside 0-10.
            default:
                activityCustomContact.incrementSeekBar(activityCustomContact.binding.sbRound, new ContactRoundPlusListener(activityCustomContact));
                return;
        }
    }
}
