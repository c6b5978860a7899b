/*
 * Runs one of three no-argument actions chosen by kind: kind 0 tracks a screen event and navigates
 * to tracking details for a shipment, kind 1 clears the package ID in the additional-options state
 * and notifies its event callbacks, and any other kind records a failed premium-upgrade promo-code
 * response in the view model and reports it. The two untyped fields are cast per branch, so their
 * types must match the kind.
 */
package app.pass;

import androidx.compose.runtime.MutableState;

import app.checkout3.ResourceState;

import ups.store.tracking.PelvaVikTracker;
import com.galberio.mobile.android.navigation.destination.TrackDestination;
import com.galberio.mobile.android.util.Resource;
import instore.model.ShipmentModel;
import androidx.navigation.NavHostController;
import app.screen.compose.DataStateHolder;
import app.ralvabex.PromoCodeEventHolder;
import app.ralvabex.PromoCodeState;
import app.premium.upgrade.PremiumUpgradeViewModel;
import premiumupgrade2.PremiumApiErrorReporter;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionRunner implements Function0 {
    /**
     * NavHostController, AdditionalOptionsUserState or PremiumUpgradeViewModel, depending on kind.
     */
    public final Object first;
    // selects which action this runner performs
    public final int kind;
    /**
     * ShipmentModel, AdditionalOptionsUserEvent or Resource, depending on kind.
     */
    public final Object second;

    public ViewModelActionRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PelvaVikTracker.trackScreenEvent(16, null);
                // A null tracking number is replaced by an empty string before building the
                // destination, so navigation still proceeds.
                String trackingNumber = ((ShipmentModel) this.second).getTrackingNumber();
                ((NavHostController) this.first).navigate(new TrackDestination.TrackingDetailsScreen(trackingNumber == null ? "" : trackingNumber, null, null, null, null, null, "fromStoreTab", null, null, null));
                return Unit.INSTANCE;
            case 1:
                AdditionalOptionsUserState state = (AdditionalOptionsUserState) this.first;
                AdditionalOptionsUserEvent events = (AdditionalOptionsUserEvent) this.second;
                // Clearing the state first makes the following getValue read the empty string, so
                // updatePackageID receives false and "".
                state.getPackageIDValue().setValue("");
                events.getUpdatePackageID().invoke(Boolean.FALSE, state.getPackageIDValue().getValue());
                // The value callback is then told the field is empty as well.
                events.getUpdatePackageIDValue().invoke("");
                return Unit.INSTANCE;
            default:
                PremiumUpgradeViewModel viewModel = (PremiumUpgradeViewModel) this.first;
                Resource resource = (Resource) this.second;
                // Builds a fresh PromoCodeState rather than editing the existing one, copying the
                // data state from the resource's PromoCodeEventHolder payload plus its message and
                // error code.
                DataStateHolder baseState = new PromoCodeState(0);
                baseState.setDataState(((PromoCodeEventHolder) resource.getData()).getDataState());
                baseState.message = resource.getMessage();
                baseState.errorCode = resource.getErrorCode();
                MutableState mutableState2 = viewModel.getCountryState();
                ((ResourceState) viewModel.getCountryState().getValue()).getClass();
                // Replaces the whole country state with a new ResourceState wrapping the built
                // state, so observers of this MutableState see a new value.
                mutableState2.setValue(new ResourceState(baseState));
                // Reporting happens only after the state update, using the same error code and
                // message copied into it.
                PremiumApiErrorReporter.reportPromoCodeApiFailure(resource.getErrorCode(), resource.getMessage());
                return Unit.INSTANCE;
        }
    }
}
