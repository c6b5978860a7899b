/*
 * Two single-string composables behind one class: kind 0 runs SecurityGateScreen.NickNameText
 * again and any other kind runs SummaryRowsKt.AddressRow again, each with the stored text.
 */
package app.preferences.ui;

import app.payment.ui.SummaryRowsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringKindComposable implements Function2 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final String text;

    /**
     * kind is the third argument and the text is the first, so new StringKindComposable(s, 0, 1)
     * picks AddressRow.
     */
    public StringKindComposable(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches derive flags from the constant 1, so the path taken depends only
                // on kind.
                SecurityGateScreen.NickNameText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SummaryRowsKt.AddressRow(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
