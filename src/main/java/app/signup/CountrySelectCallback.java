/*
 * Callback that submits the sign-up by passing a SignUpUserUtaAction and the stored country to the
 * callSignUpAPI callback.
 */
package app.signup;

import com.galberio.mobile.android.globalization.model.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.SignUpAction;
import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class CountrySelectCallback implements Function0 {
    public final SignUpUTAEvent callbacks;

    public final SignUpUTAState state;

    public final Country country;

    public CountrySelectCallback(SignUpUTAEvent callbacks, SignUpUTAState state, Country country) {
        this.callbacks = callbacks;
        this.state = state;
        this.country = country;
    }

    @Override
    public final Object invoke() {
        // The request is read from the state when invoke runs, not when this callback is built, so
        // changes made in between are included.
        this.callbacks.callSignUpAPI.invoke(new SignUpAction.SignUpUserUtaAction(this.state.getSignUpRequest()), this.country);

        return Unit.INSTANCE;
    }
}
