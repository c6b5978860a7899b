/*
 * Zero-argument callback whose result depends on mode: modes 0 and 1 do nothing and return Unit,
 * while any other mode builds a kotlinx ObjectSerializer for the BalanceDueList destination
 * singleton.
 */
package app.ui.lambdas;

import com.galberio.mobile.android.navigation.destination.HomeDestination;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalanceDueTypeLambda implements Function0 {
    public final int mode;

    public BalanceDueTypeLambda(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // Each call constructs a new serializer whose serial name is the destination's
                // fully qualified name and whose annotation array is empty.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.HomeDestination.BalanceDueList",
                        HomeDestination.BalanceDueList.INSTANCE, new Annotation[0]);
        }
    }
}
