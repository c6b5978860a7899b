/*
 * Composable body that calls claimsRoute with a captured Function3 slot, a SearchViewModel, a
 * CallbackHolder and a NavHostController. Each invocation forwards these four unchanged along with
 * the supplied Composer.
 */
package claims.details.ui;

import app.claims4.CallbackHolder;
import app.claims4.SearchViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWithSlot implements Function2 {
    /**
     * The slot is forwarded untouched and is never invoked in this class.
     */
    public final Function3 slot;
    public final SearchViewModel state;
    public final CallbackHolder style;
    public final NavHostController extra;

    /**
     * Fields are assigned in the same order as claimsRoute's parameters. Each has a distinct type,
     * so a swap would fail to compile.
     */
    public ContentWithSlot(Function3 slot, SearchViewModel state, CallbackHolder style, NavHostController extra, int unused) {
        this.slot = slot;
        this.state = state;
        this.style = style;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the constant 1 goes through updateChangedFlags; changed is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer argument must be a Composer, or the cast above throws ClassCastException
        // first.
        ClaimsComposablesKt.claimsRoute(slot, state, style, extra, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
