/*
 * Captures text, label, enabled flag and change callback so the Compose runtime can rerun
 * TextInputField with them.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent2 implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final String label;
    public final Function1<String, Unit> onChange;
    public final String text;

    /**
     * The int argument is dropped, so invoke always passes updateChangedFlags(1), whatever int the
     * runtime supplies.
     */
    public TextFieldContent2(String str, String str2, boolean z, Function1 function1, int i) {
        this.text = str;
        this.label = str2;
        this.enabled = z;
        this.onChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        DamageDetailsKt.TextInputField(this.text, this.label, this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
