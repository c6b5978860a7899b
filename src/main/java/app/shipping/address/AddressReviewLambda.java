package app.shipping.address;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the address top bar. The title is captured as it was when the lambda
 * was built, and the int argument is dropped.
 */
public final class AddressReviewLambda implements Function2 {

    public final /* synthetic */ c0_2 navController;
    public final /* synthetic */ String title;
    public final /* synthetic */ AddressType2 addressType;
    public final /* synthetic */ ShipToViewModel viewModel;

    public AddressReviewLambda(c0_2 navController, String str, AddressType2 addressType2, ShipToViewModel shipToViewModel, int i) {
        this.navController = navController;
        this.title = str;
        this.addressType = addressType2;
        this.viewModel = shipToViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        AddressFormScreens.AddressTopBar(this.navController, this.title, this.addressType, this.viewModel, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
