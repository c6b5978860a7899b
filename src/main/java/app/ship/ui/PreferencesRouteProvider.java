/*
 * Supplies either Unit or the kotlinx.serialization serializer for the PreferencesRoute object,
 * depending on variant.
 */
package app.ship.ui;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesRouteProvider implements Function0 {
    public final int variant;

    public PreferencesRouteProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 yields Unit. Any other value builds a new ObjectSerializer on each call,
        // named by the route's qualified class name and wrapping the singleton instance with no
        // class annotations.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new kotlinx.serialization.internal.ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.PreferencesDestination.PreferencesRoute", PreferencesDestination.PreferencesRoute.INSTANCE, new Annotation[0]);
        }
    }

}
