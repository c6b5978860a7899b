/*
 * Returns a value chosen by the constructor kind. Kind 0 gives Unit, and any other value gives a
 * new ObjectInstanceSerializer for the UPSUpgradeRoute singleton under its fully qualified serial
 * name.
 */
package app.storelocator.ui;

import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination$UPSUpgradeRoute;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.ObjectInstanceSerializer;

public final class UpgradeRouteProvider implements Function0 {
    public final int kind;

    public UpgradeRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        switch (k) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                // Serializer for the upgrade route object
                UPSUpgradeDestination$UPSUpgradeRoute route = UPSUpgradeDestination$UPSUpgradeRoute.INSTANCE;
                // No annotations are attached. A new serializer object is created on each call
                // instead of being reused.
                Annotation[] annotations = new Annotation[0];
                return new ObjectInstanceSerializer("com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UPSUpgradeRoute", route, annotations);
            }
        }
    }
}
