/*
 * Callback that starts an OpenValroRenAction on the stored preferences in the stored scope and
 * then opens the sign-up-and-open-account page in a web view. Navigation starts once the launch
 * call has returned. The destination is a banner web view of type SHIPPER_ACCOUNT, built the same
 * way as in the add-existing-account callback.
 */
package app.profile3;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.AppConfig;

public final class AddValroRenWebViewLambda implements Function0 {
    public final CoroutineScope scope;

    public final String locale;

    public final NavController navigator;

    public final UserDataPreference preferences;

    public AddValroRenWebViewLambda(
            NavController navigator,
            UserDataPreference preferences,
            CoroutineScope scope,
            String locale
    ) {
        this.scope = scope;
        this.locale = locale;
        this.navigator = navigator;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        OpenValroRenAction action = new OpenValroRenAction(this.preferences, null);

        // The action object is passed straight to launch as the coroutine block, with no wrapper
        // around it.
        CoroutineLauncher.launch(this.scope, null, null, action, 3);

        // Only the path differs from the add-existing-account URL; the locale still goes into loc
        // unchanged.
        String url = AppConfig.baseUrl + "doapp/signupopenaccount?loc=" + this.locale + "&returnto=upsmobile://valroren&platform=mobile";
        Destination.AdobeBannerWebView destination = new Destination.AdobeBannerWebView(url, AdobeBannerWebViewType.SHIPPER_ACCOUNT, true);

        this.navigator.navigate(destination);

        return Unit.INSTANCE;
    }
}
