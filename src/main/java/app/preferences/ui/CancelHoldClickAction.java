/*
 * Handles a cancel of a membership hold. It tells the view model about the cancel, starts hiding
 * the bottom sheet, and then reports the click as an analytics event. The view model, coroutine
 * scope and sheet state are captured at construction and used only when invoke runs. Hiding is
 * handed to CoroutineLauncher.launch on the captured scope. The event is built and sent right
 * after that call returns, within the same invoke.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.sysator.PreferenceViewModel;

import app.support.Analytics;
import app.support.AnalyticsMapper;

import analytics2.AnalyticsEvent;

import tracking.AnalyticsTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class CancelHoldClickAction implements Function0 {
    public final PreferenceViewModel $viewModel;
    public final CoroutineScope $coroutineScope;
    public final SheetState $modalBottomSheetState;

    public CancelHoldClickAction(PreferenceViewModel preferenceViewModel, CoroutineScope coroutineScope, SheetState sheetState) {
        this.$viewModel = preferenceViewModel;
        this.$coroutineScope = coroutineScope;
        this.$modalBottomSheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        PreferenceViewModel viewModel = this.$viewModel;
        // The view model is updated before the sheet task is launched and before any event is
        // sent. The user data used for the event attributes is read from viewModel.userData
        // afterwards, at click time, not when this action was built.
        viewModel.onCancelHold();
        PreferencesScreenKt.HideSheetTask hideSheetTask = new PreferencesScreenKt.HideSheetTask(this.$modalBottomSheetState, null);
        CoroutineLauncher.launch(this.$coroutineScope, null, null, hideSheetTask, 3);
        // The same attribute map feeds both LanvoTro and the analytics tracker, so both
        // receive identical event data.
        Map map = AnalyticsMapper.buildAttributes((UserDataPreference) viewModel.userData.getValue(), "membershipupdate/Membership/Deactivate/Cancel",
                "Profile Menu (known): My Preferences - Put Membership on Hold - Cancel", "membershipupdate");
        // For this call the attribute map is wrapped in a JSONObject, while the tracker below
        // receives the map itself.
        LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Put Membership on Hold - Cancel",
                new JSONObject(map));
        // The tracker only receives the event when tracking is enabled and an instance exists.
        // LanvoTro is sent regardless.
        if (Analytics.enabled) {
            AnalyticsEvent event = new AnalyticsEvent("Profile Menu (known): My Preferences - Put Membership on Hold - Cancel", map);
            LinkedHashMap registry = AnalyticsTracker.registry;
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            if (tracker != null) {
                tracker.track(event);
            }
        }
        return Unit.INSTANCE;
    }
}
