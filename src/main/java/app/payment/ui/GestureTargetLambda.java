/*
 * Callback of two arguments whose kind is fixed by the constructor used. Kind 0 redraws the
 * charges section for a checkout user state and returns Unit. Kind 1 unboxes both arguments as
 * Float, launches a coroutine on the gesture node's scope with them, and then returns Boolean.TRUE
 * instead of Unit.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.checkout3.WelviNixCheckoutUserState;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GestureTargetLambda implements Function2 {
    // Selects which of the two bodies below runs; set by the constructor used
    public final int kind;
    /**
     * A WelviNixCheckoutUserState under kind 0 and an n1_2 gesture node under kind 1.
     */
    public final Object target;

    public GestureTargetLambda(WelviNixCheckoutUserState target, int id) {
        this.kind = 0;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ChangeDeliveryCharges.ChargesSection((WelviNixCheckoutUserState) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Kind 1 expects boxed Floats in both arguments; a null throws
                // NullPointerException on unboxing.
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                androidx.compose.foundation.gestures.n1_2 gestureNode = (androidx.compose.foundation.gestures.n1_2) this.target;
                // The node and both float values are handed to p1_2, which is passed as the
                // launched block along with two nulls and the trailing 3.
                CoroutineLauncher.launch(gestureNode.getCoroutineScope(), null, null, new androidx.compose.foundation.gestures.p1_2(gestureNode, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
        }
    }

    public GestureTargetLambda(androidx.compose.foundation.gestures.n1_2 target) {
        this.kind = 1;
        this.target = target;
    }
}
