/*
 * Renders LoginScreenKt.showConfirmDialog on the supplied Composer with the stored accept and
 * reject callbacks, passing change flags built from 1, and returns Unit.
 */
package app.login.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowLambda implements Function2 {
    public final Function0 $onAcceptAddress;
    public final Function0 $onRejectAddress;

    public ButtonRowLambda(Function0 function0, Function0 function02, int i) {
        this.$onAcceptAddress = function0;
        this.$onRejectAddress = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The accept callback is passed first and the reject callback second, in the same order
        // the constructor stores them.
        LoginScreenKt.showConfirmDialog(this.$onAcceptAddress, this.$onRejectAddress, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
