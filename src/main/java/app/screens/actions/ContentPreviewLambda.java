/*
 * Calls StoreEmptyStateScreenKt.EmptyStateContent with the Composer from the first argument and
 * flags of updateChangedFlags(1). The second Function2 argument is ignored.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = 1;
        StoreEmptyStateScreenKt.EmptyStateContent(composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
