/*
 * Returns a value chosen by the kind fixed at construction. Kind 0 gives an empty string and kind
 * 1 gives Unit. Any other kind builds a new kotlinx.serialization ObjectSerializer for the
 * HealthcareRoute singleton under its fully qualified serial name.
 */
package app.ralvabex;

import com.galberio.mobile.android.navigation.destination.HealthcareDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class RouteProvider implements Function0 {
    public final int kind;

    public RouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        switch (k) {
            case 0: {
                return "";
            }
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                // Serializer for the healthcare route object
                HealthcareDestination.HealthcareRoute route = HealthcareDestination.HealthcareRoute.INSTANCE;
                // With an empty annotation array the serializer's descriptor has no class
                // annotations. A new serializer is built on each call and is not cached.
                Annotation[] annotations = new Annotation[0];
                return new ObjectSerializer("com.galberio.mobile.android.navigation.destination.HealthcareDestination.HealthcareRoute", route, annotations);
            }
        }
    }
}
