package app.ship.ui;

import F0.E0_2;
import app.addressbook.viewmodel.ShipPackageViewModel;
import gs.h_2;
import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips the ship-from editing flag and launches tracking on the captured scope.
 */
public final class ToggleAction implements Function0 {
    public final I_2 scope;
    public final ShipPackageViewModel validator;
    
    public ToggleAction(I_2 scope, ShipPackageViewModel validator) {
        this.scope = scope;
        this.validator = validator;
    }
    
    @Override
    public final Object invoke() {
        // The tracking coroutine is launched before the flag flips. It receives the view model,
        // not the new value.
        h_2.b(scope, null, null, new AddressEntryScreens.DateModalDropdownTracking(validator, null), 3);
        ShipPackageViewModel viewModel = validator;
        E0_2 isShipFromEditing = viewModel.isShipFromEditing;
        // A plain read-negate-write, so two quick calls cancel each other out.
        isShipFromEditing.setValue(!(Boolean)isShipFromEditing.getValue());
        return Unit.INSTANCE;
    }
}
