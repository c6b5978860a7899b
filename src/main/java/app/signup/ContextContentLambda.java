/*
 * Compose content callback that calls SignupScreenKt.renderAuthState with the stored context,
 * content lambda, navigator, sign-up state, callbacks and view model. It is called with a Composer
 * and an Integer, and the changed mask is built from the stored flags.
 */
package app.signup;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import signup.uta.SignUpUTAEvent;
import signup.uta.SignUpUTAState;

public final class ContextContentLambda implements Function2 { 
    public final Context context;
    public final Function3 content;
    /**
     * This must actually be a NavHostController, because invoke casts it and throws
     * ClassCastException otherwise.
     */
    public final NavController navigator;

    public final SignUpUTAState state;

    public final SignUpUTAEvent callbacks;

    public final SignUpViewModel style;
    /**
     * This value only feeds the changed mask and is not passed on by itself.
     */
    public final int changedFlags;

    public ContextContentLambda(
            Context context,
            Function3 content,
            NavController navigator,
            SignUpUTAState state,
            SignUpUTAEvent callbacks,
            SignUpViewModel style,
            int changedFlags
    ) {
        this.context = context;
        this.content = content;
        this.navigator = navigator;
        this.state = state;
        this.callbacks = callbacks;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 1 is ORed in before updateChangedFlags. For example, 2 becomes 3, and 3 stays 3.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        SignupScreenKt.renderAuthState(this.context, this.content, (androidx.navigation.NavHostController) this.navigator, this.state, this.callbacks, this.style, composer, j);

        return Unit.INSTANCE;
    }
}
