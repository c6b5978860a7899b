/*
 * Chooses between two composables that take no data, by caseIndex. A caseIndex of 0 draws
 * StatusFilterMenu.MenuDivider, and any other value draws NeighborAddressScreensKt.showShipToHint.
 * Each gets the Composer and updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account4.NeighborAddressScreensKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchSectionLambda implements Function2 {
    public final int caseIndex;

    /**
     * caseIndex is the second constructor argument, not the first.
     */
    public SwitchSectionLambda(int i, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument was type-checked above but plays no part in this choice.
        switch (i) {
            case 0:
                StatusFilterMenu.MenuDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                NeighborAddressScreensKt.showShipToHint(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
