/*
 * Redraws RadioIcon as a function of a Composer and an Int, using a captured enabled flag and
 * Modifier. The boolean is fixed in a final field at construction, so showing a different state
 * needs a new instance.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean isEnabled;
    public final Modifier modifier;

    public ToggleContentLambda(boolean z, Modifier modifier, int i) {
        this.isEnabled = z;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.isEnabled;
        ((Integer) obj2).intValue();
        StoreLocatorScreensKt.RadioIcon(z, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
