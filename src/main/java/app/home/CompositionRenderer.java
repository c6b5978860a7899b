/*
 * Wraps a call to UpdateNowContent with a fixed coroutine scope, dismiss callback and result
 * callback, so each invocation with a Composer recomposes that content from the same three values.
 */
package app.home;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompositionRenderer implements Function2 {

    public final CoroutineScope coroutineScope;

    public final Function0 onDismiss;

    public final Function1 onResult;

    public CompositionRenderer(CoroutineScope coroutineScope, Function0 onDismiss, Function1 onResult, int changed) {
        this.coroutineScope = coroutineScope;
        this.onDismiss = onDismiss;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the constant 1, not from any mask the caller gave the constructor.
        UpdateNowContentKt.UpdateNowContent(this.coroutineScope, this.onDismiss, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
