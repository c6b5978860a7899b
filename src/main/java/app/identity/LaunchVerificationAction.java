/*
 * Hands a coroutine to CoroutineLauncher.launch on the given scope, which runs
 * TrackIdentityBackAction for the PinVerificationViewModel. It then calls navigateUp as soon as
 * that launch call returns, and finally returns Unit.
 */
package app.identity;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import app.addphonenumber.PinVerificationViewModel;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.TrackIdentityBackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class LaunchVerificationAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final PinVerificationViewModel actions;

    public LaunchVerificationAction(PinVerificationViewModel pinVerificationViewModel, NavHostController navController, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.navigator = navController;
        this.actions = pinVerificationViewModel;
    }

    public final Object invoke() {
        PinVerificationViewModel pinVerificationViewModel = this.actions;
        CoroutineScope coroutineScope = this.scope;
        NavHostController navController = this.navigator;
        // Each invoke builds a new TrackIdentityBackAction, so two quick calls make two separate
        // launch calls and two navigateUp calls.
        TrackIdentityBackAction action = new TrackIdentityBackAction(pinVerificationViewModel);
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> action.invoke(continuation), 3);
        navController.navigateUp();
        return Unit.INSTANCE;
    }
}
