/*
 * Runs one of two unrelated actions, chosen by kind, over two untyped captured objects. Kind 0
 * turns a session Resource and an error Resource into a Resource.Error; any other kind starts a
 * coroutine for the password-visibility tracker and toggles visibility on the LoginViewModel.
 */
package app.profile.session;

import androidx.compose.runtime.MutableState;
import app.login.ui3.ShowPasswordToggleTracker;
import app.drabenor.MinolinResponseData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultBranch implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultBranch(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The casts below depend on kind: kind 0 expects two Resource values, and any other kind
        // expects a CoroutineScope and a LoginViewModel, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                Object data = resource.getData();
                // The session data must be a MINOLINSessionResponse or null to pass this cast.
                DataStateHolder minolinResponseData = new MinolinResponseData((MINOLINSessionResponse) data);
                minolinResponseData.setDataState(DataState.ERROR);
                minolinResponseData.setMessage(resource2.getMessage());
                minolinResponseData.setErrorCode(resource2.getErrorCode());
                // Response code, message and error code all come from the second Resource; the
                // first supplies only the wrapped data.
                return new Resource.Error(resource2.getResponseCode(), minolinResponseData, resource2.getMessage(), resource2.getErrorCode());
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                LoginViewModel loginViewModel = (LoginViewModel) this.second;
                // The tracker is launched first and the toggle below runs right after launch
                // returns, so visibility is toggled without waiting for the coroutine.
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new ShowPasswordToggleTracker(loginViewModel).invoke(continuation), 3);
                loginViewModel.togglePasswordVisibility();
                return Unit.INSTANCE;
        }
    }
}
