/*
 * Composable body that draws a from-me count label from a stored text and count.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWithText implements Function2 {
    public final String label;
    public final int count;

    public ComposableWithText(String label, int count, int changed) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from 1 alone, so the changed value given to the constructor does not
        // affect them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeContentKtKt.FromMeCountLabel(this.label, this.count, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
