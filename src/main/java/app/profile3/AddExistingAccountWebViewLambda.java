package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.AppConfig;

/**
 * Starts a link-shipper-account action and opens the add-existing-account page in a banner web
 * view.
 */
public final class AddExistingAccountWebViewLambda implements Function0 {
    public final I_2 scope;

    public final String locale;

    public final W2.m navigator;

    public final UserDataPreference preferences;

    public AddExistingAccountWebViewLambda(
            W2.m navigator,
            UserDataPreference preferences,
            I_2 scope,
            String locale
    ) {
        this.scope = scope;
        this.locale = locale;
        this.navigator = navigator;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        LinkValroRenAction action = new LinkValroRenAction(this.preferences, null);

        // Launching does not wait, so the web view opens while the action may still be running.
        gs.h_2.b(this.scope, null, null, action, 3);

        // The locale is appended without encoding. The returnto deep link brings the user back to
        // the app.
        String url = AppConfig.baseUrl + "doapp/addexistingaccount?loc=" + this.locale + "&returnto=upsmobile://valroren&platform=mobile";
        Destination.AdobeBannerWebView destination = new Destination.AdobeBannerWebView(url, AdobeBannerWebViewType.SHIPPER_ACCOUNT, true);

        // Navigation happens whether or not the launched action succeeds.
        W2.m.u(this.navigator, destination, null, 6);

        return Unit.INSTANCE;
    }
}
