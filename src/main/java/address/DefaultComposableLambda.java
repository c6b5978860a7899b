/*
 * Captures nothing, so each invocation recomposes the help section with only the forced-change bit
 * set; the second invoke argument is unused.
 */
package address;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda: re-invokes AddressScreenKt.AddressHelpSection.
public final class DefaultComposableLambda implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        AddressScreenKt.AddressHelpSection((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
