/*
 * Re-runs AddressEntryScreens.INSTANCE.EntryScreen when Compose recomposes its scope, replaying
 * the ten values captured at construction together with the Composer received by invoke. The
 * captured set covers a navigation controller and back stack entry, the ship package and entry
 * field view models, two strings, a three-argument callback, page states, user events and the
 * shipment package details. Each value is passed in the same position it had in the constructor.
 * The stored changed value becomes the flags, and a fixed 0 is appended as the final argument.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.addressbook.viewmodel.ShipPackageViewModel;
import ims.ShipPageStates;
import ims.ShipPageUserEvents;

public final class ScreenContentComposable implements Function2 {
    /**
     * Navigation controller, passed as EntryScreen's first argument.
     */
    public final NavController warnWhenDataExceedsBytes;

    public final String consentStoreScope;
    public final NavBackStackEntry shareWithNeighbor;
    public final String generateTransientCampaignId;
    public final EntryFieldViewModel previewCall;
    public final ShipmentPackageDetails computeRequestSignature;
    public final Function3 withMetadataOverrides;
    public final ShipPackageViewModel packageShipViewModel;
    public final ShipPageUserEvents userEvents;
    public final ShipPageStates pageStates;
    /**
     * Changed flags from the call that created this scope, read only in invoke.
     */
    public final int changed;

    public ScreenContentComposable(NavController warnWhenDataExceedsBytes, NavBackStackEntry shareWithNeighbor, ShipPackageViewModel packageShipViewModel, String consentStoreScope, String generateTransientCampaignId, EntryFieldViewModel previewCall, Function3 withMetadataOverrides, ShipPageStates pageStates, ShipPageUserEvents userEvents, ShipmentPackageDetails computeRequestSignature, int changed) {
        this.warnWhenDataExceedsBytes = warnWhenDataExceedsBytes;
        this.shareWithNeighbor = shareWithNeighbor;
        this.packageShipViewModel = packageShipViewModel;
        this.consentStoreScope = consentStoreScope;
        this.generateTransientCampaignId = generateTransientCampaignId;
        this.previewCall = previewCall;
        this.withMetadataOverrides = withMetadataOverrides;
        this.pageStates = pageStates;
        this.userEvents = userEvents;
        this.computeRequestSignature = computeRequestSignature;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in bit 1 before passing the value through updateChangedFlags marks the call as a forced
        // recomposition. For example, changed = 6 becomes 7 before the call.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The trailing 0 is a fixed argument that no captured value affects.
        AddressEntryScreens.INSTANCE.EntryScreen(warnWhenDataExceedsBytes, shareWithNeighbor, packageShipViewModel, consentStoreScope, generateTransientCampaignId, previewCall, withMetadataOverrides, pageStates, userEvents, computeRequestSignature, c, backoff, 0);
        return Unit.INSTANCE;
    }
}
