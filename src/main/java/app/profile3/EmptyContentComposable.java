/*
 * Stateless renderer for PreferencesScreenKt.FeeInfoLink: each invoke casts its first argument to
 * Composer, passes updateChangedFlags(1) and leaves changed unread.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentComposable implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        PreferencesScreenKt.FeeInfoLink((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
