/*
 * Stateless renderer for PreferencesScreenKt.RenewalLink: each invoke casts its first argument to
 * Composer, passes updateChangedFlags(1) and never reads changed.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        PreferencesScreenKt.RenewalLink((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
