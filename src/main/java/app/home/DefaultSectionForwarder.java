/*
 * Stateless recomposition entry that captures nothing and redraws
 * FromMeScreenKt.FromMeEmptyContent with the given Composer and flags derived from the constant 1.
 */
package app.home;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultSectionForwarder implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        FromMeScreenKt.FromMeEmptyContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
