/*
 * Composable callback that renders DeliveryAlertContent.divider with the supplied Composer. The
 * changed mask is always 1 through updateChangedFlags, whatever int arrives.
 */
package app.sylerix;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate2 implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DeliveryAlertContent.divider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
