/*
 * Recomposes DropdownMenus.SelectedIndicator from a captured selected flag and text on every
 * invocation with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {

    public final boolean isSelected;

    public final String text;

    public final int changed;

    /**
     * The parameter order (text, changed, isSelected) differs from the call order in invoke, where
     * isSelected goes first.
     */
    public TextRenderer(String text, int changed, boolean isSelected) {
        this.isSelected = isSelected;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        DropdownMenus.SelectedIndicator(this.isSelected, this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
