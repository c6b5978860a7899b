/*
 * Renders LoginScreenKt.rememberMeCheckbox with the stored message string, handler and remember-me
 * flag on the given Composer, and returns Unit.
 */
package app.login.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ErrorMessageLambda implements Function2 {
    public final String $errorMessage;
    public final Function1 $onErrorHandler;
    public final boolean $rememberMe;

    public ErrorMessageLambda(int i, String str, Function1 function1, boolean z) {
        this.$errorMessage = str;
        this.$onErrorHandler = function1;
        this.$rememberMe = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Here the flags and composer are passed before the captured values, which is a different
        // order from the constructor's parameters.
        LoginScreenKt.rememberMeCheckbox(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$errorMessage, this.$onErrorHandler, this.$rememberMe);
        return Unit.INSTANCE;
    }
}
