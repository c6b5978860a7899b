/*
 * Redraws one of two composables from a single captured argument. Variant 0 passes a
 * StoreActivityUiState to PassScreen.PullToRefresh, and any other variant passes a Function0 to
 * ClaimActionButton. Both pass the stored flags with their lowest bit set.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.profile.StoreActivityUiState;

import claims.details.ui.ClaimDetailsActionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigContentInvoker implements Function2 {
    public final int variant;
    public final int changed;
    public final Object argument;

    /**
     * Arguments arrive as changed, variant, argument. Callers must keep this order because two are
     * plain ints and the third is untyped.
     */
    public ConfigContentInvoker(int changed, int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    /**
     * The argument's runtime type must fit the variant, or the cast throws ClassCastException. The
     * Integer argument is only checked for null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object argument = this.argument;
        int changed = this.changed;
        switch (variant) {
            case 0:
                StoreActivityUiState storeActivityUiState = (StoreActivityUiState) argument;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PassScreen.PullToRefresh(storeActivityUiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) argument;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ClaimDetailsActionsKt.ClaimActionButton(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
