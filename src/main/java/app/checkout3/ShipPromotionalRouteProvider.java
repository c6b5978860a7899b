/*
 * Zero-argument factory chosen by index. Index 0 returns Unit. Any other index builds a kotlinx
 * ObjectSerializer for the ShipPromotionalUIPage destination singleton.
 */
package app.checkout3;

import com.galberio.mobile.android.navigation.destination.Destination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ShipPromotionalRouteProvider implements Function0 {
    public final int index;

    public ShipPromotionalRouteProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new serializer is created on every call, from the destination's qualified
                // name, its INSTANCE and an empty annotation array.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.Destination.ShipPromotionalUIPage", Destination.ShipPromotionalUIPage.INSTANCE, new Annotation[0]);
        }
    }
}
