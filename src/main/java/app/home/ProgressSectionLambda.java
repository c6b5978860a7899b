/*
 * Re-runs HomeMenuKt.DropdownMenu with a stored HomeViewModel, MutableState and count each time it
 * is invoked with a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSectionLambda implements Function2 {
    public final MutableState visibleState;
    public final int count;
    public final HomeViewModel viewModel;

    public final int changedFlags;

    /**
     * The count and changedFlags parameters are both ints and come first. Swapping them compiles
     * but feeds the mask into the menu as its count.
     */
    public ProgressSectionLambda(int count, int changedFlags, MutableState visibleState, HomeViewModel viewModel) {
        this.visibleState = visibleState;
        this.count = count;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved mask, so a stored 4 becomes 5 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // DropdownMenu takes the view model before the state, unlike the constructor's order.
        HomeMenuKt.DropdownMenu(this.viewModel, this.visibleState, this.count, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
