/*
 * Stores a ShipToViewModel, a navigation controller, an address type, the package details and an
 * int flag value. On invoke it draws AddressFormScreensKt.PickContactButton through the supplied
 * composer with those four objects and the adjusted flags, and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentPackageLambda implements Function2 {

    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ AddressType2 addressType;
    public final /* synthetic */ ShipmentPackageDetails packageDetails;
    /**
     * Constructor flag bits, forwarded on each invoke after the lowest bit is set.
     */
    public final /* synthetic */ int $$changed;

    public ShipmentPackageLambda(ShipToViewModel shipToViewModel, NavHostController navController, AddressType2 addressType2, ShipmentPackageDetails shipmentPackageDetails, int i) {
        this.viewModel = shipToViewModel;
        this.navController = navController;
        this.addressType = addressType2;
        this.packageDetails = shipmentPackageDetails;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = this.$$changed;
        // OR with 1 affects only bit zero: a stored 0 becomes updateChangedFlags(1) and a stored 6
        // becomes updateChangedFlags(7).
        AddressFormScreensKt.PickContactButton(this.viewModel, this.navController, this.addressType, this.packageDetails, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
