/*
 * Zero-argument provider whose variants 0 and 1 return Unit. Any other variant returns a kotlinx
 * serializer for the InStoreActivityReceiptUI destination object.
 */
package app.claims.holddate;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

public final class RouteProvider implements Function0 {

    public final int variant;

    public RouteProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // A new ObjectSerializer is built on each call, using the object's fully qualified
                // name as its serial name, the singleton INSTANCE, and no class annotations.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination.InStoreActivityReceiptUI", UpsPassAndLocatorDestination.InStoreActivityReceiptUI.INSTANCE, new Annotation[0]);
        }
    }
}
