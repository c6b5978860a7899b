/*
 * Composable callback that redraws a date row from the held text. It uses the Composer cast from
 * the first argument and the constant flag 1 passed through updateChangedFlags.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambdaQ implements Function2 {
    public final String text;

    public TextLambdaQ(String text, int id) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SummaryRowsKt.DateRow(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
