/*
 * Supplier selected by kind: kinds 0 and 1 both return Unit, and every other kind returns a
 * serializer for the ForceUpdateScreen destination object.
 */
package app.addressbook2;

import com.galberio.mobile.android.navigation.destination.Destination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForceUpdateRouteProvider implements Function0 {
    public final int kind;

    public ForceUpdateRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // Decoding with this serializer yields the shared ForceUpdateScreen.INSTANCE; the
                // serial name is the object's fully qualified name.
                return new kotlinx.serialization.internal.ObjectSerializer<>(
                        "com.galberio.mobile.android.navigation.destination.Destination.ForceUpdateScreen",
                        Destination.ForceUpdateScreen.INSTANCE,
                        new Annotation[0]);
        }
    }
}
