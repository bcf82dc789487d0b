/*
 * Shows a single non-cancelable "no internet" dialog that offers a button to open Wi-Fi settings.
 * The dialog is kept in a static field so that InternetConnectionActivity can dismiss it when
 * connectivity returns. Repeated offline reports reuse the dialog already on screen instead of
 * stacking new ones.
 */
package com.pellelor.aestheticwidgets.ads;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.pellelor.aestheticwidgets.R;

import java.util.Objects;

public class Config {

    /**
     * The dialog on screen, so the activity's connectivity callback can dismiss it.
     */
    public static AlertDialog dialog;

    public static void showNoInternetDialog(InternetConnectionActivity context) {
        // Returning early here keeps at most one dialog visible, because every offline broadcast
        // calls this method again.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_no_wifi, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancelable off, Back or an outside tap cannot close the dialog; only the
        // connectivity callback dismisses it.
        builder.setCancelable(false);
        builder.setView(alertLayout);


        dialog = builder.create();
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, rather than failing at the next
        // line.
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        AppCompatButton btnOpenWifi = alertLayout.findViewById(R.id.btnOpenWifi);
        btnOpenWifi.setEnabled(true);
        btnOpenWifi.setOnClickListener(v -> {
            Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // The dialog stays open while Wi-Fi settings are shown; it closes only when a
            // connected report arrives.
            context.startActivity(i);
        });

        dialog.show();
    }

}
