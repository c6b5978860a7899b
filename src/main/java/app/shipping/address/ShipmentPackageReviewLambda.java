/*
 * Captures a ShipToViewModel, a FocusRequester, a navigation controller, an address type and
 * package details. When a composer invokes it, it draws AddressFormScreensKt.FullNameStep with
 * those five values in the same order and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;
import app.support.AddressType2;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentPackageReviewLambda implements Function2 {

    public final /* synthetic */ ShipToViewModel viewModel;
    public final /* synthetic */ FocusRequester focusHandler;
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ AddressType2 addressType;
    public final /* synthetic */ ShipmentPackageDetails packageDetails;

    /**
     * Constructor parameters are stored in the same order in which FullNameStep later receives
     * them, so the call site's order decides which value fills which argument.
     */
    public /* synthetic */ ShipmentPackageReviewLambda(ShipToViewModel shipToViewModel, FocusRequester focusHandler, NavHostController navController, AddressType2 addressType2, ShipmentPackageDetails shipmentPackageDetails, int i) {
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
        // The flags are always updateChangedFlags(49), independent of anything passed to the
        // constructor, so each invocation forwards identical flags.
        AddressFormScreensKt.FullNameStep(this.viewModel, this.focusHandler, this.navController, this.addressType, this.packageDetails, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
