/*
 * Captures the arguments of the ship entry screen content. Whenever it is invoked with a Composer,
 * it calls ShipEntryScreen.screenContent with them, so the package details section can be drawn
 * again with the same inputs.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.shippay.PayState;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PackageDetailsContent implements Function2 {
    public final EntryFieldViewModel fieldViewModel;
    public final PayState payState;
    /**
     * Content slot passed through to screenContent; it is not called here.
     */
    public final Function3 content;
    public final NavController navigator;
    public final ShipPackageViewModel viewModel;
    public final ShipmentPackageDetails packageDetails;
    /**
     * Changed flags of the repeated call; only the force bit is added before use.
     */
    public final int flags;

    public PackageDetailsContent(EntryFieldViewModel fieldViewModel, PayState payState, Function3 function3, NavController navController, ShipPackageViewModel shipPackageViewModel, ShipmentPackageDetails shipmentPackageDetails, int i) {
        this.fieldViewModel = fieldViewModel;
        this.payState = payState;
        this.content = function3;
        this.navigator = navController;
        this.viewModel = shipPackageViewModel;
        this.packageDetails = shipmentPackageDetails;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Stored flags 16 become 17 here, then updateChangedFlags adjusts them for the new call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The Composer and flags go last, after the six captured arguments in their stored order.
        ShipEntryScreen.INSTANCE.screenContent(this.fieldViewModel, this.payState, this.content, this.navigator, this.viewModel, this.packageDetails, composer, changed);
        return Unit.INSTANCE;
    }
}
