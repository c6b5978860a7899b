/*
 * By kind, returns Unit for kind 0 or, for any other kind, a new kotlinx ObjectSerializer
 * describing the TrackDestination.TrackRoute singleton.
 */
package app.compose.callbacks;

import com.galberio.mobile.android.navigation.destination.TrackDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class TrackRouteDestinationProvider implements Function0 {
    public final int kind;

    public TrackRouteDestinationProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The serial name is the object's fully qualified name, paired with its INSTANCE
                // and an empty annotation array. Nothing is cached across calls.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.TrackDestination.TrackRoute",
                        TrackDestination.TrackRoute.INSTANCE, new Annotation[0]);
        }
    }
}
