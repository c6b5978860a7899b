/*
 * Replays StatusBanners.SnackBarHost with a saved SnackbarHostState and its flag word.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatefulSectionUpdater implements Function2 {
    public final /* synthetic */ SnackbarHostState state;
    public final /* synthetic */ int changedFlags;

    public StatefulSectionUpdater(SnackbarHostState snackBarHostState, int updateChangedFlags) { this.state = snackBarHostState; this.changedFlags = updateChangedFlags; }

    /**
     * The Composer arrives as the parameter named width, and the Integer is unboxed and ignored.
     * changedFlags has bit 0 set before updateChangedFlags, so 2 becomes 3.
     */
    @Override
    public final Object invoke(Object width, Object composer) { Composer composer2 = (Composer) width; ((Integer) composer).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); StatusBanners.SnackBarHost(state, composer2, updateChangedFlags); return Unit.INSTANCE; }
}
