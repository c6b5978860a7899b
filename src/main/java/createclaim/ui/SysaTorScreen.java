/*
 * Draws the review info card from ClaimConfirmationKt with the Composer passed to invoke, using
 * flags built from the constant 1. The Integer argument is only cast.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SysaTorScreen implements Function2 {
    public SysaTorScreen() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ClaimConfirmationKt.reviewInfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
