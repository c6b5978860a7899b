/*
 * Captures the inputs of the name field: a nav host controller, three MutableStates, two focus
 * requesters, a focus manager and a title. On invoke it passes them in that order to
 * showNameField, together with the composer. Values map to the callee's parameters by position, so
 * the constructor order decides what each parameter receives.
 */
package app.changedelivery2;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final NavHostController navController;
    public final MutableState viewModelState;
    public final MutableState uiState;
    public final FocusRequester onFocusChanged;
    public final FocusRequester onFocusExit;
    public final MutableState onSubmit;
    public final FocusManager onDismiss;
    public final String title;

    public ScreenContentLambda(NavHostController navController, MutableState viewModelState, 
        MutableState uiState, FocusRequester onFocusChanged,
        FocusRequester onFocusExit, MutableState onSubmit,
        FocusManager onDismiss, String title, int changed) {

            this.navController =
              navController;
            this.viewModelState =
              viewModelState;
            this.uiState =
              uiState;
            this.onFocusChanged =
              onFocusChanged;
            this.onFocusExit =
              onFocusExit;
            this.onSubmit =
              onSubmit;
            this.onDismiss =
              onDismiss;
            this.title =
              title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only unboxed, so it must be a non-null Integer.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // A fixed value goes through updateChangedFlags here, so every invocation passes the same
        // flags whatever the surrounding call received.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(27649);
        ChangeDeliveryComposables.showNameField(
          this.navController,
          this.viewModelState,
          this.uiState,
          this.onFocusChanged,
          this.onFocusExit,
          this.onSubmit,
          this.onDismiss,
          this.title,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
