/*
 * Callback that builds a SaveEmailLambda from the captured phone view model, state, preferences,
 * index and flag. It then runs that lambda inside a coroutine launched in the captured scope.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final PhoneNumberViewModel viewModel;
    public final MutableState state;
    public final PreferencesDataModel preferences;
    public final int index;
    public final MutableState flag;

    public LaunchLoadAction(CoroutineScope coroutineScope, PhoneNumberViewModel phoneNumberViewModel, MutableState mutableState, PreferencesDataModel preferencesDataModel, int i, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.viewModel = phoneNumberViewModel;
        this.state = mutableState;
        this.preferences = preferencesDataModel;
        this.index = i;
        this.flag = mutableState2;
    }

    @Override
    public Object invoke() {
        // A new SaveEmailLambda is built on each invocation, capturing these field values. It is
        // invoked inside the launched block, not here.
        SaveEmailLambda saveLambda = new SaveEmailLambda(this.viewModel, this.state, this.preferences, this.index, this.flag);
        // The block ignores its scope and continuation, calls saveLambda.invoke() directly, and
        // then returns Unit.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { saveLambda.invoke(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
