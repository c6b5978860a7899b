/*
 * Composer callback that draws EnrollmentHeader when kind is 0 and ClaimConfirmation for any other
 * kind, each with only the forced-recomposition flag set.
 */
package app.preferences.ui;

import createclaim.ui.ClaimConfirmationKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchInvoker implements Function2 {
    public final int kind;

    public ComposableSwitchInvoker(int unused, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int selectedKind = this.kind;
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        switch (selectedKind) {
            case 0:
                // Neither branch carries stored flags; updateChangedFlags(1) is the whole flag
                // value passed on.
                EnrollmentScreenKt.EnrollmentHeader(currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Negative kinds land here as well, not only 1.
            default:
                ClaimConfirmationKt.ClaimConfirmation(currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
