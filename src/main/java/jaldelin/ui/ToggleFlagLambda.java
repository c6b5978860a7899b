/*
 * Captures the residential flag and the caller's changed bits so AddressTypeIcon can be recomposed
 * with the same flag.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreenKt2#AddressTypeIcon(boolean, Composer, int)}.
 * Passes the {@code isResidential} flag and the captured {@code parentChanged | 1}.
 */
public final class ToggleFlagLambda implements Function2<Composer, Integer, Unit> {

    public final boolean isResidential;
    /**
     * Read on each invoke and never changed after construction.
     */
    public final int parentChanged;

    public ToggleFlagLambda(boolean isResidential, int parentChanged) {
        this.isResidential = isResidential;
        this.parentChanged = parentChanged;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // OR with 1 sets the low bit, e.g. parentChanged 6 gives 7 before updateChangedFlags.
        int u = RecomposeScopeImplKt.updateChangedFlags(parentChanged | 1);
        JaldeLinScreenKt2.AddressTypeIcon(isResidential, composer, u);
        return Unit.INSTANCE;
    }
}
