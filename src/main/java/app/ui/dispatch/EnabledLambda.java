/*
 * Composable callback that renders EnabledContent with the captured enabled flag, the received
 * Composer and the fixed changed mask updateChangedFlags(1).
 */
package app.ui.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnabledLambda implements Function2 {
    public final boolean enabled;

    public EnabledLambda(boolean z, int i) {
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AddressType2.EnabledContent(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
