/*
 * Captures the track-tab screen's arguments and redraws that screen with the supplied Composer. It
 * passes the stored flags with bit 0 set through updateChangedFlags.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingLambda implements Function2 {
    /**
     * select and $persistUserLoc are both booleans passed first and second to TrackTabScreen, so
     * exchanging them would compile but change behaviour.
     */
    public final boolean select;
    public final boolean $persistUserLoc;
    public final NavHostController navController;
    public final app.account3.HomeViewModel viewModel;
    public final int flags;

    public LoadingLambda(boolean select, boolean persistUserLoc, NavHostController navController, app.account3.HomeViewModel viewModel, int flags) {
        this.select = select;
        this.$persistUserLoc = persistUserLoc;
        this.navController = navController;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, flags 0 becomes 1 before updateChangedFlags.
        TrackTabKt.TrackTabScreen(this.select, this.$persistUserLoc, this.navController, this.viewModel, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
