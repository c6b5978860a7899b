/*
 * Renders one service row for a captured text whenever Compose invokes it with a composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposable implements Function2 {
    public final String text;

    public StringComposable(String text, int unusedFlags) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags are always updateChangedFlags(1), independent of the integer in changedObj.
        ServiceListContent.ServiceRow(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
