/*
 * Renders LoginScreenKt.showBiometricSection with the stored biometric helper, login view model,
 * biometric state and content function on the supplied Composer. The change flags come from
 * $changeFlags with the low bit ORed in, so a stored 4 is passed on as 5 and a stored 1 stays 1.
 */
package app.login.ui3;

import com.galberio.mobile.android.login.userlogin.event.BiometricState;

import app.userlogin.flow.LoginViewModel;
import biometric.BiometricHelper;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginSectionLambda implements Function2 {
    public final Function3 $content;
    public final int $changeFlags;
    public final BiometricHelper $biometricHelper;
    public final BiometricState $biometricState;
    public final LoginViewModel $loginViewModel;

    /**
     * The constructor takes helper, view model, state, content and flags in the same order the
     * call in invoke uses, even though the fields are declared in a different order.
     */
    public LoginSectionLambda(BiometricHelper biometricHelper, LoginViewModel loginViewModel, BiometricState biometricState, Function3 function3, int i) {
        this.$biometricHelper = biometricHelper;
        this.$loginViewModel = loginViewModel;
        this.$biometricState = biometricState;
        this.$content = function3;
        this.$changeFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LoginScreenKt.showBiometricSection(this.$biometricHelper, this.$loginViewModel, this.$biometricState, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changeFlags | 1));
        return Unit.INSTANCE;
    }
}
