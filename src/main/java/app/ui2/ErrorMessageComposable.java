/*
 * Replays AddressComposables.RetryButton with the stored onRetry callback and the caller's changed
 * flags.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageComposable implements Function2 {

    public final Function0 onRetry;

    public final int flags;


    public ErrorMessageComposable(int flags, Function0 onRetry) {
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 keeps the caller's bits and forces the low bit; for flags = 6 this passes 7
        // into updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AddressComposables.RetryButton(onRetry, composer, i);
        return Unit.INSTANCE;
    }
}
