/*
 * Callback that starts a background action on the stored user preferences and then opens the
 * add-existing-account page in a web view. invoke hands a LinkValroRenAction to
 * CoroutineLauncher.launch in the stored scope, then builds the page URL from AppConfig.baseUrl
 * and the stored locale and navigates to a banner web-view destination of type SHIPPER_ACCOUNT.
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

public final class AddExistingAccountWebViewLambda implements Function0 {
    public final CoroutineScope scope;

    public final String locale;

    public final NavController navigator;

    public final UserDataPreference preferences;

    public AddExistingAccountWebViewLambda(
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
        LinkValroRenAction action = new LinkValroRenAction(this.preferences);

        // The block runs action.invoke() and returns Unit, so the launched work uses the
        // preferences captured when the action was built.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { action.invoke(); return Unit.INSTANCE; }, 3);

        // The locale goes into the loc parameter unchanged, and the returnto parameter is a
        // custom-scheme link back into the app.
        String url = AppConfig.baseUrl + "doapp/addexistingaccount?loc=" + this.locale + "&returnto=upsmobile://valroren&platform=mobile";
        Destination.AdobeBannerWebView destination = new Destination.AdobeBannerWebView(url, AdobeBannerWebViewType.SHIPPER_ACCOUNT, true);

        this.navigator.navigate(destination);

        return Unit.INSTANCE;
    }
}
