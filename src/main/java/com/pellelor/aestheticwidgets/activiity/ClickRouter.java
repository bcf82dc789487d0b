/*
 * Routes a view click to one of six screen actions chosen by an integer kind, and casts the stored
 * target to the type that action needs. Forward actions start another activity from the target,
 * and the back actions call the target's own onBackPressed.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pellelor.aestheticwidgets.activiity.contact.ActivityAllContact;
import com.pellelor.aestheticwidgets.activiity.contact.ShapeActivity;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so kind and target must match, such as 0 with an
     * ExploreActivity or 2 with a Dialog; otherwise the cast throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public ClickRouter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                openMainScreen(view, (ExploreActivity) target);
                return;
            }
            case 1: {
                backFromHelp(view, (HelpActivity) target);
                return;
            }
            case 2: {
                dismissDialog(view, (Dialog) target);
                return;
            }
            case 3: {
                openSettings(view, (MainActivity) target);
                return;
            }
            case 4: {
                backFromAllContacts(view, (ActivityAllContact) target);
                return;
            }
            // Any kind other than 0 to 4, such as 5 or -1, lands here and treats the target as a
            // ShapeActivity.
            default: {
                backFromShape(view, (ShapeActivity) target);
            }
        }
    }

    private static void openMainScreen(final View view, final ExploreActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing drops ExploreActivity from the back stack, so Back from MainActivity does not
        // come back to it.
        activity.finish();
    }

    private static void backFromHelp(final View view, final HelpActivity activity) {
        activity.onBackPressed();
    }

    private static void dismissDialog(final View view, final Dialog dialog) {
        dialog.dismiss();
    }

    private static void openSettings(final View view, final MainActivity activity) {
        // Unlike kind 0, the caller is not finished, so Back from SettingActivity returns to
        // MainActivity.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    private static void backFromAllContacts(final View view, final ActivityAllContact activity) {
        activity.onBackPressed();
    }

    private static void backFromShape(final View view, final ShapeActivity activity) {
        activity.onBackPressed();
    }
}
