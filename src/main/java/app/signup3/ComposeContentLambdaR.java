/*
 * Re-runs SignUpScreenKt.ClickableLegalText with a stored NavController and five profile strings
 * (first name, last name, phone, email, postal code) whenever it is invoked with a Composer. The
 * changed argument is ignored.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambdaR implements Function2 {
    public final NavController navigator;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String email;
    public final String postalCode;

    public ComposeContentLambdaR(NavController navigator, String firstName, String lastName, String phone, String email, String postalCode, int i) {
        this.navigator = navigator;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.postalCode = postalCode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // The five strings keep constructor order, which must match ClickableLegalText's
        // parameters: all share the String type, so a swap would compile without complaint.
        SignUpScreenKt.ClickableLegalText(this.navigator, this.firstName, this.lastName, this.phone, this.email, this.postalCode, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
