/*
 * Callback that starts EmailResendSuspendKt.emailResendSuspend in the captured coroutine scope,
 * using the captured view model, preferences, index and state. It returns Unit as soon as the
 * launch call returns.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAddressLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final EmailEditViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final int index;
    public final MutableState state;

    public LaunchAddressLoadAction(CoroutineScope coroutineScope, EmailEditViewModel emailEditViewModel, PreferencesDataModel preferencesDataModel, int i, MutableState mutableState) {
        this.scope = coroutineScope;
        this.viewModel = emailEditViewModel;
        this.preferences = preferencesDataModel;
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        // The lambda ignores its scope parameter and passes only the continuation to the suspend
        // function. The function's work therefore belongs to the launched block, not to this
        // invoke call.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> EmailResendSuspendKt.emailResendSuspend(this.viewModel, this.preferences, this.index, this.state, continuation), 3);
        return Unit.INSTANCE;
    }
}
