/*
 * Captures a checked value and its change callback so the Compose runtime can rerun
 * ReplacementSentSelector with them.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSwitchContent implements Function2<Composer, Integer, Unit> {
    public final boolean checked;
    public final Function1<Boolean, Unit> onChange;

    /**
     * The int argument is not kept, so invoke always passes updateChangedFlags(1), regardless of
     * the int it receives.
     */
    public ToggleSwitchContent(boolean z, Function1 function1, int i) {
        this.checked = z;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        AdditionalDetailsComposables.ReplacementSentSelector(this.checked, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
