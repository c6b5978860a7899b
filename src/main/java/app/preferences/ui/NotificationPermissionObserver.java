/*
 * Lifecycle observer that keeps a state holder in step with whether the app may post
 * notifications. On each ON_RESUME it asks NotificationManagerCompat and stores the answer, so a
 * change made in system settings shows up when the user comes back. All other lifecycle events are
 * ignored.
 */
package app.preferences.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.core.app.NotificationManagerCompat;
import androidx.compose.runtime.MutableState;

public final class NotificationPermissionObserver implements LifecycleEventObserver {
    public final MutableState state;
    public final Context context;

    public NotificationPermissionObserver(MutableState state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            Boolean isEnabled = manager.areNotificationsEnabled();
            Boolean isGranted = isEnabled;
            this.state.setValue(isGranted);
        }
    }
}
