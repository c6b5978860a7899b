/*
 * Toggle handler that ties a lifecycle observer to a checked value. True registers the observer
 * and launches the captured intent, and false unregisters it.
 */
package app.ship.ui;

import android.content.Intent;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class ObserverToggleAction implements kotlin.jvm.functions.Function1 {

    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;
    public final ActivityResultLauncher launcher;
    public final Intent intent;

    public ObserverToggleAction(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer, ActivityResultLauncher launcher, Intent intent) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.launcher = launcher;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a non-null Boolean, or the cast or unboxing throws.
        boolean checked = ((Boolean) value).booleanValue();
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LifecycleEventObserver observer = this.observer;
        if (checked) {
            // The observer is added before the launch. A Lifecycle brings a newly added observer
            // up to its current state, so it can receive events as soon as it is registered.
            lifecycleOwner.getLifecycle().addObserver(observer);
            this.launcher.launch(this.intent);
        } else {
            // Unchecking only removes the observer. It launches nothing and does not cancel any
            // launch already started.
            lifecycleOwner.getLifecycle().removeObserver(observer);
        }
        return Unit.INSTANCE;
    }
}
