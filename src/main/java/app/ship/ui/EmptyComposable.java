/*
 * Redraws LogoPlaceholder.Content when Compose restarts its scope. It captures nothing, so every
 * instance behaves the same.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposable implements Function2 {
    public EmptyComposable() {
        super();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number flags = (Number) obj2;
        flags.intValue();
        // The flags derive from the constant 1 because there are no captured parameters to
        // describe.
        LogoPlaceholder.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
