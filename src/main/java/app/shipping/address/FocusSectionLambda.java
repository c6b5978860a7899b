/*
 * Stores a FocusRequester, a ShipToViewModel and an int flag value. On invoke it draws
 * AddressFormScreensKt.StreetTwoField through the supplied composer and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusSectionLambda implements Function2 {

    public final /* synthetic */ FocusRequester focusHandler;
    public final /* synthetic */ ShipToViewModel viewModel;
    /**
     * Flag bits from the constructor, forwarded on every invoke.
     */
    public final /* synthetic */ int $$changed;

    public FocusSectionLambda(FocusRequester focusHandler, ShipToViewModel shipToViewModel, int i) {
        this.focusHandler = focusHandler;
        this.viewModel = shipToViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = this.$$changed;
        // The lowest bit is forced on before forwarding; for example, a stored 0 is passed as
        // updateChangedFlags(1) and a stored 4 as updateChangedFlags(5).
        AddressFormScreensKt.StreetTwoField(this.focusHandler, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
