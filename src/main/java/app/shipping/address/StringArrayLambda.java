/*
 * Stores a ShipToViewModel, an array of option strings and an int flag value. On invoke it draws
 * AddressFormScreensKt.StateDropdown with the view model and options, then returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArrayLambda implements Function2 {

    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ String[] options;
    public final /* synthetic */ int $$changed;

    public /* synthetic */ StringArrayLambda(ShipToViewModel shipToViewModel, String[] strArr, int i) {
        this.viewModel = shipToViewModel;
        // Only the array reference is stored, so changes made to that array after construction are
        // seen by later invokes.
        this.options = strArr;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = this.$$changed;
        // The lowest flag bit is set before forwarding: a stored 0 becomes updateChangedFlags(1).
        AddressFormScreensKt.StateDropdown(this.viewModel, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
