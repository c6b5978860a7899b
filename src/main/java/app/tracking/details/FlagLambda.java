/*
 * Restart callback that redraws StatusIcon with the captured flag. It keeps no changed value, so
 * the flags passed are always updateChangedFlags(1), and the int from Compose is cast but not
 * read.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2{
    public final boolean flag;

    public FlagLambda(boolean flag, int i) {
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationComposablesKt.StatusIcon(this.flag, composer, updated);
        return Unit.INSTANCE;
    }
}
