/*
 * Composable body that calls showTitle with a captured label and SearchViewModel. The flags
 * captured at creation are forwarded, not the changed argument.
 */
package claims.details.ui;

import app.claims4.SearchViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final String label;
    public final SearchViewModel state;
    public final int flags;

    public TitledContent(String label, SearchViewModel state, int flags) {
        this.label = label;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is always set. For example, flags 0 becomes 1 and flags 3 stays 3 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ClaimsComposablesKt.showTitle(label, state, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
