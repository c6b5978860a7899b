/*
 * A two-argument Compose callback that draws ChangeDeliveryScreensKt.showChangeDeliveryHeader with
 * the given Composer. It ignores the Integer argument and passes updateChangedFlags(1).
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeEmptyRender implements Function2 {
    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer com2 = (Composer) composer;
        ((Integer) intValue).getClass();
        ChangeDeliveryScreensKt.showChangeDeliveryHeader(com2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
