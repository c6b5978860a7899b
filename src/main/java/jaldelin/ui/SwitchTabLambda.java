/*
 * Holds a single int, named tabIndex, that picks which of two argument-free composables is redrawn
 * when the recomposition scope re-runs.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account4.NeighborAddressScreensKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreenKt2#SectionTitle} for kind 0
 * and {@link NeighborAddressScreensKt#showSavedAddressHint} otherwise.
 */
public final class SwitchTabLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Compared only against 0: 0 gives SectionTitle, and 1, 2 or any other value gives
     * showSavedAddressHint.
     */
    public final int tabIndex;

    public SwitchTabLambda(int changedFlags, int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (tabIndex) {
            case 0: {
                // Each branch builds its flags from the fixed 1.
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeLinScreenKt2.SectionTitle(composer, u);
                return Unit.INSTANCE;
            }
            default: {
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                NeighborAddressScreensKt.showSavedAddressHint(composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
