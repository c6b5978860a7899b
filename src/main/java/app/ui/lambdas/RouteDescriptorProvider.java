/*
 * Returns Unit for kind 0. For any other kind it returns a kotlinx ObjectSerializer for the
 * pass-and-locator route singleton, built with an empty annotation array.
 */
package app.ui.lambdas;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;
import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Route descriptor helpers for Compose navigation.
 */
public final class RouteDescriptorProvider implements Function0 {
    public final int kind;

    public RouteDescriptorProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new serializer is created on every call; its first argument is the serial
                // name, here the route class's qualified name.
                return new ObjectSerializer("com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination.UpsPassAndLocatorRoute", UpsPassAndLocatorDestination.UpsPassAndLocatorRoute.INSTANCE, new Annotation[0]);
        }
    }
}
