/*
 * Handles a tap on the Manage BMA button. It launches ManageMelroNixScreen.SharedSessionLambda in
 * the stored coroutine scope with the view model, callbacks and selection state. It then reports
 * the click as a "Parcel Point - BMA - Manage BMA cta" event to LanvoTro, the AnalyticsTracker and
 * Logger2. invoke returns Unit without waiting for a result from the launched work.
 */
package app.ui.lambdas2;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;
import app.nav.Logger2;
import analytics2.AnalyticsEvent;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import tracking.AnalyticsTracker;
import app.support.Analytics;
import app.support.AnalyticsMapper;

import com.lanvotro.instrument.LanvoTro;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ManageBmaClickHandler implements Function0 {

    public final CoroutineScope scope;
    public final GarbeTorState viewModel;
    public final ManageGarbeTor callbacks;
    public final MutableState selectedState;

    public ManageBmaClickHandler(CoroutineScope scope, GarbeTorState viewModel, ManageGarbeTor callbacks, MutableState selectedState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // A new lambda object is built on every tap, so repeated taps each launch their own run.
        ManageMelroNixScreen.SharedSessionLambda action = new ManageMelroNixScreen.SharedSessionLambda(this.viewModel, this.callbacks, this.selectedState, null);
        CoroutineLauncher.launch(this.scope, null, null, action, 3);
        // The userDataPreference field is read directly here, while AccountRadioClickHandler calls
        // its getter. Both build the same kind of parameter map for the LanvoTro payload and the
        // tracker.
        Map eventParams = AnalyticsMapper.buildButtonClickParams(this.viewModel.userDataPreference.getValue(), "HomePage/ManageMelroNix", "Parcel Point - BMA - Manage BMA cta", "ManageMelroNix");
        LanvoTro.sendEvent(72, "Parcel Point - BMA - Manage BMA cta", new JSONObject(eventParams));
        // The tracker event is sent only when analytics is on and a tracker exists. LanvoTro
        // and the log line always receive the event.
        if (Analytics.enabled) {
            AnalyticsEvent event = new AnalyticsEvent("Parcel Point - BMA - Manage BMA cta", eventParams);
            LinkedHashMap registry = AnalyticsTracker.registry;
            AnalyticsTracker tracker = AnalyticsTracker.TrackerHolder.getInstance();
            if (tracker != null) {
                tracker.track(event);
            }
        }
        Logger2.forName("Parcel Point - BMA - Manage BMA cta").log();
        return Unit.INSTANCE;
    }
}
