/*
 * Runs one of four actions by kind: resetting a ShipPackageViewModel's address suggestion state,
 * saving an address on an AddAddressViewModel, forwarding to another Function0, or setting a
 * MutableState to false. Every branch returns Unit.
 */
package ui.state;

import ims.StartupModelHolder;
import ims.ImsApiState;

import androidx.compose.runtime.MutableState;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.belnenia.AddAddressViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiStepRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public MultiStepRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.target;
                MutableState addressSuggestionState = shipPackageViewModel.addressSuggestionState;
                // The current value is read through the alias only so that getClass below can
                // null-check it; it is not reused in the new state.
                ImsApiState imsApiState = (ImsApiState) shipPackageViewModel.addressSuggestionStateAlias.getValue();
                StartupModelHolder startupModelHolder = new StartupModelHolder(0);
                imsApiState.getClass();
                // The state is replaced with a fresh ImsApiState wrapping a StartupModelHolder
                // built with 0, rather than updated in place.
                addressSuggestionState.setValue(new ImsApiState<>(startupModelHolder));
                return Unit.INSTANCE;
            case 1:
                ((AddAddressViewModel) this.target).saveAddress();
                return Unit.INSTANCE;
            case 2:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
            // Kinds 3 and above land here, so the target must be a MutableState, which is set to
            // false.
            default:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
