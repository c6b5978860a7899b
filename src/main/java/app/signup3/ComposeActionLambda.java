/*
 * Composable re-entry callback: given a Composer, it calls VerifyEmailScreenKt.SubmitButton again
 * with the onAction captured at construction. The changed argument is not read; a fixed value goes
 * through updateChangedFlags instead.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeActionLambda implements Function2 {
    public final Function0 onAction;

    public ComposeActionLambda(int i, Function0 onAction) {
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        VerifyEmailScreenKt.SubmitButton(this.onAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
