/*
 * Stores a message string and the alert view model and passes both to
 * TextNotificationsKt.PhoneNumberInput whenever Compose invokes it.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContent implements Function2 {
    public final String message;
    public final PhoneAlertViewModel viewModel;

    public MessageContent(String message, PhoneAlertViewModel viewModel, int i) {
        this.message = message;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Flags derive from the constant 1; the constructor's int plays no part here.
        TextNotificationsKt.PhoneNumberInput(this.message, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
