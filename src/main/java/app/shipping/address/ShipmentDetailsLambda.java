/*
 * Captures everything AddressFormScreensKt.AddressScreen needs: a navigation controller, a
 * three-argument content function, a ShipToViewModel, an address type, the address details and the
 * package details. It also keeps two int flag values. On invoke it casts its first argument to
 * Composer and redraws AddressScreen with all six values and both ints, returning Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import com.galberio.mobile.android.core.model.AddressDetails;
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShipmentDetailsLambda implements Function2 {

    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ AddressType2 addressType;
    public final /* synthetic */ AddressDetails address;
    public final /* synthetic */ ShipmentPackageDetails packageDetails;
    /**
     * Passed to AddressScreen unchanged as its final argument.
     */
    public final /* synthetic */ int $$default;
    /**
     * Passed to AddressScreen with its lowest bit set.
     */
    public final /* synthetic */ int $$changed;

    /**
     * The trailing pair is stored crosswise to the field order: the first int becomes $$changed
     * and the second becomes $$default. Swapping them at a call site would send the wrong value to
     * each parameter.
     */
    public /* synthetic */ ShipmentDetailsLambda(NavHostController navController, Function3 function3, ShipToViewModel shipToViewModel, AddressType2 addressType2, AddressDetails addressDetails, ShipmentPackageDetails shipmentPackageDetails, int i, int i2) {
        this.navController = navController;
        this.content = function3;
        this.viewModel = shipToViewModel;
        this.addressType = addressType2;
        this.address = addressDetails;
        this.packageDetails = shipmentPackageDetails;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = this.$$changed;
        // For example, $$changed 8 and $$default 2 reach AddressScreen as updateChangedFlags(9)
        // and 2.
        AddressFormScreensKt.AddressScreen(this.navController, this.content, this.viewModel, this.addressType, this.address, this.packageDetails, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
