/*
 * Tracks the device orientation through ACTION_CONFIGURATION_CHANGED broadcasts and tells an
 * OrientationListener when it changes. The state starts as UNDEFINED, and unlike a call at
 * construction time the listener hears nothing until a broadcast arrives. Each broadcast reads the
 * orientation from the context's current configuration, maps it to the enum and reports it only
 * when it differs from the last value. The static register and unregister helpers pair the
 * receiver with a Context.
 */
package com.zalviria.sdk.coordinator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

public class OrientationBroadcast extends BroadcastReceiver {

    public enum Orientation { LANDSCAPE, PORTRAIT, UNDEFINED }

    public interface OrientationListener {

        void onOrientationChanged(Orientation orientation);
    }

    private final OrientationListener listener;

    /**
     * Last reported orientation; it starts as UNDEFINED so the first landscape or portrait reading
     * counts as a change.
     */
    private Orientation orientation;

    public OrientationBroadcast(OrientationListener listener, Context context) {
        super();

        this.listener = listener;
        this.orientation = Orientation.UNDEFINED;
    }

    public static OrientationBroadcast register(Context context, OrientationListener listener) {
        OrientationBroadcast receiver =
                new OrientationBroadcast(listener, context);

        context.registerReceiver(
                receiver,
                new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        );

        return receiver;
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_CONFIGURATION_CHANGED)) {
            int orientation = context.getResources().getConfiguration().orientation;

            Orientation nextOrientation = Orientation.UNDEFINED;

            // Configuration values other than landscape and portrait map to UNDEFINED.
            switch (orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    nextOrientation = Orientation.LANDSCAPE;
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    nextOrientation = Orientation.PORTRAIT;
                    break;
            }

            // For example, starting from UNDEFINED, a landscape reading reports LANDSCAPE once,
            // and later landscape broadcasts are ignored until portrait is read.
            if (this.orientation != nextOrientation) {
                this.orientation = nextOrientation;
                listener.onOrientationChanged(this.orientation);
            }
        }
    }
}
