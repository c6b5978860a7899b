/*
 * Adapts LoginScreens.ActivationCodeEffects to a two-argument function. It keeps the code
 * validation state, an action callback and a dismiss callback, and renders the effects with them
 * and the Composer given to invoke.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import quatetor.ValidateCodeState;

public final class ScreenContentLambda implements Function2 {
    public final ValidateCodeState viewModel;
    public final Function1 onAction;
    public final Function0 onDismiss;

    public ScreenContentLambda(ValidateCodeState viewModel, Function1 onAction, Function0 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Flags are derived from the constant 1 on every call.
        LoginScreens.ActivationCodeEffects(viewModel, onAction, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
