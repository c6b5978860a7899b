/*
 * Reacts to a Boolean answer. On true, it launches ContactPromptOkTracker in the coroutine scope,
 * registers the lifecycle observer on the owner's lifecycle, and then requests the captured Intent
 * through the PermissionLauncher. On false, it unregisters the observer and launches
 * ContactPromptDenyTracker. Any exception thrown by these steps is passed to ErrorLogger and
 * swallowed, so the callback returns Unit either way.
 */
package app.addressbook2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import activityresult.PermissionLauncher;

import app.addressbook.ui.ProfileUiState;

import logging.ErrorLogger;

public final class LifecycleObserverAction implements Function1 {
    public final PermissionLauncher launcher;
    public final Intent intent;
    public final CoroutineScope owner;
    public final androidx.lifecycle.LifecycleEventObserver observer;
    public final ProfileUiState state;
    public final androidx.lifecycle.LifecycleOwner scope;

    public LifecycleObserverAction(CoroutineScope coroutineScope, androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleEventObserver lifecycleObserver, PermissionLauncher permissionLauncher, Intent intent, ProfileUiState profileUiState) {
        this.owner = coroutineScope;
        this.scope = lifecycleOwner;
        this.observer = lifecycleObserver;
        this.launcher = permissionLauncher;
        this.intent = intent;
        this.state = profileUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        PermissionLauncher permissionLauncher = this.launcher;
        Intent intent = this.intent;
        // Unboxing happens before the try block, so a null or non-Boolean argument throws to the
        // caller instead of being logged.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CoroutineScope coroutineScope = this.owner;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.scope;
        androidx.lifecycle.LifecycleEventObserver lifecycleObserver = this.observer;
        ProfileUiState profileUiState = this.state;
        try {
            if (booleanValue) {
                CoroutineLauncher.launch(coroutineScope, null, null, new ContactPromptOkTracker(profileUiState, null), 3);
                // The observer is attached before the request is issued, so it is already
                // registered when the request starts.
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
                permissionLauncher.request(intent);
            } else {
                // Removing an observer that is not registered leaves the lifecycle unchanged, so a
                // false answer with no earlier true only launches the deny tracker.
                lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
                CoroutineLauncher.launch(coroutineScope, null, null, new ContactPromptDenyTracker(profileUiState, null), 3);
            }
        } catch (Exception exception) {
            // Failures from tracking, observer changes or the request end here, and the callback
            // still returns Unit.
            ErrorLogger.log(exception);
        }
        return Unit.INSTANCE;
    }
}
