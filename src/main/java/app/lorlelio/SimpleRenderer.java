/*
 * Stateless function that draws NoticeRow with the Composer passed as its first argument and a
 * changed mask built by updateChangedFlags(1).
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleRenderer implements Function2 {
    public SimpleRenderer() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioScreenKt.NoticeRow(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
