/*
 * Re-runs the icon text row composable with the captured accent color, hint, tag and enabled flag
 * when Compose calls it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStringHost implements Function2 {
    public final String accentColor;
    public final String hint;
    public final String tag;
    public final boolean enabled;

    public ComposeStringHost(int changed, String accentColor2, String hint2, boolean enabled2, String tag2) {
        this.accentColor = accentColor2;
        this.hint = hint2;
        this.tag = tag2;
        this.enabled = enabled2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Argument order differs from the constructor: tag comes before enabled here. The flags
        // come from a fixed value.
        ComposeComponentsKt.TextRowWithIcon(this.accentColor, this.hint, this.tag, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
