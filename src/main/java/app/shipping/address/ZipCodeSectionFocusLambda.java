/*
 * Keeps a FocusRequester and a ShipToViewModel and, when a composer invokes it, draws
 * AddressFormScreensKt.ZipCodeField with them and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZipCodeSectionFocusLambda implements Function2 {

    public final /* synthetic */ FocusRequester focusHandler;
    public final /* synthetic */ ShipToViewModel viewModel;

    public  ZipCodeSectionFocusLambda(FocusRequester focusHandler, ShipToViewModel shipToViewModel, int i) {
        this.focusHandler = focusHandler;
        this.viewModel = shipToViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags are the constant updateChangedFlags(7), so nothing given to the constructor
        // changes what is forwarded.
        AddressFormScreensKt.ZipCodeField(this.focusHandler, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
