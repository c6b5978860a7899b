/*
 * Replays ShipEntryScreen.showConfirmDialog with a fixed title, message and confirm callback,
 * using the Composer passed as the first argument.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledActionContent implements Function2 {
    public final String title;

    public final String message;

    /**
     * Handed to the dialog as its confirm handler; this class never calls it itself.
     */
    public final Function0 onConfirm;

    public LabelledActionContent(int value, String title, String message, Function0 onConfirm) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // Flags are the constant 1 rather than a stored mask.
        ShipEntryScreen.INSTANCE.showConfirmDialog(title, message, onConfirm, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
