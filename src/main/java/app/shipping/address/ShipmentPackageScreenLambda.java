package app.shipping.address;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the full-name section. The constructor's int is ignored and the flag
 * is fixed at 49.
 */
public final class ShipmentPackageScreenLambda implements Function2 {

    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ E_2 focusHandler;
    public final /* synthetic */ c0_2 navController;
    public final /* synthetic */ AddressType2 addressType;
    public final /* synthetic */ ShipmentPackageDetails packageDetails;

    public /* synthetic */ ShipmentPackageScreenLambda(ShipToViewModel shipToViewModel, E_2 focusHandler, c0_2 navController, AddressType2 addressType2, ShipmentPackageDetails shipmentPackageDetails, int i) {
        this.viewModel = shipToViewModel;
        this.focusHandler = focusHandler;
        this.navController = navController;
        this.addressType = addressType2;
        this.packageDetails = shipmentPackageDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        AddressFormScreens.FullNameSection(this.viewModel, this.focusHandler, this.navController, this.addressType, this.packageDetails, composer, U0_2.a(49));
        return Unit.INSTANCE;
    }
}
