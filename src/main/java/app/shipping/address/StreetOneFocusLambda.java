/*
 * Stores a FocusRequester, a ShipToViewModel and an int flag value. On invoke it draws
 * AddressFormScreensKt.StreetOneField through the given composer and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreetOneFocusLambda implements Function2 {

    public final /* synthetic */ FocusRequester focusHandler;
    public final /* synthetic */ ShipToViewModel viewModel;
    /**
     * Flag bits given at construction and forwarded on each invoke.
     */
    public final /* synthetic */ int $$changed;

    public StreetOneFocusLambda(FocusRequester focusHandler, ShipToViewModel shipToViewModel, int i) {
        this.focusHandler = focusHandler;
        this.viewModel = shipToViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = this.$$changed;
        // Bit zero is forced on: a stored 2 is passed as updateChangedFlags(3), and a stored 1
        // stays 1.
        AddressFormScreensKt.StreetOneField(this.focusHandler, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
