/*
 * Compose content lambda that draws StoreDetailsKt.ActionRow with two captured click actions and
 * an enabled flag. It uses the captured change mask rather than the one passed to invoke.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairContent implements Function2 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final boolean enabled;
    /**
     * Recompose mask captured at construction. invoke ORs in the lowest bit, so 4 becomes 5,
     * before calling updateChangedFlags.
     */
    public final int changed;

    public ActionPairContent(int changed, Function0 primaryAction, Function0 secondaryAction, boolean enabled) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        StoreDetailsKt.ActionRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, primaryAction, secondaryAction, enabled);
        return Unit.INSTANCE;
    }
}
