/*
 * Holds a Modifier and draws DeliveryPhotoComposables.ProofTitle with it. The constructor's int is
 * not stored, so the mask is always the fixed 1.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;

    public ModifierLambda(Modifier modifier, int i) {
        this.$modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        DeliveryPhotoComposables.ProofTitle(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
