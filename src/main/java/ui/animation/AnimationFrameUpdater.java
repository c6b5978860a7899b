/*
 * Per-frame callback for an animation state object. It lets a lazily created
 * ChangeDeliveryNavHelpers update the state. After that it acts only if the state's e field
 * changed during the update.
 */
package ui.animation;

import androidx.compose.animation.core.d_2;

import snapshot.ChangeDeliveryNavHelpers;

import app.math2.AlphaMath;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationFrameUpdater implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.animation.core.a_2 state = (androidx.compose.animation.core.a_2) obj;
        long before = state.e;
        ((ChangeDeliveryNavHelpers) ((Lazy) d_2.b).getValue()).updateAnimation(state, d_2.a, state.f);
        long after = state.e;
        if (before != after) {
            androidx.compose.animation.core.a_2.a_3 animation = state.m;
            if (animation != null) {
                if (animation.a > after) {
                    state.k();
                } else {
                    animation.g = after;
                    if (animation.b == null) {
                        // Example: if e.a(0) returns 0.25 and state.e is 1000, h becomes
                        // round(0.75 * 1000) = 750.
                        animation.h = AlphaMath.roundToLong((1.0d - animation.e.a(0)) * ((double) state.e));
                    }
                }
            } else if (after != 0) {
                state.n();
            }
        }
        return Unit.INSTANCE;
    }
}
