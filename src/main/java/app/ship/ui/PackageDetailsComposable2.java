/*
 * Replays AddressEntryScreens.INSTANCE.PackageDetailsComposable on recomposition with six captured
 * values. They are the ship package view model, the address UI state, the activity result
 * launcher, the session items, the shipment package details and the entry field view model. invoke
 * takes the Composer from its first argument and the flags from the stored roundTo value. The
 * captured values keep their constructor order in the call.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import address.AddressUiState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;
import com.galberio.mobile.android.ship.minolin.model.SessionItems;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.addressbook.viewmodel.ShipPackageViewModel;

public final class PackageDetailsComposable2 implements Function2 {
    public final ShipPackageViewModel scope;
    public final AddressUiState tag;
    public final ManagedActivityResultLauncher repeatCount;
    public final SessionItems caller;
    public final ShipmentPackageDetails limit;
    public final EntryFieldViewModel entryFieldViewModel;

    /**
     * Used only as the changed-flags input of the earlier call.
     */
    public final int roundTo;

    public PackageDetailsComposable2(ShipPackageViewModel scope, AddressUiState tag, ManagedActivityResultLauncher repeatCount, SessionItems caller, ShipmentPackageDetails limit, EntryFieldViewModel entryFieldViewModel, int roundTo) {
        this.scope = scope;
        this.tag = tag;
        this.repeatCount = repeatCount;
        this.caller = caller;
        this.limit = limit;
        this.entryFieldViewModel = entryFieldViewModel;
        this.roundTo = roundTo;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // roundTo = 16 becomes 17 here, which keeps the per-parameter bits and forces the restart.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(roundTo | 1);
        AddressEntryScreens.INSTANCE.PackageDetailsComposable(scope, tag, repeatCount, caller, limit, entryFieldViewModel, c, backoff);
        return Unit.INSTANCE;
    }
}
