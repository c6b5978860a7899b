/*
 * Draws the retry button through ClaimConfirmationKt.retryButton with the captured click callback
 * and enabled flag.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonContent implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;

    public ToggleButtonContent(int i, Function0 function0, boolean z) {
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // retryButton takes the flags and the Composer first and the callback and flag after them,
        // unlike the other calls here. The flags come from a fixed constant.
        ClaimConfirmationKt.retryButton(RecomposeScopeImplKt.updateChangedFlags(49), composer, onClick, enabled);
        return Unit.INSTANCE;
    }
}
