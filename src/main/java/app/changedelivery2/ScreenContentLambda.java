package app.changedelivery2;

import state.ComposeUtils;
import state.MutableState2;

import navigation.HostRouteController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes showNameField with the captured arguments when Compose recomposes
 * this scope. The changed constructor argument is not stored; the flags passed on are fixed.
 */
public final class ScreenContentLambda implements Function2 {

    public final HostRouteController navController;
    public final MutableState2 viewModelState;
    public final MutableState2 uiState;
    public final androidx.compose.ui.focus.E_2 onFocusChanged;
    public final androidx.compose.ui.focus.E_2 onFocusExit;
    public final MutableState2 onSubmit;
    public final androidx.compose.ui.focus.o_2 onDismiss;
    public final String title;

    public ScreenContentLambda(HostRouteController navController, MutableState2 viewModelState, 
        MutableState2 uiState, androidx.compose.ui.focus.E_2 onFocusChanged,
        androidx.compose.ui.focus.E_2 onFocusExit, MutableState2 onSubmit,
        androidx.compose.ui.focus.o_2 onDismiss, String title, int changed) {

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
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flags are always derived from the constant 27649, not from the changed value or the
        // constructor's changed argument.
        int changedFlags = ComposeUtils.updateChangedFlags(27649);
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
        // Function2 must return an object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
