/*
 * Composer callback that re-runs EnrollmentStep for the stored kind with the stored changed flags.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsInvoker implements Function2 {
    public final int changedFlags;
    public final int kind;

    public ChangedFlagsInvoker(int kind, int changedFlags) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // OR-ing 1 sets the lowest flag bit, which Compose reads as a forced recomposition; stored
        // flags of 4 reach updateChangedFlags as 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentScreenKt.EnrollmentStep(this.kind, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
