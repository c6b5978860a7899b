/*
 * Recomposition body for ConfirmationDialog, replaying the captured sheet state, coroutine scope
 * and view model with the composer that invoke receives. The second invoke argument is unused.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MembershipActionLambda implements Function2 {
    public final SheetState $modalBottomSheetState;
    public final CoroutineScope $coroutineScope;
    public final PreferenceViewModel $viewModel;
    /**
     * Last constructor argument, kept so that recomposition reuses the caller's mask.
     */
    public final int $$changed;

    public MembershipActionLambda(SheetState sheetState, CoroutineScope coroutineScope, PreferenceViewModel preferenceViewModel, int n10) {
        this.$modalBottomSheetState = sheetState;
        this.$coroutineScope = coroutineScope;
        this.$viewModel = preferenceViewModel;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Setting the low bit leaves the rest of the stored mask intact: 6 becomes 7, and a mask
        // that is already odd, such as 7, stays 7.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PreferencesScreenKt.ConfirmationDialog(this.$modalBottomSheetState, this.$coroutineScope, this.$viewModel, composer, n10);
        return Unit.INSTANCE;
    }
}
