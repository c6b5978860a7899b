/*
 * Yields one of three fixed results, chosen by the kind given at construction: Unit, a thrown
 * IllegalStateException about a missing LocalSavedStateRegistryOwner composition local, or a
 * kotlinx serialization ObjectSerializer for the StartupScreen object.
 */
package app.identity;

import com.galberio.mobile.android.navigation.destination.StartUpDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;

            case 1:
                throw new IllegalStateException(
                        "CompositionLocal LocalSavedStateRegistryOwner not present");

            // Any kind other than 0 or 1 reaches this branch, for example 2 or -1. Each call
            // builds a new serializer with an empty annotation array.
            default:
                return new ObjectSerializer(
                        "com.galberio.mobile.android.navigation.destination.StartUpDestination"
                                + ".StartupScreen",
                        StartUpDestination.StartupScreen.INSTANCE,
                        new Annotation[0]);
        }
    }
}
