/*
 * Renders the service items composable for a captured list each time Compose calls it with a
 * composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final List items;

    public ListComposable(List items, int unusedFlags) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are always updateChangedFlags(1); the integer in changedObj does not reach
        // ServiceItems.
        ServiceListContent.ServiceItems(items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
