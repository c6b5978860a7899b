/*
 * Holds the arguments of one StatusFilterMenuRow call and replays that call whenever it is invoked
 * with a Composer and an int, so the row can be composed again with the same title, count,
 * selection state, click handler and trailing content.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackRenderer implements Function2 {

    public final String title;

    public final int count;

    public final boolean isSelected;

    public final Function0 onClick;

    public final Function2 trailingContent;

    public final int changed;

    public final int defaults;

    public CallbackRenderer(String title, int count, boolean isSelected, Function0 onClick, Function2 trailingContent, int changed, int defaults) {
        this.title = title;
        this.count = count;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the stored mask before updateChangedFlags, so a stored 4 becomes 5;
        // defaults is passed on unchanged.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StatusFilterMenu.StatusFilterMenuRow(this.title, this.count, this.isSelected, this.onClick, this.trailingContent, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
