/*
 * Compose restart callback that redraws the address card for a captured Modifier and ShipModel,
 * replaying the changed mask stored at construction with bit 0 set.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.shipping2.ShipModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final ShipModel model;

    public ModifierComposeLambda(Modifier modifier, ShipModel shipModel, int changed) {
        this.modifier = modifier;
        this.model = shipModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example a stored mask of 4 becomes 5 here, while a stored mask that already has bit
        // 0 set, such as 5, stays 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UserDetailsScreens.INSTANCE.renderAddressCard(this.modifier, this.model, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
