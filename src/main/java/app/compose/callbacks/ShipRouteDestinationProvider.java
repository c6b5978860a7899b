/*
 * Supplies, by kind, either Unit for kind 0 or a new kotlinx ObjectSerializer for the
 * ShipDestination.ShipRoute singleton for any other kind.
 */
package app.compose.callbacks;

import com.galberio.mobile.android.navigation.destination.ShipDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ShipRouteDestinationProvider implements Function0 {
    public final int kind;

    public ShipRouteDestinationProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serializer pairs the object's fully qualified name with its INSTANCE and no
                // annotations, and a fresh one is built on each call.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.ShipDestination.ShipRoute",
                        ShipDestination.ShipRoute.INSTANCE, new Annotation[0]);
        }
    }
}
