/*
 * Holds the arguments needed to call ApiStateEffects.CancelChoiceSnackbar again. Compose invokes
 * it with a Composer whenever that composable's scope must restart.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.account.AccountUserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for CancelChoiceSnackbar that keeps the content, apiState, event and the caller's
 * changed bits.
 */
public final class LimitStatusLambda implements Function2 {
    public final Function3 content;
    public final State apiState;
    public final AccountUserEvent event;
    public final int changed;

    public LimitStatusLambda(Function3 content, State apiState, AccountUserEvent event, int changed) {
        this.content = content;
        this.apiState = apiState;
        this.event = event;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing 1 into the stored caller mask sets the force bit, and updateChangedFlags then
        // adjusts the result. For example, a caller mask of 0b0110 becomes 0b0111 before the
        // adjustment.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ApiStateEffects.CancelChoiceSnackbar(this.content, this.apiState, this.event, composer, flags);
        return Unit.INSTANCE;
    }
}
