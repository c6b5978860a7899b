/*
 * Content lambda that draws a search field by passing the captured text, change callback and clear
 * callback to SupportComposables.SearchField with the caller's composer. Each call renders from
 * the values captured at construction.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final Function0 onClear;

    public LabelContent(String str, Function1 function1, Function0 function0, int i) {
        this.text = str;
        this.onTextChange = function1;
        this.onClear = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always recomputed from 1, not from stored flags, so the field is composed as
        // forced on every invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SupportComposables.SearchField(this.text, this.onTextChange, this.onClear, composer, changed);
        return Unit.INSTANCE;
    }
}
