/*
 * Redraws SavedCardScreens.ExpiryAndSecurityRow for a captured card state and MutableState,
 * reusing the captured changed flags with bit 0 set.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelStateComposableLambda implements Function2 {
    public final AddEditCardUserState model;
    public final int changedFlags;
    public final MutableState state;

    public ModelStateComposableLambda(AddEditCardUserState model, MutableState state, int changedFlags) {
        this.model = model;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Unlike most wrappers here, this one casts changed to Integer and unboxes it. A
        // non-Integer value throws ClassCastException and null throws NullPointerException.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        SavedCardScreens.INSTANCE.ExpiryAndSecurityRow(this.model, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
