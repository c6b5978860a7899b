/*
 * Flips the view model's ship-from editing state and launches the date dropdown tracking call on
 * the given scope.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import app.addressbook.viewmodel.ShipPackageViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final CoroutineScope scope;
    public final ShipPackageViewModel validator;
    
    public ToggleAction(CoroutineScope scope, ShipPackageViewModel validator) {
        this.scope = scope;
        this.validator = validator;
    }
    
    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> { DateModalDropdownTrackingKt.dateModalDropdownTracking(validator); return Unit.INSTANCE; }, 3);
        ShipPackageViewModel viewModel = validator;
        MutableState isShipFromEditing = viewModel.isShipFromEditing();
        // Reads and writes the same state object, so true becomes false and false becomes true. A
        // null value would throw on unboxing.
        isShipFromEditing.setValue(!(Boolean)isShipFromEditing.getValue());
        return Unit.INSTANCE;
    }
}
