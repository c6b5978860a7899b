/*
 * Composer callback that draws one of two sections by kind: the notification permission section
 * for 0 and the delivery charges screen for any other value.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.payment.ui.ChangeDeliveryCharges;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionInvoker implements Function2 {
    public final int kind;

    public ComposableSectionInvoker(int unused, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int selectedKind = this.kind;
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        switch (selectedKind) {
            case 0:
                // Always passes updateChangedFlags(1), so only the forced bit is set and no stored
                // flags are carried over.
                NotificationPermissionKt.NotificationPermissionSection(currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ChangeDeliveryCharges.ChangeDeliveryChargesScreen(currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
