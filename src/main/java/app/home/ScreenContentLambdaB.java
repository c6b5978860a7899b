/*
 * Composable content callback that renders PromoScreenKtKt.showViewAllButton from a captured nav
 * controller, source screen name and home view model.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import com.galberio.mobile.android.util.SourceScreenName;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambdaB implements Function2 {
    public final SourceScreenName sourceScreen;
    public final NavController navState;
    public final int flags;
    public final HomeViewModel viewModel;

    /**
     * Arguments arrive as flags, nav controller, source screen, then view model. This matches the
     * call order apart from the leading flags.
     */
    public ScreenContentLambdaB(int flags, NavController navState, SourceScreenName sourceScreenName, HomeViewModel homeViewModel) {
        this.navState = navState;
        this.sourceScreen = sourceScreenName;
        this.viewModel = homeViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 is forced on before updateChangedFlags, so stored 2 is handed over as 3; the
        // caller's changed value is unused.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PromoScreenKtKt.showViewAllButton(this.navState, this.sourceScreen, this.viewModel, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
