package app.ui.delivery;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class TextContentFunction implements Function2 {
    public final String text;

    /**
     * changedFlags is dropped; invoke always sends 1.
     */
    public TextContentFunction(String text, int changedFlags) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // Throws if the second argument is null; its value is unused.
        val2.getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ReturnToSenderScreens.TotalRow(this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
