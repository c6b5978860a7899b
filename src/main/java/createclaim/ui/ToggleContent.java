/*
 * Captures a checked flag and change flags so the Compose runtime can rerun CsvIcon with them.
 */
package createclaim.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Composer, Integer, Unit> {
    public final boolean checked;
    public final int flags;

    public ToggleContent(boolean z, int i) {
        this.checked = z;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The runtime's int is ignored, and the stored flags are ORed with 1 before
     * updateChangedFlags.
     */
    public final void invoke(Composer composer, int i) {
        DamageDetailsKt.CsvIcon(this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
    }
}
