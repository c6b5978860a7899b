/*
 * Stateless Compose content lambda that draws PhoneEnrollmentScreens.showLoadingIndicator with the
 * Composer it receives. Its flags come from the constant 1, and the Integer argument is only
 * checked for null.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PhoneEnrollmentScreens.showLoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
