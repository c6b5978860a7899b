/*
 * Reacts to a boolean result. True starts a coroutine, registers a lifecycle observer on the owner
 * and launches the stored intent; false unregisters that observer. An exception in either path is
 * logged and swallowed, so invoke always returns Unit.
 */
package createclaim.ui;

import android.content.Intent;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import logging.ErrorLogger;
import app.permission.PermissionLauncher;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverRegistrar implements Function1 {
    public final PermissionLauncher callback;
    public final Intent intent;
    public final LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.LifecycleEventObserver observer;
    public final CoroutineScope scope;

    public LifecycleObserverRegistrar(CoroutineScope coroutineScope, LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleEventObserver lifecycleObserver, PermissionLauncher permissionLauncher, Intent intent) {
        this.scope = coroutineScope;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleObserver;
        this.callback = permissionLauncher;
        this.intent = intent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The boxed argument must be a Boolean; it is unboxed and handled by the primitive
        // overload.
        return invoke(((Boolean) obj).booleanValue());
    }

    public final Unit invoke(boolean shouldShowRationale) {
        try {
            if (shouldShowRationale) {
                CoroutineLauncher.launch(this.scope, null, null, new AddressFormScreen.EmptySuspend(2, null), 3);
                // The observer is attached before the intent is launched. If adding it throws, the
                // launch is skipped and the error is only logged.
                this.lifecycleOwner.getLifecycle().addObserver(this.observer);
                this.callback.launch(this.intent);
            } else {
                this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return Unit.INSTANCE;
    }
}
