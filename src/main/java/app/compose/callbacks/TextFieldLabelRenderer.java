/*
 * Renders TaldaRelScreenKt.showPackageCost with a stored label, value and emphasis flag inside the
 * Composer given to invoke, then returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLabelRenderer implements Function2 {
    public final String label;
    public final String value;
    public final boolean emphasized;

    public TextFieldLabelRenderer(String str, int i, String str2, boolean z) {
        this.label = str;
        this.value = str2;
        this.emphasized = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are always computed from 1, and the emphasis flag passes through exactly as it
        // was given.
        TaldaRelScreenKt.showPackageCost(this.label, this.value, this.emphasized, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
