/*
 * Runs one of two no-argument actions chosen by a stored case number. Case 0 invokes a captured
 * callback, and any other value asks a captured view model to request locations; both return Unit.
 */
package app.changedelivery2;

import elnozo.SelriRelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Case 0 needs target to be a Function0; otherwise this cast throws.
                Function0 callback = (Function0)target;
                callback.invoke();
                break;
            // Any value other than 0 treats target as an SelriRelViewModel.
            default:
                SelriRelViewModel viewModel = (SelriRelViewModel)target;
                viewModel.requestLocations();
                break;
        }

        return Unit.INSTANCE;
    }

    public CallbackRunner(Object target, int switchField) {
        this.switching_field = switchField;
        this.target =
            target;
    }
}
