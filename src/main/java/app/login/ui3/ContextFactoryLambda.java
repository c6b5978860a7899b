/*
 * Adapts LoginScreens.ActivationCodeResultHandler to a two-argument function. It keeps the
 * activation-code state, a content slot, a Context and a click callback, and renders the handler
 * with them and the Composer given to invoke.
 */
package app.login.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import quatetor.ActivationCodeState;

public final class ContextFactoryLambda implements Function2 {
    public final ActivationCodeState viewModel;
    public final Function3 content;
    public final Context context;
    public final Function0 onClick;

    public ContextFactoryLambda(ActivationCodeState viewModel, Function3 content, Context context, Function0 onClick,
            int changed) {
        this.viewModel = viewModel;
        this.content = content;
        this.context = context;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The first argument must be a Composer, or the cast throws ClassCastException; flags are
        // derived from the constant 1.
        LoginScreens.ActivationCodeResultHandler(viewModel, content, context, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
