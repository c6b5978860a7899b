/*
 * Holds a navigation controller, a title, an address type and a ShipToViewModel so that a composer
 * can call back later and draw AddressFormScreensKt.AddressTopBar with them. invoke casts its
 * first argument to Composer and its second to Integer, then returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressReviewLambda implements Function2 {

    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ String title;
    public final /* synthetic */ AddressType2 addressType;
    public final /* synthetic */ ShipToViewModel viewModel;

    public AddressReviewLambda(NavHostController navController, String str, AddressType2 addressType2, ShipToViewModel shipToViewModel, int i) {
        this.navController = navController;
        this.title = str;
        this.addressType = addressType2;
        this.viewModel = shipToViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags are fixed at updateChangedFlags(1) and depend on no captured field, so each
        // call forwards the same flags alongside the four stored values.
        AddressFormScreensKt.AddressTopBar(this.navController, this.title, this.addressType, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
