package app.callbacks2;

import F0.u0_2;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands a SubmitEmailLambda, built from the view model, state holder and preferences, to gs.h_2.b
 * with the captured scope.
 */
public final class LaunchPreferencesAction implements Function0 {
    public final gs.I_2 scope;

    public final u0_2 state;

    public final PhoneNumberViewModel viewModel;

    public final PreferencesDataModel preferences;

    public LaunchPreferencesAction(gs.I_2 coroutineScope, PhoneNumberViewModel phoneNumberViewModel, u0_2 state, PreferencesDataModel preferencesDataModel) {
        this.scope = coroutineScope;
        this.viewModel = phoneNumberViewModel;
        this.state = state;
        this.preferences = preferencesDataModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null fourth argument is passed to the lambda.
        gs.h_2.b(this.scope, null, null, new SubmitEmailLambda(this.viewModel, this.state, this.preferences, null), 3);
        return Unit.INSTANCE;
    }
}
