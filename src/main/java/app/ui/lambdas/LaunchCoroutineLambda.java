/*
 * Launches a globalization coroutine on a captured CoroutineScope each time it is invoked, and
 * returns Unit at once without waiting for the work. The controller and navigator go into a fresh
 * GlobalizationCoroutine on every call, so two invocations start two coroutines.
 */
package app.ui.lambdas;

import androidx.navigation.NavHostController;
import app.globalization.GlobalizationEvent;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Coroutine launch helpers for Compose UI.
 */
public final class LaunchCoroutineLambda implements Function0 {
    public final GlobalizationEvent controller;
    public final CoroutineScope scope;
    public final NavHostController navigator;

    public LaunchCoroutineLambda(CoroutineScope coroutineScope, GlobalizationEvent globalizationEvent, NavHostController navController2) {
        this.scope = coroutineScope;
        this.controller = globalizationEvent;
        this.navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WelcomeScreenKt2.GlobalizationCoroutine coroutine = new WelcomeScreenKt2.GlobalizationCoroutine(this.controller, this.navigator, null);
        // The result of launch is not kept, so nothing here can cancel or await the coroutine that
        // was started.
        CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
