/*
 * A one-argument callback that does one of three things, chosen by kind. Kind 0 stores a measured
 * height. Kind 1 runs a screen-state check on a semantics receiver. Any other kind copies a
 * Boolean into a view model state. target changes type per branch: a MutableIntState, a String, or
 * a QuateTorViewModel.
 */
package app.home;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsLambda2 implements Function1 {
    public final int kind;
    public final Object target;

    public SemanticsLambda2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                ((androidx.compose.runtime.MutableIntState) this.target).setIntValue((int) (((IntSize) input).getPackedValue() & 4294967295L));
                return Unit.INSTANCE;
            case 1:
                // Here target must be a String, and the same receiver is passed in three slots
                // alongside a fixed name string.
                ScreenGuardKt.assertScreenState((SemanticsPropertyReceiver) input, "$this$semantics", (SemanticsPropertyReceiver) input, (String) this.target, (SemanticsPropertyReceiver) input);
                return Unit.INSTANCE;
            default:
                melnovo.QuateTorViewModel viewModel = (melnovo.QuateTorViewModel) this.target;
                Boolean value = (Boolean) input;
                // getClass() throws NullPointerException when input is null, so a null never
                // reaches isSuccess.
                value.getClass();
                viewModel.isSuccess().setValue(value);
                return Unit.INSTANCE;
        }
    }
}
