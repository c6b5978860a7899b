/*
 * Re-runs DropdownMenus.MenuItems with two counts, a MutableState and a HomeViewModel on each call
 * with a Composer, always using the mask updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateSectionLambda implements Function2 {
    public final int minCount;
    public final int maxCount;
    public final MutableState visibleState;
    public final HomeViewModel viewModel;

    /**
     * The minCount and maxCount values are stored as given; nothing here checks that one is below
     * the other.
     */
    public StateSectionLambda(int minCount, int maxCount, int i, MutableState visibleState, HomeViewModel viewModel) {
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // MenuItems takes the two counts first, matching the constructor's order.
        DropdownMenus.MenuItems(this.minCount, this.maxCount, this.visibleState, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
