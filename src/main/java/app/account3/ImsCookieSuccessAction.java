/*
 * Handles a successful IMS cookie resource in a fixed order. It builds a session cookie from the
 * startup model's cookie value and stores it in AppConfig, starts ObserveDataStateLambda in the
 * view model's scope, publishes a StartupModelHolder carrying the startup model and data state on
 * dcoState, and finally logs the success.
 */
package app.account3;

import app.session4.SessionHelpersKt;

import app.support.AppConfig;

import com.galberio.mobile.android.startup.datamodel.PostLoginCookieResponse;
import com.galberio.mobile.android.startup.datamodel.StartupModel;
import com.galberio.mobile.android.util.Resource;

import app.state3.ImsCookieData;

import ims.StartupModelHolder;

import app.account.ResultState;

import app.nav.Logger2;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImsCookieSuccessAction implements Function0 {
    public final Resource<ImsCookieData> $resource;
    public final HomeViewModel this$0;

    public ImsCookieSuccessAction(final Resource<ImsCookieData> $resource, final HomeViewModel this$0) {
        this.$resource = $resource;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        final Resource<ImsCookieData> resource = this.$resource;
        final StartupModel startupModel = ((ImsCookieData) resource.getData()).startupModel;
        PostLoginCookieResponse postLoginCookieResponse;
        String imsCookieValue;
        // A null at any link of startupModel, postLoginCookieResponse or the cookie value falls
        // back to an empty string. buildSessionCookie is therefore still called, and AppConfig
        // receives a cookie even when the response held none.
        if (startupModel == null || (postLoginCookieResponse = startupModel.getPostLoginCookieResponse()) == null
                || (imsCookieValue = postLoginCookieResponse.getImsCookieValue()) == null) {
            imsCookieValue = "";
        }
        final String buildSessionCookie = SessionHelpersKt.buildSessionCookie(imsCookieValue);
        // The cookie is stored before the coroutine is launched, so code started by
        // ObserveDataStateLambda that reads AppConfig sees the new value.
        AppConfig.setImsCookie(buildSessionCookie);
        final HomeViewModel viewModel = this.this$0;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ObserveDataStateLambda(viewModel, null), 3);
        final StartupModelHolder startupModelHolder = new StartupModelHolder(0);
        // getData itself is not null-checked, unlike the fields of the cookie lookup. A resource
        // without data already throws NullPointerException at its first access above.
        startupModelHolder.setStartupModel(((ImsCookieData) resource.getData()).startupModel);
        startupModelHolder.setDataState(((ImsCookieData) resource.getData()).getDataState());
        viewModel.dcoState.setValue(new ResultState<>(startupModelHolder));
        Logger2.info("Startup ImsCookie API Success").send();
        return Unit.INSTANCE;
    }
}
