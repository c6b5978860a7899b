/*
 * Picks its result from a kind fixed at construction, so one instance always returns the same kind
 * of value.
 */
package app.account3;

import com.galberio.mobile.android.navigation.destination.ADLDestination;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * With kind 0 this yields Unit. Any other kind yields the serializer for
 * JalviRixLocationRoute.
 */
public final class DestinationRouteProvider implements Function0 {
    public final int kind;

    public DestinationRouteProvider(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Only exactly 0 gives Unit. Every other kind, negative values included, takes the
            // default branch.
            case 0:
                return Unit.INSTANCE;
            default:
                // A new serializer is built on each call. It encodes the singleton as an empty
                // structure under this serial name and decodes back to the same INSTANCE, with no
                // annotations attached.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.ADLDestination.JalviRixLocationRoute",
                        ADLDestination.JalviRixLocationRoute.INSTANCE, new Annotation[0]);
        }
    }
}
