/*
 * Renders a label and a value through TaldaRelScreenKt.costDetails, using the Composer passed to
 * invoke, and returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextRenderer implements Function2 {
    public final String label;
    public final String value;
    public final int changedFlags;

    /**
     * The constructor takes the flags first, unlike costDetails, which takes label and value
     * before its flags.
     */
    public LabeledTextRenderer(int changedFlags, String label, String value) {
        this.label = label;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With stored flags of 2, the value passed to updateChangedFlags is 3, because the lowest
        // bit is always set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TaldaRelScreenKt.costDetails(this.label, this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
