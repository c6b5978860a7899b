/*
 * Restart lambda for SelriRelScreen.NotIn1SelectionCard. It captures the home state and the
 * visibility MutableState, and replays the call with the Composer given to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateOnlyContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState visibility;

    public StateOnlyContentWrapper(SelriRelHomeState state, MutableState visibility, int changed) {
        this.state = state;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The mask is the constant 49, because the changed value given to the constructor is not
        // kept.
        SelriRelScreen.NotIn1SelectionCard(this.state, this.visibility, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
