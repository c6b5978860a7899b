package app.preferences.ui;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes PreferencesScreenKt.ConfirmationDialog with the captured sheet state, scope and view
 * model.
 */
public final class MembershipActionLambda implements Function2 {
    public final androidx.compose.material3.j6_2 $modalBottomSheetState;
    public final gs.I_2 $coroutineScope;
    public final PreferenceViewModel $viewModel;
    public final int $$changed;

    public MembershipActionLambda(androidx.compose.material3.j6_2 sheetState, gs.I_2 coroutineScope, PreferenceViewModel preferenceViewModel, int n10) {
        this.$modalBottomSheetState = sheetState;
        this.$coroutineScope = coroutineScope;
        this.$viewModel = preferenceViewModel;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The low bit of the stored mask is forced on. For example, 2 becomes 3.
        int n10 = U0_2.a(this.$$changed | 1);
        PreferencesScreenKt.ConfirmationDialog(this.$modalBottomSheetState, this.$coroutineScope, this.$viewModel, composer, n10);
        return Unit.INSTANCE;
    }
}
