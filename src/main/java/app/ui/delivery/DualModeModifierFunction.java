/*
 * Re-invokes either a painter icon or a delivery date search field through one Function2, picking
 * the composable from the mode passed to the constructor. The first and second fields carry that
 * composable's two arguments untyped, and invoke casts them back. Callers must therefore pair the
 * mode with matching values.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.delivery.ChangeDeliveryDateEvent;
import app.delivery.ChangeDeliveryDateState;
import app.screens.ChangeDeliveryScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a unified way to invoke
 * different Composable rendering methods depending on a configured mode.
 */
public final class DualModeModifierFunction implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Mode comes straight from the caller and is not checked: 0 picks the icon, anything else the
     * search field.
     */
    public DualModeModifierFunction(Object first, int changedFlags, int mode, Object second) {
        this.first = first;
        this.mode = mode;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        switch (this.mode) {
            case 0:
                Painter painter = (Painter) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) val;
                val2.getClass();
                // The icon branch passes the fixed value 49 rather than captured flags, while the
                // search-field branch below passes 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                LoginComposables.PainterIcon(painter, modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                // With a mode other than 0, first must be a ChangeDeliveryDateState and second a
                // ChangeDeliveryDateEvent, or these casts throw ClassCastException.
                ChangeDeliveryDateState state = (ChangeDeliveryDateState) this.first;
                ChangeDeliveryDateEvent event = (ChangeDeliveryDateEvent) this.second;
                Composer composer2 = (Composer) val;
                val2.getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ChangeDeliveryScreenKt.DeliveryDateSearchField(state, event, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
