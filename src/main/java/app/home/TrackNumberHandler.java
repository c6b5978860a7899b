package app.home;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import app.actions2.NavigationHelpersKt;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.text.StringsKt;

import com.galberio.mobile.android.login.userlogin.LoginStatus;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.TrackDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackNumberHandler implements Function0 {
    public final int kind;
    public final Object navController;
    public final Object request;
    public final Object scope;
    public final String trackingNumber;

    /**
     * This constructor stores the user data in the field named navController and the host
     * controller in request. Case 0 of invoke reads them back in that same arrangement.
     */
    public TrackNumberHandler(NavHostController navController, UserDataPreference userDataPreference, CoroutineScope launchScope, String trackingNumber) {
        this.kind = 0;
        this.navController = userDataPreference;
        this.request = navController;
        this.scope = launchScope;
        this.trackingNumber = trackingNumber;
    }

    /**
     * Here the fields hold what their names suggest. scope is kept as a plain Object and handed to
     * resetLoadingState.
     */
    public TrackNumberHandler(NavController navController, WebResourceRequest webResourceRequest, String trackingNumber, Object scope) {
        this.kind = 1;
        this.navController = navController;
        this.request = webResourceRequest;
        this.trackingNumber = trackingNumber;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserDataPreference userData = (UserDataPreference) this.navController;
                NavHostController navController = (NavHostController) this.request;
                CoroutineScope scope = (CoroutineScope) this.scope;
                String trackingNumber = this.trackingNumber;
                // The profile screen is opened before the header coroutine is launched.
                ProfileNavigationKt.navigateToProfile(navController, userData.getLoginStatus() != LoginStatus.LoggedOut);
                CoroutineLauncher.launch(scope, null, null, new ProfileHeaderClickAction(userData, trackingNumber, null), 3);
                return Unit.INSTANCE;
            default:
                NavController navController2 = (NavController) this.navController;
                WebResourceRequest webResourceRequest = (WebResourceRequest) this.request;
                String str = this.trackingNumber;
                // An empty tracking number is taken from the request's "tracknum" query parameter
                if (str != null && str.length() == 0) {
                    Uri url = webResourceRequest.getUrl();
                    String queryParameter = url != null ? url.getQueryParameter("tracknum") : null;
                    if (queryParameter == null) {
                        queryParameter = "";
                    }
                    // Everything from the first slash on is cut, e.g.
                    // "1Z9/abc" becomes "1Z9".
                    int slashIndex = StringsKt.indexOf(queryParameter, "/", 0, false);
                    if (slashIndex != -1) {
                        queryParameter = StringsKt.replaceRange(queryParameter, slashIndex, queryParameter.length(), "").toString();
                    }
                    str = queryParameter;
                }
                // A number still empty after parsing, e.g. with no tracknum parameter, leads home.
                // A null number skips both checks and opens details with an empty string.
                if (str != null && str.length() == 0) {
                    NavigationHelpersKt.navigateToHome(navController2, "");
                } else if (navController2 != null) {
                    navController2.navigate(new TrackDestination.TrackingDetailsScreen(str == null ? "" : str, "", Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, "", Boolean.FALSE, Boolean.FALSE, Boolean.FALSE));
                }
                // Runs on every path of this case, including when no navigation happened.
                NavigationHelpersKt.resetLoadingState(this.scope);
                return Unit.INSTANCE;
        }
    }
}
