/*
 * Redraws SavedCardScreens.RemoveCardAction for one captured MutableState. Invoke null-checks
 * changed, passes the state object itself with fixed flags from updateChangedFlags(1), and returns
 * Unit.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposableLambda implements Function2 {
    public final MutableState state;

    public StateComposableLambda(MutableState state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        SavedCardScreens.INSTANCE.RemoveCardAction(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
