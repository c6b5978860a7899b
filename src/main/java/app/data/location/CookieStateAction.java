/*
 * Applies an IMS cookie result in two steps. It takes the cookie value from the startup model
 * inside the resource, turns it into a session cookie with SessionHelpersKt.buildSessionCookie,
 * and stores that in AppConfig's environment holder. It then publishes a new StartupState carrying
 * the result's data state into the view model's session flow, so the cookie is stored before the
 * state changes.
 */
package app.data.location;

import androidx.compose.runtime.MutableState;

import app.garbetor.StartupState;
import app.state3.ImsCookieData;
import app.screen.compose.DataStateHolder;
import selrirel.async.StateHolder;

import app.session4.SessionHelpersKt;
import app.support.AppConfig;

import com.galberio.mobile.android.startup.datamodel.PostLoginCookieResponse;
import com.galberio.mobile.android.startup.datamodel.StartupModel;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CookieStateAction implements Function0 {
    public final Resource resource;
    public final StartupAccountViewModel owner;

    public CookieStateAction(StartupAccountViewModel startupAccountViewModel, Resource resource) {
        this.resource = resource;
        this.owner = startupAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppConfig.AppEnvironmentHolder appEnvironmentHolder = AppConfig.AppEnvironmentHolder;
        Resource resource = this.resource;
        // The resource data must be ImsCookieData; null data makes this field read throw.
        StartupModel startupModel = ((ImsCookieData) resource.getData()).startupModel;
        PostLoginCookieResponse postLoginCookieResponse;
        String imsCookieValue;
        // Missing model, response or cookie value all fall back to an empty cookie
        if (startupModel == null || (postLoginCookieResponse = startupModel.getPostLoginCookieResponse()) == null
                || (imsCookieValue = postLoginCookieResponse.getImsCookieValue()) == null) {
            imsCookieValue = "";
        }
        String imsCookieHeader = SessionHelpersKt.buildSessionCookie(imsCookieValue);
        appEnvironmentHolder.getClass();
        AppConfig.AppEnvironmentHolder.setImsCookie(imsCookieHeader);
        // The new state is built with null; only the data state is copied from the resource.
        DataStateHolder baseState = new StartupState(null);
        StartupModel model = ((ImsCookieData) resource.getData()).startupModel;
        baseState.setDataState(((ImsCookieData) resource.getData()).getDataState());
        StartupAccountViewModel startupAccountViewModel = this.owner;
        MutableState mutableState2 = startupAccountViewModel.getSessionFlow();
        StateHolder stateHolder = (StateHolder) startupAccountViewModel.getSessionFlow().getValue();
        // The current session state must already be set; checkNotNull throws NullPointerException
        // if it is null, and otherwise the old value is simply replaced.
        Intrinsics.checkNotNull(stateHolder);
        mutableState2.setValue(new StateHolder(baseState));
        return Unit.INSTANCE;
    }
}
