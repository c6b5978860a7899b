/*
 * Recomposition callback for two composables that take no data, chosen by kind. Kind 0 redraws
 * SearchComposables.ShipmentStatusText, and any other kind redraws
 * DeliveryInstructionsContent.InfoText. Only kind is kept, so both branches pass nothing but the
 * composer and the flags.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.tracking.details.DeliveryInstructionsContent;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreviewRenderer implements Function2 {
    public PreviewRenderer(int changed, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // kind selects which of the combined renderers runs
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)rawComposer;
                ((Number)changed).intValue();
                // With no captured flags, the changed-flags are just the forced bit 1 passed
                // through updateChangedFlags. The incoming changed value is unboxed and dropped.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SearchComposables.ShipmentStatusText(composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)rawComposer;
                ((Number)changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DeliveryInstructionsContent.InfoText(composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
}
