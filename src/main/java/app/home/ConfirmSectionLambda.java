/*
 * Stores a NavHostController, a HomeViewModel and two booleans, and replays
 * MenuScreensKt.UserMenuScreen with them whenever it gets a Composer. The Integer argument is cast
 * and discarded, so the mask handed on is derived only from the saved changedFlags.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class ConfirmSectionLambda implements Function2 {
    public final NavHostController homeScreen;
    public final HomeViewModel viewModel;
    public final boolean flagA;
    public final boolean flagB;
    public final int changedFlags;

    public ConfirmSectionLambda(NavHostController homeScreen, HomeViewModel viewModel, boolean flagA, boolean flagB, int changedFlags) {
        this.homeScreen = homeScreen;
        this.viewModel = viewModel;
        this.flagA = flagA;
        this.flagB = flagB;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before normalising, so a stored 0 becomes 1 and a stored 2 becomes 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MenuScreensKt.UserMenuScreen(this.homeScreen, this.viewModel, this.flagA, this.flagB, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
