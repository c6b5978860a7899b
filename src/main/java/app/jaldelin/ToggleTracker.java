/*
 * Zero-argument action with two branches chosen by $switch_field, whose two Object fields are cast
 * differently in each branch. Branch 0 builds an error Resource around a JaldeLinViewModel. Any
 * other value flips a Boolean MutableState and reports the new position as a show or hide
 * button-click analytics event, built from the user's data preference.
 */
package app.jaldelin;

import androidx.compose.runtime.MutableState;

import app.address.correction.JaldeLinViewModel;
import app.address.model.JaldeLinResponse;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.util.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking.AnalyticsTracker;

import app.support.Analytics;
import app.support.AnalyticsMapper;

import analytics2.AnalyticsEvent;

import org.json.JSONObject;

public final class ToggleTracker implements Function0 {
    public final int $switch_field;
    public final Object $jaldeLinViewModel;
    public final Object $confirmNoChangeAddressClicked;

    public ToggleTracker(int i, Object obj, Object obj2) {
        this.$switch_field = i;
        this.$jaldeLinViewModel = obj;
        this.$confirmNoChangeAddressClicked = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resourceError;
        Unit unit = Unit.INSTANCE;
        switch (this.$switch_field) {
            case 0:
                Resource resource = (Resource) this.$jaldeLinViewModel;
                Resource resource2 = (Resource) this.$confirmNoChangeAddressClicked;
                // The view model takes its data from the first resource, while the message, error
                // code and response code all come from the second.
                DataStateHolder jaldeLinViewModel = new JaldeLinViewModel((JaldeLinResponse) resource.getData());
                jaldeLinViewModel.setDataState(DataState.ERROR);
                jaldeLinViewModel.setMessage(resource2.getMessage());
                jaldeLinViewModel.setErrorCode(resource2.getErrorCode());
                // The message and error code are set both on the view model and on the returned
                // Resource.Error.
                resourceError = new Resource.Error(resource2.getResponseCode(), jaldeLinViewModel, resource2.getMessage(), resource2.getErrorCode());
                return resourceError;
            default:
                // In this branch the first field holds the state and the second holds the user
                // data preference, despite their names.
                MutableState mutableState2 = (MutableState) this.$jaldeLinViewModel;
                UserDataPreference userDataPreference = (UserDataPreference) this.$confirmNoChangeAddressClicked;
                // Flips the stored flag; a null value would fail on unboxing. Example: false
                // becomes true, and the re-read below then sends the show event.
                mutableState2.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState2.getValue()).booleanValue()));
                // The state is read again after the write, so the event names the position just
                // reached, not the old one.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    // The same params map feeds both trackers, so both see identical fields.
                    Map params = AnalyticsMapper.buildButtonClickParams(userDataPreference, "ShipAPackage/ReviewAndPay/ToggleShowAdditionalOptions", "Ship a Package: Review & Pay - Pkg Details - Add'l Options Dropdown", "ShipAPackage");
                    // LanvoTro always receives the event; the other tracker gets it only when
                    // Analytics.enabled is true.
                    LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Pkg Details - Add'l Options Dropdown", new JSONObject(params));
                    if (Analytics.enabled) {
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Add'l Options Dropdown", params);
                        LinkedHashMap linkedHashMap = AnalyticsTracker.eventMap;
                        AnalyticsTracker mInstance = AnalyticsTracker.TrackerHolder.getInstance();
                        // No event is tracked if the tracker singleton has not been created.
                        if (mInstance != null) {
                            mInstance.track(analyticsEvent);
                        }
                    }
                } else {
                    // Mirrors the show branch, using the hide route and label.
                    Map params2 = AnalyticsMapper.buildButtonClickParams(userDataPreference, "ShipAPackage/ReviewAndPay/ToggleHideAdditionalOptions", "Ship a Package: Review & Pay - Pkg Details - Hide Add'l Options", "ShipAPackage");
                    LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Pkg Details - Hide Add'l Options", new JSONObject(params2));
                    // The hide event likewise reaches the second tracker only while
                    // Analytics.enabled is set.
                    if (Analytics.enabled) {
                        AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("Ship a Package: Review & Pay - Pkg Details - Hide Add'l Options", params2);
                        LinkedHashMap linkedHashMap2 = AnalyticsTracker.eventMap;
                        AnalyticsTracker mInstance2 = AnalyticsTracker.TrackerHolder.getInstance();
                        if (mInstance2 != null) {
                            mInstance2.track(analyticsEvent2);
                        }
                    }
                }
                return unit;
        }
    }
}
