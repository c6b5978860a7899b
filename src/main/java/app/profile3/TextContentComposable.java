/*
 * Replays PreferencesScreenKt.DescriptionText with one stored string.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentComposable implements Function2 {
    public final String text;

    /**
     * The int argument is dropped; invoke always uses updateChangedFlags(1) and ignores changed.
     */
    public TextContentComposable(String text, int unusedFlags) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        PreferencesScreenKt.DescriptionText(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
