/*
 * Turns either a shipment-rating Resource or a click into view-model updates through a single
 * Function0, casting its untyped payloads in each branch. The rating branch copies the result's
 * data state into a new ShipmentRatingState and publishes it on the submitter's MutableState. The
 * click branch first runs the payments callback, then sends the same parameter map to LanvoTro
 * and, when enabled, to the tracker, and last records a Logger2 action.
 */
package app.ui.callbacks;

import analytics2.AnalyticsEvent;

import app.checkout3.ResourceState;
import app.checkout3.ShipmentRatingState;
import app.nav.Logger2;
import app.qrcode2.QrViewModel;
import app.support.Analytics;
import app.support.AnalyticsMapper;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.util.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import shipmentrating.ShipmentRatingResult;

import androidx.compose.runtime.MutableState;

import storelocator.StoreLocatorEvents;

import tracking.AnalyticsTracker;

import androidx.lifecycle.ViewModel;

/**
 * Function0 keyed by kind: 0 publishes a shipment rating state on a WelviNixSubmitter,
 * anything else handles the Manage Bill My Account click on a QrViewModel.
 */
public final class AnalyticsEventAction implements Function0 {
    public final int kind;
    /**
     * Holds a Resource for kind 0 and StoreLocatorEvents for any other kind.
     */
    public final Object value;
    /**
     * Holds a WelviNixSubmitter for kind 0 and a QrViewModel for any other kind.
     */
    public final ViewModel viewModel;

    /**
     * The view model is passed before the value, which is the reverse of the field order, so
     * callers must keep to this order.
     */
    public AnalyticsEventAction(int i, ViewModel viewModelBase, Object obj) {
        this.kind = i;
        this.value = obj;
        this.viewModel = viewModelBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ViewModel viewModelBase = this.viewModel;
        Object value = this.value;
        switch (kind) {
            case 0: {
                Resource resource = (Resource) value;
                // The view model must really be a WelviNixSubmitter for kind 0, or the cast
                // throws.
                WelviNixSubmitter submitter = (WelviNixSubmitter) viewModelBase;
                ShipmentRatingState ratingState = new ShipmentRatingState(0);
                // Only the data state of the rating result is copied into the new state; a
                // Resource with null data throws NullPointerException here.
                ratingState.applyDataState(((ShipmentRatingResult) resource.getData()).getDataState());
                MutableState shipmentRatingState = submitter.shipmentRatingState;
                // the current state must be present before it is replaced
                ((ResourceState) submitter.shipmentRatingStateFlow.getValue()).getClass();
                shipmentRatingState.setValue(new ResourceState<>(ratingState));
                return Unit.INSTANCE;
            }
            default: {
                StoreLocatorEvents events = (StoreLocatorEvents) value;
                QrViewModel qrViewModel = (QrViewModel) viewModelBase;
                // The payments callback runs before any analytics work, so it has already fired if
                // one of the analytics calls below throws.
                events.getPayments.invoke();
                // The parameters come from the user data flow's current value plus fixed path,
                // name and section strings.
                Map<String, Object> buildButtonClickParams = AnalyticsMapper.buildButtonClickParams((UserDataPreference) qrViewModel.userDataFlow.getValue(), "HomePage/ManageMelroNix", "Acme Store - Login Entry Homepage Logged In view - Manage Bill My Account", "ManageMelroNix");
                // LanvoTro always receives the event; the tracker below only when
                // Analytics.enabled.
                LanvoTro.sendEvent(72, "Acme Store - Login Entry Homepage Logged In view - Manage Bill My Account", new JSONObject(buildButtonClickParams));
                if (Analytics.enabled) {
                    AnalyticsEvent event = new AnalyticsEvent("Acme Store - Login Entry Homepage Logged In view - Manage Bill My Account", buildButtonClickParams);
                    LinkedHashMap registry = AnalyticsTracker.registry;
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.getInstance();
                    // With no tracker instance the event is skipped without error.
                    if (analyticsTracker != null) {
                        analyticsTracker.track(event);
                    }
                }
                // The Logger2 action opens and closes at once, marking the click as a zero-length
                // action.
                Logger2.startAction("Acme Store - Login Entry Homepage Logged In view - Manage Bill My Account").endAction();
                return Unit.INSTANCE;
            }
        }
    }
}
