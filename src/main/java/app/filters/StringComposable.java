/*
 * Keeps a string and on invoke passes it with the given Composer to FilterCardsKtKt.EmptyMessage,
 * returning Unit.
 */
package app.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposable implements Function2 {
    public final String text;

    /**
     * The int parameter is not kept; invoke always uses updateChangedFlags(1) as the changed
     * value.
     */
    public StringComposable(String str, int i) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterCardsKtKt.EmptyMessage(this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
