/*
 * Acts as a composable callback that renders one of two screens depending on kind. It passes on
 * the composer it receives and its four stored values, cast to the types that screen expects. Kind
 * 0 calls ReAcceptUtaScreens.LoginStateEffects with a nav controller, login state, callback and
 * Context. Any other kind calls ContactInfoForm.ContactTextField with an input wrapper, text,
 * change callback and focus requester.
 */
package app.terms;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.event.LoginState;

import createclaim.ui.ContactInfoForm;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

public final class DispatchingComposable implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Function callback;
    public final Object extra;

    public DispatchingComposable(int tag, int kind, Object primary, Object secondary, Object extra, Function callback) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind 0 renders the login state effects, any other kind the contact text field
        switch (this.kind) {
            case 0:
                // Each branch passes its own fixed changed value through updateChangedFlags. If
                // primary, secondary, callback or extra does not match the branch's expected type,
                // the call fails with a ClassCastException.
                ReAcceptUtaScreens.LoginStateEffects((NavHostController) this.primary, (LoginState) this.secondary, (Function3) this.callback, (Context) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ContactInfoForm.ContactTextField((InputWrapper) this.primary, (String) this.secondary, (Function1) this.callback, (FocusRequester) this.extra, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
        }
    }
}
