/*
 * Draws IconTextButton with the stored click action when called with a Composer and an Integer,
 * passing flags built from the constant 1 rather than a stored value.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentWrapper implements Function2 {
    public final Function0 action;

    public ActionContentWrapper(int i, Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException before IconTextButton runs.
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        SavedCardComponentsKt.IconTextButton(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
