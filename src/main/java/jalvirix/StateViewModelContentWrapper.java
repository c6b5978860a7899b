/*
 * Restart lambda for SelriRelScreen.SelectablePreferenceCard, replaying it with the captured home
 * state and visibility MutableState plus the Composer passed to invoke.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateViewModelContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState visibility;

    public StateViewModelContentWrapper(SelriRelHomeState state, MutableState visibility, int changed) {
        this.state = state;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags are the fixed 49 on every restart. The constructor drops its changed argument,
        // so two instances differ only in state and visibility.
        SelriRelScreen.SelectablePreferenceCard(this.state, this.visibility, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
