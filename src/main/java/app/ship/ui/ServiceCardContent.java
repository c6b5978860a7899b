/*
 * Calls ShipEntryScreen.shipTimeText with the captured service card item and text, the given
 * Composer and force-only changed flags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.model.ServiceCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceCardContent implements Function2 {
    public final ServiceCardItem item;
    /**
     * Text passed as shipTimeText's second argument.
     */
    public final String text;

    public ServiceCardContent(ServiceCardItem serviceCardItem, String str, int i) {
        this.item = serviceCardItem;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant force bit, 1, so every invoke passes the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipEntryScreen.INSTANCE.shipTimeText(this.item, this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
