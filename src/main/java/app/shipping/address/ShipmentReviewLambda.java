/*
 * Keeps a navigation controller, a ShipToViewModel and an address type and, when a composer
 * invokes it, draws AddressFormScreensKt.AddressEntryBox with them, returning Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentReviewLambda implements Function2 {

    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ AddressType2 addressType;

    public ShipmentReviewLambda(NavHostController navController, ShipToViewModel shipToViewModel, AddressType2 addressType2, int i) {
        this.navController = navController;
        this.viewModel = shipToViewModel;
        this.addressType = addressType2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The constant updateChangedFlags(1) is used, so the flags reaching AddressEntryBox never
        // vary with the instance.
        AddressFormScreensKt.AddressEntryBox(this.navController, this.viewModel, this.addressType, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
