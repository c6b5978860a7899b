/*
 * A click handler that only calls navigateToCreateProfile with a captured NavController and
 * string, with no state change or coroutine launch.
 */
package app.delivery4;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageAction implements Function0 {
    public final NavController $onNewAddressClick;
    public final String $message;

    public ErrorMessageAction(NavController onNewAddressClick, String message) {
        this.$onNewAddressClick = onNewAddressClick;
        this.$message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ChangeDeliveryComposables.navigateToCreateProfile(this.$onNewAddressClick, this.$message);
        return Unit.INSTANCE;
    }
}
