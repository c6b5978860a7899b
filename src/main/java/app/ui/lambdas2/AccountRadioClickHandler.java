/*
 * Handles a tap on an account radio button. It records the tapped value as the current selection,
 * passes the bound ValroRenModel to the onSelect callback, and then reports the click as a "Parcel
 * Point - BMA - Account radio button" event to LanvoTro, the AnalyticsTracker and Logger2. All
 * five values are fixed at construction. Each invocation repeats every step, so two taps produce
 * two sets of events.
 */
package app.ui.lambdas2;

import app.garbetor.GarbeTorState;
import app.nav.Logger2;
import analytics2.AnalyticsEvent;
import androidx.compose.runtime.MutableState;
import tracking.AnalyticsTracker;
import app.support.Analytics;
import app.support.AnalyticsMapper;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AccountRadioClickHandler implements Function0 {

    public final int value;
    public final Function1 onSelect;
    public final ValroRenModel model;
    public final GarbeTorState viewModel;
    public final MutableState selectedState;

    public AccountRadioClickHandler(int value, Function1 onSelect, ValroRenModel model, GarbeTorState viewModel, MutableState selectedState) {
        this.value = value;
        this.onSelect = onSelect;
        this.model = model;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // The selection is written before the callback runs, so code reacting to onSelect that
        // reads selectedState already sees the new value.
        this.selectedState.setValue(this.value);
        this.onSelect.invoke(this.model);
        // One parameter map is reused for both the LanvoTro JSON payload and the tracker event. It
        // is built from the current user data preference plus a fixed page path, label and screen
        // name.
        Map eventParams = AnalyticsMapper.buildButtonClickParams(this.viewModel.getUserDataPreference().getValue(), "HomePage/ManageMelroNix", "Parcel Point - BMA - Account radio button", "ManageMelroNix");
        LanvoTro.sendEvent(72, "Parcel Point - BMA - Account radio button", new JSONObject(eventParams));
        // The tracker event is sent only when analytics is on and a tracker instance exists. The
        // LanvoTro event and the log line are sent in every case.
        if (Analytics.enabled) {
            AnalyticsEvent event = new AnalyticsEvent("Parcel Point - BMA - Account radio button", eventParams);
            LinkedHashMap registry = AnalyticsTracker.registry;
            AnalyticsTracker tracker = AnalyticsTracker.TrackerHolder.getInstance();
            if (tracker != null) {
                tracker.track(event);
            }
        }
        Logger2.forName("Parcel Point - BMA - Account radio button").log();
        return Unit.INSTANCE;
    }
}
