/*
 * Holds a label and a click callback, and each time it is invoked with a Composer it re-runs
 * FromMeScreensKt.TrackingNumberLink with them. The second, Integer argument is cast and then
 * dropped.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    public ActionRowLambda(String label, Function0 onClick, int changedFlags) {
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the saved mask is forced on before it is normalised. For example, a stored 4
        // becomes 5 and then goes through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FromMeScreensKt.TrackingNumberLink(this.label, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
