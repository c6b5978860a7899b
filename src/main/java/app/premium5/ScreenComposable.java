package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import premium.enrollment.PremiumInfoState;

import androidx.navigation.NavController;

/**
 * Re-runs the ScreenContent composable with the captured navigation controller, premium state,
 * content lambda and back callback. Compose supplies the Composer on each call. The stored
 * changedFlags, with bit 0 set, pass through updateChangedFlags. The changedArg value is not used.
 */
public final class ScreenComposable implements Function2 {
    public final NavController navigator;
    public final PremiumInfoState state;
    public final Function3 content;
    public final Function0 onBack;
    public final int changedFlags;

    public ScreenComposable(NavController navigator, PremiumInfoState state, Function3 content, Function0 onBack, int changedFlags) {
        this.navigator = navigator;
        this.state = state;
        this.content = content;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, stored flags of 14 become 15 before updateChangedFlags is applied.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        PremiumScreens.ScreenContent(this.navigator, this.state, this.content, this.onBack, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
