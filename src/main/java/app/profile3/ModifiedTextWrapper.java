/*
 * Redraws SectionTitle with a stored text, modifier and test tag, passing flags built from the
 * constant 1.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextWrapper implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final String $testTag;

    /**
     * Arguments arrive as int, modifier, text, tag, but SectionTitle receives text first, then
     * modifier, then tag; keep this mapping in step if either signature changes.
     */
    public ModifiedTextWrapper(int i, Modifier modifier, String text, String testTag) {
        this.$text = text;
        this.$modifier = modifier;
        this.$testTag = testTag;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        SectionTitleKtKt.SectionTitle(this.$text, this.$modifier, this.$testTag, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
