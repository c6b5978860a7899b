/*
 * One callback class whose target and argument types depend on kind. Kind 0 treats the target as a
 * FocusManager and the argument as an Offset. Any other kind treats the target as a
 * UserProfileViewModel and the argument as a Boolean. A mismatched target or argument fails with
 * ClassCastException.
 */
package app.sylerix;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;
import app.brilevik.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedCallback1 implements Function1 {
    private final int kind;
    private final Object target;

    public KindedCallback1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                FocusManager node = (FocusManager) target;
                // The event is cast but unused, so a non-Offset argument fails with
                // ClassCastException.
                Offset event = (Offset) p1;

                // Passing false means a component that has captured focus keeps it.
                node.clearFocus(false);
                return Unit.INSTANCE;
            }
            default: {
                UserProfileViewModel viewModel = (UserProfileViewModel) target;
                ((Boolean) p1).booleanValue();
                // The phone flag becomes false whatever Boolean is received.
                viewModel.getPhoneValid().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
