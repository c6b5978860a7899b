package app.premium5;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import premium.enrollment.PremiumInfoEvent;
import premium.enrollment.PremiumInfoState;

import W2.m;

/**
 * Composable lambda that redraws the premium paywall with the captured state, event callbacks,
 * navigator and content slot.
 */
public final class ScreenContentComposable implements Function2 {
    public final PremiumInfoState state;
    public final PremiumInfoEvent callbacks;
    public final m navigator;
    public final Function3 content;
    public final int changedFlags;

    public ScreenContentComposable(PremiumInfoState state, PremiumInfoEvent callbacks, m navigator, Function3 content, int changedFlags) {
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
        // Bit 1 is forced on so the redraw counts as changed; the other captured bits are kept,
        // e.g. 6 becomes 7.
        int $changed = this.changedFlags | 1;
        int updatedFlags = U0_2.a($changed);
        PremiumScreens.PremiumPaywall(this.state, this.callbacks, this.navigator, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
