/*
 * Runs one of two callbacks chosen by variant, with first and second holding the objects each
 * needs. Variant 0 asks the address edit view model to send its next event on its own scope and
 * clears input focus. Any other variant handles an IMS cookie startup response. It stores a
 * session cookie in the app-wide environment holder, starts the startup flow loader, and publishes
 * the startup model and data state through startupResult.
 */
package app.addressbook2;

import com.galberio.mobile.android.startup.datamodel.PostLoginCookieResponse;
import com.galberio.mobile.android.startup.datamodel.StartupModel;
import com.galberio.mobile.android.util.Resource;

import app.addressbook4.AddressEditViewModel;
import app.addressbook4.SendNextEventCoroutine;

import app.account.ResultState;
import app.ship.StartupViewModel;
import app.ship.StartupFlowLoader;
import app.session4.SessionHelpersKt;
import app.support.AppConfig;
import app.nav.Logger2;
import ims.StartupModelHolder;
import imscookie.ImsCookieData;

import androidx.lifecycle.ViewModelKt;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupResultHandler implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public StartupResultHandler(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AddressEditViewModel viewModel = (AddressEditViewModel) this.first;
                FocusManager focusManager = (FocusManager) this.second;
                viewModel.getClass();
                // The coroutine is only launched here, so focus is cleared before
                // SendNextEventCoroutine has necessarily run; passing true forces focus to clear.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SendNextEventCoroutine(viewModel, null), 3);
                focusManager.clearFocus(true);
                return Unit.INSTANCE;
            default:
                Resource it = (Resource) this.first;
                StartupViewModel startupViewModel = (StartupViewModel) this.second;
                AppConfig.AppEnvironmentHolder holder = AppConfig.AppEnvironmentHolder;
                // getData() is cast and dereferenced without a null check, so the resource must
                // carry ImsCookieData; only the model and its cookie response below may be null.
                StartupModel startupModel = ((ImsCookieData) it.getData()).model;
                PostLoginCookieResponse postLoginCookieResponse = startupModel != null ? startupModel.getPostLoginCookieResponse() : null;
                String imsCookieValue = postLoginCookieResponse != null ? postLoginCookieResponse.getImsCookieValue() : null;
                if (imsCookieValue == null) {
                    imsCookieValue = "";
                }
                String sessionCookie = SessionHelpersKt.buildSessionCookie(imsCookieValue);
                holder.getClass();
                // The cookie is written to the shared holder before the loader coroutine is
                // launched, so code reading the holder from this point on sees this session's
                // value.
                AppConfig.AppEnvironmentHolder.setImsCookie(sessionCookie);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(startupViewModel), null, null, new StartupFlowLoader(startupViewModel, null), 3);
                StartupModelHolder startupModelHolder = new StartupModelHolder(0);
                startupModelHolder.startupModel = ((ImsCookieData) it.getData()).model;
                startupModelHolder.setDataState(((ImsCookieData) it.getData()).getDataState());
                MutableState startupResult = startupViewModel.startupResult;
                ((ResultState) startupViewModel.imsCookieState.getValue()).getClass();
                // A fresh holder is filled from the same ImsCookieData and wrapped in a new
                // ResultState, so observers of startupResult receive a new object rather than a
                // mutated one.
                startupResult.setValue(new ResultState<>(startupModelHolder));
                Logger2.event("Startup ImsCookie API Success").send();
                return Unit.INSTANCE;
        }
    }
}
