/*
 * Click handler for the time-format dialog. Index 0 only closes it. Index 1 stores "one" under
 * "timef" and writes time_format_24h false; any other index stores "two" and writes true. Both of
 * these also toggle the two check marks, report 0 or 1 to the listener and close the dialog.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;

public final class TimeFormatClickListener implements View.OnClickListener {

    public final int index;
    public final DialogTime time;

    public TimeFormatClickListener(DialogTime dialogTime, int i) {
        this.index = i;
        this.time = dialogTime;
    }

    @Override
    public final void onClick(View view) {

       int i = index;
        DialogTime time = this.time;

        switch (i) {

            case 0:
                time.cancel();
                return;

            case 1:
                time.prefs.putString("timef", "one");
                time.firstCheck.setVisibility(View.VISIBLE);
                time.secondCheck.setVisibility(View.GONE);
                // Mode 0 is Context.MODE_PRIVATE; apply() makes the value readable in memory at
                // once and persists it in the background.
                time.getContext().getSharedPreferences("sharedpreferences", 0).edit().putBoolean("time_format_24h", false).apply();
                time.listener.onItemSelected(0);
                time.cancel();
                return;

            default:
                time.prefs.putString("timef", "two");
                time.firstCheck.setVisibility(View.GONE);
                time.secondCheck.setVisibility(View.VISIBLE);
                time.getContext().getSharedPreferences("sharedpreferences", 0).edit().putBoolean("time_format_24h", true).apply();
                time.listener.onItemSelected(1);
                time.cancel();
        }
    }
}
