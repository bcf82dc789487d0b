/*
 * Reacts to a single Dexter permission request for the calendar editor. A denial closes the
 * activity, a grant redraws the preview, and a rationale prompt lets the request go on without
 * showing anything extra.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class CalenderPermissionListener implements PermissionListener {
    public final ActivityCustomCalender calender;

    public CalenderPermissionListener(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        calender.finish();
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        calender.refreshPreview();
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the token asks the system again straight away, rather than leaving the
        // request pending.
        token.continuePermissionRequest();
    }
}
