/*
 * Re-runs DropdownMenus.ExpandableMenu with a MutableState, a minCount and maxCount pair and a
 * HomeViewModel each time it receives a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateBoundContentLambda implements Function2 {
    public final MutableState visibleState;
    public final int minCount;
    public final int maxCount;
    public final HomeViewModel viewModel;
    public final int changedFlags;

    /**
     * The first three ints are minCount, maxCount and changedFlags, in that order. All three share
     * a type, so a misplaced value compiles and reaches ExpandableMenu unnoticed.
     */
    public StateBoundContentLambda(int minCount, int maxCount, int changedFlags, MutableState visibleState, HomeViewModel viewModel) {
        this.visibleState = visibleState;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set first, so a stored 0 becomes 1 and a stored 10 becomes 11.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DropdownMenus.ExpandableMenu(this.visibleState, this.minCount, this.maxCount, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
