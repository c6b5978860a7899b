/*
 * Compose content callback that calls SignupScreenKt.renderScreen with the stored navigator,
 * sign-up state, callbacks, content lambda and view model. It is called with a Composer and an
 * Integer, and the changed mask is built from the stored flags.
 */
package app.signup;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class CountryPickerContentLambda implements Function2 {
    /**
     * This must actually be a NavHostController, because invoke casts it and throws
     * ClassCastException otherwise.
     */
    public final NavController navigator;

    public final SignUpUTAState state;

    public final SignUpUTAEvent callbacks;

    public final Function3 content;

    public final SignUpViewModel style;

    public final int changedFlags;

    public CountryPickerContentLambda(
            NavController navigator,
            SignUpUTAState state,
            SignUpUTAEvent callbacks,
            Function3 content,
            SignUpViewModel style,
            int changedFlags
    ) {
        this.navigator = navigator;
        this.state = state;
        this.callbacks = callbacks;
        this.content = content;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 1 is ORed in before updateChangedFlags. For example, 6 becomes 7.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        SignupScreenKt.renderScreen((androidx.navigation.NavHostController) this.navigator, this.state, this.callbacks, this.content, this.style, composer, j);

        return Unit.INSTANCE;
    }
}
