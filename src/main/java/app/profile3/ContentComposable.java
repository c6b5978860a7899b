/*
 * Holds a Painter, four strings and a long so that PreferencesScreenKt.IconTextRow can be called
 * again with exactly those values whenever it is invoked with a Composer.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final androidx.compose.ui.graphics.painter.Painter colors;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String footer;
    public final long textSize;

    /**
     * The trailing int is not kept; invoke builds its mask from the constant 1 whatever was passed
     * here.
     */
    public ContentComposable(androidx.compose.ui.graphics.painter.Painter colors, String title, String subtitle, String description, String footer, long textSize, int unusedFlags) {
        this.colors = colors;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.footer =footer;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments keep constructor order: painter, title, subtitle, description, footer, then
        // the long textSize, followed by Composer and mask.
        PreferencesScreenKt.IconTextRow(this.colors, this.title, this.subtitle, this.description, this.footer, this.textSize, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
