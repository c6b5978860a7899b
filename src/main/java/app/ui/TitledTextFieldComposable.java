/*
 * Replays a ShipperTextField call with a title, value, TextStyle and label, using the composer
 * handed to invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class TitledTextFieldComposable implements Function2 {
    public final String title;

    public final String value;

    /**
     * Holds a TextStyle and is passed as ShipperTextField's third argument.
     */
    public final TextStyle transformation;

    public final String label;

    public TitledTextFieldComposable(String title, String value, TextStyle transformation, String label, int changedFlags) {
        this.title = title;
        this.value = value;
        this.transformation = transformation;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word comes from the constant 1 only, so just the force bit is set and every
        // argument's change bits are zero.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ShipperComponents.ShipperTextField(this.title, value, this.transformation, label, composer, flags);
        return Unit.INSTANCE;
    }
}
