/*
 * Composable content lambda that renders one capability match result by passing its three captured
 * values to SupportComposables.ResultItem along with the composer it is invoked with.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import capability.CapabilityMatchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoundPaymentContent implements Function2 {
    public final CapabilityMatchResult capabilityMatchResult;
    public final boolean enabled;
    public final Function0 onClick;

    public BoundPaymentContent(CapabilityMatchResult capabilityMatchResult, boolean z2, Function0 function0, int i) {
        this.capabilityMatchResult = capabilityMatchResult;
        this.enabled = z2;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked against null by getClass; its value is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always built from 1 alone, with the low bit set so the call is forced
        // rather than skipped; nothing from the caller's own flags is carried over.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SupportComposables.ResultItem(this.capabilityMatchResult, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
