/*
 * Callback that launches ViewModelRetrySuspendKt.viewModelRetrySuspend with the captured email
 * view model and preferences in the captured coroutine scope.
 */
package app.callbacks2;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import membership.emailedit.EmailEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final EmailEditViewModel viewModel;
    public final PreferencesDataModel preferences;

    public LaunchSaveAction(CoroutineScope coroutineScope, EmailEditViewModel emailEditViewModel, PreferencesDataModel preferencesDataModel) {
        this.scope = coroutineScope;
        this.viewModel = emailEditViewModel;
        this.preferences = preferencesDataModel;
    }

    @Override
    public Object invoke() {
        // Only the continuation is forwarded. The lambda's scope parameter is not used by the
        // suspend call.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> ViewModelRetrySuspendKt.viewModelRetrySuspend(this.viewModel, this.preferences, continuation), 3);
        return Unit.INSTANCE;
    }
}
