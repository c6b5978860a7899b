/*
 * Groups three UI actions behind one Function0, selected by the mode passed to the constructor and
 * applied to two untyped arguments. Mode 0 empties a text input and then triggers the next input
 * action. Mode 1 disables the login view model and opens the create-profile screen. Any other mode
 * reports a cancel event for the name-and-address edit screen and navigates back.
 */
package createclaim.ui;

import app.login2.LoginViewModel;
import androidx.navigation.NavHostController;
import app.address.SwitchFunction1;
import tracking.AnalyticsTracker;
import app.checkout3.RequestHeaders;
import app.support.Analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics2.AnalyticsEvent;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ProfileCancelAction implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final int mode;

    public ProfileCancelAction(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                clearInput((Function1) this.first, (Function1) this.second);
                return Unit.INSTANCE;
            case 1:
                openCreateProfile((LoginViewModel) this.first, (NavHostController) this.second);
                return Unit.INSTANCE;
            default:
                return cancelEdit((UserDataPreference) this.first, (NavHostController) this.second);
        }
    }

    private static Unit clearInput(Function1 onSetValue, Function1 onNextImeAction) {
        // The empty string is set first; the next-action callback then runs with null.
        onSetValue.invoke("");
        onNextImeAction.invoke(null);
        return Unit.INSTANCE;
    }

    private static Unit openCreateProfile(LoginViewModel loginViewModel, NavHostController navController2) {
        // mutableIsEnabled is set to false before navigation begins.
        loginViewModel.mutableIsEnabled.setValue(Boolean.FALSE);
        LoginAndSignUpDestination.CreateProfileScreen createProfileScreen = new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, null, 1023);
        SwitchFunction1 navOptions = new SwitchFunction1(navController2, 3);
        navController2.navigate(navOptions, createProfileScreen);
        return Unit.INSTANCE;
    }

    private static Unit cancelEdit(UserDataPreference userDataPreference, NavHostController navController2) {
        String screenName = "Profile Menu (known): Membership Details - Edit Name & Address Page - Cancel";
        // One screen name serves as both the instrumentation event name and the analytics event
        // name, and the same header map feeds both.
        Map requestHeaders = RequestHeaders.buildRequestHeaders(userDataPreference, "Membership Name And Address Edit- Cancel - Click ", "membershipupdate/Membership/Details/NameAndAddress/Edit/Cancel", screenName, "membershipupdate");
        LanvoTro.sendEvent(72, screenName, new JSONObject(requestHeaders));
        // The instrumentation event is always sent. The analytics event is sent only when
        // Analytics.enabled is true and a tracker instance exists.
        if (Analytics.enabled) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(screenName, requestHeaders);
            LinkedHashMap linkedHashMap = AnalyticsTracker.registry;
            AnalyticsTracker analyticsTrackerInstance = AnalyticsTracker.TrackerHolder.getInstance();
            if (analyticsTrackerInstance != null) {
                analyticsTrackerInstance.track(analyticsEvent);
            }
        }
        // Navigation back happens after reporting, whether or not analytics ran.
        navController2.popBackStack();
        return Unit.INSTANCE;
    }
}
