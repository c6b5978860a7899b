/*
 * Re-runs the PremiumPaywall composable with the captured premium state, event callbacks,
 * navigation controller and content lambda, taking the Composer from Compose on each call. The
 * stored changedFlags with the lowest bit forced on go through updateChangedFlags. The changedArg
 * value is not used.
 */
package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import premium.enrollment.PremiumInfoEvent;
import premium.enrollment.PremiumInfoState;

import androidx.navigation.NavController;

public final class ScreenContentComposable implements Function2 {
    public final PremiumInfoState state;
    public final PremiumInfoEvent callbacks;
    public final NavController navigator;
    public final Function3 content;
    public final int changedFlags;

    public ScreenContentComposable(PremiumInfoState state, PremiumInfoEvent callbacks, NavController navigator, Function3 content, int changedFlags) {
        this.state = state;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 turns stored flags of 10 into 11 and leaves 11 as 11.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        PremiumScreens.PremiumPaywall(this.state, this.callbacks, this.navigator, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
