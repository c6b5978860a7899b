/*
 * Renders LoginScreens2.logInButton with the stored click callback on the supplied Composer,
 * passing change flags built from 1, and returns Unit.
 */
package app.login.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CancelAction implements Function2 {
    public final Function0 $onClick;

    public CancelAction(int i, Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first invoke argument must be a Composer; any other type fails the cast before the
        // button is drawn.
        LoginScreens2.logInButton(this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
