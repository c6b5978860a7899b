/*
 * Wraps StoreQuickActions.InStoreActivityButton as a function that takes a Composer and an Int. It
 * captures the UI state, the click callback and the caller's flags, and passes them with the
 * Composer from the first argument.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import screenstate.ScreenUiState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenClickLambda implements Function2 {
    public final ScreenUiState $uiState;
    public final Function0 $onClick;
    public final int $$changed;

    public ScreenClickLambda(ScreenUiState p0, Function0 p1, int p2) {
        this.$uiState = p0;
        this.$onClick = p1;
        this.$$changed = p2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer2 = (Composer) p0;
        // Stored flags of 0 become 1 after the OR, and updateChangedFlags is applied to that
        // value. The second invoke argument is ignored.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScreenUiState screenUiState = this.$uiState;
        Function0 function0 = this.$onClick;
        StoreQuickActions.InStoreActivityButton(screenUiState, function0, composer2, i2);
        return Unit.INSTANCE;
    }
}
