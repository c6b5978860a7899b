/*
 * A Compose content callback that shows ShowErrorAlert with the stored title, message and result
 * callback each time it is invoked with a Composer.
 */
package app.forms;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamContentLambda implements Function2 {
    public final String title;
    public final String message;
    public final Function1 onResult;

    public ParamContentLambda(String str, String str2, Function1 function1, int i) {
        this.title = str;
        this.message = str2;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask passed on is always 1, and the Integer argument from the runtime is
        // unboxed but not used.
        ErrorAlertKt.ShowErrorAlert(this.title, this.message, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
