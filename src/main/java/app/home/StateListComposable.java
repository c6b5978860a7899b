/*
 * Restart lambda that re-renders the enrollment list with the Composer it is given. It passes the
 * stored list, state and HomeViewModel through unchanged, and ignores the changed argument.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateListComposable implements Function2 {
    public final ArrayList items;
    public final MutableState state;
    public final HomeViewModel viewModel;

    /**
     * The int argument is not stored, so nothing from construction reaches the changed flags.
     */
    public StateListComposable(ArrayList items, MutableState state, HomeViewModel viewModel, int unusedFlags) {
        this.items = items;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        HomeViewModel homeViewModel = this.viewModel;
        MutableState mutableState2 = this.state;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value is built from the constant 1 alone, with no captured bits merged in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ArrayList arrayList = this.items;
        EnrollmentDropdown.renderEnrollmentList(arrayList, mutableState2, homeViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
