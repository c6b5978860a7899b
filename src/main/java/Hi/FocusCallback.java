/*
 * A one-argument callback with two behaviours picked by kind. Kind 0 hands the stored
 * FocusRequester to E_2.b and ignores the argument. Any other kind takes the argument as
 * LayoutCoordinates and records it in field f of the state held in field q of the stored n1_2
 * object.
 */
package Hi;

import androidx.compose.foundation.gestures.n1_2;
import androidx.compose.foundation.gestures.s_2;
import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutCoordinates;

import geometry.ItemBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusCallback implements Function1 {
    public final int kind;
    public final Object target;

    public FocusCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                E_2.b((FocusRequester) target);
                return Unit.INSTANCE;
            default:
                n1_2 node = (n1_2) target;
                LayoutCoordinates coordinates = (LayoutCoordinates) arg;
                s_2 nodeState = node.q;
                nodeState.f = coordinates;
                // Bounds from C1 are tested against i with D1 only while h is set; a null result
                // or a true D1 skips setting g and calling E1.
                if (nodeState.h) {
                    ItemBounds bounds = nodeState.C1();
                    if (bounds != null && !nodeState.D1(nodeState.i, bounds)) {
                        nodeState.g = true;
                        nodeState.E1();
                    }
                }
                // h is cleared on every pass, so the check runs at most once each time h is set.
                nodeState.h = false;
                return Unit.INSTANCE;
        }
    }
}
