/*
 * Returns Unit for variant 0 and, for any other variant, a new kotlinx.serialization
 * ObjectSerializer for the StartUpRoute singleton on each call.
 */
package app.addressbook2;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class StartUpRouteFactory implements Function0 {
    public final int variant;

    public StartUpRouteFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The string is the serial name the serializer reports, and decoding always yields
                // the same INSTANCE; the empty array attaches no annotations.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.StartUpDestination.StartUpRoute", StartUpDestination.StartUpRoute.INSTANCE, new Annotation[0]);
        }
    }
}
