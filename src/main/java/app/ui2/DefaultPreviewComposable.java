/*
 * Stateless restart lambda that calls NameAddressScreenKt.ShowTitle with the given Composer and
 * changed flags built from 1. It captures nothing, so one instance can serve any call.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultPreviewComposable implements Function2 {


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NameAddressScreenKt.ShowTitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
