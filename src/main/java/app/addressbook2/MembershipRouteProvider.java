/*
 * Supplies either nothing or a serializer for the membership details route, chosen by kind. Kind 0
 * returns Unit. Any other kind builds a kotlinx ObjectSerializer for the MembershipDetailsScreen
 * singleton, using its fully qualified serial name and an empty annotation array.
 */
package app.addressbook2;

import kotlinx.serialization.internal.ObjectSerializer;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MembershipRouteProvider implements Function0 {
    public final int kind;

    public MembershipRouteProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // A new serializer object is created on every call, each wrapping the same
                // singleton.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination.MembershipDetailsScreen", MembershipDetailsDestination.MembershipDetailsScreen.INSTANCE, new Annotation[0]);
        }
    }
}
