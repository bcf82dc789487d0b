/*
 * Requests one current device location, reports it through a LocationResult and gives up after a
 * timeout. requestLocation checks permissions and providers, posts timeoutTask on the handler,
 * then asks the fused location client. LocationSuccessListener and LocationFailureListener share
 * callback, timedOut, handler and timeoutTask with this class. Whichever of the task result and
 * the timeout comes first reports, and timedOut stops a late task result from reporting a second
 * time.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.os.WorkSource;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class LocationUtils {
    public final Context context;
    public LocationResult callback;
    public boolean timedOut;

    /**
     * Created without a Looper argument, so it uses the constructing thread's Looper. Posted
     * runnables run directly, and this callback only consumes plain messages.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            return true;
        }
    });

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            LocationUtils.this.timedOut = true;
            LocationResult locationResult = LocationUtils.this.callback;
            if (locationResult != null) {
                locationResult.onLocationUnavailable();
            }
        }
    };

    public LocationUtils(Context context) {
        super();
        this.context = context;
    }

    public final void requestLocation(LocationResult locationCallback) {
        this.callback = locationCallback;
        Context context = this.context;
        // 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse permission is enough to
        // continue.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            locationCallback.onLocationUnavailable();
            return;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        // A provider check that throws is treated as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception exception) {
        }
        if (gpsEnabled || networkEnabled) {
            // Reset before posting, so a flag left true by an earlier timeout does not suppress
            // this request's result.
            this.timedOut = false;
            // Give up if no location arrives within 10 seconds
            this.handler.postDelayed(this.timeoutTask, 10000L);

            // If this check returns, the posted timeout still reports onLocationUnavailable after
            // 10 seconds.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0)
                return;

            LocationCancellationToken cancellationToken = new LocationCancellationToken();
            Task resultTask = LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationToken);
            resultTask.addOnSuccessListener(new LocationSuccessListener(this));
            resultTask.addOnFailureListener(new LocationFailureListener(this));
        } else
            locationCallback.onLocationUnavailable();
    }

}
