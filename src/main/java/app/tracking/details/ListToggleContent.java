/*
 * Repeats NotificationComposablesKt.NotificationList with a captured option list, two booleans and
 * select and dismiss callbacks, each time it is given a Composer.
 */
package app.tracking.details;

import java.util.ArrayList;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListToggleContent implements Function2 {
    public final boolean $enabled;
    public final Function1 $onDismiss;
    public final Function1 $onSelect;
    /**
     * The field refers to the caller's list itself, so later changes to that list show up in the
     * next call.
     */
    public final ArrayList $options;
    public final boolean $showActivity;

    /**
     * The constructor order (options, onSelect, onDismiss, enabled, showActivity) differs from the
     * call order in invoke. Match arguments by name when editing.
     */
    public ListToggleContent(int changed, ArrayList options, Function1 onSelect, Function1 onDismiss, boolean enabled, boolean showActivity) {
        this.$enabled = enabled;
        this.$options = options;
        this.$showActivity = showActivity;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Flags are always updateChangedFlags(1), regardless of the second argument.
        NotificationComposablesKt.NotificationList(this.$enabled, this.$options, this.$showActivity, this.$onSelect, this.$onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
