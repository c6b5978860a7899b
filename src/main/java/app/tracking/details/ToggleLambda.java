/*
 * Each invoke re-runs SelectionRow with the Composer that Compose supplies and the stored values
 * in constructor order. The row is therefore rebuilt with the state captured when the callback was
 * made, not any newer value.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for SelectionRow that keeps the checked state, position, enabled
 * state and callback.
 */
public final class ToggleLambda implements Function2{
    public final boolean checked;
    public final int position;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    /**
     * Changed flags of the first SelectionRow call. Invoke ORs in 1 to set the force bit and
     * passes the result through updateChangedFlags.
     */
    public final int changed;

    public ToggleLambda(boolean checked, int position, boolean enabled, Function1 onCheckedChange, int changed) {
        this.checked = checked;
        this.position = position;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NotificationComposablesKt.SelectionRow(this.checked, this.position, this.enabled, this.onCheckedChange, composer, updated);
        return Unit.INSTANCE;
    }
}
