/*
 * Compose content callback that draws EnrollmentDropdown.EnrollmentMenuItems from the stored item
 * list, title, select callback, enabled flag and click callback. It is called with a Composer and
 * an Integer and carries two separate flag values.
 */
package app.profile3;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListContentLambda implements Function2 {
    public final List items;

    public final String title;

    public final Function1 onSelect;

    public final boolean enabled;

    public final Function0 onClick;

    /**
     * This value only feeds the changed mask that follows the composer argument.
     */
    public final int changedFlags;

    /**
     * This value is passed unchanged as the last argument, after the mask, and is not ORed with
     * anything.
     */
    public final int extraFlags;

    public SelectableListContentLambda(
            List items,
            String title,
            Function1 onSelect,
            boolean enabled,
            Function0 onClick,
            int changedFlags,
            int extraFlags
    ) {
        this.items = items;
        this.title = title;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Bit 1 is ORed in before updateChangedFlags. For example, a stored value of 8 gives 9.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        EnrollmentDropdown.EnrollmentMenuItems(this.items, this.title, this.onSelect, this.enabled, this.onClick, composer, j, this.extraFlags);

        return Unit.INSTANCE;
    }
}
