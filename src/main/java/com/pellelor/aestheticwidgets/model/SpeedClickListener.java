/*
 * Click handler for the wind-speed dialog, with one instance per button index. Index 0 only closes
 * the dialog. Index 1, 2 or any other value stores "one", "two" or "three" under the "speed"
 * preference, shows the matching check mark and hides the other two, saves wind speed 0, 1 or 2
 * through MyShare, then passes that same 0-based choice to the listener before closing.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;

public final class SpeedClickListener implements View.OnClickListener {

    public final int index;
    public final DialogSpeed speed;

    public SpeedClickListener(DialogSpeed dialogSpeed, int i) {
        this.index = i;
        this.speed = dialogSpeed;
    }

    @Override
    public final void onClick(View view) {

        int i = index;
        DialogSpeed speed = this.speed;

        switch (i) {

            case 0:
                speed.cancel();
                return;

            case 1:
                speed.prefs.putString("speed", "one");
                speed.oneCheck.setVisibility(View.VISIBLE);
                speed.twoCheck.setVisibility(View.GONE);
                speed.threeCheck.setVisibility(View.GONE);
                MyShare.saveWindSpeed(speed.getContext(), 0);
                speed.listener.onItemSelected(0);
                speed.cancel();
                return;

            case 2:
                speed.prefs.putString("speed", "two");
                speed.oneCheck.setVisibility(View.GONE);
                speed.twoCheck.setVisibility(View.VISIBLE);
                speed.threeCheck.setVisibility(View.GONE);
                MyShare.saveWindSpeed(speed.getContext(), 1);
                speed.listener.onItemSelected(1);
                speed.cancel();
                return;

            // Any index other than 0, 1 and 2 lands here and picks the third option, so index 3
            // also gives "three" and wind speed 2.
            default:
                speed.prefs.putString("speed", "three");
                speed.oneCheck.setVisibility(View.GONE);
                speed.twoCheck.setVisibility(View.GONE);
                speed.threeCheck.setVisibility(View.VISIBLE);
                MyShare.saveWindSpeed(speed.getContext(), 2);
                speed.listener.onItemSelected(2);
                speed.cancel();

        }
    }
}
