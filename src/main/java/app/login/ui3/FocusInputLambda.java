/*
 * Re-invokes LoginScreenKt.showPasswordField with a FocusRequester, InputWrapper, LoginViewModel
 * and enabled flag captured at construction, passing along the composer it receives and returning
 * Unit. Because the fields are final, every invocation reuses the same focus requester and input
 * snapshot; newer input values reach the callee only through a new instance.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusInputLambda implements Function2 {
    public final FocusRequester focus;
    public final InputWrapper input;
    public final LoginViewModel state;
    public final boolean enabled;
    public final int changedFlags;

    public FocusInputLambda(FocusRequester focus, InputWrapper input, LoginViewModel state, boolean enabled, int changedFlags) {
        this.focus = focus;
        this.input = input;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With changedFlags 0 the value sent in is 0 | 1 = 1 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginScreenKt.showPasswordField(this.focus, this.input, this.state, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
