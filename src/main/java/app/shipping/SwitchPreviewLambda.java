/*
 * Stateless content lambda that renders one of two fixed composables by kind: a progress spinner
 * from the shipment form screens or an icon from the confirmation composables. Both paths build
 * their flags from updateChangedFlags(1) and pass only the composer.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.analytics2.ConfirmationComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The kind selects which composable is rendered.
public final class SwitchPreviewLambda implements Function2 {
    public final int kind;

    public SwitchPreviewLambda(int bits, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ShipmentFormScreens.ProgressSpinner(composer, flags);
                return (Object) Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so kind 1 and kind 9 both show the confirmation
            // icon.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ConfirmationComposables.showIcon(composer, flags);
                return (Object) Unit.INSTANCE;
            }
        }
    }
}
