/*
 * A no-argument function whose result depends on kind: 0 yields Unit, and any other value yields a
 * kotlinx ObjectSerializer for the Destination.AppSettings singleton.
 */
package app.login.ui3;

import com.galberio.mobile.android.navigation.destination.Destination;
import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestinationLambda implements Function0 {
    public final int kind;

    public DestinationLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            // Each invoke builds a new serializer with the fully qualified serial name and an
            // empty annotation array. Kind values such as 1, 2 or -1 all land here.
            default:
                // Serializer for the AppSettings destination object
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.Destination.AppSettings", Destination.AppSettings.INSTANCE, new Annotation[0]);
        }
    }
}
