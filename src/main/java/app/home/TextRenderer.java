package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SelectedIndicator; constructor argument order differs from the field order.
 */
public final class TextRenderer implements Function2 {

    public final boolean isSelected;

    public final String text;

    public final int changed;

    public TextRenderer(String text, int changed, boolean isSelected) {
        this.isSelected = isSelected;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Flags come first and the composer second in this call.
        DropdownMenus.SelectedIndicator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj, this.text, this.isSelected);
        return Unit.INSTANCE;
    }
}
