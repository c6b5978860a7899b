/*
 * Re-invokes VerifyEmailScreenKtKt.handleUpdateSuccess with a submit function, LoginViewModel,
 * email, password, enabled flag and NavHostController captured at construction, plus the composer
 * it receives, and returns Unit. Since the fields are final, a re-run cannot see credentials
 * entered after this instance was created.
 */
package app.login.ui3;

import qf.VerifyEmailScreenKtKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubmitFormLambda implements Function2 {
    /**
     * This three-argument function is forwarded first; it is only passed on, never called here.
     */
    public final Function3 onSubmit;
    public final LoginViewModel state;
    public final String email;
    public final String password;
    public final boolean enabled;
    public final NavHostController navigator;
    public final int changedFlags;

    public SubmitFormLambda(Function3 onSubmit, LoginViewModel state, String email, String password, boolean enabled, NavHostController navigator, int changedFlags) {
        this.onSubmit = onSubmit;
        this.state = state;
        this.email = email;
        this.password = password;
        this.enabled = enabled;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 before updateChangedFlags adjusts the value, e.g. changedFlags 32 gives 33.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VerifyEmailScreenKtKt.handleUpdateSuccess(this.onSubmit, this.state, this.email, this.password, this.enabled, this.navigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
