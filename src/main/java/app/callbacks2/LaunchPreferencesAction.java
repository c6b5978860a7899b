/*
 * Callback that starts a coroutine on the captured scope to run the email submit step. That step
 * is built from the captured PhoneNumberViewModel, MutableState and preferences model. The
 * callback itself does no submit work before launching.
 */
package app.callbacks2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchPreferencesAction implements Function0 {
    public final CoroutineScope scope;

    public final MutableState state;

    public final PhoneNumberViewModel viewModel;

    public final PreferencesDataModel preferences;

    public LaunchPreferencesAction(CoroutineScope coroutineScope, PhoneNumberViewModel phoneNumberViewModel, MutableState state, PreferencesDataModel preferencesDataModel) {
        this.scope = coroutineScope;
        this.viewModel = phoneNumberViewModel;
        this.state = state;
        this.preferences = preferencesDataModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new SubmitEmailLambda is created inside the coroutine body on every launch, so each
        // invocation submits with the values captured at construction. invoke returns Unit as soon
        // as launch returns.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { new SubmitEmailLambda(this.viewModel, this.state, this.preferences).invoke(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
