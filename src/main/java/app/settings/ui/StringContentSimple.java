/*
 * Compose content lambda that renders StoreDetailsKt.InfoText for a captured string.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentSimple implements Function2 {
    public final String text;

    public StringContentSimple(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreDetailsKt.InfoText(this.text, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
