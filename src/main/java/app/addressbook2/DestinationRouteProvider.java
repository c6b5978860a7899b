/*
 * Value supplier selected by kind: kind 0 yields Unit, kind 1 yields the IO coroutine dispatcher,
 * and any other kind yields a kotlinx.serialization serializer for the DalleNorRoute singleton
 * object.
 */
package app.addressbook2;

import com.galberio.mobile.android.navigation.destination.DalleNorDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestinationRouteProvider implements Function0 {
    public final int kind;

    public DestinationRouteProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return Unit.INSTANCE;
            }
            case 1 -> {
                kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                return kotlinx.coroutines.Dispatchers.getIO();
            }
            default -> {
                // ObjectSerializer encodes the singleton under the given serial name with no
                // annotations, and decoding returns that same INSTANCE.
                return new kotlinx.serialization.internal.ObjectSerializer<>(
                        "com.galberio.mobile.android.navigation.destination.DalleNorDestination.DalleNorRoute",
                        DalleNorDestination.DalleNorRoute.INSTANCE, new Annotation[0]);
            }
        }
    }
}
