/*
 * Compose content lambda that renders StoreDetailsKt.HoursRow with a captured modifier and text.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringModifierContent implements Function2 {
    public final String text;
    public final Modifier modifier;

    public StringModifierContent(int changed, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // HoursRow takes the mask and composer first, then the modifier and text. The mask is
        // rebuilt from 1, not taken from the caller.
        StoreDetailsKt.HoursRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, text);
        return Unit.INSTANCE;
    }
}
