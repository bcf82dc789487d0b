/*
 * Click handler for the temperature-unit dialog. Index 0 just closes it. Index 1 stores "one"
 * under "temprature", shows the first check, writes temp_value false to the "sharedpreferences"
 * file and reports 0. Any other index stores "two", shows the second check, writes temp_value true
 * and reports 1. The dialog closes only after the listener has been told.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;

public final class TemperatureClickListener implements View.OnClickListener {

    public final int index;
    public final DialogTemperture temperature;

    public TemperatureClickListener(DialogTemperture dialogTemperture, int i) {
        this.index = i;
        this.temperature = dialogTemperture;
    }

    @Override
    public final void onClick(View view) {

        int i = index;
        DialogTemperture temperature = this.temperature;

        switch (i) {

            case 0:
                temperature.cancel();
                return;

            case 1:
               temperature.prefs.putString("temprature", "one");
                temperature.firstCheck.setVisibility(View.VISIBLE);
                temperature.secondCheck.setVisibility(View.GONE);
                // apply() updates the in-memory value at once and writes to disk in the
                // background, so later reads of temp_value in this process see the new value
                // before the listener runs.
                temperature.getContext().getSharedPreferences("sharedpreferences", 0).edit().putBoolean("temp_value", false).apply();
                temperature.listener.onItemSelected(0);
                temperature.cancel();
                return;

            default:
                temperature.prefs.putString("temprature", "two");
                temperature.firstCheck.setVisibility(View.GONE);
                temperature.secondCheck.setVisibility(View.VISIBLE);
                temperature.getContext().getSharedPreferences("sharedpreferences", 0).edit().putBoolean("temp_value", true).apply();
                temperature.listener.onItemSelected(1);
                temperature.cancel();
        }
    }
}
