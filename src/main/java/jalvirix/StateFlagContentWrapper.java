package jalvirix;

import compose.ComposeUtils;
import compose.MutableState2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SecondaryLocationRequiredDialog, holding the dialog's visibility state and
 * the original flags.
 */
public final class StateFlagContentWrapper implements Function2 {

    public final MutableState2 state;

    public final int changed;

    public StateFlagContentWrapper(MutableState2 state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Flags are the captured value with bit 0 set; the incoming argument is read but not used.
        JalviRixLocationPreferencesKt.SecondaryLocationRequiredDialog(this.state, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
