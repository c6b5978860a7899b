/*
 * Composable content callback that captures a nav controller, a home view model, a source screen
 * name and a flag word, and passes them to PromoScreenKtKt.showDismissedPromo.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import com.galberio.mobile.android.util.SourceScreenName;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda4 implements Function2 {
    public final SourceScreenName sourceScreen;
    public final NavController navState;
    public final int flags;
    public final HomeViewModel viewModel;

    /**
     * The constructor takes flags, nav controller, source screen, then view model. The call puts
     * the view model before the source screen instead.
     */
    public ScreenContentLambda4(int flags, NavController navState, SourceScreenName sourceScreenName, HomeViewModel homeViewModel) {
        this.navState = navState;
        this.viewModel = homeViewModel;
        this.sourceScreen = sourceScreenName;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The caller's changed value is unboxed but not forwarded. The final 0 passed after the
        // flags is a fixed constant.
        int changed = (Integer)changedArg;
        // Bit 0 is set on the stored flags.
        PromoScreenKtKt.showDismissedPromo(this.navState, this.viewModel, this.sourceScreen, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
