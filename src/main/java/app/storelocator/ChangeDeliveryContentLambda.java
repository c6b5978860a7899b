/*
 * Draws LocationComposables.showDistanceMarker again with the captured visible, text, value and
 * selected arguments and the Composer it is given. This (Composer, Integer) shape lets the marker
 * be recomposed from its captured state.
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeDeliveryContentLambda implements Function2 {
    public final boolean visible;
    public final String text;
    public final int value;
    public final boolean selected;
    /**
     * invoke ORs 1 into these flags and passes the result through Compose's updateChangedFlags
     * before the call. For example, a captured 6 becomes 7 before it is normalised.
     */
    public final int changed;
    /**
     * Passed through to showDistanceMarker untouched, unlike changed.
     */
    public final int defaultFlags;

    public ChangeDeliveryContentLambda(boolean visible, String text, int value, boolean selected, int changed, int defaultFlags) {
        this.visible = visible;
        this.text = text;
        this.value = value;
        this.selected = selected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LocationComposables.showDistanceMarker(this.visible, this.text, this.value, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
