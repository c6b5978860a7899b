/*
 * Restart function for HoldContent. It forwards the captured options state and navigation
 * controller together with the flags stored at construction.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2<Composer, Integer, Unit> {

    public final DalleNorOptionsState state;
    public final NavHostController scope;

    public ContentRenderer(DalleNorOptionsState state, NavHostController scope, int changedFlags) {
        this.state = state;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    /**
     * Changed mask from the original call, reused on every redraw instead of the mask Compose
     * passes to invoke.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        // OR-ing 1 forces bit 0: stored flags of 6 become 7, while 7 stays 7.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreenKt.HoldContent(state, scope, composer, updated);
        return Unit.INSTANCE;
    }
}
