/*
 * Restart lambda that re-runs GenericPreferenceList with the captured item list, content slot and
 * modifier. The list is passed by reference, so later changes to it are visible on re-run.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsContentLambda implements Function2 {
    public final List $items;
    public final Function2 $content;
    public final Modifier $modifier;

    public ItemsContentLambda(List list, Function2 function2, Modifier modifier, int i) {
        this.$items = list;
        this.$content = function2;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags come from the constant 1, not from a captured value, so only the force bit is set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationPreferencesKt.GenericPreferenceList(this.$items, this.$content, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
