/*
 * Recomposition callback that redraws one of two composables from a single serializable payload,
 * chosen by kind. Kind 0 shows the payload as a tracking-number string. Any other kind shows
 * location hours, treating the payload as a LinkedHashMap. The payload's runtime type must match
 * the kind, or the cast fails with ClassCastException.
 */
package app.home;

import java.io.Serializable;
import java.util.LinkedHashMap;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.changedelivery.ui2.LocationHrsScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentRenderer implements Function2 {
    public ListContentRenderer(Serializable payload, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // kind selects which of the combined renderers runs
        switch(this.kind) {
            case 0: {
                String trackingText = (String)this.payload;
                Composer composer = (Composer)rawComposer;
                ((Number)changed).intValue();
                // No captured flags are used in either branch, so only the forced bit 1 goes to
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ShipmentCards.showTrackingNumber(trackingText, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                LinkedHashMap hours = (LinkedHashMap)this.payload;
                Composer composer = (Composer)rawComposer;
                ((Number)changed).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LocationHrsScreenKt.LocationHrsSection(hours, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Serializable payload;
}
