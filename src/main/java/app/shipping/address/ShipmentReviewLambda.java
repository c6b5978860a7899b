package app.shipping.address;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the address entry box. It captures the nav controller, view model and
 * address type, and ignores its int argument.
 */
public final class ShipmentReviewLambda implements Function2 {

    public final /* synthetic */ c0_2 navController;
    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ AddressType2 addressType;

    public ShipmentReviewLambda(c0_2 navController, ShipToViewModel shipToViewModel, AddressType2 addressType2, int i) {
        this.navController = navController;
        this.viewModel = shipToViewModel;
        this.addressType = addressType2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        AddressFormScreens.AddressEntryBox(this.navController, this.viewModel, this.addressType, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
