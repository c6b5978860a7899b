/*
 * Re-runs AddressEntryScreens.ShipmentDetailsEffect on its singleton instance with the captured
 * session items, EntryFieldViewModel, ShipPackageViewModel and package details. The changed mask
 * comes from the stored flags with the lowest bit set.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;
import com.galberio.mobile.android.ship.minolin.model.SessionItems;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import app.addressbook.viewmodel.ShipPackageViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageDetailsComposable implements Function2 {

    public final SessionItems sessionItems;
    public final EntryFieldViewModel viewModel;
    public final ShipPackageViewModel state;
    public final ShipmentPackageDetails packageDetails;
    public final int flags;

    /**
     * The flags argument is the only int here and becomes the base of every re-run's mask.
     */
    public PackageDetailsComposable(SessionItems sessionItems, EntryFieldViewModel viewModel, ShipPackageViewModel state, ShipmentPackageDetails packageDetails, int flags) {
        this.sessionItems = sessionItems;
        this.viewModel = viewModel;
        this.state = state;
        this.packageDetails = packageDetails;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // flags never changes, so the adjusted mask is identical on each invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The four captured values go in constructor order, then the Composer and mask.
        AddressEntryScreens.INSTANCE.ShipmentDetailsEffect(this.sessionItems, this.viewModel, this.state, this.packageDetails, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
