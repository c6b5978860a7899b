/*
 * Turns a Boolean into lifecycle wiring for the captured owner. On true it registers the captured
 * observer and launches the captured launcher with the captured Intent. On false it only
 * unregisters that observer, so repeated true and false calls toggle the registration.
 */
package app.shipping.address;

import android.content.Intent;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleRegistrationLambda implements Function1 {

    public final /* synthetic */ LifecycleOwner owner;
    public final /* synthetic */ LifecycleEventObserver observer;
    public final /* synthetic */ ActivityResultLauncher launcher;
    public final /* synthetic */ Intent intent;

    public /* synthetic */ LifecycleRegistrationLambda(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver, ActivityResultLauncher permissionLauncher, Intent intent) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
        this.launcher = permissionLauncher;
        this.intent = intent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Unboxing casts the argument to Boolean, so a null argument throws NullPointerException
        // and a non-Boolean throws ClassCastException before any lifecycle change.
        boolean mobilePayEnabled = (Boolean) p0;
        LifecycleOwner lifecycleOwner = this.owner;
        LifecycleEventObserver lifecycleObserver = this.observer;
        if (mobilePayEnabled) {
            // The observer is added before the launch. Under androidx.lifecycle, adding an
            // observer to a lifecycle that has already advanced replays the events up to its
            // current state.
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            launcher.launch(this.intent);
        } else {
            // The false branch removes the observer but does not launch the Intent.
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        return Unit.INSTANCE;
    }
}
