package app.profile3;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two lambdas. kind decides how value and the argument are cast.
 */
public final class SemanticsOrMagnifierLambda implements Function1 {
    public final int kind;
    public final Object value;

    public SemanticsOrMagnifierLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // Case 0 needs value to be a String and the argument to be an o1.I_2.
                String str = (String) this.value;

                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) p0;
                // The same scope is passed three times, in the positions ScreenGuardKt.assertScreenState
                // expects.
                ScreenGuardKt.assertScreenState(scope, "$this$semantics", scope, str, scope);

                return Unit.INSTANCE;

            default:
                // Any other kind needs value to be a TextFieldMagnifierNodeImpl28 and the argument
                // to be a Density.
                return TextFieldMagnifierNodeImpl28.C1((TextFieldMagnifierNodeImpl28) this.value, (androidx.compose.ui.unit.Density) p0);
        }
    }
}
