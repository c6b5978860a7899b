/*
 * Renders one of two argument-free composables, chosen by kind: kind 0 calls FeatureList, and
 * every other kind calls showAddressNoteLabel.
 */
package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.account4.NeighborAddressScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final int kind;

    public DelegatingComposable(int flags, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Any kind other than 0, including negative values, falls into the default branch.
        switch (kind) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PremiumScreens.FeatureList(composer, $changed);
                return Unit.INSTANCE;
            default:
                int labelChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                NeighborAddressScreensKt.showAddressNoteLabel(composer, labelChanged);
                return Unit.INSTANCE;
        }
    }
}
