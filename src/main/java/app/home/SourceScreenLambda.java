/*
 * Captures the build-tab composable's arguments and redraws it with the supplied Composer. It
 * passes the stored flags with bit 0 set through updateChangedFlags and ignores the value of the
 * changed argument.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import com.galberio.mobile.android.util.SourceScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SourceScreenLambda implements Function2 {
    public final NavController navController;
    /**
     * enabled and visible are both booleans passed second and third, so their order in the call
     * matters.
     */
    public final boolean enabled;
    public final boolean visible;
    public final app.account3.HomeViewModel viewModel;
    public final SourceScreenName sourceScreenName;
    public final int flags;

    public SourceScreenLambda(NavController navController, boolean enabled, boolean visible, app.account3.HomeViewModel viewModel, SourceScreenName sourceScreenName, int flags) {
        this.navController = navController;
        this.enabled = enabled;
        this.visible = visible;
        this.viewModel = viewModel;
        this.sourceScreenName = sourceScreenName;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, flags 2 becomes 3 before updateChangedFlags.
        TrackTabKt.BuildTabContent(this.navController, this.enabled, this.visible, this.viewModel, this.sourceScreenName, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
