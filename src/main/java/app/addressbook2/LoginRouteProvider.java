/*
 * Supplies either nothing or a serializer for the login and sign-up route, chosen by kind. Kind 0
 * returns Unit. Any other kind builds a kotlinx ObjectSerializer for the LoginAndSignUpRoute
 * singleton, using its fully qualified serial name and no annotations.
 */
package app.addressbook2;

import kotlinx.serialization.internal.ObjectSerializer;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginRouteProvider implements Function0 {
    public final int kind;

    public LoginRouteProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Each call builds a fresh serializer around the same singleton instance; nothing
                // is cached.
                return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination.LoginAndSignUpRoute", LoginAndSignUpDestination.LoginAndSignUpRoute.INSTANCE, new Annotation[0]);
        }
    }
}
