package jalvirix;

import compose.ComposeUtils;
import compose.MutableState2;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for NotIn1SelectionCard, capturing the home state and the visibility state.
 */
public final class StateOnlyContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState2 visibility;

    /**
     * changed is discarded.
     */
    public StateOnlyContentWrapper(SelriRelHomeState state, MutableState2 visibility, int changed) {
        this.state = state;
        this.visibility = visibility;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Always passes 49 as flags.
        SelriRelScreen.NotIn1SelectionCard(this.state, this.visibility, (Composer) composer, ComposeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
