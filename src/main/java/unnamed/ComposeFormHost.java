/*
 * Re-runs the exposed dropdown menu composable with every value captured at construction, whenever
 * Compose calls it with a Composer. The composable takes two flag words and a trailing int, and
 * this host keeps one stored field for each.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFormHost implements Function2 {
    public final String[] args;
    public final int $changed;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final MutableState state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final boolean enabled;
    public final boolean readOnly;
    public final float ratio;
    public final String label;
    public final String tag;
    public final boolean required;
    public final Function0 onDone;
    public final int variablesSize;
    public final int $default;
    public final int padding;

    public ComposeFormHost(String[] args2, int $changed2, String title2, String subtitle2, String hint2, MutableState state2, Function1 onFirst2, Function1 onSecond2, boolean enabled2, boolean readOnly2, float ratio2, String label2, String tag2, boolean required2, Function0 onDone2, int $changed3, int $default2, int padding2) {
        this.args = args2;
        // Passed as an ordinary argument in the second position, not as flags.
        this.$changed = $changed2;
        this.title = title2;
        this.subtitle = subtitle2;
        this.hint = hint2;
        this.state = state2;
        this.onFirst = onFirst2;
        this.onSecond = onSecond2;
        this.enabled = enabled2;
        this.readOnly = readOnly2;
        this.ratio = ratio2;
        this.label = label2;
        this.tag = tag2;
        this.required = required2;
        this.onDone = onDone2;
        // Holds the constructor's $changed3 and is the value used as the first flag word.
        this.variablesSize = $changed3;
        this.$default = $default2;
        this.padding = padding2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The first flag word gets its lowest bit set before updateChangedFlags, the second
        // ($default) is adjusted without it, and padding goes through untouched. For example, a
        // variablesSize of 0 becomes 1 before adjustment, while a $default of 0 stays 0.
        ComposeComponentsKt.ExposedDropdownMenu(this.args, this.$changed, this.title, this.subtitle, this.hint, this.state, this.onFirst, this.onSecond, this.enabled, this.readOnly, this.ratio, this.label, this.tag, this.required, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.variablesSize | 1), RecomposeScopeImplKt.updateChangedFlags(this.$default), this.padding);
        return Unit.INSTANCE;
    }
}
