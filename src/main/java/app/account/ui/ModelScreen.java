/*
 * Keeps a state object so that, when invoked with a Composer and an Integer, it draws the animated
 * status banner for that state with a mask of updateChangedFlags(1).
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import quatetor.QuateTorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelScreen implements Function2 {
    public final QuateTorState state;

    public ModelScreen(QuateTorState quateTorState, int i) {
        this.state = quateTorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ActivationScreensKt.AnimatedStatusBanner(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
