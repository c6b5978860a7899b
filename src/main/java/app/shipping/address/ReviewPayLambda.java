/*
 * Keeps a ShipToViewModel and an address type and, when a composer invokes it, draws
 * AddressFormScreensKt.SelectAddressButton with them and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewPayLambda implements Function2 {

    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ AddressType2 addressType;

    public  ReviewPayLambda(ShipToViewModel shipToViewModel, AddressType2 addressType2, int i) {
        this.viewModel = shipToViewModel;
        this.addressType = addressType2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags are the constant updateChangedFlags(1), so no constructor value reaches
        // SelectAddressButton.
        AddressFormScreensKt.SelectAddressButton(this.viewModel, this.addressType, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
